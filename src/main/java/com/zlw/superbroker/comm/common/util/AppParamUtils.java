/*
 * Reads the UMENG_CHANNEL meta-data value from the app's own manifest and returns it as text, or
 * an empty string.
 */
package com.zlw.superbroker.comm.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppParamUtils {

    /**
     * 渠道(市场)名，取自 AndroidManifest 的 meta-data UMENG_CHANNEL，没有则返回空字符串
     */
    public static String getAppParam(Context ctx) {

        String channel = "";

        try {
            // Without GET_META_DATA, info.metaData is not filled; any failure here is printed and
            // leaves the empty default.
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also turns a numeric meta-data value into its text.
                channel = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channel;
    }
}
