/*
 * Abstract activity base for screens that load data through an MvpPresenter. It maps the MvpView
 * calls onto the activity's loading dialog and toast. Its retry button hands control back to the
 * presenter's retry, which cancels work and reloads through onStart.
 */
package com.zlw.superbroker.base.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class LoadDataMvpActivity<T extends MvpPresenter, C> extends BaseMvpActivity<T, C>
    implements MvpView {

  @Nullable @Bind(R.id.tv_retry_message) TextView messageTextView;
  @Nullable @Bind(R.id.rl_retry) RelativeLayout retryView;

  private AtomicInteger loadCounter = new AtomicInteger();

  @Override public void showLoading() {
      showLoadingDialog();
  }

  @Override public void hideLoading() {
      hideLoadingDialog();
  }

  /**
   * Hides the panel, then presenter.retry unsubscribes, which calls resetRetry back on this
   * activity, and restarts loading through onStart.
   */
  @Nullable @OnClick(R.id.tv_retry) public void onClickRetry(View view) {
    hideRetryView();
    presenter.retry();
  }

  private void hideRetryView() {
    if (null != this.retryView) {
      this.retryView.setVisibility(View.GONE);
    }
  }

  @Override public void resetRetry() {
    this.loadCounter.set(0);
    hideRetryView();
  }

  /**
   * Screens override it to show their empty state.
   */
  public void onDataEmpty() {
  }

  @Override public void showMessage(String message) {
    showToast(message);
  }

  /**
   * Returns the application context rather than the activity, so callers get a context that
   * outlives this screen.
   */
  @Override public Context getContext() {
    return getApplicationContext();
  }

}
