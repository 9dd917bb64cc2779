package com.zlw.superbroker.data.auth.model;

import java.util.List;

/**
 * Response of user/accountInfos: the ff account and the list of fe accounts.
 */
public class AccountInfos {

    private Ff ff;
    private Fe fe;

    public Ff getFf() {
        return ff;
    }

    public Fe getFe() {
        return fe;
    }

    public static class Ff {

        private int aid;

        public int getAid() {
            return aid;
        }
    }

    public static class Fe {

        /**
         * The fe accounts, one AidResult per aid.
         */
        private List<AidResult> data;

        public List<AidResult> getData() {
            return data;
        }
    }
}
