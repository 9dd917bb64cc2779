// Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves: only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Analytics calls with no analytics service behind them: nothing is recorded or sent.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }
}
