/*
 * Binds the detail row's views to the fields of ProductListAdapter.ExpandViewHolder and wires its
 * three click targets. bind finds each view by id in source, casts it to the field's type and
 * stores it on the target. The buy, sell and quick-order layouts each get a debounced listener
 * that calls the holder's ClickView with the clicked view, and ClickView picks the action by that
 * view's id. unbind clears the stored fields but leaves the listeners on the views.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;

/**
 * T is bounded by ExpandViewHolder, so the field assignments and ClickView calls below compile
 * against that holder type.
 */
public class ProductListAdapter$ExpandViewHolder$$ViewBinder<T extends ProductListAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout without one of these ids fails here;
     * the description string names the field or method for that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field \'viewPager\'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field \'viewPager\'");
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field \'tabLayout\'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field \'tabLayout\'");
        view = (View) finder.findRequiredView(source, R.id.titles, "field \'titles\'");
        target.titles = (CirclePageIndicator) finder.castView(view, R.id.titles, "field \'titles\'");
        // buy_layout is both stored in a field and made clickable; ClickView tells it apart from
        // sell_layout only by the view id.
        view = (View) finder.findRequiredView(source, R.id.buy_layout, "field \'buyLayout\' and method \'ClickView\'");
        target.buyLayout = (RelativeLayout) finder.castView(view, R.id.buy_layout, "field \'buyLayout\'");
        // The debouncing listener drops rapid repeated taps, so one quick double tap reaches
        // ClickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.ClickView(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sell_layout, "field \'sellLayout\' and method \'ClickView\'");
        target.sellLayout = (RelativeLayout) finder.castView(view, R.id.sell_layout, "field \'sellLayout\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.ClickView(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.quick_text, "field \'quickText\'");
        target.quickText = (TextView) finder.castView(view, R.id.quick_text, "field \'quickText\'");
        view = (View) finder.findRequiredView(source, R.id.buy_text, "field \'buyText\'");
        target.buyText = (TextView) finder.castView(view, R.id.buy_text, "field \'buyText\'");
        view = (View) finder.findRequiredView(source, R.id.sell_text, "field \'sellText\'");
        target.sellText = (TextView) finder.castView(view, R.id.sell_text, "field \'sellText\'");
        // quick_layout has no field, only a listener, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.quick_layout, "method \'ClickView\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.ClickView(clickedView);
            }
        });
    }

    /**
     * Only the fields are nulled; the views keep their listeners, and those listeners still hold
     * the target.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.titles = null;
        target.buyLayout = null;
        target.sellLayout = null;
        target.quickText = null;
        target.buyText = null;
        target.sellText = null;
    }
}
