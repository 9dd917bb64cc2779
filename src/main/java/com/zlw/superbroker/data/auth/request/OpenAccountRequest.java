package com.zlw.superbroker.data.auth.request;

import java.util.List;

public class OpenAccountRequest {

    private int uid;
    private String lc;
    private String platform;
    private List<OpenAccountBean> openAccount;

    public OpenAccountRequest(int uid, String lc, String platform, List<OpenAccountBean> openAccount) {
        this.uid = uid;
        this.lc = lc;
        this.platform = platform;
        this.openAccount = openAccount;
    }

    public static class OpenAccountBean {
    }
}
