/*
 * Binds the four TextView fields of PendingDetailFragment to views found by id in source, and
 * clears them again on unbind.
 */
package com.zlw.superbroker.view.trade.view.pending;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class PendingDetailFragment$$ViewBinder<T extends PendingDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails with the quoted field name if the id is
    // missing from the layout, then castView casts the view to the field's type, so an id that
    // names a view of another type fails here.
    view = finder.findRequiredView(source, R.id.entrust_volume_text, "field 'entrustVolumeText'");
    target.entrustVolumeText = finder.castView(view, R.id.entrust_volume_text, "field 'entrustVolumeText'");
    view = finder.findRequiredView(source, R.id.entrust_price_text, "field 'entrustPriceText'");
    target.entrustPriceText = finder.castView(view, R.id.entrust_price_text, "field 'entrustPriceText'");
    view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.entrust_time_text, "field 'entrustTimeText'");
    target.entrustTimeText = finder.castView(view, R.id.entrust_time_text, "field 'entrustTimeText'");
  }

  @Override
  public void unbind(T target) {
    target.entrustVolumeText = null;
    target.entrustPriceText = null;
    target.typeText = null;
    target.entrustTimeText = null;
  }
}
