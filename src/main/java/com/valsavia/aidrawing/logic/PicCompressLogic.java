/*
 * Produces a usable path for a reference image and hands it to an ObjectDelivery. Files above 5
 * MiB are compressed with Luban and their new path is delivered asynchronously, while smaller
 * files deliver their own path at once. A missing path or a failed compression delivers null.
 */
package com.valsavia.aidrawing.logic;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.aidrawing.entity.UiAiArtReferEntity;
import com.valsavia.aidrawing.face.ObjectDelivery;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description:  图片压缩
 */
public class PicCompressLogic {

    public static void compressPic_In_AiArtCreate(Activity activity, UiAiArtReferEntity enity,final ObjectDelivery<String> delivery){
        // A null entity or an empty path delivers null synchronously, so callers must handle null.
        if (enity == null || TextUtils.isEmpty(enity.getPath())){
            delivery.onNext(null);
            return;
        }
        // 5M
        if (new File(enity.getPath()).length() > 1024*1024*5){
            // The limit is 1024*1024*5 = 5,242,880 bytes; File.length() gives 0 for a missing
            // file, so such a path is passed on unchanged.
            Luban.with(activity)
                    .load(enity.getPath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Delivers the compressed file's path, not the original path.
                            delivery.onNext(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort("图片过大,压缩失败，参考图功能不可用。");
                            // Failure shows a toast and then delivers null, so the caller always
                            // gets exactly one onNext from this branch.
                            delivery.onNext(null);
                        }
                    }).launch(); //启动压缩
        } else {
            // Files at or under the limit are used as they are.
            delivery.onNext(enity.getPath());
        }
    }

}
