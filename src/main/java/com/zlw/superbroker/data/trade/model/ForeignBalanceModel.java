/*
 * Wraps one BalanceEntity read through getData; the entity's six figures are read-only here and
 * default to 0 when unset.
 */
package com.zlw.superbroker.data.trade.model;

public class ForeignBalanceModel {

    private BalanceEntity data;

    public BalanceEntity getData() {
        return data;
    }

    public static class BalanceEntity {

        private double bal;
        private double deposit;
        private double fbal;
        /**
         * lever is the one int among the entity's figures; the other five are doubles.
         */
        private int lever;
        private double prot;
        private double ratio;

        public double getBal() {
            return bal;
        }

        public double getDeposit() {
            return deposit;
        }

        public double getFbal() {
            return fbal;
        }

        public int getLever() {
            return lever;
        }

        public double getProt() {
            return prot;
        }

        public double getRatio() {
            return ratio;
        }
    }
}
