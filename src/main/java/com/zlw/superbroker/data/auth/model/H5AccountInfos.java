package com.zlw.superbroker.data.auth.model;

/**
 * Accounts opened on the H5 page; only the presence of ff and fe is read.
 */
public class H5AccountInfos {

    private Ff ff;
    private Fe fe;

    public Ff getFf() {
        return ff;
    }

    public Fe getFe() {
        return fe;
    }

    public static class Ff {
    }

    public static class Fe {
    }
}
