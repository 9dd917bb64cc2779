/*
 * Supplies the two pages of the order pager: index 0 is a new market-order fragment and index 1 a
 * new pending-order fragment. Any other index yields null. getCount fixes the page count at two.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class FeOrderViewPagerAdapter extends FragmentStatePagerAdapter {

  public FeOrderViewPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override public Fragment getItem(int i) {
    Fragment fragment = null;
    switch (i) {
      case 0: //市价单
        fragment = FeMarketPriceFragment.subscribePrices();
        break;
      case 1: //外汇挂单
        fragment = FePendOrderFragment.newInstance();
        break;
    }
    return fragment;
  }

  @Override public int getCount() {
    return 2;
  }
}
