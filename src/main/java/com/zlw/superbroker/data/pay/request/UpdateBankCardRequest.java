/*
 * Collects the fields of a bank card update. Card number, branch name, province and city come from
 * either constructor, while platform and bankmoble come only from the longer one. Neither
 * constructor sets uid or lc, so they stay 0 and null until setUid and setLc are called.
 */
package com.zlw.superbroker.data.pay.request;

public class UpdateBankCardRequest {
    /**
     * Primitive int, so it reads 0 until setUid is called.
     */
    private int uid;
    private String lc;
    private String bankcard;
    private String platform;
    private String bankmoble;
    private String bankbranchname;
    private String province;
    private String city;

    /**
     * Full form, with arguments running bankcard, platform, bankmoble, bankbranchname, province,
     * city; all are Strings, so a swapped pair still compiles.
     */
    public UpdateBankCardRequest(String bankcard, String platform, String bankmoble, String bankbranchname, String province, String city) {
        this.bankcard = bankcard;
        this.platform = platform;
        this.bankmoble = bankmoble;
        this.bankbranchname = bankbranchname;
        this.province = province;
        this.city = city;
    }

    /**
     * Short form that leaves platform and bankmoble null; since both constructors take only
     * Strings, the argument count alone decides which one runs.
     */
    public UpdateBankCardRequest(String bankcard, String bankbranchname, String province, String city) {
        this.bankcard = bankcard;
        this.bankbranchname = bankbranchname;
        this.province = province;
        this.city = city;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getBankmoble() {
        return bankmoble;
    }

    public void setBankmoble(String bankmoble) {
        this.bankmoble = bankmoble;
    }

    public String getBankbranchname() {
        return bankbranchname;
    }

    public void setBankbranchname(String bankbranchname) {
        this.bankbranchname = bankbranchname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
