/*
 * Lets the user pick account types to open and submits them through OpenAccountSubmitPresenter. On
 * a submit click, each ticked checkbox becomes an OpenAccountBean. The presenter's answer comes
 * back through setOpenAccounts, which shows a toast, posts OpenAccountSuccessEvent on rxBus and
 * closes the screen. initInjector builds the AuthComponent and injects the presenter into this
 * activity.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.data.auth.model.OpenAccountResult;
import com.zlw.superbroker.data.auth.request.OpenAccountRequest;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.event.OpenAccountSuccessEvent;
import com.zlw.superbroker.view.auth.openaccount.presenter.OpenAccountSubmitPresenter;
import com.zlw.superbroker.view.auth.openaccount.view.OpenAccountListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开户类型: futures and the three forex account kinds, submitted together for review. Success
 * closes the account-opening screens through OpenAccountSuccessEvent.
 */
public class OpenAccountChooseAccActivity extends LoadDataMvpActivity<OpenAccountSubmitPresenter, AuthComponent>
        implements OpenAccountListView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;
    @Bind(R.id.cb_ff)
    CheckBox cbFf;
    @Bind(R.id.cb_fe_senior)
    CheckBox cbFeSenior;
    @Bind(R.id.cb_fe_standard)
    CheckBox cbFeStandard;
    @Bind(R.id.cb_fe_mini)
    CheckBox cbFeMini;

    public static Intent newIntent(Context context) {
        return new Intent(context, OpenAccountChooseAccActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_account_choose_acc;
    }

    @Override
    public void initInjector() {
        // The component is built from the app component and this activity's module. It must exist
        // before component.inject, which fills the presenter field through
        // OpenAccountChooseAccActivityMembersInjector.
        component = AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.choose_account_type);
    }

    @OnClick({R.id.toolbar_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // The list follows the order of the checks below, not the layout order: futures
                // first, then the forex codes 1000, 1001 and 1002 for the senior, mini and
                // standard boxes. For example, with futures and mini ticked the request holds
                // ("ff", 0) and ("fe", 1001).
                List<OpenAccountRequest.OpenAccountBean> accounts = new ArrayList<>();
                if (cbFf.isChecked()) {
                    accounts.add(new OpenAccountRequest.OpenAccountBean("ff", 0));
                }
                if (cbFeSenior.isChecked()) {
                    accounts.add(new OpenAccountRequest.OpenAccountBean("fe", 1000));
                }
                if (cbFeMini.isChecked()) {
                    accounts.add(new OpenAccountRequest.OpenAccountBean("fe", 1001));
                }
                if (cbFeStandard.isChecked()) {
                    accounts.add(new OpenAccountRequest.OpenAccountBean("fe", 1002));
                }
                // With nothing ticked, the user gets a prompt and no request is sent.
                if (accounts.isEmpty()) {
                    showMessage(getString(R.string.choose_account_type_first));
                    return;
                }
                presenter.submitOpenAccounts(accounts);
                break;
        }
    }

    @Override
    public void setOpenAccounts(List<OpenAccountResult.OpenAccountModel> data) {
        showToast(getString(R.string.open_account_submitted));
        rxBus.post(new OpenAccountSuccessEvent());
        finish();
    }
}
