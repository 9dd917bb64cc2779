/*
 * Holds a list of ForeignPositionModel entries, returned as is and possibly null.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class ForeignPositionListModel {

    private List<ForeignPositionModel> data;

    public List<ForeignPositionModel> getData() {
        return data;
    }
}
