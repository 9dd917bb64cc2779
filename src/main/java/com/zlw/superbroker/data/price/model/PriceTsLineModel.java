/*
 * Intraday line reply: the prior close and a list of one-minute points. Each DataEntity holds
 * open, high, low and close as floats, three volume counts and a long date. Every field of
 * DataEntity has a getter and a setter, and a full constructor lets callers build points
 * themselves.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

/**
 * 分时数据
 */
public class PriceTsLineModel {

    /**
     * 昨收
     */
    private float yClose;
    private List<DataEntity> data;

    /**
     * getYClose uses an uppercase Y, unlike the getyClose getters of the quote models.
     */
    public float getYClose() {
        return yClose;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One minute point. date is in millis.
     */
    public static class DataEntity {

        private String code;
        private float open;
        private float high;
        private float low;
        private float close;
        private int volume;
        /**
         * volumeTotal sits beside volume and lastVol, and all three are ints.
         */
        private int volumeTotal;
        private int lastVol;
        private long date;
        /**
         * interval is an int whose unit is not fixed here.
         */
        private int interval;

        /**
         * The no-argument constructor leaves the numbers at zero and code null, so the object is
         * meant to be filled through the setters.
         */
        public DataEntity() {
        }

        /**
         * Argument order is code, open, high, low, close, volume, volumeTotal, lastVol, date,
         * interval. The four prices and the three volume ints are adjacent, so swapping two of
         * them still compiles.
         */
        public DataEntity(String code, float open, float high, float low, float close, int volume,
                          int volumeTotal, int lastVol, long date, int interval) {
            this.code = code;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.volume = volume;
            this.volumeTotal = volumeTotal;
            this.lastVol = lastVol;
            this.date = date;
            this.interval = interval;
        }

        public String getCode() {
            return code;
        }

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

        public int getVolumeTotal() {
            return volumeTotal;
        }

        public void setVolumeTotal(int volumeTotal) {
            this.volumeTotal = volumeTotal;
        }

        public int getLastVol() {
            return lastVol;
        }

        public void setLastVol(int lastVol) {
            this.lastVol = lastVol;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }
}
