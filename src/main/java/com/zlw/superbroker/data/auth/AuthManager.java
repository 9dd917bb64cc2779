package com.zlw.superbroker.data.auth;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.data.auth.model.AidResult;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.auth.model.SetAccountManagerLoginResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user.
 * <p>
 * Login type / state: -1 signed out, 1 account and password, 2 visitor, 3 qq, 4 sina, 5 weixin.
 * The session (uid, lc, accounts ...) lives in memory only. What the splash screen needs to sign in
 * again after a restart (login type, user name, password, open id, nickname, avatar) is also saved
 * in the preferences; a visitor login is not saved.
 * <p>
 * Fe account kinds (pid): 1000 senior, 1001 mini, 1002 standard.
 */
public class AuthManager {

    private static final String KEY_LOGIN_TYPE = "auth_login_type";
    private static final String KEY_USER_NAME = "auth_user_name";
    private static final String KEY_PASSWORD = "auth_password";
    private static final String KEY_OPEN_ID = "auth_open_id";
    private static final String KEY_NICK_NAME = "auth_nick_name";
    private static final String KEY_AVATAR = "auth_avatar";
    private static final String KEY_DEVICE_TOKEN = "auth_device_token";

    private static int loginType = -1;
    private static long uid;
    private static String lc;
    private static String userName;
    private static String password;
    private static String nickName;
    private static String openId;
    private static String avatar;
    private static String realName;
    private static String quotationMqAddr;
    private static int heartPeriod;

    private static int ffAid;
    private static List<AidResult> aidResults;
    // 是否设置了交易密码
    private static boolean aidAuthorized;
    private static int verifyStatus;
    // 是否已实名, null until the real-name info is loaded
    private static Boolean done;

    /**
     * Keeps a login, register, third-party or visitor login result as the current session.
     */
    public static void login(SetAccountManagerLoginResult result) {
        loginType = result.getLoginType();
        userName = result.getUserName();
        lc = result.getLc();
        uid = result.getUid();
        password = result.getPassword();
        quotationMqAddr = result.getQuotationMqAddr();
        aidAuthorized = "1".equals(result.getTradeAuth());
        ffAid = result.getFfAid();
        heartPeriod = result.getHeartPeriod();
        realName = result.getRealName();
        nickName = result.getNickName();

        // LogoActivity has no automatic login for a visitor, so a visitor is not remembered.
        if (loginType != 2) {
            Context context = result.getContext();
            PreferenceUtils.putString(context, KEY_LOGIN_TYPE, String.valueOf(loginType));
            PreferenceUtils.putString(context, KEY_USER_NAME, userName);
            PreferenceUtils.putString(context, KEY_PASSWORD, password);
            PreferenceUtils.putString(context, KEY_NICK_NAME, nickName);
        }
    }

    public static void logout(FragmentActivity activity) {
        PreferenceUtils.putString(activity, KEY_LOGIN_TYPE, String.valueOf(-1));
        PreferenceUtils.putString(activity, KEY_PASSWORD, null);

        loginType = -1;
        uid = 0;
        lc = null;
        password = null;
        realName = null;
        quotationMqAddr = null;
        heartPeriod = 0;
        ffAid = 0;
        aidResults = null;
        aidAuthorized = false;
        verifyStatus = 0;
        done = null;
    }

    /**
     * The saved login type (-1 when none). It also reads the saved account back, so that the
     * splash screen can sign in again with it.
     */
    public static int getLoginType(Context context) {
        userName = PreferenceUtils.getString(context, KEY_USER_NAME);
        password = PreferenceUtils.getString(context, KEY_PASSWORD);
        openId = PreferenceUtils.getString(context, KEY_OPEN_ID);
        nickName = PreferenceUtils.getString(context, KEY_NICK_NAME);
        avatar = PreferenceUtils.getString(context, KEY_AVATAR);

        String type = PreferenceUtils.getString(context, KEY_LOGIN_TYPE);
        return type.isEmpty() ? -1 : Integer.parseInt(type);
    }

    /**
     * The login type of the current session, -1 when signed out.
     */
    public static int getLoginState(Context context) {
        return loginType;
    }

    /**
     * Signed in with an account, not as a visitor.
     */
    public static boolean isLoggedIn(Context context) {
        return loginType != -1 && loginType != 2;
    }

    public static void saveThirdPartyLogin(Context context, String openId, String nickName, String avatar, int loginType) {
        AuthManager.openId = openId;
        AuthManager.nickName = nickName;
        AuthManager.avatar = avatar;
        AuthManager.loginType = loginType;
        PreferenceUtils.putString(context, KEY_OPEN_ID, openId);
        PreferenceUtils.putString(context, KEY_NICK_NAME, nickName);
        PreferenceUtils.putString(context, KEY_AVATAR, avatar);
        PreferenceUtils.putString(context, KEY_LOGIN_TYPE, String.valueOf(loginType));
    }

