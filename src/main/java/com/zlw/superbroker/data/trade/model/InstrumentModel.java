/*
 * Read-only settings for one instrument, keyed by iid. It holds eight further values: text
 * currency, ints digits and tenable, and doubles commission, depositr, maxsize, step and usdhkd.
 * The getters return stored values with no checks, so unset doubles read as 0.0, ints as 0 and
 * strings as null.
 */
package com.zlw.superbroker.data.trade.model;

public class InstrumentModel {

    private String iid;
    private double commission;
    private String currency;
    private double depositr;
    private int digits;
    private double maxsize;
    private double step;
    private int tenable;
    private double usdhkd;

    public String getIid() {
        return iid;
    }

    public double getCommission() {
        return commission;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDepositr() {
        return depositr;
    }

    public int getDigits() {
        return digits;
    }

    public double getMaxsize() {
        return maxsize;
    }

    public double getStep() {
        return step;
    }

    public int getTenable() {
        return tenable;
    }

    public double getUsdhkd() {
        return usdhkd;
    }
}
