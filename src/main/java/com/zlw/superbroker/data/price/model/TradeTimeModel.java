package com.zlw.superbroker.data.price.model;

import java.util.List;

/**
 * 交易时间段: one list of sessions per trading day.
 */
public class TradeTimeModel {

    private List<List<TradeTime>> data;

    public List<List<TradeTime>> getData() {
        return data;
    }

    /**
     * One session, open and close time in millis.
     */
    public static class TradeTime {

        private long openTime;
        private long closeTime;

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }
    }
}
