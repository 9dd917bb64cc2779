/*
 * Attaches an expanded pending-order row to its views. bind finds the pager, the tab strip, the
 * circle indicator and both bottom bars in the row's layout and stores them in the holder's
 * fields. It then sends clicks on the modify and cancel areas to the holder's ClickView. unbind
 * clears those five fields, and the click listeners stay on the views. Every lookup goes through
 * findRequiredView, so a layout that lacks any of these ids fails at bind time.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;

public class PendingForeignRecyclerAdapter$ExpandViewHolder$$ViewBinder<T extends PendingForeignRecyclerAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView checks the found view against the field's type. The description string is used
        // only in the error raised when the id is missing or the type differs.
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.titles = (CirclePageIndicator) finder.castView((View) finder.findRequiredView(source, R.id.titles, "field 'titles'"), R.id.titles, "field 'titles'");
        target.tradeBottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.trade_bottom_layout, "field 'tradeBottomLayout'"), R.id.trade_bottom_layout, "field 'tradeBottomLayout'");
        target.modifyBottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.modify_bottom_layout, "field 'modifyBottomLayout'"), R.id.modify_bottom_layout, "field 'modifyBottomLayout'");
        // The modify and cancel areas are not kept in fields; each only gets a listener. Both
        // listeners forward to the same ClickView, which tells them apart by view id.
        Object view = finder.findRequiredView(source, R.id.modify_layout, "method 'ClickView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_layout, "method 'ClickView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled, and the listeners set in bind remain attached to their
        // views.
        target.viewPager = null;
        target.tabLayout = null;
        target.titles = null;
        target.tradeBottomLayout = null;
        target.modifyBottomLayout = null;
    }
}
