/*
 * A plain holder for one bound card's details, filled through the setters. The list adapter in
 * this package reads back only the card number, bank name and logo address through the three
 * getters.
 */
package com.zlw.superbroker.view.me.view.bankcard;

/**
 * 银行卡条目: one bound bank card as BankCardMapper builds it from the card info, with the bank
 * logo addresses.
 */
public class BankCardItem {

    /**
     * Read through getCardNo, the only getter whose name differs from its field.
     */
    private String bankCard;
    private int bankCardType;
    private String bankCode;
    private String bankName;
    private String branchName;
    private String province;
    private String city;
    private String mobile;
    private String fast;
    private String state;
    private long time;
    /**
     * The address the adapter passes to its image loader for the bank icon.
     */
    private String imageUrl;
    private String imageUrlAlt;

    /**
     * The card number, as set through setBankCard.
     */
    public String getCardNo() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCardType(int bankCardType) {
        this.bankCardType = bankCardType;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlAlt(String imageUrlAlt) {
        this.imageUrlAlt = imageUrlAlt;
    }
}
