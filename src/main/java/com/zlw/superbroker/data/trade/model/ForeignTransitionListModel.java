/*
 * Holds a list of ForeignTransitionModel entries, returned directly and possibly null.
 */
package com.zlw.superbroker.data.trade.model;

import java.util.List;

public class ForeignTransitionListModel {

    private List<ForeignTransitionModel> data;

    public List<ForeignTransitionModel> getData() {
        return data;
    }
}
