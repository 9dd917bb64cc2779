package com.zlw.superbroker.data.auth.model;

public class UploadAvatarResult {

    /**
     * 100 on success; msg then holds the avatar url.
     */
    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
