/*
 * Wraps a list of PendingDetailInfoModel entries, returned directly and possibly null.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class PendingModel {

    private List<PendingDetailInfoModel> data;

    public List<PendingDetailInfoModel> getData() {
        return data;
    }
}
