/*
 * Decides whether a timestamp falls inside a trading session by comparing only hour, minute and
 * second in the device's default time zone, so the calendar date of each bound is ignored. The
 * public method walks the session list and hands each open/close pair to the private comparison.
 */
package com.zlw.superbroker.base.comm;

import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.price.model.TradeTimeModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
    /**
     * @param model 交易时间段对象
     * @param cdate 系统时间
     * @return 是否在交易时间段内
     */
    public static boolean isInDate(TradeTimeModel model, long cdate) {
        // A null model or null data returns false; only the first session list, getData().get(0),
        // is examined, and the loop stops at the first match. An empty list returns false.
        boolean flag = false;
        if (model != null && model.getData() != null) {
            List<TradeTimeModel.TradeTime> currencyList = model.getData().get(0);
            boolean flag_other = false;
            for (int j = 0; j < currencyList.size(); j++) {
                // Open and close times pass through TimeOffsetUtils.toUtcMillis first;
                // NetClouds.getTradeTimes stores these fields after toLocalMillis.
                flag_other = isInDate(cdate,
                        TimeOffsetUtils.toUtcMillis(currencyList.get(j).getOpenTime()),
                        TimeOffsetUtils.toUtcMillis(currencyList.get(j).getCloseTime()));
                if (flag_other) {
                    break;
                }
            }

            flag = flag_other;
        }
        return flag;
    }

    /**
     * 判断时间是否在时间段内
     *
     * @param strDateBegin 开始时间
     * @param strDateEnd   结束时间
     */
    private static boolean isInDate(long nowDate, long strDateBegin, long strDateEnd) {
        // 转化为Calendar进行计算
        Calendar nowDateC = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the fields read below are local
        // clock values of each instant.
        nowDateC.setTime(new Date(nowDate));

        Calendar strDateBeginC = Calendar.getInstance();
        strDateBeginC.setTime(new Date(strDateBegin));

        Calendar strDateEndC = Calendar.getInstance();
        strDateEndC.setTime(new Date(strDateEnd));

        // 当前hour
        int hour = nowDateC.get(Calendar.HOUR_OF_DAY);
        // 当前minute
        int minute = nowDateC.get(Calendar.MINUTE);

        // 当前second
        int second = nowDateC.get(Calendar.SECOND);

        // 开始hour
        int beginHour = strDateBeginC.get(Calendar.HOUR_OF_DAY);
        // 开始minute
        int beginMinute = strDateBeginC.get(Calendar.MINUTE);
        // 开始second
        int beginSecond = strDateBeginC.get(Calendar.SECOND);
        // 结束hour
        int endHour = strDateEndC.get(Calendar.HOUR_OF_DAY);
        // 结束minute
        int endMinute = strDateEndC.get(Calendar.MINUTE);
        // 结束second
        int endSecond = strDateEndC.get(Calendar.SECOND);

        // Outside the begin and end hours every case fails. Example: begin 09:30:00, end 11:30:00,
        // now 09:45:10 matches the second case since hour equals beginHour, 45 >= 30 and 9 < 11;
        // now 09:15:00 matches none and returns false.
        if (hour >= beginHour && hour <= endHour) {
            // 说明在  时间点内
            // 如果hour大于beginHour，并小于endHour 说明是在  内
            if (hour > beginHour && hour < endHour) {
                return true;
            } else if (hour == beginHour && minute >= beginMinute && (hour < endHour || minute <= endMinute)) {
                // 如果hour等于开始时间，判断minute
                return true;
            } else if (hour == beginHour && minute == beginMinute && second > beginSecond) {
                // 如果hour等于开始时间，判断second
                return true;
            } else if (hour > beginHour && hour == endHour && minute <= endMinute) {
                // 如果hour等于结束时间，判断min
                return true;
            } else if (hour > beginHour && hour == endHour && minute == endMinute && second <= endSecond) {
                // 如果hour等于结束时间，判断second
                return true;
            }
        }
        return false;
    }


}
