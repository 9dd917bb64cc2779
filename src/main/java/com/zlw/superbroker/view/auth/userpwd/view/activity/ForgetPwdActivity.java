/*
 * Forgot-password screen that shows three steps in turn in fl_forget_pwd_content. It starts on
 * ForgetPwdTelFragment. setMobile then sends an SMS code through ForgetPwdPresenter and swaps in
 * ForgetPwdVerifyFragment. showNextStep swaps in ForgetPwdReSetFragment with the number the
 * presenter holds. The presenter talks back through SendCodeView callbacks. initInjector must
 * build the AuthComponent and inject before presenter is used.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdReSetFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdTelFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdVerifyFragment;
import com.zlw.superbroker.view.auth.userpwd.presenter.ForgetPwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.SendCodeView;

/**
 * 忘记密码：account, then the SMS code sent to its bound phone, then the new login password.
 */
public class ForgetPwdActivity extends LoadDataMvpActivity<ForgetPwdPresenter, AuthComponent>
        implements SendCodeView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initInjector() {
        component = AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.forget_pwd);
        // The first step is not put on the back stack, so pressing back from it leaves the
        // activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_forget_pwd_content, ForgetPwdTelFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        // The toolbar arrow acts like the system back key. It pops one step, or closes the screen
        // when on the first step.
        onBackPressed();
    }

    /**
     * The account's bound phone: the code goes there.
     */
    @Override
    public void setMobile(String mobile) {
        // An empty or null number means no phone is bound. The user gets a message, no code is
        // sent and the screen stays on the current step.
        if (TextUtils.isEmpty(mobile)) {
            showMessage(getString(R.string.no_bind_tel));
            return;
        }
        presenter.sendCode(mobile);
        // This step is added to the back stack, so back returns to the account step. The fragment
        // gets both the raw number and its PriceFormatter.formatPhone form.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_forget_pwd_content,
                        ForgetPwdVerifyFragment.newInstance(mobile, PriceFormatter.formatPhone(mobile)))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showSendResult(SendMessageResult sendMessageResult) {
        showToast(getString(R.string.send_sms_success));
    }

    @Override
    public void showNextStep() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_forget_pwd_content, ForgetPwdReSetFragment.newInstance(presenter.mobile))
                .addToBackStack(null)
                .commit();
    }
}
