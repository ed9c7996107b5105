/*
 * Shows the outcome of an AI drawing request in one of three modes chosen by the "type" launch
 * extra. Mode 0 waits six seconds and then reads results for the prompt locally. Mode 1 waits a
 * configured time and then queries the result entities passed in. Mode 2 polls a task id every
 * three seconds until its helper reports success or failure. queryData drives each attempt; the
 * showResult methods swap the AiArtResultDelegate list between one loading item, one failure item
 * or the results, and set creatingState, which onBackPressed reads.
 */
package com.valsavia.aidrawing.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseFullScreenActivity;
import com.valsavia.aidrawing.constant.Retention;
import com.valsavia.aidrawing.databinding.ActivityAiArtResultBinding;
import com.valsavia.aidrawing.delegate.AiArtResultDelegate;
import com.valsavia.aidrawing.dialog.ImgDetailPop;
import com.valsavia.aidrawing.dialog.ListPop;
import com.valsavia.aidrawing.engine.PermissionEngine;
import com.valsavia.aidrawing.entity.AiArtParamEntity;
import com.valsavia.aidrawing.entity.BaiduAiArtQueryTaskEntity;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.valsavia.aidrawing.entity.XmbAiArtResultEntity;
import com.valsavia.aidrawing.face.NextDelivery;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.face.PermissionRequestCallBack;
import com.valsavia.aidrawing.helper.AiArtPromptDataHelper;
import com.valsavia.aidrawing.helper.AppConfigHelper;
import com.valsavia.aidrawing.helper.BaiduAiArtHelper;
import com.valsavia.aidrawing.helper.HistoryHelper;
import com.valsavia.aidrawing.helper.SaveHelper;
import com.valsavia.aidrawing.helper.XmbAiArtHelper;
import com.valsavia.aidrawing.helper.XmbCountLocalHelper;
import com.valsavia.aidrawing.helper.XmbCountNetHelper;
import com.valsavia.aidrawing.utils.BitmapColorUtil;
import com.valsavia.aidrawing.utils.GradientUtils;
import com.xvx.sdk.payment.utils.PayUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AiArtResultActivity extends BaseFullScreenActivity<ActivityAiArtResultBinding> {

    /**
     * Launch mode from the "type" extra, matching the three start methods; any other value waits 0
     * ms and then takes the type-0 result path.
     */
    private int mType;
    private AiArtParamEntity mParamEntity;
    private AiArtResultDelegate mDelegate;
    /**
     * 0 while creating, 1 after success, -1 after failure. It starts at the int default 0, so the
     * back-press warning applies from the moment the screen opens.
     */
    private int creatingState;

    /**
     * Type 0 launch: only the parameter entity is passed, and results are fetched for its prompt
     * after the fixed wait.
     */
    public static void startInLocal(Context context, AiArtParamEntity aiArtParamEntity) {
        Intent intent = new Intent(context, AiArtResultActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("param", aiArtParamEntity);
        context.startActivity(intent);
    }

    /**
     * Type 1 launch: the result entities travel as a parcelable list under "datas" and are read
     * back in queryData on every attempt.
     */
    public static void startInXmb(Context context, AiArtParamEntity aiArtParamEntity, ArrayList<XmbAiArtResultEntity> resultEntities) {
        Intent intent = new Intent(context, AiArtResultActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("param", aiArtParamEntity);
        intent.putParcelableArrayListExtra("datas", resultEntities);
        context.startActivity(intent);
    }

    /**
     * Type 2 launch: the task id under "taskId" is re-read from the intent on every poll.
     */
    public static void startInBaidu(Context context, AiArtParamEntity aiArtParamEntity, String taskId) {
        Intent intent = new Intent(context, AiArtResultActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("param", aiArtParamEntity);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_art_result;
    }

    @Override
    protected void initView() {
        addTopMargin(mBinding.ivBack, UltimateBarX.getStatusBarHeight());
        // The entity is read as Serializable, matching how the start methods put it. Without it
        // the screen toasts and closes before the delegate is built or any query starts.
        mParamEntity = (AiArtParamEntity) getIntent().getSerializableExtra("param");
        if (mParamEntity == null) {
            ToastUtils.showShort("初始化失败!");
            finish();
            return;
        }
        // The delegate is sized by the requested image count and resolution. Tapping a finished
        // item opens the detail view, or the purchase screen when that item is flagged VIP and
        // OrderBeanV2.hasPayNoViP() is true. Tapping the failure item retries the whole query.
        mDelegate = new AiArtResultDelegate(this, mParamEntity.getNum(), mParamEntity.getResolution(), new AiArtResultDelegate.CallBack() {
            @Override
            public void onClick(UiAiArtResultEntity entity) {
                switch (entity.getState()) {
                    case Retention.PROGRESS_SUCCESS://成功
                        if (entity.isVip() && OrderBeanV2.hasPayNoViP())
                            PayUtils.gotoBuyViPUI(AiArtResultActivity.this);
                        else {
                            showImgDetail(entity.getImg());
                        }
                        break;
                    case Retention.PROGRESS_FAIL://失败
                        queryData();
                        break;
                }
            }

            @Override
            public void onExpand(UiAiArtResultEntity entity) {
                showImgDetail(entity.getImg());
            }
        });
        // mType must be set before queryData, which branches on it twice.
        mType = getIntent().getIntExtra("type", 0);
        queryData();
    }

    /**
     * Runs one attempt: show the loading item, sleep on a cached background thread, then dispatch
     * on mType from onSuccess, which ThreadUtils delivers on the main thread so the callbacks can
     * touch views. Example: type 0 sleeps 6000 ms and shows "6s" (6000 / 1000 + "s"), and type 1
     * takes its milliseconds from the app config. Type 2 sleeps 0 and shows no countdown here,
     * because its helper supplies the time through onLoading.
     */
    private void queryData() {
        long waitTime;
        switch (mType) {
            case 0:
                waitTime = 1000 * 6;
                break;
            case 1:
                waitTime = AppConfigHelper.getInstance().getAppConfig().getXmb_ai_paiting_waiting_time();
                break;
            default:
                waitTime = 0;
                break;
        }
        showDelegateLoading();
        if (mType != 2) {
            showLoadingWaiting(waitTime / 1000 + "s");
        }
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Thread.sleep(waitTime);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                switch (mType) {
                    default:
                        // Type 0 and unknown types: a null or empty list counts as failure, and
                        // only a non-empty list increments the local counter.
                        AiArtPromptDataHelper.getAiArtResult(mParamEntity.getPrompt(), new ObjectDelivery<ArrayList<UiAiArtResultEntity>>() {
                            @Override
                            public void onNext(ArrayList<UiAiArtResultEntity> data) {
                                if (data == null || data.size() == 0) {
                                    showResultError();
                                } else {
                                    showResultSuccess(data);
                                    //次数统计
                                    XmbCountLocalHelper.updateCount_AutoIncrement();
                                }
                            }
                        });
                        break;
                    case 1:
                        // Every retry passes the same entities from the intent, so a retry queries
                        // the original tasks again.
                        XmbAiArtHelper.getInstance().queryAiArtTask(getIntent().getParcelableArrayListExtra("datas"), new ObjectDelivery<ArrayList<UiAiArtResultEntity>>() {
                            @Override
                            public void onNext(ArrayList<UiAiArtResultEntity> data) {
                                if (data == null || data.size() == 0) {
                                    showResultError();
                                } else {
                                    showResultSuccess(data);
                                }
                            }
                        });
                        break;
                    case 2:
                        // Type 2: onLoading schedules the next poll through showResultLoading, so
                        // this branch repeats until onSuccess or onFail. On success the task
                        // entity is handed to XmbAiArtHelper with a null callback, and the network
                        // counter is incremented.
                        BaiduAiArtHelper.getInstance().queryAiArtTask(getIntent().getStringExtra("taskId"), new BaiduAiArtHelper.CallBack() {
                            @Override
                            public void onSuccess(BaiduAiArtQueryTaskEntity taskEntity, ArrayList<UiAiArtResultEntity> data) {
                                showResultSuccess(data);
                                //提交结果
                                XmbAiArtHelper.getInstance().uploadBaiduResult(taskEntity, null);
                                //次数统计
                                XmbCountNetHelper.updateCount_AutoIncrement();
                            }

                            @Override
                            public void onLoading(String time) {
                                showResultLoading(time);
                            }

                            @Override
                            public void onFail() {
                                showResultError();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Expects a non-empty list, because the first image URL feeds enableUi. Replaces the loading
     * item with the results, clears the hint and records the results in history. A long press on
     * the title then offers each result as JSON to copy.
     */
    private void showResultSuccess(ArrayList<UiAiArtResultEntity> data) {
        creatingState = 1;
        mDelegate.clearData();
        showLoadingWaiting("");
        mDelegate.addData(data);
        HistoryHelper.addData(data, mParamEntity);
        enableUi(data.get(0).getImg());
        mBinding.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ArrayList<String> strings = new ArrayList<>();
                for (UiAiArtResultEntity entity : data) {
                    strings.add(GsonUtils.toJson(entity));
                }
                new ListPop.Builder().create(context, strings, new ListPop.CallBack() {
                    @Override
                    public void onClick(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ClipboardUtils.copyText(msg);
                            ToastUtils.showShort("复制成功!");
                        }
                    }
                }).show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Called by the type-2 helper while the task runs. It keeps a single loading item and shows
     * the remaining time. After 3000 ms it re-runs queryData, which for type 2 waits 0 ms before
     * polling again.
     */
    private void showResultLoading(String time) {
        creatingState = 0;
        showDelegateLoading();
        showLoadingWaiting(time);
        //轮询
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryData();
            }
        }, 3000);
    }

    /**
     * Shows one failure item whose click retries through the delegate callback. State -1 lets back
     * press leave without a prompt.
     */
    private void showResultError() {
        creatingState = -1;
        mDelegate.clearData();
        showLoadingWaiting("");
        mDelegate.additem(new UiAiArtResultEntity(Retention.PROGRESS_FAIL, "创作失败"));
    }

    /**
     * Skips the reset when the list already holds exactly one loading item, so repeated polls do
     * not rebuild it. An empty list fails the size check and gets the loading item.
     */
    private void showDelegateLoading() {
        List<UiAiArtResultEntity> datas = mDelegate.getData();
        if (datas.size() != 1 || datas.get(0).getState() != Retention.PROGRESS_LOADING) {
            mDelegate.clearData();
            mDelegate.additem(new UiAiArtResultEntity(Retention.PROGRESS_LOADING, "创作中..."));
        }
    }

    /**
     * An empty time clears the hint. Otherwise, index 24 is the length of the fixed prefix up to
     * and including the space, so the primary colour and bold cover only the appended time.
     * Rewording the prefix means moving that index.
     */
    private void showLoadingWaiting(String time) {
        if (TextUtils.isEmpty(time)) {
            mBinding.tvHint.setText("");
        } else {
            SpannableString spannableString = new SpannableString("请勿退出，否则获取不到作品结果！\n预计还需等待 " + time);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary)), 24, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 24, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvHint.setText(spannableString);
        }
    }

    /**
     * Called on success with the first result's URL. Share opens the purchase screen when
     * hasPayNoViP() is true. Otherwise it gets a local file through cachePic and hands its URI to
     * the system share sheet. Re-create simply closes this screen.
     */
    private void enableUi(String imgUrl) {
        mBinding.ivShare.setVisibility(View.VISIBLE);
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OrderBeanV2.hasPayNoViP()) {
                    PayUtils.gotoBuyViPUI(AiArtResultActivity.this);
                } else {
                    cachePic(imgUrl, file -> {
                        Share2 share2 = new Share2.Builder(getActivity())
                                .setContentType("image/*")
                                .setShareFileUri(UriUtils.file2Uri(file))
                                .build();
                        share2.shareBySystem();
                    });
                }
            }
        });
        mBinding.tvReCreate.setVisibility(View.VISIBLE);
        mBinding.tvReCreate.setOnClickListener(view -> finish());
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                // Glide's submit().get() blocks until the image loads, which is why this runs on a
                // background thread; BitmapColorUtil then reduces the bitmap to one colour.
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .load(imgUrl)//网络图片路径
                        .submit()
                        .get();
                return BitmapColorUtil.getColor(bitmap);
            }

            @Override
            public void onSuccess(Integer color) {
                dismissLoading();
                // A light extracted colour gets black title text and a dark one gets white. The
                // background fades from that colour to white. A null or empty prompt is shown as
                // blank text.
                mBinding.tvTitle.setTextColor(ColorUtils.isLightColor(color) ? Color.BLACK : Color.WHITE);
                mBinding.getRoot().setBackground(GradientUtils.getGradientBackground(new int[]{color, Color.WHITE}, 0));
                mBinding.tvPrompt.setText(TextUtils.isEmpty(mParamEntity.getPrompt()) ? "" : mParamEntity.getPrompt());
            }
        });
    }

    /**
     * On download, the purchase screen opens when hasPayNoViP() is true. Otherwise two permission
     * steps run in order, storage11 then storage, and only after both does the image load off the
     * main thread and get saved. SaveHelper.savePic signals failure with an empty path, and a load
     * exception also ends in the failure toast. Denied permissions open a hint listing them.
     */
    private void showImgDetail(String imgUrl) {
        new ImgDetailPop.Builder().create(context, imgUrl, new ImgDetailPop.CallBack() {
            @Override
            public void onDownload() {
                if (OrderBeanV2.hasPayNoViP()) {
                    PayUtils.gotoBuyViPUI(AiArtResultActivity.this);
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
                                            return Glide.with(context)
                                                    .asBitmap()
                                                    .load(imgUrl)//网络图片路径
                                                    .submit()
                                                    .get();
                                        }

                                        @Override
                                        public void onSuccess(Bitmap bitmap) {
                                            String path = SaveHelper.savePic(imgUrl, bitmap);
                                            boolean success = !TextUtils.isEmpty(path);
                                            ToastUtils.make().setLeftIcon(success ? R.drawable.toast_suc : R.drawable.toast_faild)
                                                    .show(success ? "保存成功!" : "保存失败!");
                                        }

                                        @Override
                                        public void onFail(Throwable t) {
                                            ToastUtils.make().setLeftIcon(R.drawable.toast_faild).show("保存失败!");
                                        }
                                    });
                                }

                                @Override
                                public void onDenied(List<String> deniedList) {
                                    popPermissionHint("权限提示", getPermissionsHint(deniedList));
                                }
                            });
                        }
                    });
                }
            }
        }).show();
    }

    /**
     * Delivers a local file for the URL, preferring the saved copy, then the cached copy, and
     * downloading only when neither exists. The first two paths call delivery at once on the
     * caller's thread, with no loading dialog. The download path shows one and toasts a share
     * failure if loading throws or the cached file is missing afterwards.
     */
    private void cachePic(String imgUrl, ObjectDelivery<File> delivery) {
        if (SaveHelper.isPicSaved(imgUrl)) {
            delivery.onNext(SaveHelper.getSavedPic(imgUrl));
        } else if (SaveHelper.isPicCached(imgUrl)) {
            delivery.onNext(SaveHelper.getCachePic(imgUrl));
        } else {
            showLoading();
            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
                @Override
                public Bitmap doInBackground() throws Throwable {
                    // An empty URL yields a null bitmap instead of starting a Glide request.
                    if (TextUtils.isEmpty(imgUrl)) {
                        return null;
                    }
                    return Glide.with(context)
                            .asBitmap()
                            .load(imgUrl)//网络图片路径
                            .submit()
                            .get();
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    dismissLoading();
                    File file = new File(SaveHelper.cachePic(imgUrl, bitmap));
                    if (!FileUtils.isFileExists(file)) {
                        ToastUtils.showShort("分享失败");
                    } else {
                        delivery.onNext(file);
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

    /**
     * Only the creating state 0 asks for confirmation. "Leave" finishes the screen; "Cancel" does
     * nothing, so the current attempt keeps running.
     */
    @Override
    public void onBackPressed() {
        if (creatingState != 0) {
            super.onBackPressed();
        } else {
            showDefaultAlert("AI正在创作需要一些时间，请耐心等待。现在退出将无法拿到创作结果！", "离开", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
    }
}
