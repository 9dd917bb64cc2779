/*
 * Same two fields as GetIdCardImgInfoRequest, an int uid and lc, filled only through setters.
 */
package com.zlw.superbroker.data.auth.request;

public class GetRealUserInfoRequest {

    private int uid;
    private String lc;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }
}
