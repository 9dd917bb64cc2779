/*
 * Connects a LiveReliefDialogFragment's fields to views found in a given source: bind looks up the
 * text view and the button by id, casts and stores both on the target, and routes the button's
 * clicks to the target's onClick, while unbind sets the two fields back to null.
 */
package com.zlw.superbroker.live.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class LiveReliefDialogFragment$$ViewBinder<T extends LiveReliefDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.tv_relief, "field 'tvRelief'");
    target.tvRelief = finder.castView(view, R.id.tv_relief, "field 'tvRelief'");
    view = finder.findRequiredView(source, R.id.bt_know, "field 'btKnow' and method 'onClick'");
    target.btKnow = finder.castView(view, R.id.bt_know, "field 'btKnow'");
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvRelief = null;
    target.btKnow = null;
  }
}
