/*
 * Second registration screen. It collects the SMS code and a password typed twice, runs local
 * checks in a fixed order, and passes the code and password together to RegisterPresenter. A local
 * flag records whether the send-code link has been tapped, and registration is refused until it
 * has. The screen asks RegisterActivity to hide its background, so it must be hosted by that
 * activity.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenter;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity;

/**
 * 注册第二步：短信验证码和登录密码。The presenter checks the code and registers the account.
 */
public class RegisterPwdFragment extends BaseFragment {

    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_password_confirm)
    EditText etPasswordConfirm;

    /**
     * Injected in initInjector; null until then.
     */
    RegisterPresenter presenter;

    // The presenter has no code to compare with until one was sent.
    private boolean codeSent;

    public static Fragment newInstance() {
        return new RegisterPwdFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_pwd;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    /**
     * Throws a ClassCastException if the host is not a RegisterActivity.
     */
    @Override
    public void setupView() {
        ((RegisterActivity) getActivity()).hideBackground();
    }

    @OnClick({R.id.tv_send_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                presenter.sendVerifyCode();
                // The flag is set as soon as the request is made, not when a reply comes back. It
                // belongs to this instance only, so a new instance starts with it false.
                codeSent = true;
                break;
            case R.id.btn_register:
                String code = etVerifyCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The checks run in order: code requested, code not blank, password rule, then the
                // two passwords match. The first failure shows its message and stops, so a blank
                // code together with an invalid password reports only the missing code.
                if (!codeSent) {
                    showMessage(R.string.get_verify_code_first);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showMessage(R.string.input_verify_code);
                    return;
                }
                // The password rule lives in DeviceUtils.isValidPassword; this screen adds no rule
                // of its own.
                if (!DeviceUtils.isValidPassword(password)) {
                    showMessage(R.string.password_rule);
                    return;
                }
                // Both sides are trimmed, so "pass123 " and "pass123" match.
                if (!password.equals(etPasswordConfirm.getText().toString().trim())) {
                    showMessage(R.string.password_not_same);
                    return;
                }
                // Code and password go out in one call, so the presenter checks the code and
                // registers the account in a single step.
                presenter.verifyAndRegister(code, password);
                break;
        }
    }
}
