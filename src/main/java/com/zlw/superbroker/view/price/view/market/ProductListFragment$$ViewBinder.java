/*
 * Binds ProductListFragment's two views: bind looks up each required id in the source, casts it to
 * the field's type and assigns it, and unbind clears both fields to null so the fragment no longer
 * holds the views.
 */
package com.zlw.superbroker.view.price.view.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class ProductListFragment$$ViewBinder<T extends ProductListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, and the field name in the message tells which
    // binding failed.
    view = finder.findRequiredView(source, R.id.foreign_layout, "field 'foreignLayout'");
    target.foreignLayout = finder.castView(view, R.id.foreign_layout, "field 'foreignLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.foreignLayout = null;
    target.recyclerView = null;
  }
}
