/*
 * Bundles the scanned factor and its codeUrl with a LoginInfoBean, a client_id, a long timestamp
 * and a sign, all fixed by one constructor. The bean is stored by reference, so setter calls made
 * on it after construction still show in this request.
 */
package com.zlw.superbroker.data.auth.request;

/**
 * Confirms the web login of the scanned code with the logged-in user's info.
 */
public class ScanLoginRequest {

    private String factor;
    private String client_id;
    private String codeUrl;
    private LoginInfoBean loginInfo;
    private long timestamp;
    private String sign;

    public ScanLoginRequest(String factor, String client_id, String codeUrl, LoginInfoBean loginInfo, long timestamp, String sign) {
        this.factor = factor;
        this.client_id = client_id;
        this.codeUrl = codeUrl;
        this.loginInfo = loginInfo;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    /**
     * Filled through four setters, with userid as a String rather than the long uid other requests
     * use; any setter not called leaves its field null.
     */
    public static class LoginInfoBean {

        private String userid;
        private String username;
        private String nickname;
        private String lc;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setLc(String lc) {
            this.lc = lc;
        }
    }
}
