/*
 * Supplies landscape chart pages to a ViewPager. The page count and tab titles come from the array
 * given to setTitles, and each page is a fragment built from the exchange code, product code and
 * symbol fixed at construction. setTitles must run before the pager asks for the count, because
 * getCount reads titles.length.
 */
package com.zlw.superbroker.view.comm.activity.horizontal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.view.comm.kline.horizontal.HorizontalKLineFragment;
import com.zlw.superbroker.view.comm.tsline.horizontal.HorizontalTsLineFragment;

public class LandscapeMarketPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private String exchangeCode;
    private String productCode;
    private String symbol;

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public LandscapeMarketPagerAdapter(FragmentManager fm, String exchangeCode, String productCode, String symbol) {
        super(fm);
        this.exchangeCode = exchangeCode;
        this.productCode = productCode;
        this.symbol = symbol;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Index 9 alone gets a HorizontalTsLineFragment, built from the symbol only. Every other
        // index gets a HorizontalKLineFragment that also receives its own page index.
        if (position == 9) {
            fragment = HorizontalTsLineFragment.newInstance(symbol);
        } else {
            fragment = HorizontalKLineFragment.newInstance(exchangeCode, productCode, symbol, position);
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
