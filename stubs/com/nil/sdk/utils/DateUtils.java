/*
 * Stand-in for the maker's date helpers (com.nil.sdk.utils.DateUtils).
 */
package com.nil.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
