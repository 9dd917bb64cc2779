/*
 * Holds an int uid and lc, both fixed by the constructor.
 */
package com.zlw.superbroker.data.auth.request;

public class QueryPayTypeRequest {

    private int uid;
    private String lc;

    public QueryPayTypeRequest(int uid, String lc) {
        this.uid = uid;
        this.lc = lc;
    }
}
