/*
 * Feeds a ViewPager with the PositionForeignFragment, PendingForeignFragment and
 * TransactionHistoryForeignFragment pages. Titles come from the trade_foreign_array string
 * resource, read once in the constructor; its length sets getCount and each entry labels the page
 * at the same index. As a FragmentStatePagerAdapter it calls getItem whenever a page needs a
 * fragment, so getItem builds a fresh instance each time rather than keeping one.
 */
package com.zlw.superbroker.view.trade.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.view.trade.view.pending.PendingForeignFragment;
import com.zlw.superbroker.view.trade.view.position.PositionForeignFragment;
import com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignFragment;

public class TradeFacadeForeignViewPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public TradeFacadeForeignViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.trade_foreign_array);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Page order here must match the entry order in trade_foreign_array, since getPageTitle
        // reads the title at the same index; for example position 1 pairs PendingForeignFragment
        // with the array's second entry.
        switch (position) {
            case 0:
                fragment = PositionForeignFragment.newInstance();
                break;
            case 1:
                fragment = PendingForeignFragment.newInstance();
                break;
            case 2:
                fragment = TransactionHistoryForeignFragment.newInstance();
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
