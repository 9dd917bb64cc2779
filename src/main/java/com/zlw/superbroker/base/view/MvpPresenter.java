/*
 * Presenter base for MvpView screens. It forwards loading, message and error display to the view
 * and offers two subscriber bases that hide loading and show errors on failure. Its retry cancels
 * all subscriptions, then restarts through onStart.
 */
package com.zlw.superbroker.base.view;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import rx.Subscriber;

public class MvpPresenter<T extends MvpView> extends BasePresenter<T> {

  /**
   * Non-static inner class, so its callbacks reach the enclosing presenter's hideLoading and
   * showError; subclasses supply onNext.
   */
  public abstract class LoadingSubscriber<T> extends Subscriber<T> {

    protected LoadingSubscriber() {
    }

    @Override public void onCompleted() {
      hideLoading();
    }

    @Override public void onError(Throwable e) {
      hideLoading();
      Log.d("superbroker", "onError: " + e.getMessage());
      showError(e);
    }
  }

  public abstract class ErrorLoggingSubscriber<T> extends Subscriber<T> {

    protected ErrorLoggingSubscriber() {
    }

    @Override public void onCompleted() {

    }

    /**
     * Unlike LoadingSubscriber, completion does nothing; loading is hidden only on error.
     */
    @Override public void onError(Throwable e) {
      hideLoading();
      Log.d("SuperBorkerApp", "onError: " + e.getMessage());
      showError(e);
    }
  }

  protected void showLoading() {
    if (null != view) {
      view.showLoading();
    }
  }

  public void hideLoading() {
    if (null != view) {
      view.hideLoading();
    }
  }

  public void showError(Throwable throwable) {
    // A fragment view routes the error to its host activity. A view that is neither an Activity
    // nor a Fragment gets no error display.
    if (view instanceof Activity) {
        ((BaseActivity) view).showError(throwable);
    } else if (view instanceof Fragment) {
      ((BaseActivity) ((Fragment) view).getActivity()).showError(throwable);
    }
  }

  public void showMessage(String message) {
    // Null or empty messages are dropped, e.g. an empty error text shows no toast.
    if (null != view && message != null && !message.isEmpty()) {
      view.showMessage(message);
    }
  }

  @Override public void unsubscribe() {
    super.unsubscribe();
    view.resetRetry();
  }

  /**
   * unsubscribe also resets the view's retry state, so onStart starts again from a clean state.
   */
  public void retry() {
    // Cancel all subscriptions
    unsubscribe();
    onStart();
  }

}
