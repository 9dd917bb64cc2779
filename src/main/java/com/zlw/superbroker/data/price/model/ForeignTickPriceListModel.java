/*
 * Holds a bc value and a list of ForeignTickPriceModel entries, with plain accessors. Each entry
 * can be passed on its own to ModelExchange.changeMarketBannerModel.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

public class ForeignTickPriceListModel {
    private String bc;
    private List<ForeignTickPriceModel> data;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public List<ForeignTickPriceModel> getData() {
        return data;
    }

    public void setData(List<ForeignTickPriceModel> data) {
        this.data = data;
    }

    /**
     * Prints bc in quotes and prints data through the list's own toString.
     */
    @Override
    public String toString() {
        return "ForeignTickPriceListModel{" +
                "bc='" + bc + '\'' +
                ", data=" + data +
                '}';
    }
}
