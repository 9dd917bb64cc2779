/*
 * Supplies one CouponFragment per title and uses the page position as the coupon type, so the
 * order of the title array decides which page shows which type. Because this adapter is
 * state-based, the pager may destroy off-screen fragments and later rebuild them from saved state.
 */
package com.zlw.superbroker.view.me.view.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

/**
 * 代金卷页面适配器
 */
public class CouponPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;


    public CouponPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("devlog", "CouponPagerAdapter position: " + position);
        return CouponFragment.newInstance(position);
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
