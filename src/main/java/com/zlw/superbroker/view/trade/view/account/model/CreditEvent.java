package com.zlw.superbroker.view.trade.view.account.model;

/**
 * Bus event from the credit dialog: the message the funds screen shows.
 */
public class CreditEvent {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
