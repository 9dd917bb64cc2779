/*
 * Supplies a pager with page titles taken from a string array resource, and builds the page
 * fragment for one symbol and market. The page count follows the length of that array. getItem
 * builds a KLineCardFragment at position 0, passing a flag that depends on whether the position
 * cache holds the symbol.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;

public class ForeignViewPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private String symbol;
    private String market;

    public ForeignViewPagerAdapter(FragmentManager fm, Context context,
                                   String symbol, String market) {
        super(fm);
        // The titles are read once here, and both getCount and getPageTitle index this array, so a
        // position must lie within its length.
        titles = context.getResources().getStringArray(R.array.foreign_array);
        this.symbol = symbol;
        this.market = market;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // This is looked up on every call to getItem, so the last argument is 1 when
                // TradeCache reports a position for the symbol and 0 otherwise.
                boolean isForeign = TradeCache.ForeignPositionCache.hasForeignPositionOf(symbol);
                fragment = KLineCardFragment.newInstance("fe", symbol, "",
                        market, 0,
                        isForeign ? 1 : 0);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
