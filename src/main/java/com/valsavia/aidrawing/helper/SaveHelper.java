/*
 * Maps an image URL to a JPEG named "aiArt_" plus the URL's hashCode, placed in either a save
 * folder or a cache folder. The helpers check, write or delete that file. A given URL always maps
 * to the same name, so a file that already exists is returned as is and never rewritten.
 */
package com.valsavia.aidrawing.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.valsavia.aidrawing.constant.PicFilePath;
import com.valsavia.aidrawing.utils.FileSaveUtils;

import java.io.File;

public class SaveHelper {

    /**
     * 判断指定的图片有没有被保存
     */
    public static boolean isPicSaved(String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            return false;
        }
        return FileUtils.isFileExists(getSavedPic(picUrl));
    }

    /**
     * 获取已保存图片的文件
     */
    public static File getSavedPic(String picUrl) {
        // The name uses the int hash code, so a negative hash gives a name such as aiArt_-123.jpg.
        // A null URL throws here, which is why the is-methods test for empty first.
        return new File(PicFilePath.WORK_SPACES_RESULT_SAVE, "aiArt_" + picUrl.hashCode() + ".jpg");
    }

    /**
     * 保存图片
     *
     * @return 保存成功则返回图片路径，否则返回空字符串
     */
    public static String savePic(String picUrl, Bitmap bitmap) {
        File savePic = getSavedPic(picUrl);
        // An existing file takes priority, so the bitmap is only written on the first save for
        // this URL. A failed write returns "" instead of null.
        if (FileUtils.isFileExists(savePic)) {
            return savePic.getAbsolutePath();
        } else {
            if (FileSaveUtils.saveBitmap2FileJpg(bitmap, savePic, true)) {
                return savePic.getAbsolutePath();
            } else {
                return "";
            }
        }
    }

    /**
     * 删除已保存的图片
     */
    public static boolean deletePic(String picUrl) {
        return FileUtils.delete(getSavedPic(picUrl));
    }

    /**
     * 判断指定的图片有没有被缓存
     */
    public static boolean isPicCached(String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            return false;
        }
        return FileUtils.isFileExists(getCachePic(picUrl));
    }

    /**
     * 获取已缓存的图片文件
     */
    public static File getCachePic(String picUrl) {
        // Same naming as getSavedPic with only the folder changed, so one URL can have both a
        // saved copy and a cached copy.
        return new File(PicFilePath.WORK_SPACES_RESULT_CACHE, "aiArt_" + picUrl.hashCode() + ".jpg");
    }

    /**
     * 缓存图片
     *
     * @return 缓存成功则返回图片路径，否则返回空字符串
     */
    public static String cachePic(String picUrl, Bitmap bitmap) {
        File cachePic = getCachePic(picUrl);
        // Same reuse rule as savePic: an existing cache file is returned and the bitmap is
        // ignored.
        if (FileUtils.isFileExists(cachePic)) {
            return cachePic.getAbsolutePath();
        } else {
            if (FileSaveUtils.saveBitmap2FileJpg(bitmap, cachePic, true)) {
                return cachePic.getAbsolutePath();
            } else {
                return "";
            }
        }
    }
}
