/*
 * Shows one saved drawing from history. initView reads the HistoryEntity passed by start, sizes
 * the image by the first result's orientation, tints the background from the picture's main colour
 * and wires the buttons. Download, share and the enlarged view's download all pass the same gate
 * first: when OrderBeanV2.hasPayNoViP is true, the user is sent to PayUtils.gotoBuyViPUI. The two
 * download paths then go through PermissionEngine.storage11 followed by PermissionEngine.storage.
 * Image fetches and deletion run on ThreadUtils cached threads using Glide's blocking
 * submit().get(), and sharing reuses a saved or cached file before fetching a new copy.
 */
package com.valsavia.aidrawing.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import com.valsavia.aidrawing.constant.BusKey;
import com.valsavia.aidrawing.databinding.ActivityHistoryDetailBinding;
import com.valsavia.aidrawing.dialog.ImgDetailPop;
import com.valsavia.aidrawing.dialog.ListPop;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.valsavia.aidrawing.engine.PermissionEngine;
import com.valsavia.aidrawing.entity.HistoryEntity;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.valsavia.aidrawing.face.NextDelivery;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.face.PermissionRequestCallBack;
import com.valsavia.aidrawing.helper.HistoryHelper;
import com.valsavia.aidrawing.helper.SaveHelper;
import com.valsavia.aidrawing.utils.BitmapColorUtil;
import com.valsavia.aidrawing.utils.GradientUtils;
import com.xvx.sdk.payment.utils.PayUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every handler works on the single result captured in initView; this class declares no fields of
 * its own and uses the inherited binding.
 */
public class HistoryDetailActivity extends BaseFullScreenActivity<ActivityHistoryDetailBinding> {

    /**
     * The entity goes under the key "data", the same key initView reads back with
     * getSerializableExtra; if the keys differ, initView shows its error toast.
     */
    public static void start(Context context, HistoryEntity historyEntity){
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        intent.putExtra("data", historyEntity);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Shifts the back button down by the status bar height so it sits below the bar.
        addTopMargin(mBinding.ivBack, UltimateBarX.getStatusBarHeight());
        HistoryEntity historyEntity = (HistoryEntity) getIntent().getSerializableExtra("data");
        // Rejects a missing entity, a null or empty results list, or a null first entry. It
        // returns without finishing, so the screen stays open with nothing loaded and no button
        // handlers set.
        if(historyEntity == null || historyEntity.getResults() == null || historyEntity.getResults().size() < 1 || historyEntity.getResults().get(0) == null){
            ToastUtils.showShort("数据加载出错!");
            return;
        }
        // Only the first result is shown; this screen ignores any further entries in the list.
        final UiAiArtResultEntity resultEntity = historyEntity.getResults().get(0);

        ViewGroup.LayoutParams layoutParams = mBinding.ivResult.getLayoutParams();
        // The width is the screen width less 20dp on each side. For example, 1080px at density 3
        // gives 1080 - 60*2 = 960px.
        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20) * 2;
        // Orientation -1 gives a wide frame, 1 gives a tall one and any other value gives a
        // square. With a width of 960, -1 gives 960*0.67 = 643.2, which the cast truncates to
        // 643px, and 1 gives 1440px.
        switch (resultEntity.getOrientation()) {
            case -1:
                layoutParams.height = (int) (layoutParams.width * 0.67f);
                break;
            case 1:
                layoutParams.height = (int) (layoutParams.width * 1.5f);
                break;
            default:
                layoutParams.height = layoutParams.width;
                break;
        }
        mBinding.ivResult.setLayoutParams(layoutParams);

        // All three handlers capture the same image link, so view, download and delete act on that
        // one result.
        mBinding.ivResult.setOnClickListener(v -> showImgDetail(resultEntity.getImg()));
        mBinding.ivDownload.setOnClickListener(v -> downloadPic(resultEntity.getImg()));
        mBinding.ivDelete.setOnClickListener(v -> deleteHistory(historyEntity, resultEntity.getImg()));

        mBinding.tvShare.setEnabled(true);
        mBinding.tvShare.setOnClickListener(v -> sharePic(resultEntity.getImg()));

        mBinding.tvReCreate.setEnabled(true);
        mBinding.tvReCreate.setOnClickListener(v ->{
            // Reopens the creation screen with the parameters stored in this history entry, then
            // closes this screen so back does not return here.
            AiArtCreateActivity.start(context, historyEntity.getAiArtParamEntity());
            finish();
        } );

