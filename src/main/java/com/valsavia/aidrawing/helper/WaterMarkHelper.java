/*
 * Tiles a text watermark across a bitmap. getWaterMarkInTxt makes a transparent layer the size of
 * the source. It draws the text once with createPaint and getTxtMark, turns it with
 * getRotateBitmap, and stamps it in a grid. addTextWaterMark then draws the source and that layer
 * onto a new ARGB_8888 bitmap. Every failure in this chain returns null, and the source bitmap is
 * only read.
 */
package com.valsavia.aidrawing.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;

public class WaterMarkHelper {
    /**
     * @param bitmap   被添加水印的图片
     * @param mark     水印文字
     * @param alpha    透明度
     * @param degree   旋转角度
     * @param textSize 大小
     * @param color    颜色
     * @param spacing  间隔
     */
    public static Bitmap addTextWaterMark(Bitmap bitmap, String mark, int alpha, int degree, int textSize, int color, int spacing) {
        // The layer is built before the null check. getWaterMarkInTxt handles a null bitmap itself
        // by returning null.
        Bitmap myWaterBitmap = getWaterMarkInTxt(bitmap, mark, alpha, degree, textSize, color, spacing);

        if (null == bitmap || null == myWaterBitmap)
            return null;

        //建立一个空的 Bitmap
        Bitmap newBitmap = null;
        try {
            // Only OutOfMemoryError is caught, for example from allocating a full-size copy, and
            // it is turned into null.
            newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            //初始化画布 绘制的图像到  newBitmap 上
            Canvas canvas = new Canvas(newBitmap);
            canvas.save();
            //画原图
            canvas.drawBitmap(bitmap, 0, 0, null);
            //在 0 0 坐标开始画入 myWaterBitmap
            canvas.drawBitmap(myWaterBitmap, 0, 0, null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        return newBitmap;
    }

    private static Bitmap getWaterMarkInTxt(Bitmap bitmap, String mark, int alpha, int degree, int textSize, int color, int spacing) {
        if (null == bitmap)
            return null;
        //建立一个空的 Bitmap
        Bitmap newBitmap = null;
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        //换算一下尺寸
        int size = SizeUtils.sp2px(textSize * 15 * 0.1F);
        // A zero-sized source returns here, before any bitmap is allocated.
        if (0 == bmpWidth || 0 == bmpHeight)
            return null;

        newBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        //初始化画布 绘制的图像到  newBitmap 上
        Canvas canvas = new Canvas(newBitmap);
        canvas.save();
        canvas.drawColor(Color.TRANSPARENT);
        //初始化画笔
        Paint paint = createPaint(alpha, size, color);

        Bitmap txtMark = getTxtMark(mark, paint);
        txtMark = getRotateBitmap(txtMark, degree);
        if (null == txtMark)
            return null;
        int txtWidth = txtMark.getWidth();
        int txtHeight = txtMark.getHeight();
        // The gap between tiles is spacing times 25 px in both directions. With spacing 2 the gap
        // is 50 px, so a 200 by 60 tile repeats every 250 px across and every 110 px down.
        int space = 25;
        int equalW = spacing * space;
        int equalH = spacing * space;
        int forW = txtWidth + equalW;
        int forH = txtHeight + equalH;
        //全屏铺满水印
        int wNum = bmpWidth / forW;
        int hNum = bmpHeight / forH;
        for (int i = 0; i <= wNum; i++) {
            for (int j = 0; j <= hNum; j++) {
                // Stamping with the same paint applies its alpha a second time. For example, alpha
                // 50 draws the text at 127 of 255 inside the tile, and the tile is then drawn at
                // 127 of 255, about a quarter opacity in all.
                canvas.drawBitmap(txtMark, i * forW, j * forH, paint);
            }
        }
        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    /**
     * 旋转图片
     *
     * @param src   原始图片资源
     * @param angle 旋转角度
     * @return 旋转后的图片，原图为 null 时返回 null
     */
    private static Bitmap getRotateBitmap(Bitmap src, int angle) {
        if (null == src)
            return null;
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // Creating a bitmap through a rotating matrix returns one sized to the rotated bounds. A
        // 45-degree turn therefore makes the tile larger than the text, and the grid step above
        // uses that larger size.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * 创建画笔
     *
     * @param alpha   透明度
     * @param textSize 画笔大小
     * @param color   画笔颜色
     * @return 初始化过后的画笔
     */
    private static Paint createPaint(int alpha, int textSize, int color) {
        //初始化画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // alpha is read as a percentage and mapped to the 0 to 255 range. For example, 50 gives
        // 127 and 100 gives 255.
        int a = (int) (alpha * 2.55f);
        paint.setAlpha(a);
        return paint;
    }

    /**
     * 创建水印文字 图片
     *
     * @param mark  文字内容
     * @param paint 画笔
     */
    private static Bitmap getTxtMark(String mark, Paint paint) {
        int txtWidth = (int) paint.measureText(mark);
        // The tile height is 1.5 times the text size, so 90 px text gives a 135 px tall tile.
        int txtHeight = (int) (paint.getTextSize() * 1.5f);
        Bitmap result = null;
        // measureText returns 0 for an empty mark, so empty text yields null here and
        // addTextWaterMark returns null.
        if (0 == txtWidth || 0 == txtHeight) {
            return null;
        }
        result = Bitmap.createBitmap(txtWidth, txtHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.save();
        //画水印文字
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //注意高度换算
        float top = fontMetrics.descent - fontMetrics.ascent;
        // Ascent is negative, so descent minus ascent is the full glyph height, and the baseline
        // is drawn at that depth inside the tile.
        canvas.drawText(mark, 0, top, paint);
        return result;
    }

    /**
     * 缩放图片
     */
    private static Bitmap getScaleMark(Bitmap srcMark, int scaleMax) {
        int width = srcMark.getWidth();
        int height = srcMark.getHeight();
        if (width > height) {
            int w = (int) (width * scaleMax * 1.0F / height);
            int h = scaleMax;
            return scaleWithWH(srcMark, w, h);//宽 长
        } else {
            int w = scaleMax;
            int h = (int) (height * scaleMax * 1.0F / width);
            return scaleWithWH(srcMark, w, h);//宽 长
        }
    }

    /**
     * 通过 宽 高 对 Bitmap 进行缩放 创建新图像
     */
    public static Bitmap scaleWithWH(Bitmap src, double dw, double dh) {
        // A zero target size or a null source returns the source unchanged instead of a new
        // bitmap.
        if (dw == 0 || dh == 0 || src == null) {
            return src;
        } else {
            // 记录src的宽高
            int width = src.getWidth();
            int height = src.getHeight();
            // 创建一个matrix容器
            Matrix matrix = new Matrix();
            // 计算缩放比例
            float scaleWidth = (float) (dw / width);
            // Each factor is the target size divided by the current size. Scaling 400 by 300 to
            // 200 by 300 gives 0.5 across and 1.0 down.
            float scaleHeight = (float) (dh / height);
            // 开始缩放
            matrix.postScale(scaleWidth, scaleHeight);
            // 创建缩放后的图片
            return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        }
    }
}
