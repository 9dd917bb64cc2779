/*
 * Holds a list of SearchEntity rows read through getData; each row carries price and naming fields
 * that this class only reads, plus one select flag that setSelect can flip.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchModel {

    private List<SearchEntity> data;

    public List<SearchEntity> getData() {
        return data;
    }

    /**
     * Unset fields keep Java defaults: the three prices read 0.0, isMast reads 0, and bc and
     * instrumentId read null.
     */
    public static class SearchEntity {

        private String bc;
        private String instrumentId;
        /**
         * 中文名
         */
        private String cn;
        private double newPrice;
        private double buyPrice;
        private double sellPrice;
        /**
         * 主力合约标记, 1 = 主力
         */
        private int isMast;
        /**
         * Whether the entry is in the optionals (set locally).
         */
        private boolean select;

        public String getBc() {
            return bc;
        }

        public String getInstrumentId() {
            return instrumentId;
        }

        public String getCn() {
            return cn;
        }

        public double getNewPrice() {
            return newPrice;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public int getIsMast() {
            return isMast;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * This is the only setter, so select is the one field of a row that can change after the
         * row is built; it starts false.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