    public static void savePassword(Context context, String password) {
        AuthManager.password = password;
        PreferenceUtils.putString(context, KEY_PASSWORD, password);
    }

    /**
     * Makes the device token once and keeps it, so the device sends the same id every time.
     */
    public static void generateToken(Context context) {
        if (PreferenceUtils.getString(context, KEY_DEVICE_TOKEN).isEmpty()) {
            PreferenceUtils.putString(context, KEY_DEVICE_TOKEN, FormatUtils.createToken(context, "device"));
        }
    }

    public static String getDeviceId(Context context) {
        generateToken(context);
        return PreferenceUtils.getString(context, KEY_DEVICE_TOKEN);
    }

    /**
     * The H5 pages' login body.
     */
    public static String toH5LoginJson() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("uid", uid);
        map.put("lc", lc);
        return new Gson().toJson(map);
    }

    public static long getUid() {
        return uid;
    }

    public static String getLc() {
        return lc;
    }

    public static String getAccountName() {
        return userName;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getPassword() {
        return password;
    }

    public static String getNickName() {
        return nickName;
    }

    public static String getNickname() {
        return nickName;
    }

    public static String getOpenId() {
        return openId;
    }

    public static String getAvatar() {
        return avatar;
    }

    public static String getRealName() {
        return realName;
    }

    public static String getQuotationMqAddr() {
        return quotationMqAddr;
    }

    /**
     * The heartbeat period given at login.
     */
    public static double getCachedValue(Context context) {
        return heartPeriod;
    }

    // ---------------- 交易账户 ----------------

    /**
     * The ff account and the fe accounts, as user/accountInfos gives them.
     */
    public static void setAids(int ffAid, List<AidResult> aidResults) {
        AuthManager.ffAid = ffAid;
        AuthManager.aidResults = aidResults;
    }

    public static int getFfAid() {
        return ffAid;
    }

    /**
     * The fe accounts; null until they are loaded.
     */
    public static List<AidResult> getAidResults() {
        return aidResults;
    }

    public static boolean hasFfAid() {
        return ffAid != 0;
    }

    public static boolean hasFeAid() {
        return aidResults != null && !aidResults.isEmpty();
    }

    public static boolean hasAnyAid() {
        return hasFfAid() || hasFeAid();
    }

    /**
     * bc "ff" or "fe".
     */
    public static boolean hasAidType(String bc) {
        switch (bc) {
            case "ff":
                return hasFfAid();
            case "fe":
                return hasFeAid();
            default:
                return false;
        }
    }

    public static boolean getAidByPid(String bc) {
        return hasAidType(bc);
    }

    /**
     * The aid of the fe account of this kind, 0 without one.
     */
    public static int getAidByPid(int pid) {
        AidResult result = findByPid(pid);
        return result == null ? 0 : result.getAid();
    }

    public static int getAccountId(int pid) {
        return getAidByPid(pid);
    }

    /**
     * The kind (pid) of this fe account, 0 when it is not one of the user's.
     */
    public static int getAccountType(int aid) {
        if (aidResults != null) {
            for (AidResult result : aidResults) {
                if (result.getAid() == aid) {
                    return result.getPid();
                }
            }
        }
        return 0;
    }

    public static boolean hasPid1000() {
        return findByPid(1000) != null;
    }

    public static boolean hasPid1001() {
        return findByPid(1001) != null;
    }

    public static boolean hasPid1002() {
        return findByPid(1002) != null;
    }

    private static AidResult findByPid(int pid) {
        if (aidResults != null) {
            for (AidResult result : aidResults) {
                if (result.getPid() == pid) {
                    return result;
                }
            }
        }
        return null;
    }

    public static void setAidAuthorized(boolean aidAuthorized) {
        AuthManager.aidAuthorized = aidAuthorized;
    }

    public static boolean getAidAuthorized() {
        return aidAuthorized;
    }

    /**
     * 3 no trade account, 4 no trade password, 5 ready to trade.
     */
    public static int getTradeStatus() {
        if (!hasAnyAid()) {
            return 3;
        }
        if (!aidAuthorized) {
            return 4;
        }
        return 5;
    }

    public static int getAuthStatus() {
        return getTradeStatus();
    }

    // ---------------- 实名 / 支付 ----------------

    public static void updateRealNameAuth(RealNameAuthInfoResult result) {
        done = result.isDone();
    }

    public static Boolean getDone() {
        return done;
    }

    /**
     * The pay type from user/queryPayType.
     */
    public static void setVerifyStatus(int verifyStatus) {
        AuthManager.verifyStatus = verifyStatus;
    }

    public static int getVerifyStatus() {
        return verifyStatus;
    }
}
