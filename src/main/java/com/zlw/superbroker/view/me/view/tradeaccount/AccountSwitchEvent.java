package com.zlw.superbroker.view.me.view.tradeaccount;

/**
 * 交易账户切换事件: the account to switch the trade tab to, by broker code ("ff" or "fe") and
 * product id.
 */
public class AccountSwitchEvent {

    private String bc;
    private int pid;

    public String getBc() {
        return bc;
    }

    public int getPid() {
        return pid;
    }
}
