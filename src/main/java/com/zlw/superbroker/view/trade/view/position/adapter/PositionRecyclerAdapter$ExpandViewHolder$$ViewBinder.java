/*
 * Binds the expanded row's pager, tab strip, page indicator and six action layouts by id into an
 * ExpandViewHolder, and releases them again. bind looks up each required view inside source, casts
 * it to the field's type and stores it on target. The buy, close, sell, stop-profit and share
 * layouts also get a click listener that forwards to target.ClickView; the quick layout is stored
 * only. unbind clears every field that bind set.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;

public class PositionRecyclerAdapter$ExpandViewHolder$$ViewBinder<T extends PositionRecyclerAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that quotes the description string when the id is
        // absent from source, so the layout must contain every id bound here; castView fails the
        // same way when the view is not of the field's type.
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.titles = finder.castView((View) finder.findRequiredView(source, R.id.titles, "field 'titles'"), R.id.titles, "field 'titles'");
        // One local is reused for each clickable view, because the same found view is both cast
        // into the field and given the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout' and method 'ClickView'");
        target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a rapid double tap calls ClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.close_layout, "field 'closeLayout' and method 'ClickView'");
        target.closeLayout = finder.castView(view, R.id.close_layout, "field 'closeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        // The quick layout gets no listener, so tapping it never reaches ClickView.
        target.quickLayout = finder.castView((View) finder.findRequiredView(source, R.id.quick_layout, "field 'quickLayout'"), R.id.quick_layout, "field 'quickLayout'");
        view = (View) finder.findRequiredView(source, R.id.sell_layout, "field 'sellLayout' and method 'ClickView'");
        target.sellLayout = finder.castView(view, R.id.sell_layout, "field 'sellLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        // The stop-profit id is stored in a field named stopLayout, and ClickView tells the
        // buttons apart by view id, not by field.
        view = (View) finder.findRequiredView(source, R.id.stop_profit_layout, "field 'stopLayout' and method 'ClickView'");
        target.stopLayout = finder.castView(view, R.id.stop_profit_layout, "field 'stopLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'ClickView'");
        target.shareLayout = finder.castView(view, R.id.share_layout, "field 'shareLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.titles = null;
        target.buyLayout = null;
        target.closeLayout = null;
        target.quickLayout = null;
        target.sellLayout = null;
        target.stopLayout = null;
        target.shareLayout = null;
    }
}
