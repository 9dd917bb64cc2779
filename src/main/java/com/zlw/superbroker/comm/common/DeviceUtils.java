/*
 * Gathers device facts and small helpers: the telephony device id, a MAC address picked from the
 * network interfaces, dp-to-pixel conversion, phone-number and password pattern checks, a random
 * four-digit code, the SDK level and a fixed chart palette. The methods are independent static
 * calls. The only state they touch is the screen size, which initScreenSize records once into
 * AppState.ScreenSettings.
 */
package com.zlw.superbroker.comm.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zlw.superbroker.comm.app.AppState;

import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Random;

public class DeviceUtils {

    public static String getDeviceId(Context ctx) {

        // The empty string is returned only when no telephony service is available; otherwise the
        // manager's value is passed back as it is.
        String deviceId = "";

        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            deviceId = telephonyManager.getDeviceId();
        }

        return deviceId;
    }

    /**
     * 仅返回 wlan0 的地址，否则返回空字符串
     */
    public static String getMacAddress() {

        String address = "";

        try {

            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            while (interfaces.hasMoreElements()) {

                NetworkInterface networkInterface = interfaces.nextElement();

                byte[] bs = networkInterface.getHardwareAddress();

                // Interfaces with no hardware address, such as loopback, are skipped.
                if (bs != null && bs.length != 0) {

                    StringBuilder sb = new StringBuilder();
                    for (byte b : bs) {
                        // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A
                        // and 0xFF give "0A:FF:" before the trailing colon is removed.
                        sb.append(String.format("%02X:", b));
                    }

                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    // address is overwritten for every interface, but only wlan0's value is ever
                    // returned.
                    address = sb.toString();

                    if (TextUtils.equals(networkInterface.getName(),"wlan0")) {
                        return address;
                    }
                }
            }

            // Reached when no interface is named wlan0, so other interfaces' addresses are
            // discarded.
            return "";

        } catch (Exception e) {
            e.printStackTrace();
            address = "";
        }

        return address;
    }

    /**
     * 将dp转成px
     */
    public static int dpToPx(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 判断是否为手机号码
     */
    public static boolean isMobileNumber(String mobiles){

        // Accepts exactly 11 digits that start with 1 followed by one of 3, 4, 5, 7, 8 or 9;
        // matches must fit the whole string.
        String telRegex = "^1[345789]\\d{9}$";

        if(mobiles.matches(telRegex)){

            return true;

        }else{

            return false;

        }
    }

    /**
     * 有效密码验证规则
     */
    public static boolean isValidPassword(String password) {
        // The whole password must be 6 to 16 characters taken from letters, digits and the listed
        // punctuation; the trailing + makes the length quantifier possessive.
        String rule = "^[a-zA-Z0-9\\/\\~\\!\\@\\#\\\\$\\%\\^\\&\\*\\(|\\)\\_\\+\\{|\\}\\:\\\"\\<\\>\\?\\[\\]\\,\\.\\/\\;\\'\\`\\-\\=\\\\\\\\|]{6,16}+$";
        return password.matches(rule);
    }

    /**
     * 随机生成验证码
     */
    public static String generateRandomCode() {

        String mobileCode = "";

        Random random = new SecureRandom();
        // nextInt(9999) yields 0 to 9998, the modulo by 8999 gives 0 to 8998, and adding 1000
        // keeps the code in 1000 to 9998; for example 9500 % 8999 = 501, giving 1501.
        int code = (random.nextInt(9999) % (9999 - 1000) + 1000);

        mobileCode = mobileCode + code;

        return mobileCode;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 记录屏幕尺寸
     */
    public static void initScreenSize(Context context) {

        // A width of 0 means nothing has been recorded yet, so the metrics are read only on the
        // first call and later calls keep those values.
        if (AppState.ScreenSettings.getWidth() == 0) {

            int[] screenSize = getScreenSize(context);

            AppState.ScreenSettings.setWidth(screenSize[0]);
            AppState.ScreenSettings.setHeight(screenSize[1]);
        }
    }

    private static int[] getScreenSize(Context context) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Index 0 holds the width and index 1 the height, in pixels, which initScreenSize relies
        // on.
        return new int[]{width, height};
    }

    /**
     * 获取SDK版本
     */
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static ArrayList<Integer> getChartColors() {

        // A new list is built on each call, so callers may change it; the five colors always come
        // in the same order.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(Color.rgb(78, 108, 239));
        colors.add(Color.rgb(255, 112, 150));
        colors.add(Color.rgb(255, 176, 6));
        colors.add(Color.rgb(189, 96, 255));
        colors.add(Color.rgb(49, 213, 169));

        return colors;
    }
}
