/*
 * Binds MarketFragment's view fields from a layout source and clears them again. bind looks up
 * each id with findRequiredView, which fails when the view is absent, and casts it into the
 * matching field. The business text and the filter, search and more buttons also get a debounced
 * click listener that forwards to the fragment's single onClick. unbind nulls all nine fields so
 * the fragment keeps no view references after teardown.
 */
package com.zlw.superbroker.view.price.view.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class MarketFragment$$ViewBinder<T extends com.zlw.superbroker.view.price.view.market.MarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener goes on the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.business_text, "field 'businessText' and method 'onClick'");
    target.businessText = finder.castView(view, R.id.business_text, "field 'businessText'");
    // The debouncing listener collapses rapid repeat taps, so the handler is not run for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_container_layout, "field 'tabContainerLayout'");
    target.tabContainerLayout = finder.castView(view, R.id.tab_container_layout, "field 'tabContainerLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.filter_button, "field 'filterButton' and method 'onClick'");
    target.filterButton = finder.castView(view, R.id.filter_button, "field 'filterButton'");
    // Same handler as the business text; the fragment tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onClick'");
    target.searchButton = finder.castView(view, R.id.search_button, "field 'searchButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner list has no click binding, only its field.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.more_button, "field 'moreButton' and method 'onClick'");
    target.moreButton = finder.castView(view, R.id.more_button, "field 'moreButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the click listeners stay attached to the views themselves.
    target.mainLayout = null;
    target.businessText = null;
    target.tabContainerLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.filterButton = null;
    target.searchButton = null;
    target.recyclerView = null;
    target.moreButton = null;
  }
}
