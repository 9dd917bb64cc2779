/*
 * Holds a response list of DataBean entries. Each entry is a read-only set of an int rc, message
 * text and an int lever.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class ForeignUpdateLeverModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has getters only, so values reach the fields from outside these methods. Unset ints read as
     * 0 and message reads as null.
     */
    public static class DataBean {

        private int rc;
        private String message;
        private int lever;

        public int getRc() {
            return rc;
        }

        public String getMessage() {
            return message;
        }

        public int getLever() {
            return lever;
        }
    }
}
