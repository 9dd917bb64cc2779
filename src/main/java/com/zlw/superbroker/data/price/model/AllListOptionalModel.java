/*
 * Holds a bc value and a list of OptionalListModel entries; the accessors pass the list reference
 * through unchanged.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

public class AllListOptionalModel {
    private String bc;
    private List<OptionalListModel> data;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public List<OptionalListModel> getData() {
        return data;
    }

    public void setData(List<OptionalListModel> data) {
        this.data = data;
    }

    /**
     * The data part is printed through each entry's own toString, and shows null when data is
     * unset.
     */
    @Override
    public String toString() {
        return "AllListOptionalModel{" +
                "bc='" + bc + '\'' +
                ", data=" + data +
                '}';
    }
}
