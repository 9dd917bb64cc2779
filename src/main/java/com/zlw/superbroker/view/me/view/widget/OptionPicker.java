package com.zlw.superbroker.view.me.view.widget;

import android.app.Activity;

import cn.qqtheme.framework.picker.NumberPicker;

/**
 * A NumberPicker with one extra option after the numbers, e.g. "不显示" for a hidden moving
 * average. The label is that option's text: picking it reports the label itself.
 */
public class OptionPicker extends NumberPicker {

    private String label;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    /**
     * Takes effect at the next setRange, which rebuilds the options.
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setRange(int start, int end) {
        super.setRange(start, end);
        if (label != null) {
            options.add(label);
        }
    }
}
