/*
 * One screen resets either the trade or the pay password, chosen by the type extra. Each step
 * replaces the last in fl_reset_pwd_content. ResetPwdVerifyFragment comes first. setMobile then
 * sends the code and shows ResetPwdCodeFragment. onCodeVerified branches on type, and the pay path
 * goes through the real-name check before ResetPayPwdFragment. Presenter answers arrive through
 * the RealNameView callbacks, and each success callback shows a toast and finishes.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.data.auth.model.UpdatePwdResult;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.event.SetPayPwdSuccess;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.RealNameView;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdVerifyRealNameFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPwdCodeFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPwdVerifyFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragment;

/**
 * 重置交易密码 / 支付密码 of the signed-in user: the bound phone, the SMS code, then for the pay
 * password the real name and ID number, and last the new password. The fragments share this
 * screen's presenter, whose answers come back here.
 */
public class ResetPwdActivity extends LoadDataMvpActivity<UpdatePwdPresenter, AuthComponent>
        implements RealNameView {

    /**
     * These are the values of the type extra. Any value other than TYPE_PAY takes the trade path,
     * both for the title and for the step after the code.
     */
    public static final int TYPE_TRADE = 1;
    public static final int TYPE_PAY = 2;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;

    private int type;

    /**
     * Build the launching intent here so the extra key matches the one initData reads.
     */
    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initInjector() {
        component = AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // A missing extra falls back to TYPE_TRADE. setupView and onCodeVerified read type, so
        // this must run before them.
        type = getIntent().getIntExtra("type", TYPE_TRADE);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(type == TYPE_PAY ? R.string.reset_pay_pwd : R.string.reset_trade_pwd);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_reset_pwd_content, ResetPwdVerifyFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    /**
     * Every later step goes on the back stack, so back undoes one step at a time. The first step
     * in setupView does not, so back from it closes the screen.
     */
    private void showStep(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_reset_pwd_content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The number matches the bound phone: the code is sent to it.
     */
    @Override
    public void setMobile(String mobile) {
        presenter.sendCode(mobile);
        showStep(ResetPwdCodeFragment.newInstance(mobile, PriceFormatter.formatPhone(mobile)));
    }

    @Override
    public void showSendResult(SendMessageResult sendMessageResult) {
        showToast(getString(R.string.send_sms_success));
    }

    /**
     * Called by ResetPwdCodeFragment once the code matches.
     */
    public void onCodeVerified() {
        // For example, type 2 goes to the real-name step, while type 1, or an unexpected 3, goes
        // straight to the trade password form.
        if (type == TYPE_PAY) {
            showStep(ResetPayPwdVerifyRealNameFragment.newInstance());
        } else {
            showStep(ResetTradePwdFragment.newInstance());
        }
    }

    @Override
    public void setRealName(RealNameAuthInfoResult realNameInfo) {
        // realNameInfo must not be null, since its getters are called directly to pass the name
        // and ID number to the presenter.
        presenter.setRealNameInfo(realNameInfo.getRealname(), realNameInfo.getIdcard());
    }

    @Override
    public void setVerifyRealNameSuccess() {
        showStep(ResetPayPwdFragment.newInstance());
    }

    /**
     * The pay password was reset.
     */
    @Override
    public void showNextStep() {
        showToast(getString(R.string.reset_pwd_success));
        // The SetPayPwdSuccess event is posted on rxBus before finish, so subscribers hear of the
        // reset even though this screen closes.
        rxBus.post(new SetPayPwdSuccess());
        finish();
    }

    @Override
    public void showPwdUpdated() {
        showToast(getString(R.string.reset_pwd_success));
        finish();
    }

    @Override
    public void showUpdatePwdResult(UpdatePwdResult updatePwdResult) {
        showToast(getString(R.string.reset_pwd_success));
        finish();
    }
}
