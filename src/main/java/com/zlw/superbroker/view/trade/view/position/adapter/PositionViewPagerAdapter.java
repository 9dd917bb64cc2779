/*
 * Supplies the three pages shown in an expanded position row: the position's details, then a
 * time-sharing line chart card and a K-line chart card for the same instrument. Page titles and
 * the page count both come from the position_array string resource. Each page is built from the
 * one PositionDetailInfoModel passed in, and FragmentStatePagerAdapter creates fragments only as
 * pages are needed.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;
import com.zlw.superbroker.view.comm.tsline.card.TsLineCardFragment;
import com.zlw.superbroker.view.trade.view.position.PositionDetailFragment;

public class PositionViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Loaded once in the constructor; its length fixes the page count and its entries are the tab
     * titles, in order.
     */
    private String[] titles;
    private PositionDetailInfoModel model;

    public PositionViewPagerAdapter(FragmentManager fm, Context context, PositionDetailInfoModel model) {
        super(fm);
        this.model = model;
        titles = context.getResources().getStringArray(R.array.position_array);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;

        switch (position) {
            case 0:
                fragment = PositionDetailFragment.newInstance(model);
                break;
            case 1:
                fragment = TsLineCardFragment.newInstance("ff", model.getIid(), model.getPid(), FormatUtils.appendSuffix(model.getPname(), model.getIid()), 1);
                break;
            case 2:
                fragment = KLineCardFragment.newInstance("ff", model.getIid(), model.getPid(), FormatUtils.appendSuffix(model.getPname(), model.getIid()), 0, 1);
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
