/*
 * Binds LoginHistoryPopupWindowAdapter.ViewHolder's row layout and username label by id, sends
 * taps on the row to the holder's OnClick, and nulls both fields on unbind.
 */
package com.zlw.superbroker.view.auth.userauth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class LoginHistoryPopupWindowAdapter$ViewHolder$$ViewBinder<T extends com.zlw.superbroker.view.auth.userauth.view.adapter.LoginHistoryPopupWindowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'OnClick'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores further taps that come in quick succession, so a rapid
        // double tap gives one OnClick call.
        @Override public void doClick(View view) {
          target.OnClick(view
          );
        }
      });
    // tv_username is also required; if it is missing, bind throws after the row's click listener
    // has already been attached.
    view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.tv_username, "field 'userNameTextView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set during bind stays on the row view.
    target.itemLayout = null;
    target.userNameTextView = null;
  }
}
