/*
 * Connects an ExpandViewHolder to its inflated layout. bind looks up nine views by resource ID,
 * casts each one to the widget type of its field and stores it on the holder. unbind clears the
 * same nine fields. Code in the holder can use these fields only after bind has run.
 */
package com.zlw.superbroker.view.price.view.optional.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;

public class OptionalRecyclerAdapter$ExpandViewHolder$$ViewBinder<T extends OptionalRecyclerAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required. If source has no view with the ID, the finder fails and its
     * message names the field. castView fails in the same way when the view has a different class.
     * The layout inflated for the detail row must therefore contain all nine IDs.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.titles = (CirclePageIndicator) finder.castView((View) finder.findRequiredView(source, R.id.titles, "field 'titles'"), R.id.titles, "field 'titles'");
        target.buyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'"), R.id.buy_layout, "field 'buyLayout'");
        target.sellLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.sell_layout, "field 'sellLayout'"), R.id.sell_layout, "field 'sellLayout'");
        target.quickLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.quick_layout, "field 'quickLayout'"), R.id.quick_layout, "field 'quickLayout'");
        target.quickText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.quick_text, "field 'quickText'"), R.id.quick_text, "field 'quickText'");
        target.buyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buy_text, "field 'buyText'"), R.id.buy_text, "field 'buyText'");
        target.sellText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sell_text, "field 'sellText'"), R.id.sell_text, "field 'sellText'");
    }

    /**
     * Drops every view reference that bind set, so the holder no longer holds the views. Any of
     * these fields read after this call is null.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.titles = null;
        target.buyLayout = null;
        target.sellLayout = null;
        target.quickLayout = null;
        target.quickText = null;
        target.buyText = null;
        target.sellText = null;
    }
}
