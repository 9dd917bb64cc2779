/*
 * Entry screen of account opening, driven by AccountInfoPresenter callbacks and event-bus
 * messages. setupView asks the presenter for user info when AuthManager reports any aid, and
 * otherwise shows the open-account home page fragment. Each presenter callback picks the next
 * screen: phone binding or the H5 real-name browser, the agreement or real-name screen, the
 * pay-channel choice, or setting a trade password. Bus events feed back in: a callback event
 * records which accounts were opened and reloads account info, a trade-password success reloads
 * login info, and a failure closes the screen.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.H5AccountInfos;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.event.OpenAccountActivityFinishEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountCallBackEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountFailEvent;
import com.zlw.superbroker.view.auth.event.SetTradePwdSuccess;
import com.zlw.superbroker.view.auth.openaccount.view.AccountInfoView;
import com.zlw.superbroker.view.auth.openaccount.presenter.AccountInfoPresenter;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.OpenAccHomePageFragment;
import com.zlw.superbroker.view.auth.userauth.view.activity.BindTelActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;

import rx.android.schedulers.AndroidSchedulers;

public class OpenAccountActivity
        extends LoadDataMvpActivity<AccountInfoPresenter, AuthComponent>
        implements AccountInfoView {

    @Bind(R.id.toolbar_back) ImageView toolBarBack;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    /**
     * Set by saveAccountType from the bus callback and sent on in the finish event; stays null
     * until a callback names at least one account.
     */
    private String accountType;

    @Override
    public void initPresenter() {
        component = AuthComponentBuilder.builder()
            .appComponent(getAppComponent())
            .activityModule(getActivityModule())
            .build();
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_account;
    }

    @Override public void initData() {
        subscribeEvents();
    }

    private void subscribeEvents() {
        addSubscription(rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadDataSubscriber<Object>() {
                @Override public void onNext(Object event) {
                    if (event instanceof OpenAccountCallBackEvent) {
                        saveAccountType((OpenAccountCallBackEvent) event);
                        presenter.loadAccountInfos();
                    } else if (event instanceof OpenAccountFailEvent) {
                        finish();
                    } else if (event instanceof SetTradePwdSuccess) {
                        presenter.loadLoginInfo();
                    }
                }
            }));
    }

    // Remembers which accounts were opened: "ff", "fe" or "all".
    private void saveAccountType(OpenAccountCallBackEvent event) {
        // The three checks do not overlap. If both ff and fe are null, none of them matches and
        // accountType keeps its previous value. Example: ff set and fe null gives "ff".
        H5AccountInfos accountInfos = event.getAccountInfos();
        if (accountInfos.getFf() != null && accountInfos.getFe() == null) {
            accountType = "ff";
        }
        if (accountInfos.getFf() == null && accountInfos.getFe() != null) {
            accountType = "fe";
        }
        if (accountInfos.getFf() != null && accountInfos.getFe() != null) {
            accountType = "all";
        }
    }

    @Override
    public void setupView() {
        initToolbar();
        // With no aid the flow starts from the home page fragment in fl_open_account_content
        // instead of from the presenter.
        if (AuthManager.hasAnyAid()) {
            presenter.loadUserInfo();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_open_account_content, OpenAccHomePageFragment.newInstance())
                    .commit();
        }
    }

    private void initToolbar() {
        toolbarTitle.setText(R.string.open_account);
        toolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public void setUserInfo(boolean hasUserInfo) {
        if (hasUserInfo) {
            // Opens the session browser titled with the open-account string, passing the H5 login
            // and user real-name addresses and the login JSON as bytes in the platform default
            // charset.
            startActivity(ActivityIntents.openAccountSessionBrowserIntent(getContext(),
                getString(R.string.open_account), RetrofitConnection.H5.H5_LOGIN,
                RetrofitConnection.H5.USER_REALNAME, AuthManager.toH5LoginJson().getBytes()));
        } else {
            startActivity(new Intent(this, BindTelActivity.class));
        }
    }
    @Override
    public void setRealNameInfo() {
        // When AuthManager.getDone() is true the real-name step is skipped and the agreement
        // screen opens.
        if (AuthManager.getDone()) {
            startActivity(new Intent(this, OpenAccountAgreementActivity.class));
        } else {
            startActivity(RealNameActivity.newIntent(this, true));
        }
    }
    /**
     * Not an interface override. Values other than 0, 1 and 2 do nothing, and 1 only shows a
     * message and leaves the screen in place.
     */
    public void setPayType(int payType) {
        switch (payType) {
            case 0:
                startActivity(new Intent(this, ChoosePayCanalActivity.class));
                break;
            case 1:
                showMessage(R.string.choose_zj);
                break;
            case 2:
                presenter.loadRealNameInfo();
                break;
        }
    }
    @Override
    public void setAccountInfoSuccess() {
        // Without an authorized aid the user first sets a trade password. Its SetTradePwdSuccess
        // event then reaches loadLoginInfo through subscribeEvents, the same call made here
        // otherwise.
        if (!AuthManager.getAidAuthorized()) {
            startActivity(new Intent(this, SettingTradePwdActivity.class));
        } else {
            presenter.loadLoginInfo();
        }
    }
    @Override
    public void onRequestStart() {
        // accountType may be null here if no callback event has set it.
        rxBus.post(new OpenAccountActivityFinishEvent(accountType));
        finish();
    }
}
