/*
 * Connects one expanded foreign exchange row to its views: a pager with a tab layout and a circle
 * indicator, plus the quick, buy and sell texts, all stored in the holder's fields. Clicks are
 * taken on the three surrounding layouts, not on the texts. unbind clears every field again, so
 * the holder keeps no view references.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;

/**
 * Binds the foreign expand row and routes the buy, sell and quick-order clicks to onButtonClick.
 */
public class ForeignListAdapter$ExpandViewHolder$$ViewBinder<T extends ForeignListAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with the quoted field name when the id is missing from
        // the row layout. A layout change that drops one of these ids therefore shows up here, at
        // bind time.
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field \'viewPager\'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field \'viewPager\'");
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field \'tabLayout\'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field \'tabLayout\'");
        view = (View) finder.findRequiredView(source, R.id.titles, "field \'titles\'");
        target.titles = (CirclePageIndicator) finder.castView(view, R.id.titles, "field \'titles\'");
        view = (View) finder.findRequiredView(source, R.id.quick_text, "field \'quickText\'");
        target.quickText = (TextView) finder.castView(view, R.id.quick_text, "field \'quickText\'");
        view = (View) finder.findRequiredView(source, R.id.buy_text, "field \'buyText\'");
        target.buyText = (TextView) finder.castView(view, R.id.buy_text, "field \'buyText\'");
        view = (View) finder.findRequiredView(source, R.id.sell_text, "field \'sellText\'");
        target.sellText = (TextView) finder.castView(view, R.id.sell_text, "field \'sellText\'");
        // A single listener covers buy_layout, sell_layout and quick_layout, so onButtonClick
        // receives the tapped layout and has to branch on its id. The debouncing drops a tap that
        // follows another too closely.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        };
        ((View) finder.findRequiredView(source, R.id.buy_layout, "method \'onButtonClick\'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.sell_layout, "method \'onButtonClick\'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.quick_layout, "method \'onButtonClick\'")).setOnClickListener(clickListener);
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.titles = null;
        target.quickText = null;
        target.buyText = null;
        target.sellText = null;
    }
}
