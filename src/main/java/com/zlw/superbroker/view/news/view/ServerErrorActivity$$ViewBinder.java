/*
 * Stores the maintenance time text view in its field and sends exit button taps to onExitClick.
 * The exit button only gets a listener and is not kept in a field, which is why unbind clears
 * timeText alone.
 */
package com.zlw.superbroker.view.news.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class ServerErrorActivity$$ViewBinder<T extends ServerErrorActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_server_error_time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.tv_server_error_time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.exit_button, "method 'onExitClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onExitClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.timeText = null;
  }
}
