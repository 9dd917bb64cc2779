/*
 * Connects ConditionDetailFragment's six TextView fields to views in an inflated layout and
 * disconnects them again. bind looks up each view by its resource id in source and casts it to the
 * field's type. unbind sets all six fields back to null.
 */
package com.zlw.superbroker.view.trade.view.condition;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class ConditionDetailFragment$$ViewBinder<T extends ConditionDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source. The quoted field name only feeds
    // that error message, and castView reports a view of the wrong type the same way.
    view = finder.findRequiredView(source, R.id.entrust_volume_text, "field 'entrustVolumeText'");
    target.entrustVolumeText = finder.castView(view, R.id.entrust_volume_text, "field 'entrustVolumeText'");
    view = finder.findRequiredView(source, R.id.entrust_price_text, "field 'entrustPriceText'");
    target.entrustPriceText = finder.castView(view, R.id.entrust_price_text, "field 'entrustPriceText'");
    view = finder.findRequiredView(source, R.id.triggering_conditions_text, "field 'triggeringConditionsText'");
    target.triggeringConditionsText = finder.castView(view, R.id.triggering_conditions_text, "field 'triggeringConditionsText'");
    view = finder.findRequiredView(source, R.id.validity_text, "field 'validityText'");
    target.validityText = finder.castView(view, R.id.validity_text, "field 'validityText'");
    view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.embedded_time_text, "field 'embeddedTimeText'");
    target.embeddedTimeText = finder.castView(view, R.id.embedded_time_text, "field 'embeddedTimeText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding its views after unbinding; any later
    // read of them sees null.
    target.entrustVolumeText = null;
    target.entrustPriceText = null;
    target.triggeringConditionsText = null;
    target.validityText = null;
    target.typeText = null;
    target.embeddedTimeText = null;
  }
}
