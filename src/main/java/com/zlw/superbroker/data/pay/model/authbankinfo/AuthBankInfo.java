/*
 * Read-only holder for one verified bank card: the card number, its type, the bank code and name,
 * the branch with its province and city, the phone, the quick-pay flag, the state and a time.
 */
package com.zlw.superbroker.data.pay.model.authbankinfo;

/**
 * 功能: 认证后的单张银行卡信息
 */
public class AuthBankInfo {

    private String bankcard;
    /**
     * The card type is an int whose values are not defined here.
     */
    private int bankcardtype;
    private String bankcode;
    private String bankname;
    private String branchname;
    private String province;
    private String city;
    private double mobile;
    /**
     * 是否快捷
     */
    private String fast;
    /**
     * state is a String and is read separately from the String fast flag.
     */
    private String state;
    /**
     * time is a long; this code does not fix its unit.
     */
    private long time;

    public String getBankcard() {
        return bankcard;
    }

    public int getBankcardtype() {
        return bankcardtype;
    }

    public String getBankcode() {
        return bankcode;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBranchname() {
        return branchname;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public double getMobile() {
        return mobile;
    }

    public String getFast() {
        return fast;
    }

    public String getState() {
        return state;
    }

    public long getTime() {
        return time;
    }
}
