/*
 * Binds the expanded detail row: it looks up each view by resource id, casts it into the matching
 * field of the holder, and sends taps on the share area to the holder's ClickView. The holder's
 * constructor calls ButterKnife.bind and then sets visibility on these fields at once, so bind
 * must have filled every one of them before that happens. unbind sets the fields back to null.
 */
package com.zlw.superbroker.view.trade.view.transaction.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;

public class TransactionHistoryForeignRecyclerAdapter$ExpandViewHolder$$ViewBinder<T extends TransactionHistoryForeignRecyclerAdapter.ExpandViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the inflated layout, and the quoted
        // field name goes into the error message. castView then casts the view to the field's
        // declared type, here ViewPager.
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.titles = finder.castView(finder.findRequiredView(source, R.id.titles, "field 'titles'"), R.id.titles, "field 'titles'");
        target.tradeBottomLayout = finder.castView(finder.findRequiredView(source, R.id.trade_bottom_layout, "field 'tradeBottomLayout'"), R.id.trade_bottom_layout, "field 'tradeBottomLayout'");
        target.modifyBottomLayout = finder.castView(finder.findRequiredView(source, R.id.modify_bottom_layout, "field 'modifyBottomLayout'"), R.id.modify_bottom_layout, "field 'modifyBottomLayout'");
        target.buyLayout = finder.castView(finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'"), R.id.buy_layout, "field 'buyLayout'");
        target.quickLayout = finder.castView(finder.findRequiredView(source, R.id.quick_layout, "field 'quickLayout'"), R.id.quick_layout, "field 'quickLayout'");
        target.sellLayout = finder.castView(finder.findRequiredView(source, R.id.sell_layout, "field 'sellLayout'"), R.id.sell_layout, "field 'sellLayout'");
        View view;
        // The share view is looked up once and used twice, for the shareLayout field and for the
        // click listener, so both refer to the same view.
        view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'ClickView'");
        target.shareLayout = finder.castView(view, R.id.share_layout, "field 'shareLayout'");
        // DebouncingOnClickListener drops taps that repeat in quick succession, so a double tap
        // reaches ClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.ClickView(clickedView);
            }
        });
    }

    /**
     * unbind clears every field assigned in bind, so the holder no longer keeps references to the
     * views. The listener stays attached to the share view.
     */
    @Override public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.titles = null;
        target.tradeBottomLayout = null;
        target.modifyBottomLayout = null;
        target.buyLayout = null;
        target.quickLayout = null;
        target.sellLayout = null;
        target.shareLayout = null;
    }
}
