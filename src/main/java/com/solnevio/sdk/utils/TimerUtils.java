/*
 * Formats the current date as yyyy-MM-dd in UTC, so near midnight it can differ from the device's
 * local date.
 */
package com.solnevio.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimerUtils {

    // 今天的日期（UTC，与SQLite的'now'一致），格式yyyy-MM-dd
    public static String getToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
