/*
 * Lets callers inject a ConditionOrderFragment through the component and get that fragment back.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.condition.di;

import com.zlw.superbroker.view.trade.view.order.fforder.condition.ConditionOrderFragment;

public interface ConditionOrderFragmentInjector {
    ConditionOrderFragment inject(ConditionOrderFragment orderView);
}
