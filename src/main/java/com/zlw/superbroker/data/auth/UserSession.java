package com.zlw.superbroker.data.auth;

/**
 * The signed-in session as the MQTT services read it; the values are those of AuthManager.
 */
public class UserSession {

    /**
     * The ff trade account id, 0 without one.
     */
    public static int getTradeAccountId() {
        return AuthManager.getFfAid();
    }

    public static long getUserId() {
        return AuthManager.getUid();
    }
}
