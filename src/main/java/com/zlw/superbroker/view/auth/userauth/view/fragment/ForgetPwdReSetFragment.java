/*
 * Runs the last step of a password reset. The user types a new password twice and the fragment
 * checks it locally. It then asks its own UpdatePwdPresenter to look up the account from the
 * arguments. When the presenter answers through setMobile, the fragment asks it to reset the
 * password. The new password waits in a field between those two calls, so a valid click must come
 * before setMobile. On a reported success the fragment shows a message and closes the host
 * activity. The other RealNameView callbacks do nothing here.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.data.auth.model.UpdatePwdResult;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.RealNameView;

/**
 * 忘记密码第三步：设置新的登录密码。It has its own presenter (not the activity's), so it is that
 * presenter's view. The account is looked up again in mode 1 (taken as is) before the reset, as the
 * presenter resets the password of the account it last looked up.
 */
public class ForgetPwdReSetFragment extends LoadDataMvpFragment<UpdatePwdPresenter> implements RealNameView {

    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_password_confirm)
    EditText etPasswordConfirm;

    /**
     * Written only after both checks pass, and read in setMobile; it stays null until a valid
     * click has happened.
     */
    private String newPassword;

    /**
     * @param account the account whose password is reset
     */
    public static Fragment newInstance(String account) {
        ForgetPwdReSetFragment fragment = new ForgetPwdReSetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pwd_reset;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        String password = etPassword.getText().toString().trim();
        // DeviceUtils.isValidPassword holds the rule. The confirm field is compared only after the
        // rule passes, so a password that breaks the rule shows the rule message even when the two
        // fields also differ.
        if (!DeviceUtils.isValidPassword(password)) {
            showMessage(getString(R.string.password_rule));
            return;
        }
        // Both sides are trimmed, so "abc123 " in one field and "abc123" in the other count as the
        // same password.
        if (!password.equals(etPasswordConfirm.getText().toString().trim())) {
            showMessage(getString(R.string.password_not_same));
            return;
        }
        newPassword = password;
        presenter.setMode(1);
        // The account has to come from the arguments set by newInstance; without them
        // getArguments() is null and this throws.
        presenter.requestMobile(getArguments().getString("account"));
    }

    @Override
    public void setMobile(String mobile) {
        // The mobile value is not used; its arrival only signals that the lookup is done and the
        // reset can go ahead with the stored password.
        presenter.resetPwd(newPassword);
    }

    @Override
    public void showUpdatePwdResult(UpdatePwdResult updatePwdResult) {
        showMessage(getString(R.string.reset_pwd_success));
        // Closing the host activity ends the whole flow, and it needs the fragment to still be
        // attached when this callback arrives.
        getActivity().finish();
    }

    @Override
    public void showSendResult(SendMessageResult sendMessageResult) {
    }

    @Override
    public void showNextStep() {
    }

    @Override
    public void showPwdUpdated() {
    }

    @Override
    public void setRealName(RealNameAuthInfoResult realNameInfo) {
    }

    @Override
    public void setVerifyRealNameSuccess() {
    }
}
