/*
 * Supplies the pages shown in one transaction's detail row: a detail fragment for the transaction,
 * and a K-line card for its instrument. The page count and titles come from the
 * trade_history_foreign_array string array read in the constructor. getItem builds a page only for
 * positions 0 and 1. Because FragmentStatePagerAdapter calls getItem only when it creates a page,
 * the product name and the position check are read from the caches at that moment.
 */
package com.zlw.superbroker.view.trade.view.transaction.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;
import com.zlw.superbroker.view.trade.view.transaction.TransactionForeignDetailFragment;

public class TransactionHistoryForeignViewpagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The single transaction that every page of this pager describes.
     */
    private ForeignTransitionModel transition;
    /**
     * Used both for the page count and for the tab labels, so the tab count always matches
     * getCount.
     */
    private String[] titles;

    public TransactionHistoryForeignViewpagerAdapter(FragmentManager fm, Context context, ForeignTransitionModel foreignTransitionModel) {
        super(fm);
        this.transition = foreignTransitionModel;
        titles = context.getResources().getStringArray(R.array.trade_history_foreign_array);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment = null;
        switch (position) {
            case 0:
                // Page 0 shows the transaction's own details.
                baseFragment = TransactionForeignDetailFragment.newInstance(transition);
                break;
            case 1:
                // If the instrument is not in the product cache, the card's name is "--".
                FEProductModel productModel = CommCache.ProductCache.getFeProduct(transition.getInstrumentId());
                String productName;
                if (productModel != null) {
                    productName = productModel.getCn();
                } else {
                    productName = "--";
                }
                boolean isPosition = TradeCache.ForeignPositionCache.hasForeignPositionOf(transition.getInstrumentId());
                // The last argument is 1 when the foreign position cache reports a holding in this
                // instrument, otherwise 0.
                baseFragment = KLineCardFragment.newInstance("fe", transition.getInstrumentId(), "", productName, 0, isPosition ? 1 : 0);
                break;
        }
        return baseFragment;
    }

    @Override
    public int getCount() {
        // Equal to the number of entries in the string array. Positions beyond 1 get no fragment
        // from getItem.
        return titles.length;
    }

    /**
     * Indexes the same array, so position must be below getCount.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
