package com.zlw.superbroker.data.auth;

import com.zlw.superbroker.data.auth.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息缓存, keyed by uid. An entry is dropped when that user's info is updated.
 */
public class UserInfoCache {

    private static Map<Long, UserInfo> userInfos = new HashMap<>();

    public static void addUserInfo(UserInfo info) {
        userInfos.put(info.getUid(), info);
    }

    public static void removeUserInfo(long uid) {
        userInfos.remove(uid);
    }
}
