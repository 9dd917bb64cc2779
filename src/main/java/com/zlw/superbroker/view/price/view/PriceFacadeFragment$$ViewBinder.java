/*
 * Connects PriceFacadeFragment to its inflated view. The two tab layouts, title bar, fragment
 * container, tab icons and underline views are found by id and stored in the fragment. Both tab
 * layouts forward taps to the same onClick, which tells them apart by view id. Every lookup is
 * required, so a layout that lacks any of these ids fails at bind time.
 */
package com.zlw.superbroker.view.price.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class PriceFacadeFragment$$ViewBinder<T extends PriceFacadeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.optional_layout, "field 'optionalLayout' and method 'onClick'");
    target.optionalLayout = finder.castView(view, R.id.optional_layout, "field 'optionalLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.complex_layout, "field 'complexLayout' and method 'onClick'");
    target.complexLayout = finder.castView(view, R.id.complex_layout, "field 'complexLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.container_layout, "field 'containerLayout'");
    target.containerLayout = finder.castView(view, R.id.container_layout, "field 'containerLayout'");
    view = finder.findRequiredView(source, R.id.optional_img, "field 'optionalImg'");
    target.optionalImg = finder.castView(view, R.id.optional_img, "field 'optionalImg'");
    view = finder.findRequiredView(source, R.id.complex_img, "field 'complexImg'");
    target.complexImg = finder.castView(view, R.id.complex_img, "field 'complexImg'");
    view = finder.findRequiredView(source, R.id.optional_line, "field 'optionalLine'");
    // The underline views are stored as plain View, so no cast is needed.
    target.optionalLine = view;
    view = finder.findRequiredView(source, R.id.complex_line, "field 'complexLine'");
    target.complexLine = view;
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the listeners set in bind stay on the views.
    target.optionalLayout = null;
    target.complexLayout = null;
    target.titleLayout = null;
    target.containerLayout = null;
    target.optionalImg = null;
    target.complexImg = null;
    target.optionalLine = null;
    target.complexLine = null;
  }
}
