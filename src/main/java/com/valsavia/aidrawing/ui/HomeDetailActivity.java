/*
 * Shows one gallery entry handed over through the intent. It sizes the result image by the entry's
 * resolution type and loads a blurred backdrop and a rounded copy with GlideEngine. On a cached
 * background thread it takes a color from the image to tint the page. The prompt text, download,
 * share and "create same" actions change with OrderBeanV2.hasPayNoViP() and the login state. The
 * activity is registered on BusUtils so that pay message 1401 re-runs updateVipDiff, which
 * initView also calls once directly. The download, detail-save and share paths each pass the same
 * storage permission chain, fetch the bitmap with Glide off the main thread and hand it to
 * SaveHelper.
 */
package com.valsavia.aidrawing.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.kongzue.dialogx.dialogs.PopTip;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseFullScreenActivity;
import com.valsavia.aidrawing.databinding.ActivityHomeDetailBinding;
import com.valsavia.aidrawing.dialog.ImgDetailPop;
import com.valsavia.aidrawing.dialog.ListPop;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.valsavia.aidrawing.engine.PermissionEngine;
import com.valsavia.aidrawing.entity.HomeDetailEntity;
import com.valsavia.aidrawing.face.NextDelivery;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.face.PermissionRequestCallBack;
import com.valsavia.aidrawing.helper.SaveHelper;
import com.valsavia.aidrawing.utils.BitmapColorUtil;
import com.valsavia.aidrawing.utils.GradientUtils;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.utils.PayBusUtils;
import com.xvx.sdk.payment.utils.PayUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeDetailActivity extends BaseFullScreenActivity<ActivityHomeDetailBinding> {

    /**
     * Puts the entity as a Serializable extra under the key "data", which initView reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, HomeDetailEntity entity) {
        Intent intent = new Intent(context, HomeDetailActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_detail;
    }

    /**
     * Read from the intent in initView; when the extra is missing it stays null and initView stops
     * before wiring any view.
     */
    private HomeDetailEntity mHomeDetailEntity;

    @Override
    protected void initView() {
        // Registers before the direct updateVipDiff call so later pay messages tagged TAG_PAY_MSG
        // reach the annotated method.
        BusUtils.register(this);
        addTopMargin(mBinding.ivBack, UltimateBarX.getStatusBarHeight());

        mHomeDetailEntity = (HomeDetailEntity) getIntent().getSerializableExtra("data");
        if (mHomeDetailEntity == null) {
            ToastUtils.showShort("数据加载出错!");
            return;
        }

        ViewGroup.LayoutParams lpResult = mBinding.ivResult.getLayoutParams();
        // Leaves 60dp of total margin (4 × 15dp); for example a 1080px screen at density 3 gives
        // 1080 − 4 × 45 = 900px.
        lpResult.width = ScreenUtils.getScreenWidth() - (SizeUtils.dp2px(15) * 4);
        // "1" gives a 1.5× tall portrait frame and "-1" a 0.67× landscape frame; any other value
        // is square. With width 900 that is 1350, 603 or 900.
        switch (mHomeDetailEntity.getResolution_type()) {
            case "1":
                lpResult.height = (int) (lpResult.width * 1.5F);
                break;
            case "-1":
                lpResult.height = (int) (lpResult.width * .67F);
                break;
            default:
                lpResult.height = lpResult.width;
                break;
        }
        mBinding.ivResult.setLayoutParams(lpResult);
        mBinding.ivResult.setOnClickListener(view -> showImgDetail(mHomeDetailEntity.getImg_url()));

        mBinding.ivDownload.setOnClickListener(view -> downloadPic());

        mBinding.tvShare.setEnabled(true);
        mBinding.tvShare.setOnClickListener(view -> sharePic());

        mBinding.tvCreate.setEnabled(true);
        mBinding.tvCreate.setOnClickListener(view -> {
            if (!UserLoginDb.isLogin()) {
                PayUtils.popLoginTip(this);
                return;
            }

            // When hasPayNoViP() is true an empty prompt is passed instead of the entry's prompt;
            // finish() removes this screen so Back does not return to it.
            AiArtCreateActivity.start(context, OrderBeanV2.hasPayNoViP() ? "" : mHomeDetailEntity.getPrompt());
            finish();
        });

        loadBg();

        // Icon state 1 (saved) or 0 (default), from whether SaveHelper already holds a file for
        // this URL.
        showDownloadState(SaveHelper.isPicSaved(mHomeDetailEntity.getImg_url()) ? 1 : 0);
        GlideEngine.getInstance().loadBlur(context, mHomeDetailEntity.getImg_url(), mBinding.ivBg, SizeUtils.dp2px(25));
        GlideEngine.getInstance().loadCorners(context, mHomeDetailEntity.getImg_url(), mBinding.ivResult, SizeUtils.dp2px(25));
        // The background card must also cover the prompt text, whose height is known only after
        // layout, so it is sized on global layout passes. The listener is never removed, so it
        // runs again whenever the layout changes; it sets the size only when it differs, or
        // setting it would ask for another layout pass without end.
        mBinding.tvResult.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mBinding.ivBg.getLayoutParams();
                int oldWidth = layoutParams.width, oldHeight = layoutParams.height;
                // The card is 15dp wider than the image on each side, e.g. 900 + 2 × 45 = 990px.
                layoutParams.width = lpResult.width + (SizeUtils.dp2px(15) * 2);
                // Uses the same ratio per type as the image, plus the measured prompt height;
                // landscape adds 15dp and square adds 10dp extra, portrait adds nothing.
                switch (mHomeDetailEntity.getResolution_type()) {
                    case "1":
                        layoutParams.height = (int) (layoutParams.width * 1.5F) + mBinding.tvResult.getHeight();
                        break;
                    case "-1":
                        layoutParams.height = (int) (layoutParams.width * .67F) + mBinding.tvResult.getHeight() + SizeUtils.dp2px(15);
                        break;
                    default:
                        layoutParams.height = layoutParams.width + mBinding.tvResult.getHeight() + SizeUtils.dp2px(10);
                        break;
                }
                if (layoutParams.width != oldWidth || layoutParams.height != oldHeight) {
                    mBinding.ivBg.setLayoutParams(layoutParams);
                }
            }
        });

        // A made-up 1401 message applies the initial locked or unlocked state through the same
        // path that bus messages use.
        updateVipDiff(new PayBusUtils.Msg(1401, null));

        // A long press offers the entity as JSON in a ListPop, and picking a non-empty entry
        // copies it; returning false leaves the long press unconsumed.
        mBinding.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add(GsonUtils.toJson(mHomeDetailEntity));
                new ListPop.Builder().create(context, list, new ListPop.CallBack() {
                    @Override
                    public void onClick(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            ClipboardUtils.copyText(data);
                            ToastUtils.showShort("复制成功!");
                        }
                    }
                }).show();
                return false;
            }
        });
    }

    /**
     * Runs on the main thread for pay messages; only what == 1401 acts, and every other code is
     * ignored.
     */
    @BusUtils.Bus(tag = PayBusUtils.TAG_PAY_MSG, threadMode = BusUtils.ThreadMode.MAIN)
    public void updateVipDiff(PayBusUtils.Msg msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case 1401:
                // Returns early when the binding is absent, so a message that arrives without
                // views does nothing.
                if (mBinding == null) {
                    return;
                }
                // Locked mode clears the selected state, blurs the prompt and turns a tap into an
                // unlock prompt. Unlocked mode sets it selected, shows plain text and makes a tap
                // act as the create button.
                if (OrderBeanV2.hasPayNoViP()) {
                    mBinding.tvResult.setSelected(false);
                    mBinding.tvResult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDefaultAlert("解锁同款创作词？", "解锁", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PayUtils.gotoBuyViPUI(HomeDetailActivity.this);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        }
                    });
                    // Software layer so the blur mask filter is rendered
                    mBinding.tvResult.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // A null or empty prompt becomes "", so the span below covers zero characters.
                    SpannableString spannableString = new SpannableString(TextUtils.isEmpty(mHomeDetailEntity.getPrompt()) ? "" : mHomeDetailEntity.getPrompt());
                    // Blurs every character with radius 10; INCLUSIVE_EXCLUSIVE also extends the
                    // span over text inserted at its start.
                    spannableString.setSpan(new MaskFilterSpan(new BlurMaskFilter(10F, BlurMaskFilter.Blur.NORMAL)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mBinding.tvResult.setText(spannableString);
                } else {
                    mBinding.tvResult.setSelected(true);
                    mBinding.tvResult.setOnClickListener(view -> {
                        mBinding.tvCreate.performClick();
                    });
                    mBinding.tvResult.setText(TextUtils.isEmpty(mHomeDetailEntity.getPrompt()) ? "" : mHomeDetailEntity.getPrompt());
                }
                // The button label follows the same hasPayNoViP() check as the prompt mode above.
                mBinding.tvCreate.setText(OrderBeanV2.hasPayNoViP() ? "马上创作" : "创作同款");
                break;
            default:
                break;
        }
    }

    /**
     * Glide's submit().get() blocks, so the fetch runs on the cached pool and the view updates
     * happen in onSuccess on the main thread. The gradient runs from the picked color to white.
     * Title and back icon turn black on a light color and white otherwise, for contrast. With no
     * onFail override, a failed load leaves the page colors unchanged.
     */
    private void loadBg() {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                Bitmap bitmap = Glide.with(context).asBitmap().load(mHomeDetailEntity.getImg_url()).submit().get();
                return BitmapColorUtil.getColor(bitmap);
            }

            @Override
            public void onSuccess(Integer result) {
                dismissLoading();
                mBinding.getRoot().setBackground(GradientUtils.getGradientBackground(new int[]{result, Color.WHITE}, 0));
                mBinding.tvTitle.setTextColor(ColorUtils.isLightColor(result) ? Color.BLACK : Color.WHITE);
                mBinding.ivBack.setImageTintList(ColorStateList.valueOf(ColorUtils.isLightColor(result) ? Color.BLACK : Color.WHITE));
            }
        });
    }

    /**
     * State 1 shows the success icon, 2 the error icon, and any other value (0 here) the default
     * download icon.
     */
    private void showDownloadState(int state) {
        mBinding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context,
                state == 1 ?
                        R.drawable.svg_download_success :
                        (state == 2 ?
                                R.drawable.svg_download_error :
                                R.drawable.svg_download)));
    }

    /**
     * The paid check comes first. storage11 must deliver onNext before the storage permission is
     * requested, and only on success does the save begin. A URL already saved only shows a tip.
     * Otherwise an empty URL yields a null bitmap that is still passed to savePic; an empty
     * returned path counts as failure and sets icon state 2.
     */
    private void downloadPic() {
        if (OrderBeanV2.hasPayNoViP()) {
            PayUtils.gotoBuyViPUI(this);
        } else {
            PermissionEngine.storage11(new NextDelivery() {
                @Override
                public void onNext() {
                    PermissionEngine.storage(new PermissionRequestCallBack() {
                        @Override
                        public void onSuccess() {
                            String imgUrl = mHomeDetailEntity.getImg_url();
                            if (SaveHelper.isPicSaved(imgUrl)) {
                                PopTip.show(R.drawable.toast_suc, "图片已下载").setTintIcon(false);
                            } else {
                                // Every showLoading here is paired with dismissLoading in both
                                // onSuccess and onFail, so the indicator cannot be left showing.
                                showLoading();
                                ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
                                    @Override
                                    public Bitmap doInBackground() throws Throwable {
                                        if (TextUtils.isEmpty(imgUrl)) {
                                            return null;
                                        } else {
                                            return Glide.with(context).asBitmap().load(imgUrl).submit().get();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Bitmap result) {
                                        dismissLoading();
                                        String path = SaveHelper.savePic(imgUrl, result);
                                        PopTip.show(TextUtils.isEmpty(path) ? R.drawable.toast_faild : R.drawable.toast_suc, TextUtils.isEmpty(path) ? "下载失败!" : "下载成功!").setTintIcon(false);
                                        showDownloadState(TextUtils.isEmpty(path) ? 2 : 1);
                                    }

                                    @Override
                                    public void onFail(Throwable t) {
                                        dismissLoading();
                                        PopTip.show(R.drawable.toast_faild, "下载失败!").setTintIcon(false);
                                        showDownloadState(2);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onDenied(List<String> denied) {
                            // Shows a hint built from the denied permission names; nothing is
                            // saved.
                            popPermissionHint("权限提示", getPermissionsHint(denied));
                        }
                    });
                }
            });
        }
    }

    /**
     * Opens the full-size viewer; its download callback uses the same gating and permission chain
     * as downloadPic. It does not check isPicSaved, shows no loading indicator and does not update
     * the download icon, and it reports through ToastUtils.
     */
    private void showImgDetail(String imgUrl) {
        new ImgDetailPop.Builder().create(context, imgUrl, new ImgDetailPop.CallBack() {
            @Override
            public void onDownload() {
                if (OrderBeanV2.hasPayNoViP()) {
                    PayUtils.gotoBuyViPUI(HomeDetailActivity.this);
                } else {
                    PermissionEngine.storage11(new NextDelivery() {
                        @Override
                        public void onNext() {
                            PermissionEngine.storage(new PermissionRequestCallBack() {
                                @Override
                                public void onSuccess() {
                                    ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
                                        @Override
                                        public Bitmap doInBackground() throws Throwable {
                                            return Glide.with(context).asBitmap().load(imgUrl).submit().get();
                                        }

                                        @Override
                                        public void onSuccess(Bitmap result) {
                                            String path = SaveHelper.savePic(imgUrl, result);
                                            boolean isFailed = TextUtils.isEmpty(path);
                                            ToastUtils.make().setLeftIcon(isFailed ? R.drawable.toast_faild : R.drawable.toast_suc).show(isFailed ? "保存失败!" : "保存成功!");
                                        }

                                        @Override
                                        public void onFail(Throwable t) {
                                            ToastUtils.make().setLeftIcon(R.drawable.toast_faild).show("保存失败!");
                                        }
                                    });
                                }

                                @Override
                                public void onDenied(List<String> denied) {
                                    popPermissionHint("权限提示", getPermissionsHint(denied));
                                }
                            });
                        }
                    });
                }
            }
        }).show();
    }

    private void sharePic() {
        if (OrderBeanV2.hasPayNoViP()) {
            PayUtils.gotoBuyViPUI(this);
        } else {
            cachePic(mHomeDetailEntity.getImg_url(), new ObjectDelivery<File>() {
                @Override
                public void onNext(File file) {
                    new Share2.Builder(getActivity())
                            .setContentType("image/*")
                            .setShareFileUri(UriUtils.file2Uri(file))
                            .build()
                            .shareBySystem();
                }
            });
        }
    }

    /**
     * Picks a file in order: the saved file, then the cached file, then a fresh download written
     * to the cache. The first two call back at once on the caller's thread, and the download calls
     * back from the main-thread onSuccess. On failure it shows a toast and never calls
     * objectDelivery.
     */
    private void cachePic(String imageUrl, ObjectDelivery<File> objectDelivery) {
        if (SaveHelper.isPicSaved(imageUrl)) {
            objectDelivery.onNext(SaveHelper.getSavedPic(imageUrl));
        } else if (SaveHelper.isPicCached(imageUrl)) {
            objectDelivery.onNext(SaveHelper.getCachePic(imageUrl));
        } else {
            showLoading();
            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
                @Override
                public Bitmap doInBackground() throws Throwable {
                    if (TextUtils.isEmpty(imageUrl)) {
                        return null;
                    } else {
                        return Glide.with(context).asBitmap().load(imageUrl).submit().get();
                    }
                }

                @Override
                public void onSuccess(Bitmap result) {
                    dismissLoading();
                    // Checks that the file exists before sharing, and reports a missing file as a
                    // share failure.
                    File file = new File(SaveHelper.cachePic(imageUrl, result));
                    if (!FileUtils.isFileExists(file)) {
                        ToastUtils.showShort("分享失败");
                    } else {
                        objectDelivery.onNext(file);
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    dismissLoading();
                    ToastUtils.showShort("分享失败");
                }
            });
        }
    }
}
