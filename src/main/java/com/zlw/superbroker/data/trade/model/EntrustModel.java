/*
 * Wraps an EntrustDetailInfoModel list; getData returns it as stored, or null.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class EntrustModel {

    private List<EntrustDetailInfoModel> data;

    public List<EntrustDetailInfoModel> getData() {
        return data;
    }
}
