/*
 * Connects a PlatePopupWindowAdapter.ViewHolder to its item view. bind looks up name_text and
 * item_layout in source, stores them in the holder's fields, and gives each a debouncing click
 * listener that calls the holder's onClick with the tapped view. unbind sets both fields back to
 * null.
 */
package com.zlw.superbroker.view.comm.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class  PlatePopupWindowAdapter$ViewHolder$$ViewBinder<T extends PlatePopupWindowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText' and method 'onClick'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    // Both views forward to the same onClick, which treats either id as a tap on the whole row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onClick'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.nameText = null;
    target.itemLayout = null;
  }
}
