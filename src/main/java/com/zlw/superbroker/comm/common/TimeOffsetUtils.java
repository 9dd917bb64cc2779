/*
 * Converts timestamps between UTC and local wall-clock milliseconds by adding or subtracting the
 * default time zone's raw and daylight offsets, read from a Calendar at the instant being
 * converted. toUtcMillis undoes the shift applied by toLocalMillis, and parseToLocalMillis applies
 * the same shift to a parsed string.
 */
package com.zlw.superbroker.comm.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeOffsetUtils {

    /**
     * 获取时区偏移小时
     */
    public static int getTimezoneOffsetHours() {

        TimeZone tz = TimeZone.getDefault();

        // The raw offset in milliseconds becomes whole hours with its sign flipped, and daylight
        // saving is ignored: UTC+8 gives -8, and a UTC+5:30 zone truncates to 5, giving -5.
        int offsetHour = tz.getRawOffset() / 1000 / 3600;

        return -offsetHour;
    }

    public static long parseToLocalMillis(String utcTime) throws ParseException {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar rightNow = Calendar.getInstance();
        // The text is parsed in the default zone, then shifted by the offsets in force at that
        // parsed instant.
        rightNow.setTime(dateFormat.parse(utcTime));
        rightNow.add(Calendar.MILLISECOND, (rightNow.get(Calendar.ZONE_OFFSET) + rightNow.get(Calendar.DST_OFFSET)));

        return rightNow.getTimeInMillis();
    }

    /**
     * 转成本地相对时间
     */
    public static long toLocalMillis(long utcMillis) {

        long localMillis;

        try {

            Calendar rightNow = Calendar.getInstance();
            rightNow.setTimeInMillis(utcMillis);
            rightNow.add(Calendar.MILLISECOND, (rightNow.get(Calendar.ZONE_OFFSET) + rightNow.get(Calendar.DST_OFFSET)));

            localMillis = rightNow.getTimeInMillis();

        } catch (Exception e) {

            e.printStackTrace();
            // -1 signals failure to callers.
            localMillis = -1;
        }

        return localMillis;
    }

    /**
     * 转成UTC时间
     */
    public static long toUtcMillis(long localMillis) {

        Calendar rightNow = Calendar.getInstance();
        rightNow.setTimeInMillis(localMillis);
        // This subtracts the same offsets that toLocalMillis adds, taken at the estimated UTC instant.
        rightNow.add(Calendar.MILLISECOND, -(rightNow.get(Calendar.ZONE_OFFSET) + rightNow.get(Calendar.DST_OFFSET)));
        // Instead of subtracting twice, this recomputes from the original localMillis using
        // offsets read at the shifted instant, so near a daylight-saving change the offset used is
        // the one in force at the UTC time.
        rightNow.setTimeInMillis(localMillis - (rightNow.get(Calendar.ZONE_OFFSET) + rightNow.get(Calendar.DST_OFFSET)));

        return rightNow.getTimeInMillis();
    }
}
