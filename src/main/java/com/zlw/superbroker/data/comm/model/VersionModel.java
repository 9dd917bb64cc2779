package com.zlw.superbroker.data.comm.model;

/**
 * 版本检查结果: status (0 = up to date), message and the download address.
 */
public class VersionModel {

    private int status;
    private String message;
    private String downloadPath;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDownloadPath() {
        return downloadPath;
    }
}
