/*
 * Converts K-line timestamps to and from text. Formatting creates a new SimpleDateFormat in the
 * default time zone on each call. Parsing and same-day checks are delegated.
 */
package com.zlw.superbroker.comm.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class KLineDateUtils {

    /**
     * 日期时间格式，显示和解析同一个格式
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DATE_TIME_FORMAT = DATE_TIME_PATTERN;
    public static final String datePattern = DATE_TIME_PATTERN;

    /**
     * 秒级时间戳转成日期
     */
    public static String formatDate(int seconds) {
        // Multiplying by 1000L widens to long before the product is formed. Otherwise a timestamp
        // such as 1500000000 would overflow int.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
    }

    /**
     * 毫秒转成指定格式
     */
    public static String formatDate(long millis, String pattern) {
        // A new formatter on every call means no formatter state is shared between threads.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * 指定格式转成毫秒，失败返回0
     */
    public static long parseTime(String time, String pattern) {
        // Delegates entirely to FormatUtils.parseTime.
        return FormatUtils.parseTime(time, pattern);
    }

    /**
     * 判断日期是否为同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        return DateComparer.isSameDay(time1, time2);
    }
}
