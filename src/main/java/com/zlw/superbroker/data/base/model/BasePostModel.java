/*
 * Holds a mutable appid string, preset to its own fixed default value.
 */
package com.zlw.superbroker.data.base.model;

public class BasePostModel {

    private String appid = "YOUR_APP_ID";

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
