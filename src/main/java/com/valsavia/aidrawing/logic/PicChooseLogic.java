/*
 * Picks a reference image for AI art creation. An entity whose type is not 0 goes straight back
 * through onRecommendChoose. A type 0 entity first fires onDefaultChoose, then runs
 * PermissionEngine.storage11 and, in its onNext, PermissionEngine.storage before a one-image
 * gallery picker opens. A picked file's real path is wrapped in a new entity and sent to
 * onDefaultChooseResult, and a denial goes to onDefaultChooseDenied. Invalid picks and cancels
 * only show a toast, so the caller gets no further callback.
 */
package com.valsavia.aidrawing.logic;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.valsavia.aidrawing.engine.PSGlideEngine;
import com.valsavia.aidrawing.engine.PermissionEngine;
import com.valsavia.aidrawing.entity.UiAiArtReferEntity;
import com.valsavia.aidrawing.face.NextDelivery;
import com.valsavia.aidrawing.face.PermissionRequestCallBack;

import java.util.List;

/**
 * Description:  图片选择逻辑处理
 */
public class PicChooseLogic {

    /**
     * Any non-zero type, recommended or already picked, returns before any permission or gallery
     * work.
     */
    public static void choosePic_In_AiArtCreate(Activity activity, UiAiArtReferEntity uiAiArtReferEntity, AiArtCreateCallBack callBack){
        if (uiAiArtReferEntity.getType() != 0){
            callBack.onRecommendChoose(uiAiArtReferEntity);
            return;
        }
        // Fires before permissions are asked, so callers see it even when the user later denies or
        // cancels.
        callBack.onDefaultChoose(uiAiArtReferEntity);
        PermissionEngine.storage11(new NextDelivery() {
            @Override
            public void onNext() {
                PermissionEngine.storage(new PermissionRequestCallBack() {
                    @Override
                    public void onSuccess() {
                        // Opens only after storage permission succeeds, and the picker is capped
                        // at one image by maxSelectNum(1).
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(PSGlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // An empty list or a null first item shows a toast and
                                        // returns without calling back.
                                        if (result.size() == 0 || result.get(0) == null) {
                                            ToastUtils.showShort("资源无效！");
                                            return;
                                        }
                                        LocalMedia media = result.get(0);
                                        // Only the real path is used; an empty one is treated like
                                        // a missing item.
                                        if (media != null && !TextUtils.isEmpty(media.getRealPath())) {
                                            // The result carries type 1, so passing it back into
                                            // choosePic_In_AiArtCreate would take the
                                            // onRecommendChoose branch.
                                            callBack.onDefaultChooseResult(new UiAiArtReferEntity(1,media.getRealPath(),true));
                                        } else {
                                            ToastUtils.showShort("资源无效！");
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancelling the picker only shows a toast; no callback
                                        // method runs.
                                        ToastUtils.showShort("资源出错！");
                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        // The denied permission names are passed through unchanged.
                        callBack.onDefaultChooseDenied(deniedList);
                    }
                });
            }
        });
    }

    /**
     * Implemented by the caller; each method runs from the branch above that matches the entity
     * type and the picker outcome.
     */
    public interface AiArtCreateCallBack{
        /**
         * AI作画-选择图 回调
         * @param recommendPic 推荐图
         */
        void onRecommendChoose(UiAiArtReferEntity recommendPic);

        /**
         * AI作画-选择图 回调
         * @param pic 默认图
         */
        void onDefaultChoose(UiAiArtReferEntity pic);

        void onDefaultChooseDenied(List<String> deniedList);

        void onDefaultChooseResult(UiAiArtReferEntity pic);
    }

}
