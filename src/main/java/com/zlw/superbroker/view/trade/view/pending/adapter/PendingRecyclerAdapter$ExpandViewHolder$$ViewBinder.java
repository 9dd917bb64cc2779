/*
 * Connects an ExpandViewHolder to the views of its inflated layout. bind finds each required view
 * by resource id in source, casts it to the type of the matching field and stores it. It also
 * gives the modify and cancel layouts a debouncing click listener that calls the holder's
 * ClickView. unbind clears the same seven fields, so bind has to run before the holder reads any
 * of them.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class PendingRecyclerAdapter$ExpandViewHolder$$ViewBinder<T extends PendingRecyclerAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so every one of these views must exist in item_fragment_price_product.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
        target.titles = finder.castView(view, R.id.titles, "field 'titles'");
        view = finder.findRequiredView(source, R.id.trade_bottom_layout, "field 'tradeBottomLayout'");
        target.tradeBottomLayout = finder.castView(view, R.id.trade_bottom_layout, "field 'tradeBottomLayout'");
        view = finder.findRequiredView(source, R.id.modify_bottom_layout, "field 'modifyBottomLayout'");
        target.modifyBottomLayout = finder.castView(view, R.id.modify_bottom_layout, "field 'modifyBottomLayout'");
        // The description names both the field and ClickView because this view also receives the
        // click handler set just below.
        view = finder.findRequiredView(source, R.id.modify_layout, "field 'modifyLayout' and method 'ClickView'");
        target.modifyLayout = finder.castView(view, R.id.modify_layout, "field 'modifyLayout'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ClickView(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_layout, "field 'cancelLayout' and method 'ClickView'");
        target.cancelLayout = finder.castView(view, R.id.cancel_layout, "field 'cancelLayout'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
                // Clears every field that bind set, so the holder no longer keeps the inflated
                // views.
                target.viewPager = null;
        target.tabLayout = null;
        target.titles = null;
        target.tradeBottomLayout = null;
        target.modifyBottomLayout = null;
        target.modifyLayout = null;
        target.cancelLayout = null;
    }
}
