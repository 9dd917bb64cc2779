/*
 * Base for dialog fragments backed by a presenter, passing lifecycle steps on to it: setView once
 * the activity is created, onStart on resume, onStop before pause, and onDestroy before the view
 * is torn down. A subclass must assign presenter before onActivityCreated, because each of these
 * calls uses it.
 */
package com.zlw.superbroker.base.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.base.view.MvpView;

public abstract class LoadDataMvpDialogFragment<T extends MvpPresenter> extends BaseMvpDialogFragment implements
        MvpView {
    protected T presenter;

    @Nullable
    @Bind(R.id.rl_retry)
    RelativeLayout retryView;

    @Nullable
    @Bind(R.id.tv_retry_message)
    TextView messageTextView;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.presenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        this.presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        this.showLoading2();
    }

    @Override
    public void hideLoading() {
        this.hideLoading2();
    }


    @Nullable
    @OnClick({R.id.tv_retry})
    public void onClickRetry(View view) {
        this.hideRetryView();
        this.presenter.retry();
    }

    private void hideRetryView() {
        if (null != this.retryView) {
            this.retryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetRetry() {
        this.hideRetryView();
    }

    @Override
    public void showMessage(String message) {
        this.showToast(message);
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity, so the presenter is not handed
        // the activity itself.
        return getActivity().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onStart();
    }

    @Override
    public void onPause() {
        this.presenter.onStop();
        super.onPause();
    }
}
