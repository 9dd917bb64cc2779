/*
 * Event carrying a product type and a tag string, both given at construction and mutable
 * afterwards; toString prints both values.
 */
package com.zlw.superbroker.base.event;

/**
 * EventBus通信： 更新页面Tab标题
 *
 */

public class UpdatePageTitleEvent {

    private String productType;

    private String tag;

    public UpdatePageTitleEvent(String productType, String tag) {
        this.productType = productType;
        this.tag = tag;
    }

    public String getBc() {
        return productType;
    }

    public void setBc(String productType) {
        this.productType = productType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The output labels the product type as bc, matching the getBc accessor rather than the field
     * name, and shows both values in single quotes.
     */
    @Override
    public String toString() {
        return "UpdatePageTitleEvent{" +
                "bc='" + productType + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
