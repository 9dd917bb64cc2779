package com.zlw.superbroker.view.me.view.tradeaccount;

/**
 * 交易账户数据: one row of the trade account list. Opened accounts are built with the ff or the fe
 * constructor from the account info; open-account tiles start empty and get their account type
 * (and pid for fe) through the setters.
 */
public class TradeAccountData {

    private int aid;
    private String bc;
    private int pid;
    /**
     * "ff" (国际期货) or "fe" (外汇).
     */
    private String accountType;
    private String balance;
    private String floatingIncome;
    private String fundNetValue;
    private String risk;
    private int lever;

    public TradeAccountData() {
    }

    /**
     * An opened ff account.
     */
    public TradeAccountData(int aid, String bc, String balance, String floatingIncome,
                            String fundNetValue, String risk) {
        this.aid = aid;
        this.bc = bc;
        this.accountType = "ff";
        this.balance = balance;
        this.floatingIncome = floatingIncome;
        this.fundNetValue = fundNetValue;
        this.risk = risk;
    }

    /**
     * An opened fe account.
     */
    public TradeAccountData(int aid, String bc, int pid, String balance, String floatingIncome,
                            String fundNetValue, String risk, int lever) {
        this.aid = aid;
        this.bc = bc;
        this.pid = pid;
        this.accountType = "fe";
        this.balance = balance;
        this.floatingIncome = floatingIncome;
        this.fundNetValue = fundNetValue;
        this.risk = risk;
        this.lever = lever;
    }

    /**
     * The account id: the lever options and the lever update are looked up by it.
     */
    public int getTradeType() {
        return aid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Same value as getAccountType.
     */
    public String getType() {
        return accountType;
    }

    public String getBalance() {
        return balance;
    }

    public String getFloatingIncome() {
        return floatingIncome;
    }

    public String getFundNetValue() {
        return fundNetValue;
    }

    /**
     * 风险度 of an ff account.
     */
    public String getRisk() {
        return risk;
    }

    /**
     * 风险度 of an fe account.
     */
    public String getRiskLevel() {
        return risk;
    }

    public int getLever() {
        return lever;
    }

    public void setLever(int lever) {
        this.lever = lever;
    }
}
