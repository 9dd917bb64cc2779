/*
 * Holds a bc value and a map from String keys to lists of OptionalModel; the accessors pass the
 * map reference through unchanged.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;
import java.util.Map;

public class AllListOptionalV2Model {
    private String bc;
    /**
     * Keys are taken as supplied. Nothing here checks for empty lists, null lists or null keys.
     */
    private Map<String, List<OptionalModel>> data;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public Map<String, List<OptionalModel>> getData() {
        return data;
    }

    public void setData(Map<String, List<OptionalModel>> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AllListOptionalV2Model{" +
                "bc='" + bc + '\'' +
                ", data=" + data +
                '}';
    }
}
