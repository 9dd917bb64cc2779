package com.zlw.superbroker.comm.common;

import android.content.Context;

import com.zlw.superbroker.comm.common.util.AppParamUtils;

/**
 * Screen-side access to app parameters.
 */
public class ActivityHelper {

    /**
     * The market channel the app was built for (the UMENG_CHANNEL meta-data).
     */
    public static String getChannel(Context context) {
        return AppParamUtils.getAppParam(context);
    }
}
