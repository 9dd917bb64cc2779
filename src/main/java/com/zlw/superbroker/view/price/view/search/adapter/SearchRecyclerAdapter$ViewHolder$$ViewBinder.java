/*
 * Wires the search list's plain row holder to its layout. Five views are cast to typed fields and
 * two are kept as plain View. The heart button and the whole row both send clicks to the holder's
 * ClickView, which tells them apart by view id, and unbind clears all seven fields.
 */
package com.zlw.superbroker.view.price.view.search.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class SearchRecyclerAdapter$ViewHolder$$ViewBinder<T extends SearchRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flag_view, "field 'flagView'");
    target.flagView = finder.castView(view, R.id.flag_view, "field 'flagView'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.code_text, "field 'codeText'");
    target.codeText = finder.castView(view, R.id.code_text, "field 'codeText'");
    view = finder.findRequiredView(source, R.id.heart_button, "field 'heartButton' and method 'ClickView'");
    target.heartButton = finder.castView(view, R.id.heart_button, "field 'heartButton'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on the heart or the row calls ClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'ClickView'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickView(p0);
      }
    });
    // lineView and maskTag are declared as View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.mask_tag, "field 'maskTag'");
    target.maskTag = view;
  }

  /**
   * Drops every view reference set in bind, including the two clickable views.
   */
  @Override public void unbind(T target) {
    target.flagView = null;
    target.nameText = null;
    target.codeText = null;
    target.heartButton = null;
    target.parentLayout = null;
    target.lineView = null;
    target.maskTag = null;
  }
}
