/*
 * Image view that paints a circle filled with a three-color diagonal gradient behind its image.
 * onSizeChanged rebuilds the bounds, corner radius and gradient for each new size. onDraw fills
 * the circle with that gradient before the superclass draws the image on top of it.
 */
package com.valsavia.aidrawing.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.valsavia.aidrawing.R;

/**
 * 带渐变圆形背景的自定义imageview
 */

public class ShadeImageView extends AppCompatImageView {

    /**
     * Start, center and end colors from resources, placed at gradient positions 0, 0.5 and 1.
     */
    private int[] colorList;

    private LinearGradient backGradient;
    private RectF mBackGroundRect;
    private Paint mPaint;
    private int round;

    public ShadeImageView(Context context) {
        super(context);
        init(context);
    }

    public ShadeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShadeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);


    }

    private void init(Context context){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        colorList = new int[]{ContextCompat.getColor(context, R.color.btn_add_color_start),
                ContextCompat.getColor(context, R.color.btn_add_color_center),
                ContextCompat.getColor(context, R.color.btn_add_color_end)};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBackGroundRect = new RectF(0,0,w,h);
        // Corner radius of 20% of the height, used only by drawRect, e.g. h 100 gives 20.
        round = (int) (h*0.2f);
        // Runs from the top-left to the bottom-right corner; CLAMP repeats the end colors past
        // those points.
        backGradient = new LinearGradient(0,0,w,h,colorList,new float[]{0.0F,0.5F,1.0F}, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setShader(backGradient);
        // Drawn before super.onDraw so the image sits above the background.
        drawCircle(canvas);
        super.onDraw(canvas);
    }

    private void drawRect(Canvas canvas) {
        if(mBackGroundRect != null){
            canvas.drawRoundRect(mBackGroundRect,round,round,mPaint);
        }
    }

    private void drawCircle(Canvas canvas) {
        // mBackGroundRect is null until the first onSizeChanged, so nothing is painted before
        // sizing. The radius is half the width, so in a square view the circle touches all four
        // sides.
        if(mBackGroundRect != null){
            canvas.drawCircle(getWidth()*0.5f,getHeight()*0.5f,getWidth()*0.5f,mPaint);
        }
    }
}
