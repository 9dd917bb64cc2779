/*
 * Describes one quick-pay bank as a name plus three int quota fields, read from JSON keys that
 * match the underscored field names.
 */
package com.zlw.superbroker.data.pay.model.shortcutbankcard;

/**
 * 快捷银行卡实体
 */

public class ShortCutBankCardResult {

    /**
     * The quota fields are primitive ints, so a missing key leaves 0, and a value outside int
     * range makes parsing fail.
     */
    private int quota_day;
    private int quota_one;
    private String bankname;
    private int quota_month;

    public int getQuota_day() {
        return quota_day;
    }

    public void setQuota_day(int quota_day) {
        this.quota_day = quota_day;
    }

    public int getQuota_one() {
        return quota_one;
    }

    public void setQuota_one(int quota_one) {
        this.quota_one = quota_one;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public int getQuota_month() {
        return quota_month;
    }

    public void setQuota_month(int quota_month) {
        this.quota_month = quota_month;
    }
}
