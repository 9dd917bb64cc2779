/*
 * Holds a uid and lc, a platform string and a list of OpenAccountBean entries, each pairing a
 * string bc with an int pid. The list reference is stored as passed, so later changes the caller
 * makes to it show in this request.
 */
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

    /**
     * One entry per account to open; both values are fixed by its constructor.
     */
    public static class OpenAccountBean {
        // "ff" or "fe"; pid is the fe account kind (1000 senior, 1001 mini, 1002 standard), 0 for ff
        private String bc;
        private int pid;

        public OpenAccountBean(String bc, int pid) {
            this.bc = bc;
            this.pid = pid;
        }
    }
}
