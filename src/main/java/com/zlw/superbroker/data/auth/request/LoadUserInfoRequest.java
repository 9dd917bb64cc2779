package com.zlw.superbroker.data.auth.request;

import java.util.List;

/**
 * uids: the users whose info is asked for; the answer lists them in ulist.
 */
public class LoadUserInfoRequest {

    private long uid;
    private String lc;
    private List<Long> uids;

    public LoadUserInfoRequest(long uid, String lc, List<Long> uids) {
        this.uid = uid;
        this.lc = lc;
        this.uids = uids;
    }
}
