/*
 * Applies a fixed two-colour gradient to text, to a GradientDrawable background or to the visible
 * parts of a bitmap.
 */
package com.valsavia.aidrawing.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * @desc ：渐变相关功能
 */
public class GradientUtils {

    public static void setTextViewGradient(TextView textView){
        // The gradient spans one text size vertically from y = 0 in the text's drawing space;
        // CLAMP paints the end colour past that.
        Shader shader = new LinearGradient(0,0,0,textView.getPaint().getTextSize(),
                Color.parseColor("#80d8ff"),Color.parseColor("#e981fc"),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }



    //启始和结束的颜色
    public static Drawable getGradientBackground(int[] colors,int radius){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius); //圆角

        // The colours are spread evenly from top to bottom, and radius rounds all four corners in
        // pixels.
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM); //设置渐变方向

        drawable.setColors(colors);

        return drawable;
    }

    //lefttop 到 rightBottom 渐变
    public static Bitmap getGradientBackground(Bitmap bitmap){
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint();
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height,
                Color.parseColor("#80d8ff"),Color.parseColor("#e981fc"),
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);

        // SRC_IN keeps the gradient only where the copied source has alpha, and with that alpha,
        // so the result has the source's shape but the gradient's colours, running from the
        // top-left to the bottom-right corner.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //在画布上绘制需要的空间大小和展示效果
        canvas.drawRect(0, 0, width, height, paint);
        return resultBitmap;
    }

}
