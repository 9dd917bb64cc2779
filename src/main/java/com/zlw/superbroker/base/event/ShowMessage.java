package com.zlw.superbroker.base.event;

/**
 * A message to show on the chart screen.
 */
public class ShowMessage {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
