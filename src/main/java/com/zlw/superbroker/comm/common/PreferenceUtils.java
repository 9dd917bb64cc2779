/*
 * Reads and writes boolean, long and string values in one private SharedPreferences file, looking
 * the file up by name on every call through getPreferences. A missing key reads as false, 0 or the
 * empty string.
 */
package com.zlw.superbroker.comm.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地偏好设置，所有键存在同一个文件中
 */
public class PreferenceUtils {

    private static final String PREFERENCE_NAME = "superbroker";

    private static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有存过时返回false
     */
    public static boolean getBoolean(Context ctx, String key) {
        return getPreferences(ctx).getBoolean(key, false);
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put already sees the new value.
        getPreferences(ctx).edit().putBoolean(key, value).apply();
    }

    /**
     * 没有存过时返回0
     */
    public static long getLong(Context ctx, String key) {
        return getPreferences(ctx).getLong(key, 0L);
    }

    public static void putLong(Context ctx, String key, long value) {
        getPreferences(ctx).edit().putLong(key, value).apply();
    }

    /**
     * 没有存过时返回空字符串
     */
    public static String getString(Context ctx, String key) {
        // A key stored under a different type makes SharedPreferences throw ClassCastException, so
        // each key must keep one type.
        return getPreferences(ctx).getString(key, "");
    }

    public static void putString(Context ctx, String key, String value) {
        getPreferences(ctx).edit().putString(key, value).apply();
    }
}
