package com.zlw.superbroker.comm.common;

/**
 * Tells whether the trade password must be entered before trading. Once it is verified (or the
 * user logs in), trading stays open until the user leaves the screens untouched for
 * IDLE_TIMEOUT; the next touch after that locks it again.
 */
public class TradePwdChecker {

    private static final long IDLE_TIMEOUT = 10 * 60 * 1000;

    private static boolean verified;
    private static long lastTouchTime;

    /**
     * The password was just verified: trading is open from now on.
     */
    public static void reset() {
        verified = true;
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * Called on every touch-down in BaseActivity.
     */
    public static void updateLastTouchTime(long time) {
        if (time - lastTouchTime > IDLE_TIMEOUT) {
            verified = false;
        }
        lastTouchTime = time;
    }

    public static boolean isRequired() {
        return !verified;
    }

    public static boolean check() {
        return isRequired();
    }

    public static boolean isInputRequired() {
        return isRequired();
    }

    public static boolean isPasswordRequired() {
        return isRequired();
    }

    public static boolean isTradePwdSet() {
        return isRequired();
    }

    public static boolean needInputPwd() {
        return isRequired();
    }

    public static boolean needsPwdInput() {
        return isRequired();
    }

    public static boolean needsTradePwd() {
        return isRequired();
    }
}
