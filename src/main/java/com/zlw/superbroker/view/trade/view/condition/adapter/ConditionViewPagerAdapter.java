/*
 * Supplies ViewPager pages built from one ConditionDetailModel, taking the tab titles and the page
 * count from the pending_array string resource. FragmentStatePagerAdapter asks getItem for a page
 * as it is needed, and position 0 gets a ConditionDetailFragment for the model.
 */
package com.zlw.superbroker.view.trade.view.condition.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.view.trade.view.condition.ConditionDetailFragment;

public class ConditionViewPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    private ConditionDetailModel detailModel;

    public ConditionViewPagerAdapter(FragmentManager fm, Context context, ConditionDetailModel detailModel) {
        super(fm);
        this.detailModel = detailModel;
        // Read once at construction, so the page count and titles stay fixed for the life of this
        // adapter.
        titles = context.getResources().getStringArray(R.array.pending_array);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = ConditionDetailFragment.newInstance(detailModel);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the titles array, so pages and titles line up position by position.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
