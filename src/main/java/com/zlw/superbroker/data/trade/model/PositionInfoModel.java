/*
 * Wraps a list of PositionDetailInfoModel entries, returned directly and possibly null.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class PositionInfoModel {

    private List<PositionDetailInfoModel> data;

    public List<PositionDetailInfoModel> getData() {
        return data;
    }
}
