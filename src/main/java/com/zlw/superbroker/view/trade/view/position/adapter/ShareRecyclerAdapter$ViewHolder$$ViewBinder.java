/*
 * Binds a share row's views onto a ShareRecyclerAdapter.ViewHolder. bind finds each required view
 * by id in the source, casts it into the matching holder field, and routes clicks on the main
 * layout to ClickView. unbind sets all three fields back to null so the holder no longer
 * references the views.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class ShareRecyclerAdapter$ViewHolder$$ViewBinder<T extends ShareRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id; the text names the field and method
    // for that error message.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout' and method 'ClickView'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    // A debouncing listener collapses rapid repeated taps before they reach ClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.ClickView(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.imageView = null;
    target.textView = null;
  }
}
