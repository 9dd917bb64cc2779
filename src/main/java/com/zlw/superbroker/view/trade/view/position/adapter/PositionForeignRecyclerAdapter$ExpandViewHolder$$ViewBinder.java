/*
 * Sets the eleven view fields of the position detail holder from the inflated detail row and gives
 * each of three action views its own debounced listener. Each listener forwards to the holder's
 * single ClickView handler. Every id is looked up as required and type-checked, so a layout that
 * lacks one fails at bind time. The holder's constructor calls ButterKnife.bind before it touches
 * these fields, which is why it can set their visibility at once.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;

/**
 * Binds ExpandViewHolder's pager, tabs, indicator, bottom bars and action buttons from
 * item_fragment_price_product; close, stop and share route to ClickView.
 */
public class PositionForeignRecyclerAdapter$ExpandViewHolder$$ViewBinder<T extends PositionForeignRecyclerAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line does the lookup and the type check in one expression; a missing id or a wrong
        // view type fails the bind with the quoted field text.
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.titles = (CirclePageIndicator) finder.castView((View) finder.findRequiredView(source, R.id.titles, "field 'titles'"), R.id.titles, "field 'titles'");
        target.tradeBottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.trade_bottom_layout, "field 'tradeBottomLayout'"), R.id.trade_bottom_layout, "field 'tradeBottomLayout'");
        target.modifyBottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.modify_bottom_layout, "field 'modifyBottomLayout'"), R.id.modify_bottom_layout, "field 'modifyBottomLayout'");
        // Buy, quick and sell are bound as fields only, with no click handler; the holder's
        // constructor hides them.
        target.buyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'"), R.id.buy_layout, "field 'buyLayout'");
        target.quickLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.quick_layout, "field 'quickLayout'"), R.id.quick_layout, "field 'quickLayout'");
        target.sellLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.sell_layout, "field 'sellLayout'"), R.id.sell_layout, "field 'sellLayout'");
        // The close, stop and share views get separate listeners that all call the same ClickView,
        // which tells them apart by view id.
        View view = (View) finder.findRequiredView(source, R.id.close_layout, "field 'closeLayout' and method 'ClickView'");
        target.closeLayout = (RelativeLayout) finder.castView(view, R.id.close_layout, "field 'closeLayout'");
        // Debouncing drops rapid repeat clicks, so a quick double tap calls ClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        // The stop_profit_layout id fills the field named stopLayout.
        view = (View) finder.findRequiredView(source, R.id.stop_profit_layout, "field 'stopLayout' and method 'ClickView'");
        target.stopLayout = (RelativeLayout) finder.castView(view, R.id.stop_profit_layout, "field 'stopLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'ClickView'");
        target.shareLayout = (RelativeLayout) finder.castView(view, R.id.share_layout, "field 'shareLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears the fields but leaves the click listeners on the views.
        target.viewPager = null;
        target.tabLayout = null;
        target.titles = null;
        target.tradeBottomLayout = null;
        target.modifyBottomLayout = null;
        target.buyLayout = null;
        target.quickLayout = null;
        target.sellLayout = null;
        target.closeLayout = null;
        target.stopLayout = null;
        target.shareLayout = null;
    }
}
