/*
 * Reads the app's own version name and version code from the package manager. Both public getters
 * share one private lookup, which hands them a null PackageInfo when the lookup fails.
 */
package com.zlw.superbroker.comm.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    /**
     * 获取版本名
     */
    public static String getVersionName(Context ctx) {
        return getPackageInfo2(ctx).versionName;

    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context ctx) {
        return getPackageInfo2(ctx).versionCode;
    }

    private static PackageInfo getPackageInfo2(Context ctx) {

        PackageInfo pi = null;

        try {
            PackageManager pm = ctx.getPackageManager();
            pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_CONFIGURATIONS);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // pi is still null here if getPackageInfo threw, so getVersionName and getVersionCode then
        // throw NullPointerException when they read the field.
        return pi;
    }
}
