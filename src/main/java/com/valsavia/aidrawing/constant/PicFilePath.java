/*
 * Builds two directory paths for image results once, when the class first loads: one on external
 * storage under a folder named after the app package, one inside the app cache directory.
 */
package com.valsavia.aidrawing.constant;

import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 图片结果保存地址
 */

public class PicFilePath {

    public final static String WORK_SPACES_RESULT_SAVE =
            SDCardUtils.getSDCardPathByEnvironment() + File.separator + Utils.getApp().getPackageName() + File.separator + "save";

    public final static String WORK_SPACES_RESULT_CACHE =
            Utils.getApp().getCacheDir() + File.separator + "cache";
}
