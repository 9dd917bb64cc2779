/*
 * Holds a bc value and a list of PlatesModel entries. With no toString override, printing it shows
 * only the class name and hash.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

public class ForeignPlatesModel {
    private String bc;
    private List<PlatesModel> data;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public List<PlatesModel> getData() {
        return data;
    }

    public void setData(List<PlatesModel> data) {
        this.data = data;
    }
}
