/*
 * Wires RealIdCardFragment's layout to the fragment. bind looks up each id, stores the three card
 * image views in the fragment's fields and attaches a debouncing listener that forwards every
 * click to onViewClicked. unbind clears those fields. In both methods the parent binder runs
 * first.
 */
package com.zlw.superbroker.view.auth.openaccount.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of RealIdCardFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class RealIdCardFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.openaccount.view.fragment.RealIdCardFragment> extends com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds whatever LoadDataMvpFragment declares; this class adds only the views
    // RealIdCardFragment declares.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is not in the layout, and the description text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onViewClicked'");
    target.ivIdCardFront = finder.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'onViewClicked'");
    target.ivIdCardBack = finder.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_card_hand, "field 'ivIdCardHand' and method 'onViewClicked'");
    target.ivIdCardHand = finder.castView(view, R.id.iv_id_card_hand, "field 'ivIdCardHand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The question link and the submit button get a listener but no field, since the fragment only
    // meets them as the clicked view in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_id_card_question, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Only the three stored fields are cleared; the listeners stay attached to their views.
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.ivIdCardHand = null;
  }
}
