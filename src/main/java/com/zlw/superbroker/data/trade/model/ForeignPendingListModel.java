/*
 * Wraps a ForeignPendingModel list; getData returns it as stored, or null.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class ForeignPendingListModel {

    private List<ForeignPendingModel> data;

    public List<ForeignPendingModel> getData() {
        return data;
    }
}
