/*
 * Supplies the pages of a pager for one foreign position. The page titles come from a string array
 * resource, and the page count is that array's length. Page 0 is a detail fragment for the model,
 * and page 1 is a K-line card for the same instrument. getItem builds a new fragment whenever
 * FragmentStatePagerAdapter asks for a page.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;
import com.zlw.superbroker.view.trade.view.position.PositionForeignDetailFragment;

class PositionForeignPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private ForeignPositionModel model;

    PositionForeignPagerAdapter(FragmentManager fm, Context context, ForeignPositionModel model) {
        super(fm);

        this.model = model;
        titles = context.getResources().getStringArray(R.array.position_foreign_array);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 fall through and return null, so the titles array must not
        // hold more than two entries.
        BaseFragment fragment = null;

        switch (position) {
            case 0:
                fragment = PositionForeignDetailFragment.newInstance(model);
                break;

            case 1:
                FEProductModel feProduct = CommCache.ProductCache.getFeProduct(model.getIid());
                // If the product cache has no entry for this instrument id, the card shows "--" as
                // its name.
                String cn = feProduct != null ? feProduct.getCn() : "--";
                // The last argument is 1 when the position cache holds a foreign position for this
                // instrument and 0 otherwise.
                fragment = KLineCardFragment.newInstance("fe", model.getIid(), "", cn, 0,
                        TradeCache.ForeignPositionCache.hasForeignPositionOf(model.getIid()) ? 1 : 0);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the resource array, not the cases in getItem.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
