/*
 * Wraps a list of VarietyBeanModel from the auth model package. getData returns the field itself,
 * possibly null.
 */
package com.zlw.superbroker.data.trade.model;

import com.zlw.superbroker.data.auth.model.VarietyBeanModel;

import java.util.List;

public class ForeignVarieyBeanListModel {

    private List<VarietyBeanModel> data;

    public List<VarietyBeanModel> getData() {
        return data;
    }
}
