/*
 * Changes the login password. onViewClicked checks the old password, the new one and its
 * confirmation, then calls updatePwd on the injected ResetPwdPresenter. The success callback,
 * showPayPwdSuccess, toasts and finishes. The checks run in a fixed order and stop at the first
 * failure, so each tap shows at most one message. The forgotten-password link opens
 * ForgetPwdActivity.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.userpwd.presenter.ResetPwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.PayPwdResetView;

/**
 * 修改登录密码：the current password, then the new one twice.
 */
public class UpdatePwdActivity extends LoadDataMvpActivity<ResetPwdPresenter, AuthComponent>
        implements PayPwdResetView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;
    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_password_confirm)
    EditText etPasswordConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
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
        toolbarTitle.setText(R.string.update_login_pwd);
    }

    @OnClick({R.id.toolbar_back, R.id.btn_confirm, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_forget_pwd:
                // ForgetPwdActivity is opened with a bare intent while this screen stays, so
                // backing out returns here.
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.btn_confirm:
                String oldPwd = etOldPassword.getText().toString().trim();
                String newPwd = etPassword.getText().toString().trim();
                // The old password only has to be non-empty after trimming; no format rule is
                // applied to it here.
                if (TextUtils.isEmpty(oldPwd)) {
                    showMessage(getString(R.string.input_old_password));
                    return;
                }
                // The rule for a new login password lives in DeviceUtils.isValidPassword. Checking
                // it before the confirmation means a badly formed password reports the rule, not a
                // mismatch.
                if (!DeviceUtils.isValidPassword(newPwd)) {
                    showMessage(getString(R.string.password_rule));
                    return;
                }
                // Matching is exact after trimming on both sides, so letter case must agree.
                if (!newPwd.equals(etPasswordConfirm.getText().toString().trim())) {
                    showMessage(getString(R.string.password_not_same));
                    return;
                }
                // Both values are passed trimmed, in the order old then new.
                presenter.updatePwd(oldPwd, newPwd);
                break;
        }
    }

    @Override
    public void showPayPwdSuccess() {
        // Finishing returns to the previous screen; this class keeps none of the typed passwords.
        showToast(getString(R.string.update_pwd_success));
        finish();
    }
}
