package com.zlw.superbroker.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.PieChart;

/**
 * A pie chart that, once noScroll is set, takes no touches at all, so the page around it scrolls
 * and nothing on the chart gets selected.
 */
public class NoTouchPieView extends PieChart {

    private boolean noScroll = false;

    public NoTouchPieView(Context context) {
        super(context);
    }

    public NoTouchPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !noScroll && super.onTouchEvent(event);
    }
}