        // Sets the initial icon: 1 (success icon) if the picture is already saved, otherwise 0
        // (plain icon). State 2 only comes from a failed download.
        showDownloadState(SaveHelper.isPicSaved(resultEntity.getImg()) ? 1 : 0);

        loadBg(resultEntity.getImg());
        GlideEngine.getInstance().loadCorners(context, resultEntity.getImg(), mBinding.ivResult, SizeUtils.dp2px(25));
        // A null or empty prompt is shown as an empty string.
        mBinding.tvResult.setText(TextUtils.isEmpty(resultEntity.getPrompt()) ? "" : resultEntity.getPrompt());
        // A long press on the title offers the whole entity as JSON in a one-item list, and
        // tapping that item copies the text to the clipboard. Returning false leaves the long
        // click unconsumed.
        mBinding.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<String> tmp = new ArrayList<>();
                tmp.add(GsonUtils.toJson(historyEntity));
                new ListPop.Builder()
                        .create(context, tmp, new ListPop.CallBack() {
                            @Override
                            public void onClick(String item) {
                                if(!TextUtils.isEmpty(item)){
                                    ClipboardUtils.copyText(item);
                                    ToastUtils.showShort("复制成功!");
                                }
                            }
                        }).show();
                return false;
            }
        });
    }

    private void showDownloadState(int downloadState) {
        // Maps 1 to the success icon, 2 to the error icon, and every other value, including 0, to
        // the plain download icon.
        mBinding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context, downloadState == 1 ? R.drawable.svg_download_success : downloadState == 2 ? R.drawable.svg_download_error : R.drawable.svg_download));
    }

    private void loadBg(String link) {
        //获取主色调，并设置为背景渐变
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                return BitmapColorUtil.getColor(Glide.with(context).asBitmap().load(link).submit().get());
            }

            @Override
            public void onSuccess(Integer result) {
                dismissLoading();
                // Fills the root with a gradient from the picture's main colour to white. The
                // title text is then black on a light colour and white on a dark one so it stays
                // readable.
                mBinding.getRoot().setBackground(GradientUtils.getGradientBackground(new int[]{result, Color.WHITE}, 0));
                mBinding.tvTitle.setTextColor(ColorUtils.isLightColor(result) ? Color.BLACK : Color.WHITE);
            }
        });
    }

    private void showImgDetail(final String link) {
        new ImgDetailPop.Builder().create(context, link, new ImgDetailPop.CallBack() {
            @Override
            public void onDownload() {
                // Same gate as downloadPic: when hasPayNoViP is true, the user is sent to the
                // purchase screen and nothing is saved.
                if (OrderBeanV2.hasPayNoViP()) {
                    PayUtils.gotoBuyViPUI(HistoryDetailActivity.this);
                    return;
                }
                PermissionEngine.storage11(new NextDelivery() {
                    @Override
                    public void onNext() {
                        // The storage request runs only after storage11 calls onNext.
                        PermissionEngine.storage(new PermissionRequestCallBack() {
                            @Override
                            public void onSuccess() {
                                // Unlike downloadPic, this path does not check isPicSaved, show
                                // loading or update the download icon. It fetches the bitmap again
                                // and reports the result with a toast.
                                ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
                                    @Override
                                    public Bitmap doInBackground() throws Throwable {
                                        return Glide.with(context)
                                                .asBitmap()
                                                .load(link)
                                                .submit()
                                                .get();
                                    }

                                    @Override
                                    public void onSuccess(Bitmap bitmap) {
                                        // SaveHelper.savePic returns a path, and an empty or null
                                        // path counts as failure.
                                        final boolean success = !TextUtils.isEmpty(SaveHelper.savePic(link, bitmap));
                                        ToastUtils.make()
                                                .setLeftIcon(success ? R.drawable.toast_suc : R.drawable.toast_faild)
                                                .show(success ? "保存成功!" : "保存失败!");
                                    }

                                    @Override
                                    public void onFail(Throwable t) {
                                        ToastUtils.make().setLeftIcon(R.drawable.toast_faild).show("保存失败!");
                                    }
                                });
                            }

                            @Override
                            public void onDenied(List<String> permissionsDenied) {
                                // On denial, the user sees a hint built from the denied permission
                                // names.
                                popPermissionHint("权限提示", getPermissionsHint(permissionsDenied));
                            }
                        });
                    }
                });
            }
        }).show();
    }

    private void deleteHistory(HistoryEntity historyEntity, String link){
        // Asks for confirmation first; the cancel button's listener does nothing.
        showDefaultAlert("是否删除该创作？", "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Boolean>() {
                    @Override
                    public Boolean doInBackground() throws Throwable {
                        // The saved image file is deleted before the history record, and only the
                        // record deletion decides the result. The file can therefore already be
                        // gone even when the result is false.
                        SaveHelper.deletePic(link);
                        return HistoryHelper.deleteData(historyEntity);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        dismissLoading();
                        if(result){
                            // Posting this tag notifies subscribers of BusKey.TAG_UPDATE_HISTORY
                            // before this screen closes.
                            BusUtils.post(BusKey.TAG_UPDATE_HISTORY);
                            ToastUtils.showShort("删除成功！");
                            finish();
                        } else  {
                            ToastUtils.showShort("删除失败！");
                        }
                    }
                });
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    private void downloadPic(final String link){
        if (OrderBeanV2.hasPayNoViP()) {
            PayUtils.gotoBuyViPUI(HistoryDetailActivity.this);
            return;
        }
        PermissionEngine.storage11(new NextDelivery() {
            @Override
            public void onNext() {
                PermissionEngine.storage(new PermissionRequestCallBack() {
                    @Override
                    public void onSuccess() {
                        // Checked after permission is granted: an already saved picture only gets
                        // a tip, with no fetch and no icon change.
                        if(SaveHelper.isPicSaved(link)){
                            PopTip.show(R.drawable.toast_suc,"图片已下载").setTintIcon(false);
                            return;
                        }
                        showLoading();
                        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
                            @Override
                            public Bitmap doInBackground() throws Throwable {
                                // An empty link skips Glide and passes null to onSuccess, where
                                // the outcome rests on the path SaveHelper.savePic returns.
                                return TextUtils.isEmpty(link) ? null : Glide.with(context)
                                        .asBitmap()
                                        .load(link)
                                        .submit()
                                        .get();
                            }

                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                dismissLoading();
                                // An empty path shows the failure tip and sets icon state 2; a
                                // non-empty path shows success and sets state 1.
                                final String path = SaveHelper.savePic(link, bitmap);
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

                    @Override
                    public void onDenied(List<String> permissionsDenied) {
                        popPermissionHint("权限提示", getPermissionsHint(permissionsDenied));
                    }
                });
            }
        });
    }

    private void sharePic(String link){
        if (OrderBeanV2.hasPayNoViP()) {
            PayUtils.gotoBuyViPUI(HistoryDetailActivity.this);
            return;
        }
        // Sharing needs a local file, so cachePic supplies one and the system share sheet receives
        // it as the Uri from UriUtils.file2Uri.
        cachePic(link, new ObjectDelivery<File>() {
            @Override
            public void onNext(File data) {
                new Share2
                        .Builder(getActivity())
                        .setContentType("image/*")
                        .setShareFileUri(UriUtils.file2Uri(data))//设置分享文件
                        .build().shareBySystem();
            }
        });
    }

    /**
     * Resolves the link to a file in this order: the saved copy, then the cached copy, then a
     * fresh fetch written to the cache. The first two call result.onNext at once; the third calls
     * it only from onSuccess after the fetch.
     */
    private void cachePic(final String link, ObjectDelivery<File> result){
        if(SaveHelper.isPicSaved(link)){
            result.onNext(SaveHelper.getSavedPic(link));
            return;
        }

        if(SaveHelper.isPicCached(link)){
            result.onNext(SaveHelper.getCachePic(link));
            return;
        }

        showLoading();
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                return TextUtils.isEmpty(link) ? null : Glide.with(context)
                        .asBitmap()
                        .load(link)
                        .submit()
                        .get();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();
                final String path = SaveHelper.cachePic(link, bitmap);
                final File file = new File(path);
                // If the cache write left no file at the returned path, the share is dropped with
                // a toast and result is never called.
                if(!FileUtils.isFileExists(file)){
                    ToastUtils.showShort("分享失败");
                }else{
                    result.onNext(file);
                }
            }

            @Override
            public void onFail(Throwable t) {
                // A failed fetch also ends without calling result, so no share sheet opens.
                dismissLoading();
                ToastUtils.showShort("分享失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_detail;
    }

}
