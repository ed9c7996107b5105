/*
 * Adapts PictureSelector's image-loading calls to Glide. Plain previews load straight into the
 * view. The large-preview path decodes a bitmap and then picks either the ordinary view or the
 * subsampling long-image view. Folder covers and grid thumbnails load at fixed small sizes with
 * the library's placeholder. createGlideEngine hands out one shared instance, and the engine keeps
 * no per-call state.
 */
package com.valsavia.aidrawing.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎，由 Glide 加载
 */
public class PSGlideEngine implements ImageEngine {

    /**
     * Set by the first createGlideEngine call and then returned to every caller.
     */
    private static PSGlideEngine instance;

    private PSGlideEngine() {
    }

    /**
     * Returns the shared engine, building it on the first call.
     */
    public static PSGlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (PSGlideEngine.class) {
                if (instance == null) {
                    instance = new PSGlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide binds the request to the context's lifecycle and sizes it to the view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图，长图交给 SubsamplingScaleImageView 显示
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads into a custom target as a Bitmap so the code can read its size before choosing a
        // view.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The callback may be null; every notification is skipped then.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure only the loading indicator is hidden; neither view gets an image.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) callback.onHideLoading();
                // An image counts as long only when a long-image view was passed and MediaUtils
                // judges its width and height long; without that view, every image goes to the
                // plain ImageView.
                boolean isLongImg = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                // Only one of the two views is left visible.
                if (longImageView != null) longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                if (isLongImg) {
                    // The decoded bitmap is handed to the subsampling view with an initial state
                    // built from zeroes.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            // Left empty, so clearing the request does not touch either view.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Resized to 180x180, centre-cropped and then rounded with radius 8, in that order, so the
        // corners are cut on the cropped square.
        Glide.with(context).load(url).override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 相册列表缩略图
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells get 200x200 centre-cropped images, with the library placeholder shown until
        // the load ends.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
