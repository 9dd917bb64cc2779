/*
 * Shows the account-opening start page. Its one button passes AuthManager's current verify status
 * to the host activity's setPayType. The presenter field is filled through the AuthComponent
 * returned by getComponent.
 */
package com.zlw.superbroker.view.auth.openaccount.view.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.openaccount.presenter.AccountInfoPresenter;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;

/**
 * 开户首页, shown to users without any trade account. Starting goes by the user's pay type (see
 * OpenAccountActivity.setPayType). It shares OpenAccountActivity's presenter.
 */
public class OpenAccHomePageFragment extends BaseFragment {

    AccountInfoPresenter presenter;

    public static Fragment newInstance() {
        return new OpenAccHomePageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_acc_home_page;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    @OnClick(R.id.btn_open_account)
    public void onViewClicked(View view) {
        ((OpenAccountActivity) getActivity()).setPayType(AuthManager.getVerifyStatus());
    }
}
