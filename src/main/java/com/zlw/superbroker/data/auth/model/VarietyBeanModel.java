/*
 * Flat read-only record of fifteen values, four strings, seven ints and four doubles, each
 * returned as stored by its getter. Nothing in the class sets or checks them.
 */
package com.zlw.superbroker.data.auth.model;

/**
 * One fe variety (symbol) of the login result, grouped by account type.
 */
public class VarietyBeanModel {

    private String pid;
    private String sym;
    private String cn;
    private String currency;
    /**
     * enable is an int rather than a boolean, so callers do the comparison themselves; it reads 0
     * when never filled.
     */
    private int enable;
    private int level;
    private int digits;
    private double step;
    private int spread;
    private int stop;
    private int limit;
    private int order;
    /**
     * No check ties minorder to maxorder or to step here; each reads 0.0 when never filled.
     */
    private double minorder;
    private double maxorder;
    private double volumeMultiple;

    public String getPid() {
        return pid;
    }

    public String getSym() {
        return sym;
    }

    public String getCn() {
        return cn;
    }

    public String getCurrency() {
        return currency;
    }

    public int getEnable() {
        return enable;
    }

    public int getLevel() {
        return level;
    }

    public int getDigits() {
        return digits;
    }

    public double getStep() {
        return step;
    }

    public int getSpread() {
        return spread;
    }

    public int getStop() {
        return stop;
    }

    public int getLimit() {
        return limit;
    }

    public int getOrder() {
        return order;
    }

    public double getMinorder() {
        return minorder;
    }

    public double getMaxorder() {
        return maxorder;
    }

    public double getVolumeMultiple() {
        return volumeMultiple;
    }
}
