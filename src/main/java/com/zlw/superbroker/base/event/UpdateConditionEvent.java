/*
 * Event carrying a product type string and an int account id, both set in the constructor and
 * replaceable afterwards.
 */
package com.zlw.superbroker.base.event;

/**
 * 更新条件单
 */

public class UpdateConditionEvent {

    private String productType;

    private int accountId;

    public UpdateConditionEvent(String productType, int accountId) {
        this.productType = productType;
        this.accountId = accountId;
    }

    /**
     * productType is read and written through getBc/setBc, and accountId through getAid/setAid.
     */
    public String getBc() {
        return productType;
    }

    public void setBc(String productType) {
        this.productType = productType;
    }

    public int getAid() {
        return accountId;
    }

    public void setAid(int accountId) {
        this.accountId = accountId;
    }
}
