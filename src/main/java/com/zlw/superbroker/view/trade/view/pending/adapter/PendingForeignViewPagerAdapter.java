/*
 * Supplies the pages of an expanded pending order's pager. Page 0 is the order's detail fragment,
 * and page 1 is a chart card for the order's instrument. The page count and the titles both come
 * from the pending_foreign_array string resource, read once in the constructor. getItem returns
 * null for any position other than 0 or 1.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;
import com.zlw.superbroker.view.trade.view.pending.PendingForeignDetailFragment;

public class PendingForeignViewPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private ForeignPendingModel foreignPending;

    public PendingForeignViewPagerAdapter(FragmentManager fm, Context context, ForeignPendingModel foreignPending) {
        super(fm);
        this.foreignPending = foreignPending;
        this.titles = context.getResources().getStringArray(R.array.pending_foreign_array);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = PendingForeignDetailFragment.newInstance(foreignPending);
                break;
            case 1:
                // The chart card gets the product's display name, or "--" when the instrument is
                // not cached. It also gets a 1/0 flag for whether a foreign position is held in
                // that instrument.
                FEProductModel productModel = CommCache.ProductCache.getFeProduct(foreignPending.getInstrumentId());
                String name = productModel != null ? productModel.getCn() : "--";
                int hasOrder = TradeCache.ForeignPositionCache.hasForeignPositionOf(foreignPending.getInstrumentId()) ? 1 : 0;
                fragment = KLineCardFragment.newInstance("fe", foreignPending.getInstrumentId(), "", name, 0, hasOrder);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the length of the resource array, not the number of cases in getItem.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
