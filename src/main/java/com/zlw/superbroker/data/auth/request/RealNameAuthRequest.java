/*
 * Built through five setters instead of a constructor, so any setter a caller skips leaves its
 * field null, or 0 for the int uid. Nothing here checks realname or idcard.
 */
package com.zlw.superbroker.data.auth.request;

public class RealNameAuthRequest {

    private int uid;
    private String lc;
    private String realname;
    private String idcard;
    private String platform;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
