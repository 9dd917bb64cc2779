/*
 * Validates the new pay password on screen, then passes it to UpdatePwdPresenter.verifyPayPwd. The
 * presenter is set by AuthComponent injection, so the host must supply that component.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;

/**
 * 重置支付密码最后一步：输入新的6位支付密码。
 */
public class ResetPayPwdFragment extends BaseFragment {

    @Bind(R.id.et_pay_pwd)
    EditText etPayPwd;
    @Bind(R.id.et_pay_pwd_confirm)
    EditText etPayPwdConfirm;

    UpdatePwdPresenter presenter;

    public static Fragment newInstance() {
        return new ResetPayPwdFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_pay_pwd;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        String pwd = etPayPwd.getText().toString().trim();
        // The length after trimming must be exactly 6: "12345" or "1234567" shows the six-digit
        // message. Only the length is tested at this step.
        if (pwd.length() != 6) {
            showMessage(R.string.six_digit_pwd);
            return;
        }
        // Both fields are trimmed before comparing, so trailing spaces in the confirmation do not
        // cause a mismatch.
        if (!pwd.equals(etPayPwdConfirm.getText().toString().trim())) {
            showMessage(R.string.password_not_same);
            return;
        }
        presenter.verifyPayPwd(pwd);
    }
}
