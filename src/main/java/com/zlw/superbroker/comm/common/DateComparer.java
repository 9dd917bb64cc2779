package com.zlw.superbroker.comm.common;

import java.util.Calendar;

public class DateComparer {

    /**
     * 比较时间
     *
     * @param peerTime1 时间1
     * @param peerTime2 时间2
     */
    public static boolean isSameMinute(String peerTime1, String peerTime2) {

        // Characters 0 to 15 hold the date, hour and minute in a "yyyy-MM-dd HH:mm:ss" string, so
        // everything up to and including the minute is compared. Both strings need at least 16
        // characters, or substring throws.
        String minute1 = peerTime1.substring(0, 16);

        String minute2 = peerTime2.substring(0, 16);

        if (minute1.equals(minute2)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断日期是否为同一天
     */
    public static boolean isSameDay(long dayTime1, long dayTime2) {

        // Both instants are read in the device's default time zone, so the result can change with
        // that zone.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(dayTime1);
        int yaer1 = cal1.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH);
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(dayTime2);
        int yaer2 = cal2.get(Calendar.YEAR);
        int month2 = cal2.get(Calendar.MONTH);
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);

        if (yaer1 == yaer2 && month1 == month2 && day1 == day2) {

            return true;

        } else {

            return false;
        }
    }
}
