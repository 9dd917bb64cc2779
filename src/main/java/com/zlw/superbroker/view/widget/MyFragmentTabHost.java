package com.zlw.superbroker.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.View;

/**
 * The main screen's tab bar: a FragmentTabHost whose tabs are added together with their custom
 * indicator view.
 */
public class MyFragmentTabHost extends FragmentTabHost {

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the fragment of class clss under the tab, with indicator as its tab view.
     */
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args, View indicator) {
        tabSpec.setIndicator(indicator);
        addTab(tabSpec, clss, args);
    }
}
