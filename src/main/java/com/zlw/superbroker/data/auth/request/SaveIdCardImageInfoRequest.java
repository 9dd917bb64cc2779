package com.zlw.superbroker.data.auth.request;

/**
 * The paths are the image urls returned by the ID card upload (front, back, held in hand).
 */
public class SaveIdCardImageInfoRequest {

    private int uid;
    private String lc;
    private String positivePath;
    private String sidePath;
    private String handHoldPath;

    public SaveIdCardImageInfoRequest(int uid, String lc, String positivePath, String sidePath, String handHoldPath) {
        this.uid = uid;
        this.lc = lc;
        this.positivePath = positivePath;
        this.sidePath = sidePath;
        this.handHoldPath = handHoldPath;
    }
}
