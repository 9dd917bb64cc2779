/*
 * Connects a banner item's child views to its view holder and releases them again. bind looks up
 * each required child of source by id, casts it to the field's type and stores it on the target.
 * unbind nulls the same eight fields so the holder stops referencing the views. The item layout
 * also gets a click listener that forwards to the holder's onClick.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class BannerAdapter$ViewHolder$$ViewBinder<T extends com.zlw.superbroker.view.price.view.market.adapter.BannerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.price_text, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price_text, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.float_rate_text, "field 'floatRateText'");
    target.floatRateText = finder.castView(view, R.id.float_rate_text, "field 'floatRateText'");
    view = finder.findRequiredView(source, R.id.float_price_text, "field 'floatPriceText'");
    target.floatPriceText = finder.castView(view, R.id.float_price_text, "field 'floatPriceText'");
    // The item layout plays two roles, so its lookup description names both the field and the
    // click handler.
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onClick'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.arrow_img, "field 'arrowImg'");
    target.arrowImg = finder.castView(view, R.id.arrow_img, "field 'arrowImg'");
    // The dividers are typed as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.end_divider, "field 'endDivider'");
    target.endDivider = view;
    view = finder.findRequiredView(source, R.id.start_divider, "field 'startDivider'");
    target.startDivider = view;
  }

  @Override
  public void unbind(T target) {
    target.nameText = null;
    target.priceText = null;
    target.floatRateText = null;
    target.floatPriceText = null;
    target.itemLayout = null;
    target.arrowImg = null;
    target.endDivider = null;
    target.startDivider = null;
  }
}
