/*
 * Holds a mutable appid string that starts from a fixed default value.
 */
package com.zlw.superbroker.data.base.model;

public class BaseLivePostModel {

    private String appid = "YOUR_LIVE_APP_ID";

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
