/*
 * Connects the three text views of one detail row to the holder's fields and clears them again:
 * bind looks up time_text, volume_text and price_text in the row view and casts each to the
 * field's type, and unbind sets all three back to null.
 */
package com.zlw.superbroker.view.price.view.card.detail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

// Generated code from Butter Knife. Do not modify!
public class DetailRecyclerAdapter$ViewHolder$$ViewBinder<T extends DetailRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row layout lacks the id,
    // so item_detail_recycler must contain all three ids.
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.volume_text, "field 'volumeText'");
    target.volumeText = finder.castView(view, R.id.volume_text, "field 'volumeText'");
    view = finder.findRequiredView(source, R.id.price_text, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price_text, "field 'priceText'");
  }

  @Override public void unbind(T target) {
    target.timeText = null;
    target.volumeText = null;
    target.priceText = null;
  }
}
