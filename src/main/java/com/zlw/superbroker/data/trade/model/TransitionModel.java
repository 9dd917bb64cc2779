/*
 * Wraps a list of TransitionDetailModel entries, returned directly and possibly null.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class TransitionModel {

    private List<TransitionDetailModel> data;

    public List<TransitionDetailModel> getData() {
        return data;
    }
}
