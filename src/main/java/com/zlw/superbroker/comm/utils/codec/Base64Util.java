/*
 * Wraps android.util.Base64 to turn bytes into standard Base64 text on one line.
 */
package com.zlw.superbroker.comm.utils.codec;

import android.util.Base64;

public class Base64Util {

    /**
     * Base64 编码，结果不换行
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
