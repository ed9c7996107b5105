/*
 * Full-screen image viewer that loads a picture from a URL or a Bitmap into a zoomable PhotoView.
 * Tapping the image closes the dialog. The download icon calls CallBack.onDownload and leaves the
 * dialog open, so saving is left to the caller.
 */
package com.valsavia.aidrawing.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.luck.picture.lib.photoview.PhotoView;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.engine.GlideEngine;

public class ImgDetailPop extends BaseDialog {
    private PhotoView mPhotoView;
    private CallBack callBack;

    public static class Builder {
        public ImgDetailPop create(Context context, String imgUrl, CallBack callBack) {
            return new ImgDetailPop(context, imgUrl, callBack);
        }

        public ImgDetailPop create(Context context, Bitmap bitmap, CallBack callBack) {
            return new ImgDetailPop(context, bitmap, callBack);
        }
    }

    public ImgDetailPop(Context context, String imgUrl, CallBack callBack) {
        super(context, R.layout.dialog_img_detail);
        this.callBack = callBack;
        // initView has already set mPhotoView during the base constructor, so the image can load
        // here; the two constructors differ only in the source passed to loadOrigin.
        if (mPhotoView != null) {
            GlideEngine.getInstance().loadOrigin(context, imgUrl, mPhotoView);
        }
    }

    public ImgDetailPop(Context context, Bitmap bitmap, CallBack callBack) {
        super(context, R.layout.dialog_img_detail);
        this.callBack = callBack;
        if (mPhotoView != null) {
            GlideEngine.getInstance().loadOrigin(context, bitmap, mPhotoView);
        }
    }

    @Override
    protected void initView(View view) {
        mPhotoView = view.findViewById(R.id.photo_view);
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // callBack is read only at tap time, so it is set by then even though initView runs before
        // the constructor assigns it.
        view.findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onDownload();
                }
            }
        });
    }


    public interface CallBack {
        void onDownload();
    }
}
