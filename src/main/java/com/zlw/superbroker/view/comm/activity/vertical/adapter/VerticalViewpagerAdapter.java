/*
 * Supplies portrait chart pages to a ViewPager in the same way as the landscape adapter. Titles
 * set through setTitles give the page count and tab labels, and each page is a fragment built from
 * the exchange code, product code and symbol fixed at construction. getTitles hands back the same
 * array so that callers can read the labels.
 */
package com.zlw.superbroker.view.comm.activity.vertical.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLineFragment;
import com.zlw.superbroker.view.comm.tsline.vertical.VerticalTsLineFragment;

public class VerticalViewpagerAdapter extends FragmentStatePagerAdapter {

    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    private String[] titles;
    private String exchangeCode;
    private String productCode;
    private String symbol;

    public VerticalViewpagerAdapter(FragmentManager fm, String exchangeCode, String productCode, String symbol) {
        super(fm);
        this.exchangeCode = exchangeCode;
        this.productCode = productCode;
        this.symbol = symbol;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;
        // Index 9 alone gets a VerticalTsLineFragment, which, unlike the landscape version, also
        // takes the exchange and product codes. Every other index gets a VerticalKLineFragment
        // that receives its page index.
        if (position == 9) {
            fragment = VerticalTsLineFragment.newInstance(symbol, exchangeCode, productCode);
        } else {
            fragment = VerticalKLineFragment.newInstance(exchangeCode, productCode, symbol, position);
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
