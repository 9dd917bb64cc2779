/*
 * getUlist returns the stored list of UserInfo itself, or null if it was never set.
 */
package com.zlw.superbroker.data.auth.model;

import java.util.List;

public class UserInfoResult {

    private List<UserInfo> ulist;

    public List<UserInfo> getUlist() {
        return ulist;
    }
}
