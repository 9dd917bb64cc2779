/*
 * Pay-channel step of account opening. On confirm it shows loading, sends pay type 2 through
 * AuthCloudDs and, when the reply arrives, hides loading and opens the real-name screen; back
 * simply closes the screen. It stays open under the real-name screen and closes itself when the
 * bus carries an open-account success or failure event.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.PayTypeResult;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.view.auth.event.OpenAccountFailEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountSuccessEvent;

import rx.android.schedulers.AndroidSchedulers;

public class ChoosePayCanalActivity extends BaseActivity {
    @Bind(R.id.toolbar_title) TextView toolbarTitle;

    /**
     * No presenter here; the server call is made straight from the click handler.
     */
    @Override public void initPresenter() {

    }

    @Override public int getLayoutId() {
        return R.layout.activity_choose_pay_canal;
    }

    @Override public void initData() {
        subscribeEvents();
    }

    // Close this screen once the account opening flow reports success or failure.
    private void subscribeEvents() {
        addSubscription(rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadDataSubscriber<Object>() {
                @Override public void onNext(Object event) {
                    if (event instanceof OpenAccountSuccessEvent) {
                        finish();
                    } else if (event instanceof OpenAccountFailEvent) {
                        finish();
                    }
                }
            }));
    }

    @Override public void setupView() {
        toolbarTitle.setText(getString(R.string.pay_canal_title));
    }

    @OnClick({ R.id.tv_confirm, R.id.toolbar_back })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_confirm:
                showLoading();
                // The value 2 sent here is the case that OpenAccountActivity.setPayType answers by
                // loading real-name info.
                AuthCloudDs.updatePayType(2).subscribe(new LoadDataSubscriber() {
                    @Override public void onNext(Object o) {
                        // The reply is cast to PayTypeResult but its content is not read; only its
                        // arrival moves the flow on.
                        openRealName((PayTypeResult) o);
                    }

                    public void openRealName(PayTypeResult result) {
                        hideLoading();
                        // The true flag matches the call that OpenAccountActivity.setRealNameInfo
                        // makes.
                        startActivity(RealNameActivity.newIntent(ChoosePayCanalActivity.this,true));
                    }
                });
                break;

        }
    }
}
