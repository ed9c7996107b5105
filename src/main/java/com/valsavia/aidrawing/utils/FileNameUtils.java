/*
 * Builds file names from the current time as yyyyMMddHHmmssSSS, 17 digits after the optional
 * prefix; two calls in the same millisecond return the same name.
 */
package com.valsavia.aidrawing.utils;

import java.text.SimpleDateFormat;

public class FileNameUtils {
    /**
     * 以时间作为文件名
     */
    public static String getCreateFileName() {
        return getCreateFileName("");
    }

    public static String getCreateFileName(String prefix) {
        long millis = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return prefix + dateFormat.format(millis);
    }
}
