package com.zlw.superbroker.data.auth.request;

/**
 * An SMS to send: content is the full text with the code.
 */
public class SendMessageRequest {

    private String phone;
    private String content;

    public SendMessageRequest(String phone, String content) {
        this.phone = phone;
        this.content = content;
    }
}
