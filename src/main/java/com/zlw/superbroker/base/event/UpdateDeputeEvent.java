/*
 * Event object pairing a product type string with an int account id, supplied together at
 * construction and mutable later.
 */
package com.zlw.superbroker.base.event;

/**
 * 委托单界面更新
 */

public class UpdateDeputeEvent {

    private String productType;

    private int accountId;

    public UpdateDeputeEvent(String productType, int accountId) {
        this.productType = productType;
        this.accountId = accountId;
    }

    /**
     * The accessors for productType are named getBc/setBc, and those for accountId getAid/setAid.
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
