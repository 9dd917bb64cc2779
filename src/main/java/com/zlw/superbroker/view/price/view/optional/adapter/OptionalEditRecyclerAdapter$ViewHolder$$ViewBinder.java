/*
 * Wires an OptionalEditRecyclerAdapter.ViewHolder to its row views. It looks up the checkbox, name
 * and code views, stores them in the holder's fields, and routes clicks on the checkbox and on
 * set_top_img to the holder's ClickView through debouncing listeners. unbind clears the three
 * fields, while the click listeners stay on the views.
 */
package com.zlw.superbroker.view.price.view.optional.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class OptionalEditRecyclerAdapter$ViewHolder$$ViewBinder<T extends OptionalEditRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'ClickView'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    // set_top_img is looked up only for its click handler; the holder keeps no field for it.
    view = finder.findRequiredView(source, R.id.set_top_img, "method 'ClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickView(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.checkbox = null;
    target.name = null;
    target.code = null;
  }
}
