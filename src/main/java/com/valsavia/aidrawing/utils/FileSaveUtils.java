/*
 * Writes a bitmap to disk as JPEG or PNG: it compresses into memory, makes sure the parent folder
 * and the file exist, writes the bytes, then asks the media scanner to index the path and recycles
 * the bitmap. The JPEG path does those last two steps only when asked; the PNG path always does
 * them after a successful write.
 */
package com.valsavia.aidrawing.utils;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class FileSaveUtils {
    /**
     * Returns false for a null or recycled bitmap and for a failed write. The bitmap is recycled
     * only when refreshAndRecycle is set, so callers must not reuse it then.
     */
    public static boolean saveBitmap2FileJpg(Bitmap bitmap, File jpgFile, boolean refreshAndRecycle) {
        if (null != bitmap && !bitmap.isRecycled()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            FileUtils.createOrExistsDir(jpgFile.getParent());
            FileUtils.createOrExistsFile(jpgFile);
            if (!FileIOUtils.writeFileFromBytesByStream(jpgFile, bos.toByteArray())) {
                return false;
            }
            if (refreshAndRecycle) {
                refreshMediaSys(jpgFile.getAbsolutePath());
                recycleBitmap(bitmap);
            }
            return true;
        }
        return false;
    }

    /**
     * 保存bitmap为png
     *
     * @param bitmap
     * @param pngFile
     */
    public static boolean saveBitmap2FilePng(Bitmap bitmap, File pngFile) {
        if (null != bitmap && !bitmap.isRecycled()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            FileUtils.createOrExistsDir(pngFile.getParent());
            FileUtils.createOrExistsFile(pngFile);
            // Returns false when the file could not be created, before any bytes are written; the
            // bitmap is then left unrecycled.
            if (!FileUtils.isFileExists(pngFile)) {
                return false;
            }
            if (!FileIOUtils.writeFileFromBytesByStream(pngFile, bos.toByteArray())) {
                return false;
            }
            refreshMediaSys(pngFile.getAbsolutePath());
            recycleBitmap(bitmap);
            return true;
        }
        return false;
    }

    /**
     * 刷新媒体系统
     *
     * @param path
     */
    private static void refreshMediaSys(String path) {
        try {
            // scanFile gets the application context, no MIME types and no callback, so the scan
            // runs in the background and nothing reports when it ends; any exception is only
            // printed.
            MediaScannerConnection.scanFile(Utils.getApp(), new String[]{path}, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void recycleBitmap(Bitmap... bitmaps) {
        for (Bitmap bitmap : bitmaps)
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                // recycle() releases the pixel data; System.gc() only requests a collection, which
                // the runtime may ignore.
                System.gc();
            }
    }

}
