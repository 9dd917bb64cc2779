/*
 * Wraps a ConditionDetailModel list; getData returns it as stored, or null.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class ConditionModel {

    private List<ConditionDetailModel> data;

    public List<ConditionDetailModel> getData() {
        return data;
    }
}
