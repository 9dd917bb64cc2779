/*
 * Turns a list of plates into one ProductListFragment page per plate, with each plate's name as
 * its tab title. The list arrives through setData, which refreshes the pager. Until then getCount
 * reports zero, which keeps the pager from requesting pages.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.data.price.model.PlatesModel;
import com.zlw.superbroker.view.price.view.market.ProductListFragment;

import java.util.List;

/**
 * 行情viewpager的adapter
 *
 */

public class MarketViewpagerAdapter extends FragmentStatePagerAdapter {

    private List<PlatesModel> plates;
    private ProductListFragment.ExpandListener callback;

    /**
     * Stores the list reference as given, then tells the pager to query the count and pages again.
     */
    public void setData(List<PlatesModel> plates) {
        this.plates = plates;
        notifyDataSetChanged();
    }

    public MarketViewpagerAdapter(FragmentManager fm, ProductListFragment.ExpandListener callback) {
        super(fm);
        this.callback = callback;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its own plate, its index and the expand callback that all pages share.
        return ProductListFragment.newInstance(this.plates.get(position), position, callback);
    }

    @Override
    public int getCount() {
        return plates == null ? 0 : plates.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return plates.get(position).getName();
    }
}
