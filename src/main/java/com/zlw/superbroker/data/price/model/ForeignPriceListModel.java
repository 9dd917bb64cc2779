/*
 * Holds a bc value and a list of ForeignPriceModel entries, with plain accessors.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

public class ForeignPriceListModel {
    private String bc;
    private List<ForeignPriceModel> data;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    /**
     * ModelExchange iterates this list directly, so it must be non-null before conversion.
     */
    public List<ForeignPriceModel> getData() {
        return data;
    }

    public void setData(List<ForeignPriceModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ForeignPriceListModel{" +
                "bc='" + bc + '\'' +
                ", data=" + data +
                '}';
    }
}
