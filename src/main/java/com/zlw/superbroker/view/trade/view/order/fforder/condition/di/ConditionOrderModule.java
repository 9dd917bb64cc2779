/*
 * Holds the fragment given at construction and creates a new presenter bound to it each time
 * providePresenter is called. The presenter factory invokes that method on request.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.condition.di;

import com.zlw.superbroker.view.trade.view.order.fforder.condition.ConditionOrderFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.condition.ConditionOrderPresenter;

public class ConditionOrderModule {
    private ConditionOrderFragment fragment;

    public ConditionOrderModule(ConditionOrderFragment fragment) {
        this.fragment = fragment;
    }


    ConditionOrderPresenter providePresenter() {
        return new ConditionOrderPresenter(fragment);
    }
}
