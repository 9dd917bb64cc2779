/*
 * Forgot-trade-password screen with its own TradePwdComponent and MobileVerifyPresenter. Each step
 * replaces the last in fl_reset_trade_pwd_content. ResetTradePwdVerifyFragment comes first.
 * setMobile then sends the SMS code and shows ResetTradePwdCodeFragment, and onCodeVerified shows
 * ResetTradePwdFragment for the new password. The presenter reports back through MobileBindView
 * callbacks such as showSendResult.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.view.auth.di.DaggerTradePwdComponent;
import com.zlw.superbroker.view.auth.di.TradePwdComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.MobileVerifyPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.MobileBindView;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdCodeFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdVerifyFragment;

/**
 * 忘记交易密码：the bound phone, the SMS code, then the new trade password.
 */
public class ResetTradePwdActivity extends LoadDataMvpActivity<MobileVerifyPresenter, TradePwdComponent>
        implements MobileBindView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_trade_pwd;
    }

    @Override
    public void initInjector() {
        // The component must be built and injected here, before any step uses presenter.
        component = DaggerTradePwdComponent.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.reset_trade_pwd);
        // The first step is not put on the back stack, so back from it closes the screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_reset_trade_pwd_content, ResetTradePwdVerifyFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    /**
     * Later steps are added to the back stack. Back therefore goes from the password form to the
     * code step, and from there to the phone step.
     */
    private void showStep(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_reset_trade_pwd_content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The number matches the bound phone: the code is sent to it.
     */
    @Override
    public void setMobile(String mobile) {
        // The code request starts before the code step shows. Its outcome arrives later through
        // showSendResult.
        presenter.sendCode(mobile);
        showStep(ResetTradePwdCodeFragment.newInstance(mobile, PriceFormatter.formatPhone(mobile)));
    }

    @Override
    public void showSendResult(SendMessageResult sendMessageResult) {
        showToast(getString(R.string.send_sms_success));
    }

    /**
     * Called by ResetTradePwdCodeFragment once the code matches.
     */
    public void onCodeVerified() {
        showStep(ResetTradePwdFragment.newInstance());
    }
}
