/*
 * Holds the status and msg text of a code scan response; status is text, so a check against it
 * compares strings.
 */
package com.zlw.superbroker.data.auth.model;

public class GetCodeScanResult {

    /**
     * "100" when the code is valid.
     */
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
