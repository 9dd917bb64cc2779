/*
 * Connects a ViewHolder to its fill-record row: bind finds each required view by id, casts the six
 * text views and the parent layout into the holder, and stores the divider as a plain View. It
 * also sends clicks on the parent layout to the holder's ClickView. unbind nulls the same seven
 * fields that bind set.
 */
package com.zlw.superbroker.view.trade.view.transaction.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class TransactionRecyclerAdapter$ViewHolder$$ViewBinder<T extends com.zlw.superbroker.view.trade.view.transaction.adapter.TransactionRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.side_text, "field 'sideText'");
    target.sideText = finder.castView(view, R.id.side_text, "field 'sideText'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.code_text, "field 'codeText'");
    target.codeText = finder.castView(view, R.id.code_text, "field 'codeText'");
    view = finder.findRequiredView(source, R.id.volume_text, "field 'volumeText'");
    target.volumeText = finder.castView(view, R.id.volume_text, "field 'volumeText'");
    view = finder.findRequiredView(source, R.id.entrust_price_text, "field 'entrustPriceText'");
    target.entrustPriceText = finder.castView(view, R.id.entrust_price_text, "field 'entrustPriceText'");
    view = finder.findRequiredView(source, R.id.transaction_price_text, "field 'transactionPriceText'");
    target.transactionPriceText = finder.castView(view, R.id.transaction_price_text, "field 'transactionPriceText'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'ClickView'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    // The listener goes on the view already found for parentLayout, so the field and the click
    // handler share one lookup; DebouncingOnClickListener collapses rapid repeated clicks before
    // passing the clicked view to ClickView.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.ClickView(clicked);
          }
        });
    view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // No cast is needed here because lineView is declared as a plain View.
    target.lineView = view;
  }

  @Override
  public void unbind(T target) {
    target.sideText = null;
    target.nameText = null;
    target.codeText = null;
    target.volumeText = null;
    target.entrustPriceText = null;
    target.transactionPriceText = null;
    target.parentLayout = null;
    target.lineView = null;
  }
}
