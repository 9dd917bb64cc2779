/*
 * K line reply as a list of bars. Each KLinesModel bar holds open, high, low and close as floats,
 * volume counts and a date. Most of its fields have setters, so bars can be adjusted or built
 * after loading.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

/**
 * K 线数据
 */
public class PriceKLinesModel {

    /**
     * A missing list leaves data null, which is different from an empty list.
     */
    private List<KLinesModel> data;

    public List<KLinesModel> getData() {
        return data;
    }

    /**
     * One bar. date is in millis (converted to local time after loading).
     */
    public static class KLinesModel {

        /**
         * code and interval can be set but have no getters here.
         */
        private String code;
        private float open;
        private float high;
        private float low;
        private float close;
        private int volume;
        private int lastVol;
        private int interval;
        /**
         * date is a long so that millisecond times fit; an int holds only about 24.8 days of
         * milliseconds (2^31 ms).
         */
        private long date;
        /**
         * 交易日
         */
        private int tradingDay;

        public void setCode(String code) {
            this.code = code;
        }

        public float getOpen() {
            return open;
        }

        public void setOpen(float open) {
            this.open = open;
        }

        public float getHigh() {
            return high;
        }

        public void setHigh(float high) {
            this.high = high;
        }

        public float getLow() {
            return low;
        }

        public void setLow(float low) {
            this.low = low;
        }

        public float getClose() {
            return close;
        }

        public void setClose(float close) {
            this.close = close;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public int getLastVol() {
            return lastVol;
        }

        public void setLastVol(int lastVol) {
            this.lastVol = lastVol;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public int getTradingDay() {
            return tradingDay;
        }
    }
}
