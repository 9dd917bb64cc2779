/*
 * Turns numbers into text or rounded doubles with half-up rounding, and masks phone numbers and
 * e-mail addresses. The numeric text methods all end in format(double, int) and the rounding ones
 * in round; the other numeric methods only forward to these two.
 */
package com.zlw.superbroker.comm.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceFormatter {

    /**
     * 保留指定位数的格式，如 2 位为 "0.00"，0 位为 "0"
     */
    public static String getPattern(float value, int digits) {
        return format(value, digits);
    }

    /**
     * 按位数格式化，四舍五入
     */
    public static String format(double value, int digits) {
        // The pattern gets one 0 per digit after the point, so digits 2 gives "0.00"; digits 0 or
        // below gives "0", with no fraction.
        StringBuilder pattern = new StringBuilder("0");
        if (digits > 0) {
            pattern.append(".");
            for (int i = 0; i < digits; i++) {
                pattern.append("0");
            }
        }
        // "." as the separator in every locale, since callers parse the text back with Double.valueOf
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // HALF_UP rounds a tie away from zero: 1.5 with 0 digits gives "2" and -1.5 gives "-2".
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    /**
     * 不带小数，如手机号 13812345678.0 为 "13812345678"
     */
    public static String format(double value) {
        return format(value, 0);
    }

    public static String formatPrice(double value, int digits) {
        return format(value, digits);
    }

    public static String formatDecimal(double value, int digits) {
        return format(value, digits);
    }

    public static String formatAmount(double value, int digits) {
        return format(value, digits);
    }

    /**
     * 保留两位小数
     */
    public static double formatAmount(double value) {
        return round(value, 2);
    }

    /**
     * 按位数四舍五入
     */
    public static double round(double value, int digits) {
        // Building the BigDecimal from the double's shortest decimal text, not from its binary
        // value, makes 2.675 round to 2.68; the exact binary value 2.67499… would give 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundPrice(double value, int digits) {
        return round(value, digits);
    }

    public static double roundToDigits(double value, int digits) {
        return round(value, digits);
    }

    /**
     * 隐藏手机号中间四位，如 138****5678
     */
    public static String formatPhone(String phone) {
        // Keeps the first three characters and everything from index 7, so 13812345678 becomes
        // 138****5678; a string shorter than seven characters makes substring throw.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatMobile(String mobile) {
        return formatPhone(mobile);
    }

    /**
     * 隐藏邮箱用户名前三位之后的部分，如 abc****@qq.com
     */
    public static String formatEmail(String email) {
        // at is -1 when there is no "@", and that case, like a user part of three characters or
        // fewer, returns the text unchanged.
        int at = email.indexOf("@");
        if (at <= 3) {
            return email;
        }
        return email.substring(0, 3) + "****" + email.substring(at);
    }
}
