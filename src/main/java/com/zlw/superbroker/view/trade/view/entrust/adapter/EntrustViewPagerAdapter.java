/*
 * Supplies the pages of an order's detail pager. The page count and the tab titles come from the
 * entrust_array string resource, and position 0 shows an EntrustDetailFragment built from the
 * given order.
 */
package com.zlw.superbroker.view.trade.view.entrust.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.trade.model.EntrustDetailInfoModel;
import com.zlw.superbroker.view.trade.view.entrust.EntrustDetailFragment;

public class EntrustViewPagerAdapter extends FragmentStatePagerAdapter {

    private EntrustDetailInfoModel entrust;
    /**
     * Loaded once in the constructor. Its length is the page count and its entries are the tab
     * titles.
     */
    private String titles[] ;

    public EntrustViewPagerAdapter(FragmentManager fm, Context context, EntrustDetailInfoModel model) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.entrust_array);
        this.entrust = model;
    }

    @Override
    public Fragment getItem(int position) {
        EntrustDetailFragment fragment = null;

        switch (position) {
            case 0:
                fragment = EntrustDetailFragment.newInstance(entrust);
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
