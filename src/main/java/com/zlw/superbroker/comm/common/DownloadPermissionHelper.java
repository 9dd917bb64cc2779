/*
 * Holds storage and download helpers. init must run before downloadDir is read, because init is
 * the only place it is assigned. The image client is derived from the shared OkHttp client. It
 * keeps that client's settings and adds a disk cache under the app cache directory.
 */
package com.zlw.superbroker.comm.common;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.zlw.superbroker.data.base.http.OkHttpConnection;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * 下载、存储相关
 */
public class DownloadPermissionHelper {

    /**
     * 外部存储根目录，init 后才有值；更新包下载到其中的 zlw 目录
     */
    public static String downloadDir;

    public static void init() {
        downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 系统版本不低于 sdkVersion 时返回true
     */
    public static boolean checkPermission(int sdkVersion) {
        // For example, checkPermission(23) is true on API 26 and false on API 21.
        return Build.VERSION.SDK_INT >= sdkVersion;
    }

    /**
     * 删除已下载的旧安装包
     */
    public static void deleteOldApk(String path) {
        File file = new File(path);
        if (file.exists()) {
            // The result of delete is ignored, so a file that cannot be removed stays in place
            // without any error.
            file.delete();
        }
    }

    /**
     * 是否有SD卡
     */
    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 存放拍照、裁剪图片的目录
     */
    public static File getStorageDir(Context context) {
        // Android returns null here when external storage is unavailable; callers get that null as
        // is.
        return context.getExternalCacheDir();
    }

    /**
     * 图片加载用的 OkHttpClient，带磁盘缓存
     */
    public static OkHttpClient getClient(Context context) {
        // 50 MB in the app's cache directory
        Cache cache = new Cache(new File(context.getCacheDir(), "picasso-cache"), 50L * 1024 * 1024);
        // newBuilder shares the base client's connection pool and settings, and adds only the
        // cache.
        return OkHttpConnection.getOkHttpClient().newBuilder()
                .cache(cache)
                .build();
    }
}
