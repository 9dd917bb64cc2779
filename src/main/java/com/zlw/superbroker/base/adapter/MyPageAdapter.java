/*
 * Backs a ViewPager with views built beforehand: instantiateItem attaches the view at a position
 * and returns that view as the page key, so isViewFromObject compares by identity and destroyItem
 * detaches the key.
 */
package com.zlw.superbroker.base.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages a fixed list of views; each page is the view at its position.
 */
public class MyPageAdapter extends PagerAdapter {

    /**
     * The caller's list is kept as given, with no copy, so getCount follows its current size.
     */
    private List<View> viewList;

    public MyPageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
