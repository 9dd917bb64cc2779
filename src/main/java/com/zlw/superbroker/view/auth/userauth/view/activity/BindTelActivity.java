/*
 * Hosts the two phone-binding steps in fl_bind_tel_content. setupView shows BindTelFragment first.
 * When the presenter calls showVerifyCode, the code is sent and BindTelVerifyFragment replaces the
 * first step on the back stack. onVerifySuccess posts BindTelSuccessEvent on rxBus and closes the
 * screen.
 */
package com.zlw.superbroker.view.auth.userauth.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.event.BindTelSuccessEvent;
import com.zlw.superbroker.view.auth.userauth.contract.PhoneVerifyView;
import com.zlw.superbroker.view.auth.userauth.presenter.PhoneVerifyPresenter;
import com.zlw.superbroker.view.auth.userauth.view.fragment.BindTelFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.BindTelVerifyFragment;

/**
 * Binds a phone number to the account in two steps: enter the number, then the SMS code. The
 * fragments share this screen's presenter, whose answers come back here.
 */
public class BindTelActivity extends LoadDataMvpActivity<PhoneVerifyPresenter, AuthComponent>
        implements PhoneVerifyView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_tel;
    }

    @Override
    public void initInjector() {
        // The built component is kept in the component field rather than only used here, and
        // inject then sets the presenter.
        component = AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.bind_tel);
        // replace without addToBackStack, so a back press on the first step leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_bind_tel_content, BindTelFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        // The toolbar arrow acts like the system back key: on the code step it returns to the
        // number step, otherwise it closes the screen.
        onBackPressed();
    }

    /**
     * The number can be used: the code is sent and the code step shown.
     */
    @Override
    public void showVerifyCode() {
        // The code is requested before the second step is shown. buildVerifyUrl is read now and
        // handed to the new fragment.
        presenter.sendVerifyCode();
        // Being on the back stack lets back return to the number entry instead of closing the
        // activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_bind_tel_content, BindTelVerifyFragment.newInstance(presenter.buildVerifyUrl()))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSmsSent(SendMessageResult response) {
        // Only confirms the sending; the step change already happened in showVerifyCode.
        showToast(getString(R.string.send_sms_success));
    }

    @Override
    public void onVerifySuccess() {
        showToast(getString(R.string.bind_tel_success));
        rxBus.post(new BindTelSuccessEvent());
        finish();
    }
}
