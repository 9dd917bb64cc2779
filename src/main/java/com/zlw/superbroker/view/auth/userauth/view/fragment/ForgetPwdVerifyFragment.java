/*
 * Shows the masked phone number and handles two actions: asking for a code to be sent to the full
 * number, and sending the typed code to the injected ForgetPwdPresenter. Both numbers come in
 * through the arguments, so the fragment has to be built with newInstance.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.ForgetPwdPresenter;

/**
 * 忘记密码第二步：输入验证码。
 */
public class ForgetPwdVerifyFragment extends BaseFragment {

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;

    ForgetPwdPresenter presenter;

    /**
     * @param mobile the bound phone the code is sent to
     * @param shownMobile the same number with its middle digits hidden
     */
    public static Fragment newInstance(String mobile, String shownMobile) {
        ForgetPwdVerifyFragment fragment = new ForgetPwdVerifyFragment();
        Bundle bundle = new Bundle();
        // Two keys keep the two forms apart: "mobile" is used only for sending and "shown_mobile"
        // only for the label.
        bundle.putString("mobile", mobile);
        bundle.putString("shown_mobile", shownMobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pwd_verify;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    @Override
    public void setupView() {
        // The label uses the masked form, so the full number never appears on this screen.
        tvPhone.setText(getString(R.string.code_sent_to, getArguments().getString("shown_mobile")));
    }

    @OnClick({R.id.tv_send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The full number from the arguments is sent, never the masked one shown in the
                // label.
                presenter.sendCode(getArguments().getString("mobile"));
                break;
            case R.id.btn_next:
                String code = etVerifyCode.getText().toString().trim();
                // Trimmed, blank input stops here with the input_verify_code prompt.
                if (TextUtils.isEmpty(code)) {
                    showMessage(R.string.input_verify_code);
                    return;
                }
                // Only the code is passed; the number it is checked against is not given in this
                // call.
                presenter.verifyCode(code);
                break;
        }
    }
}
