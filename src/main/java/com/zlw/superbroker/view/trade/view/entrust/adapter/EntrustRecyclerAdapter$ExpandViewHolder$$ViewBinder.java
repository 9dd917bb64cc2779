/*
 * Binds the expanded detail row's pager, tab strip, page indicator and bottom bar to the holder's
 * fields, and nulls them again on unbind.
 */
package com.zlw.superbroker.view.trade.view.entrust.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class EntrustRecyclerAdapter$ExpandViewHolder$$ViewBinder<T extends EntrustRecyclerAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails at bind time if the inflated layout lacks any of these ids, so the
     * layout and the fields must stay in step.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
        target.titles = finder.castView(view, R.id.titles, "field 'titles'");
        view = finder.findRequiredView(source, R.id.trade_bottom_layout, "field 'tradeBottomLayout'");
        target.tradeBottomLayout = finder.castView(view, R.id.trade_bottom_layout, "field 'tradeBottomLayout'");
    }

    /**
     * Clears the view references so the holder stops pointing at released views.
     */
    @Override public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.titles = null;
        target.tradeBottomLayout = null;
    }
}
