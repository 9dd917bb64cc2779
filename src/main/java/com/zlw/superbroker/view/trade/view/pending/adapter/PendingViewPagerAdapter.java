/*
 * Supplies the pages of a tab pager for one pending order. Page titles come from the pending_array
 * string resource, and the page count is that array's length. Position 0 gets a detail fragment
 * built from the order passed to the constructor.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.trade.model.PendingDetailInfoModel;
import com.zlw.superbroker.view.trade.view.pending.PendingDetailFragment;

public class PendingViewPagerAdapter extends FragmentStatePagerAdapter {

    private PendingDetailInfoModel detailInfo;
    private String[] titles;

    public PendingViewPagerAdapter(FragmentManager fm, Context context, PendingDetailInfoModel detailInfo) {
        super(fm);
        this.detailInfo = detailInfo;
        titles = context.getResources().getStringArray(R.array.pending_array);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Each call builds a new fragment from the same stored order.
                fragment = PendingDetailFragment.newInstance(detailInfo);
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the order of the array sets the tab order.
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
