/*
 * Turns raw trading codes and numbers into display text and values. Single-character order,
 * direction and price-type codes map to localized strings, and a risk ratio maps to one of four
 * risk labels. Dates are formatted, parsed, or bucketed into day, week and month periods given in
 * seconds. The price helpers step values by a decimal scale, where scale 2 means steps of 0.01.
 * getPeriodStartTime relies on parseTime, which returns 0 when parsing fails. No state is kept
 * between calls: every formatter is created inside the call that uses it.
 */
package com.zlw.superbroker.comm.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.zlw.superbroker.comm.res.ColorResources;
import com.zlw.superbroker.comm.res.StringResources;
import com.zlw.superbroker.comm.common.security.DigestUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtils {

    public static String createToken(Context ctx, String type) {

        StringBuilder builder = new StringBuilder();
        // The device id, the current nanoTime and the type are joined and passed to
        // DigestUtil.digest; the nanoTime part makes repeated calls with the same type produce
        // different input.
        builder.append(DeviceUtils.getDeviceId(ctx)).append(System.nanoTime()).append(type);

        return DigestUtil.digest(builder.toString());
    }

    /**
     * 去掉最后的4位
     */
    public static String removeLastFour(String str) {
        // The string needs at least four characters, so "123456" gives "12"; a shorter string
        // throws StringIndexOutOfBoundsException.
        return str.substring(0, str.length() - 4);
    }

    public static String appendSuffix(String str, String suffix) {
        // Only the last four characters of suffix are appended, so "abc" with "6222021234" gives
        // "abc1234"; a suffix shorter than four characters throws.
        return str + suffix.substring(suffix.length() - 4, suffix.length());
    }

    /**
     * 价格类型文本
     */
    public static String getPriceTypeText(Context context, String code) {

        // Unknown codes fall through to the default and return the empty string; a null code
        // throws NullPointerException, because a switch on a null String does.
        String text = "";

        switch (code) {

            case "1":
                text = context.getString(StringResources.market_price);
                break;

            case "2":
                text = context.getString(StringResources.limit_price);
                break;

            default:
                break;
        }

        return text;
    }

    /**
     * 持仓方向
     */
    public static String getDirectionText(Context context, String code) {

        // "B" and "S" are matched case-sensitively, and any other code gives the empty string.
        String text = "";

        switch (code) {

            case "B":
                text = context.getString(StringResources.buy2);
                break;

            case "S":
                text = context.getString(StringResources.sell2);
                break;

            default:
                break;
        }

        return text;
    }

    /**
     * 交易方向
     */
    public static String getDirectionHint(Context context, String code) {

        // Uses the same codes as getDirectionText but different string resources.
        String text = "";

        switch (code) {

            case "B":
                text = context.getString(StringResources.buy_in2);
                break;

            case "S":
                text = context.getString(StringResources.sell_out2);
                break;

            default:
                break;
        }

        return text;
    }

    /**
     * 委托状态
     */
    public static String getOrderStatusText(Context context, String code) {

        // Codes 0 to 9, A to G and W each map to one status label; any other code, including
        // lowercase letters, returns the empty string.
        String text = "";

        switch (code) {

            case "0":
                text = context.getString(StringResources.terminal_submit);
                break;

            case "1":
                text = context.getString(StringResources.accepted);
                break;

            case "2":
                text = context.getString(StringResources.wait_tactics);
                break;

            case "3":
                text = context.getString(StringResources.wait_exchange);
                break;

            case "4":
                text = context.getString(StringResources.queued);
                break;

            case "5":
                text = context.getString(StringResources.part_transactions);
                break;

            case "6":
                text = context.getString(StringResources.all_transactions);
                break;

            case "7":
                text = context.getString(StringResources.wait_revocation);
                break;

            case "8":
                text = context.getString(StringResources.wait_modify);
                break;

            case "9":
                text = context.getString(StringResources.all_withdrawals);
                break;

            case "A":
                text = context.getString(StringResources.withdrawals_lave);
                break;

            case "B":
                text = context.getString(StringResources.command_fail);
                break;

            case "C":
                text = context.getString(StringResources.tactics_delete);
                break;

            case "D":
                text = context.getString(StringResources.pended);
                break;

            case "E":
                text = context.getString(StringResources.remove_expired);
                break;

            case "F":
                text = context.getString(StringResources.valid);
                break;

            case "G":
                text = context.getString(StringResources.applied);
                break;

            case "W":
                text = context.getString(StringResources.waste_order);
                break;

            default:
                break;
        }

        return text;
    }

    /**
     * 条件单类型
     */
    public static String getConditionOrderText(Context context, int code) {

        // Only code 0 has a label, and every other value gives the empty string.
        String text = "";

        switch (code) {

            case 0:
                text = context.getString(StringResources.condition_order);
                break;

            default:
                break;
        }

        return text;
    }

    /**
     * 条件类型
     */
    public static String getConditionTypeText(Context context, int code) {

        String text = "";

        switch (code) {

            case 1:
                text = context.getString(StringResources.greater_and_equal2);
                break;

            case 2:
                text = context.getString(StringResources.less_and_equal2);
                break;

            default:
                break;
        }

        return text;
    }

    /**
     * 委托有效期
     */
    public static String getValidityText(Context context, int code) {

        // Code 0 maps to the today label and code 1 to the forever label; other values give the
        // empty string.
        String text = "";

        switch (code) {

            case 0:
                text = context.getString(StringResources.validity_today2);
                break;

            case 1:
                text = context.getString(StringResources.validity_forever2);
                break;

            default:
                break;
        }

        return text;
    }

    /**
     * 风险状态
     */
    public static String getFundingRiskText(Context context, double riskRatio) {

        String riskText;

        // The bands are below 0.6, 0.6 up to 0.7, and 0.7 up to 0.8, with everything else in the
        // last label: 0.65 gives the warning text and 0.8 gives the close text. NaN fails every
        // test and also lands in the close text.
        if (riskRatio < 0.6) {

            riskText = context.getString(StringResources.funding_risk_save);

        } else if (riskRatio >= 0.6 && riskRatio < 0.7) {

            riskText = context.getString(StringResources.funding_risk_warning);

        } else if (riskRatio >= 0.7 && riskRatio < 0.8) {

            riskText = context.getString(StringResources.funding_risk_limit);

        } else {

            riskText = context.getString(StringResources.funding_risk_close);
        }

        return riskText;
    }

    /**
     * 期货及期指
     */
    public static boolean isFuturesCode(String symbol) {
        // Matching is exact and case-sensitive; a null symbol returns false, because
        // TextUtils.equals accepts null.
        return TextUtils.equals(symbol, "CL") || TextUtils.equals(symbol, "GC") ||
                TextUtils.equals(symbol, "NG") || TextUtils.equals(symbol, "HG") ||
                TextUtils.equals(symbol, "HSI") || TextUtils.equals(symbol, "MHI") ||
                TextUtils.equals(symbol, "HHI") || TextUtils.equals(symbol, "MCH") ||
                TextUtils.equals(symbol, "CN");
    }

    /**
     * 颜色
     */
    public static int getPieColor(Context context, int index) {

        // Preset to pie_color0, so an index outside 0 to 3 still yields a color instead of 0.
        int color = ContextCompat.getColor(context, ColorResources.pie_color0);

        switch (index) {

            case 0:
                color = ContextCompat.getColor(context, ColorResources.pie_color0);
                break;

            case 1:
                color = ContextCompat.getColor(context, ColorResources.pie_color1);
                break;

            case 2:
                color = ContextCompat.getColor(context, ColorResources.pie_color2);
                break;

            case 3:
                color = ContextCompat.getColor(context, ColorResources.pie_color3);
                break;

            default:
                break;
        }

        return color;
    }

    /**
     * 日期时间
     */
    public static String formatDateTime(long datetime) {
        // Formats in the device's default time zone; a new SimpleDateFormat per call avoids
        // sharing that class, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(datetime));
    }

    /**
     * 时间
     */
    public static String formatTime(long datetime) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(datetime));
    }

    /**
     * 将日期时间字符串转成毫秒
     */
    public static long parseTime(String time, String format) {

        long timeValue = 0L;

        try {
            // Any parse failure, including a null result or a pattern that does not match, is
            // caught and leaves timeValue at 0. Callers therefore cannot tell a failure from the
            // epoch.
            timeValue = new SimpleDateFormat(format).parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeValue;
    }

    /**
     * 日期字符串转成毫秒
     */
    public static long parseDateTime(String time) {

        long timeValue = 0L;

        try {
            // Same as parseTime with the fixed "yyyy-MM-dd HH:mm:ss" pattern, and it also returns
            // 0 on failure.
            timeValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeValue;
    }

    /**
     * 从时间获取时间字段
     */
    public static int getDateField(long period, long time) {

        // Stays 0 for any period other than the three handled lengths.
        int dateField = 0;

        Calendar calendar = Calendar.getInstance();
        // Set before WEEK_OF_YEAR is read, so week numbers count from Monday.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(new Date(time));

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The period is in seconds: 86400 is one day, 432000 is five days (the weekly bar) and
        // 1728000 is twenty days (the monthly bar).
        if (period == 86400L) {

            // 日线
            dateField = year + month + day;

        } else if (period == 432000L) {

            // 周线
            dateField = year + week;

        } else if (period == 1728000L) {

            // 月线
            dateField = year + month;
        }

        return dateField;
    }

    /**
     * 从时间获取周期开始时间
     */
    public static long getPeriodStartTime(long period, long time) {

        // Stays empty for an unknown period, so the final parseTime fails and the method returns
        // 0.
        String timeText = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));

        int year = calendar.get(Calendar.YEAR);
        // Month and day are not zero-padded in the daily text, which the lenient "yyyy-MM-dd"
        // parse still accepts.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Setting the first day of week leaves DAY_OF_WEEK numbered Sunday=1 to Saturday=7. A
        // Wednesday (4) is shifted back by (4 - 2 + 7) % 7 = 2 days to its Monday.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        if (period == 86400L) {

            // 日线
            timeText = year + "-" + month + "-" + day;

        } else if (period == 432000L) {

            // 周线
            calendar.add(Calendar.DATE, -((dayOfWeek - calendar.getFirstDayOfWeek() + 7) % 7));
            // After the shift the calendar sits on that week's Monday, with the time of day
            // unchanged; only the date part is kept in the text.
            timeText = dateFormat.format(calendar.getTime());

        } else if (period == 1728000L) {

            // 月线
            timeText = year + "-" + month + "-01";
        }

        // Parsing the date-only text gives midnight of the period's first day in the default time
        // zone.
        return FormatUtils.parseTime(timeText, "yyyy-MM-dd");
    }

    /**
     * 比较两个值
     * 3: 相等
     * 2: 大于
     * 1: 小于
     */
    public static int compareValues(double value1, double value2) {

        // Starts as 3 (equal) and is kept when neither comparison holds, which is also the result
        // if either value is NaN.
        int color = 3;

        if (value1 > value2) {

            color = 2;

        } else if (value1 < value2) {

            color = 1;
        }

        return color;
    }

    public static int getScaledDifference(double value1, double value2, int scale) {

        // Despite its name this is one tick, 10 to the power of minus scale, so scale 2 gives
        // 0.01.
        double hundred = Math.pow(10.0, scale * -1);

        // Dividing by the tick and rounding half up turns prices into whole ticks, absorbing
        // binary error: 1.23 and 1.26 at scale 2 become 123 and 126, a difference of 3. intValue
        // truncates values beyond the int range.
        int icb1 = new BigDecimal(value1 / hundred).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        int icb2 = new BigDecimal(value2 / hundred).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

        icb1 = Math.abs(icb2 - icb1);

        return icb1;
    }

    /**
     * 按精度增加
     */
    public static double addScaled(double value, int num, int scale) {
        // Adds num ticks: 1.5 with num 3 at scale 2 gives 1.53. The result is a plain double and
        // may carry binary rounding error.
        return value + num * Math.pow(10.0, scale * -1);
    }

    /**
     * 按精度增加
     */
    public static double addScaledDouble(double value, int num, int scale) {
        // Computes exactly the same result as addScaled.
        return value + num * Math.pow(10.0, scale * -1);
    }

    /**
     * 按精度减少
     */
    public static double subtractScaled(double value, int num, int scale) {
        // The subtracting counterpart: 1.5 with num 3 at scale 2 gives 1.47.
        return value - num * Math.pow(10.0, scale * -1);
    }

    /**
     * 创建指定尺寸字符串
     */
    public static SpannableString buildSizedText(String text, int sizePixel) {

        // String.valueOf turns a null text into "null" instead of throwing.
        String showText = String.valueOf(text);

        // The span covers the third- and second-to-last characters and leaves the last one at
        // normal size, so "12.345" resizes "34". A text shorter than three characters gives a
        // negative start, and setSpan throws.
        int startPos = showText.length() - 3;
        int endPos = showText.length() - 1;

        SpannableString ss = new SpannableString(showText);
        // The true flag makes sizePixel count as dip, not raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sizePixel, true);

        ss.setSpan(sizeSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * 切分字符串
     */
    public static String[] splitString(String string, String start) {
        // start is treated as a regular expression, so "." would match every character; pass "\\."
        // to split on a literal dot.
        return string.split(start);
    }

}
