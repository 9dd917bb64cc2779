package com.zlw.superbroker.data.auth.request;

/**
 * Wraps a request body with a signature: sign is computed over the JSON of data before it is
 * set here.
 */
public class AuthRequest<T> {

    private String client_id;
    private String sign;
    private T data;

    public AuthRequest(String client_id, String sign) {
        this.client_id = client_id;
        this.sign = sign;
    }

    public void setData(T data) {
        this.data = data;
    }
}
