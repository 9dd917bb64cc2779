package com.zlw.superbroker.view.me.view.setting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zlw.superbroker.R;

/**
 * Back press on the K-line settings screen: the settings fragment shown in fl_kline_content
 * saves its changes and closes the screen itself when the save returns.
 */
public class SettingBackHandler {

    /**
     * True when the shown fragment took the back press (KLineSettingGate.isEnabled).
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_kline_content);
        if (fragment instanceof KLineSettingGate) {
            return ((KLineSettingGate) fragment).isEnabled();
        }
        return false;
    }
}
