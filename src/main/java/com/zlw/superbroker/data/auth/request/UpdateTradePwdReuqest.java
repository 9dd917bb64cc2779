/*
 * Carries both oldPwd and the new pwd with uid and lc; the constructor order is uid, lc, oldPwd,
 * pwd, and the compiler will not catch the two password strings being swapped.
 */
package com.zlw.superbroker.data.auth.request;

public class UpdateTradePwdReuqest {

    private long uid;
    private String lc;
    private String oldPwd;
    private String pwd;

    public UpdateTradePwdReuqest(long uid, String lc, String oldPwd, String pwd) {
        this.uid = uid;
        this.lc = lc;
        this.oldPwd = oldPwd;
        this.pwd = pwd;
    }
}
