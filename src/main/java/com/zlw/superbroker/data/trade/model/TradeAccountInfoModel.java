/*
 * Holds an account summary made of a single FfAccountInfoBean and a list of FeAccountInfosBean.
 * Both are read through getters that return the stored objects directly. Nothing in this class
 * assigns either field, so both can be null, and callers need a null check before reading nested
 * values.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class TradeAccountInfoModel {

    private FfAccountInfoBean ffAccountInfo;
    private List<FeAccountInfosBean> feAccountInfos;

    public FfAccountInfoBean getFfAccountInfo() {
        return ffAccountInfo;
    }

    public List<FeAccountInfosBean> getFeAccountInfos() {
        return feAccountInfos;
    }

    /**
     * Six read-only values: an int aid, text bc, and the doubles bal, prot, fbal and risk. Unset
     * doubles read as 0.0.
     */
    public static class FfAccountInfoBean {

        private int aid;
        private String bc;
        private double bal;
        private double prot;
        private double fbal;
        private double risk;

        public int getAid() {
            return aid;
        }

        public String getBc() {
            return bc;
        }

        public double getBal() {
            return bal;
        }

        public double getProt() {
            return prot;
        }

        public double getFbal() {
            return fbal;
        }

        public double getRisk() {
            return risk;
        }
    }

    /**
     * Shares aid, bc, bal, prot and fbal with FfAccountInfoBean, adds an int pid, a double ratio
     * and an int lever, and has no risk value. Each list entry is one such bean.
     */
    public static class FeAccountInfosBean {

        private int aid;
        private String bc;
        private int pid;
        private double bal;
        private double prot;
        private double fbal;
        private double ratio;
        private int lever;

        public int getAid() {
            return aid;
        }

        public String getBc() {
            return bc;
        }

        public int getPid() {
            return pid;
        }

        public double getBal() {
            return bal;
        }

        public double getProt() {
            return prot;
        }

        public double getFbal() {
            return fbal;
        }

        public double getRatio() {
            return ratio;
        }

        public int getLever() {
            return lever;
        }
    }
}
