package com.zlw.superbroker.data.auth.request;

/**
 * Checks the QR code (factor) scanned from the web login page.
 */
public class GetCodeScanRequest {

    private String factor;
    private String client_id;
    private long timestamp;
    private String sign;

    public GetCodeScanRequest(String factor, String client_id, long timestamp, String sign) {
        this.factor = factor;
        this.client_id = client_id;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}
