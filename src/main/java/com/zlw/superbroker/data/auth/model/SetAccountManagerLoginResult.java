/*
 * Collects the values kept for an account after sign-in through four static factories that build
 * on one another: login calls thirdLogin, thirdLogin calls visitorLogin, and visitorLogin calls
 * the private constructor, each step adding one more group of fields. register skips the chain and
 * goes straight to the constructor. No method changes a field once a factory has returned, so a
 * result is fixed from then on.
 */
package com.zlw.superbroker.data.auth.model;

import android.content.Context;

/**
 * What AuthManager.login stores after a login, register, third-party or visitor login. Values
 * a kind of login does not return are left at 0 / null.
 */
public class SetAccountManagerLoginResult {

    private Context context;
    private int loginType;
    private String userName;
    private String lc;
    private long uid;
    private String password;
    private String quotationMqAddr;
    private String tradeAuth;
    private int ffAid;
    private int feAid;
    private int heartPeriod;
    private String realName;
    private String nickName;

    /**
     * Sets the five values every path shares; being private, it forces callers through the
     * factories, and the other eight fields start at 0 or null.
     */
    private SetAccountManagerLoginResult(Context context, int loginType, String userName, String lc, long uid) {
        this.context = context;
        this.loginType = loginType;
        this.userName = userName;
        this.lc = lc;
        this.uid = uid;
    }

    /**
     * The only factory that fills all thirteen fields: thirdLogin supplies everything but the
     * password, which is added last.
     */
    public static SetAccountManagerLoginResult login(Context context, int loginType, String userName, String lc,
                                                     long uid, String password, String quotationMqAddr,
                                                     String tradeAuth, int ffAid, int feAid, int heartPeriod,
                                                     String realName, String nickName) {
        SetAccountManagerLoginResult result = thirdLogin(context, loginType, userName, lc, uid, quotationMqAddr,
                tradeAuth, ffAid, feAid, heartPeriod, realName, nickName);
        result.password = password;
        return result;
    }

    /**
     * Uses only the constructor plus password, so a result made here returns null from
     * getQuotationMqAddr, getTradeAuth, getRealName and getNickName, and 0 from getFfAid, getFeAid
     * and getHeartPeriod.
     */
    public static SetAccountManagerLoginResult register(Context context, int loginType, String userName, String lc,
                                                        long uid, String password) {
        SetAccountManagerLoginResult result = new SetAccountManagerLoginResult(context, loginType, userName, lc, uid);
        result.password = password;
        return result;
    }

    /**
     * Reuses visitorLogin for the shared fields and then sets the two aids; password stays null,
     * which is what separates this result from one made by login.
     */
    public static SetAccountManagerLoginResult thirdLogin(Context context, int loginType, String userName, String lc,
                                                          long uid, String quotationMqAddr, String tradeAuth,
                                                          int ffAid, int feAid, int heartPeriod, String realName,
                                                          String nickName) {
        SetAccountManagerLoginResult result = visitorLogin(context, loginType, userName, lc, uid, quotationMqAddr,
                tradeAuth, heartPeriod, realName, nickName);
        result.ffAid = ffAid;
        result.feAid = feAid;
        return result;
    }

    /**
     * Base of the login and thirdLogin chain: sets everything except password, ffAid and feAid, so
     * a result made here reads null for the password and 0 for both aids.
     */
    public static SetAccountManagerLoginResult visitorLogin(Context context, int loginType, String userName, String lc,
                                                            long uid, String quotationMqAddr, String tradeAuth,
                                                            int heartPeriod, String realName, String nickName) {
        SetAccountManagerLoginResult result = new SetAccountManagerLoginResult(context, loginType, userName, lc, uid);
        result.quotationMqAddr = quotationMqAddr;
        result.tradeAuth = tradeAuth;
        result.heartPeriod = heartPeriod;
        result.realName = realName;
        result.nickName = nickName;
        return result;
    }

    public Context getContext() {
        return context;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getUserName() {
        return userName;
    }

    public String getLc() {
        return lc;
    }

    public long getUid() {
        return uid;
    }

    public String getPassword() {
        return password;
    }

    public String getQuotationMqAddr() {
        return quotationMqAddr;
    }

    public String getTradeAuth() {
        return tradeAuth;
    }

    public int getFfAid() {
        return ffAid;
    }

    public int getFeAid() {
        return feAid;
    }

    public int getHeartPeriod() {
        return heartPeriod;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickName() {
        return nickName;
    }
}
