package com.zlw.superbroker.base.amin;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator for lists refreshed by price ticks: changed rows are redrawn in place instead of
 * cross-fading, so frequent updates do not flicker.
 */
public class MyRecyclerItemAnimator extends DefaultItemAnimator {

    public MyRecyclerItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
