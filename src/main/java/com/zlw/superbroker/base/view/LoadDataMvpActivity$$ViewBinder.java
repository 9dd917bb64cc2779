/*
 * ButterKnife binder for LoadDataMvpActivity that looks up the optional retry container and
 * message text, and wires the retry button to onClickRetry.
 */
package com.zlw.superbroker.base.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class LoadDataMvpActivity$$ViewBinder<T extends LoadDataMvpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findOptionalView returns null when the id is absent, so screens without a retry layout still
    // bind and simply get null fields.
    target.retryView = finder.castView((View) finder.findOptionalView(source, R.id.rl_retry, null), R.id.rl_retry, "field 'retryView'");
    target.messageTextView = finder.castView((View) finder.findOptionalView(source, R.id.tv_retry_message, null), R.id.tv_retry_message, "field 'messageTextView'");
    View view;
    view = finder.findOptionalView(source, R.id.tv_retry, null);
    // The listener is attached only if the retry button exists. DebouncingOnClickListener ignores
    // repeat clicks that arrive before it re-enables.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClickRetry(clickedView);
        }
      });
    }
  }

  /**
   * Only the two fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.retryView = null;
    target.messageTextView = null;
  }
}
