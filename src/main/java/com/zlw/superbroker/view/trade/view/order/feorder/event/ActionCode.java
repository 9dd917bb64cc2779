/*
 * Holds one public int action code, given when the object is built.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.event;

/**
 * 行为编码
 */
public class ActionCode {
    public int code = -1;

    public ActionCode(int code) {
        this.code = code;
    }
}
