/*
 * Connects a TagRecyclerAdapter.ViewHolder to its item view. bind finds item_layout and tag_text
 * in source, stores them in the holder's fields, and forwards taps on item_layout to ClickView
 * through a debouncing listener. unbind clears both fields.
 */
package com.zlw.superbroker.view.comm.activity.vertical.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class  TagRecyclerAdapter$ViewHolder$$ViewBinder<T extends TagRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the view, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'ClickView'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.ClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = finder.castView(view, R.id.tag_text, "field 'tagText'");
  }

  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.tagText = null;
  }
}
