/*
 * Supplies a three-page pager of order-entry screens (market, limit and condition) and builds each
 * page from its fragment's newInstance factory when the pager asks for it. Because
 * FragmentStatePagerAdapter may destroy and recreate pages, getItem returns a new fragment on each
 * call.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.condition.ConditionOrderFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.limit.LimitOrderFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.market.MarketOrderFragment;

public class OrderViewPagerAdapter extends FragmentStatePagerAdapter {

    public OrderViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // A position outside 0 to 2 matches no case and returns null, so callers must stay within
        // the getCount range.
        switch (position) {
            case 0:
                fragment = MarketOrderFragment.newInstance();
                break;
            case 1:
                fragment = LimitOrderFragment.newInstance();
                break;
            case 2:
                fragment = ConditionOrderFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // This count must match the number of cases in getItem.
        return 3;
    }
}
