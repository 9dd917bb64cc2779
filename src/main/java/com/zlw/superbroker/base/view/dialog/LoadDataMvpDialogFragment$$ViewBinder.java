/*
 * Binds the optional retry area, its message text and the retry button of a
 * LoadDataMvpDialogFragment; because every lookup is optional, a layout without these ids leaves
 * the fields null instead of failing.
 */
package com.zlw.superbroker.base.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class LoadDataMvpDialogFragment$$ViewBinder<T extends LoadDataMvpDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.rl_retry, null);
    target.retryView = finder.castView(view, R.id.rl_retry, "field 'retryView'");
    view = finder.findOptionalView(source, R.id.tv_retry_message, null);
    target.messageTextView = finder.castView(view, R.id.tv_retry_message, "field 'messageTextView'");
    view = finder.findOptionalView(source, R.id.tv_retry, null);
    // The retry click is wired only when tv_retry exists in the layout, and it goes to
    // onClickRetry.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickRetry(p0);
        }
      });
    }
  }

  @Override public void unbind(T target) {
    target.retryView = null;
    target.messageTextView = null;
  }
}
