/*
 * Wraps Glide image loading behind one shared instance, with overloads that take a Bitmap, a
 * resource id, a URL or an asset file name and load it into an ImageView. Most of them show a
 * fallback drawable when loading fails. They differ in the transform they apply: none, a 90°
 * rotation, a centre crop with rounded corners (a fixed 5 dp or a radius from the caller), a
 * circle crop, or a blur. The blur loaders chain two requests: the first decodes and blurs into a
 * custom target, whose result is loaded again with a crop and rounded corners into the view.
 * getCacheBitmap is the only blocking call, and loadPhotoTarget hands the result to a callback
 * instead of a view.
 */
package com.valsavia.aidrawing.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.transition.RotateTransformation;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 *
 * desc  : 加载图片
 */
public class GlideEngine {
    /**
     * Set from Holder on the first getInstance call and returned unchanged after that.
     */
    private static GlideEngine instance;

    /**
     * The JVM initialises this class once, on first access, so HOLD is created exactly once even
     * when several threads call getInstance at the same time.
     */
    private static class Holder {
        public static final GlideEngine HOLD = new GlideEngine();
    }

    /**
     * Both branches return Holder.HOLD, so every caller gets the same object; the check and lock
     * only guard copying it into instance.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = Holder.HOLD;
                }
            }
        }

        return instance;
    }

    /**
     * Plain loads without a transform or fade; if the load fails, the view shows the fallback
     * drawable.
     */
    public void loadOrigin(Context context, Bitmap bitmap, ImageView imageView){
        Glide.with(context).load(bitmap).error(R.drawable.svg_pic_load_fail).into(imageView);
    }

    public void loadOrigin(Context context, int resourceId, ImageView imageView) {
        Glide.with(context).load(resourceId).error(R.drawable.svg_pic_load_fail).into(imageView);
    }

    public void loadOrigin(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.drawable.svg_pic_load_fail).into(imageView);
    }

    public void loadAsset(Context context, String fileName, ImageView imageView){
        fileName = "file:///android_asset/" + fileName;
        Glide
                .with(context)
                .load(fileName)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5))))
                .into(imageView);
    }

    /**
     * Applies the project's RotateTransformation with an argument of 90 to the decoded image.
     */
    public void loadOrigin90(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .error(R.drawable.svg_pic_load_fail)
                .transform(new RotateTransformation(context, 90))
                .into(imageView);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the already-cropped image
     * and line up with the view's edges; 5 dp is converted to pixels first.
     */
    public void loadCorner(Context context, int resourceId, ImageView imageView) {
        Glide
                .with(context)
                .load(resourceId)
                .error(R.drawable.svg_pic_load_fail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5))))
                .into(imageView);
    }

    public void loadCorner(Context context, String url, ImageView imageView) {
        Glide
                .with(context)
                .load(url)
                .error(R.drawable.svg_pic_load_fail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5))))
                .into(imageView);
    }

    public void loadCorner(Context context, Bitmap bitmap, ImageView imageView) {
        Glide
                .with(context)
                .load(bitmap)
                .error(R.drawable.svg_pic_load_fail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5))))
                .into(imageView);
    }

    /**
     * The caller's corners value goes straight to RoundedCorners as pixels, with no dp conversion.
     */
    public void loadCorners(Context context, int resourceId, ImageView imageView, int corners) {
        Glide
                .with(context)
                .load(resourceId)
                .error(R.drawable.svg_pic_load_fail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(corners)))
                .into(imageView);
    }

    public void loadCorners(Context context, String url, ImageView imageView, int corners) {
        Glide.with(context)
                .load(url)
                .error(R.drawable.svg_pic_load_fail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(corners)))
                .into(imageView);
    }

    /**
     * Blocks the calling thread on Glide's future until a width×height bitmap is ready, so it must
     * run off the main thread; load or interruption errors surface as the thrown exception.
     */
    public Bitmap getCacheBitmap(Context context, String url, int width, int height) throws Exception {
        return Glide.with(context).asBitmap().load(url).submit(width, height).get();
    }

    /**
     * CircleCrop scales and masks the image to a circle fitting the view.
     */
    public void loadOval(Context context, int resourceId, ImageView imageView) {
        Glide
                .with(context)
                .load(resourceId)
                .error(R.drawable.svg_pic_load_fail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * Receives the drawable loaded by loadPhotoTarget.
     */
    public interface DrawableCallBack {
        void onComplete(Drawable drawable);
    }

    /**
     * Delivers the centre-cropped drawable to the callback; with a null callback the result is
     * dropped. The target overrides no failure hook, so the callback is not called when loading
     * fails.
     */
    public void loadPhotoTarget(Context context, String photoUrl, DrawableCallBack callBack) {
        Glide.
                with(context)
                .load(photoUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop()))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (callBack != null) {
                            callBack.onComplete(resource);
                        }
                    }

                    // The target holds no reference to the drawable, so there is nothing to
                    // release here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * The first request only blurs, with no error drawable, so if it fails the view is left
     * untouched. Each time it succeeds, a second request puts the blurred drawable into the view
     * with a crop and 12 dp corners.
     */
    public void loadBlur(Context context, String photoUrl, ImageView imageView) {
        Glide.
                with(context)
                .load(photoUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(30, 2)))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Rounding is done in this second request, so the corners are cut after
                        // the blur and the blur never softens the corner edges.
                        Glide
                                .with(context)
                                .asDrawable()
                                .load(resource)
                                .error(R.drawable.svg_pic_load_fail)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(12))))
                                .into(imageView);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
    /**
     * Same two-step flow with a stronger blur setting (100 instead of 30) and a corner radius from
     * the caller, in pixels.
     */
    public void loadBlur(Context context, String photoUrl, ImageView imageView, int corners) {
        Glide.
                with(context)
                .load(photoUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(100, 2)))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Glide
                                .with(context)
                                .asDrawable()
                                .load(resource)
                                .error(R.drawable.svg_pic_load_fail)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop(), new RoundedCorners(corners)))
                                .into(imageView);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * override makes Glide decode at width×height pixels whatever the view's size, and only then
     * are the crop and corners applied.
     */
    public void loadCornersWH(Context context, String url, ImageView imageView, int corners, int width, int height) {
        Glide.with(context)
                .load(url)
                .error(R.drawable.svg_pic_load_fail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .override(width, height)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(corners)))
                .into(imageView);
    }
}
