// Stand-in for zyp ThirdLoginLib (com.zyp.thirdloginlib), which no registry serves: only the members this app calls.
package com.zyp.thirdloginlib.data.resultModel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The platform account a sign-in gives: its open id, nickname and avatar address. No platform
 * SDK is present, so the account is a plain one made on this device: a random open id, made on
 * the first sign-in with the platform and kept in this app's preferences, a nickname made from
 * it and no avatar. It is never a real identity.
 */
public class AccountResult {

    private static final String PREFS = "thirdloginlib_stand_in";

    private final String openId;
    private final String nickname;
    private final String avatar;

    private AccountResult(String openId, String nickname, String avatar) {
        this.openId = openId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    /** The device's account with the platform (label as shown to the user, e.g. "QQ"). */
    public static AccountResult onDevice(Context context, String platform, String label) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openId = prefs.getString(platform, null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform, openId).apply();
        }
        return new AccountResult(openId, label + "用户" + openId.substring(0, 4), "");
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
