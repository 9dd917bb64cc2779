/*
 * Supplies the detail screen's ViewPager with one page per title. Every page is an introduction
 * fragment for the same LiveEntry.
 */
package com.zlw.superbroker.live.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class LiveDetailPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] titles;
    private final LiveEntry liveEntry;

    public LiveDetailPagerAdapter(FragmentManager fm, String[] titles, LiveEntry liveEntry) {
        super(fm);
        this.titles = titles;
        this.liveEntry = liveEntry;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position, including any beyond 0, yields the introduction fragment, so extra
        // titles would repeat that page.
        switch (position) {
            default:
            case 0:
                return LiveIntroduceFragment.newInstance(liveEntry);
        }
    }

    /**
     * 多少个标签页，返回0就一个都没有了
     */
    @Override
    public int getCount() {
        return titles.length;
    }
}
