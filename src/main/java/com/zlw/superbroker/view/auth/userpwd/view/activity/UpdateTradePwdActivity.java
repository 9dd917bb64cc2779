/*
 * Changes the trade password in two presenter calls. Confirm verifies the old password through
 * verifyTradePwd. showVerifyResult then either sends old and new to updateTradePwd or clears the
 * old field, and showPwdUpdated ends the screen. The presenter comes from TradePwdComponent rather
 * than the auth component. Field text is read again at each step instead of being held in
 * variables.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.view.auth.di.DaggerTradePwdComponent;
import com.zlw.superbroker.view.auth.di.TradePwdComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdateTradePwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.TradePwdVerifyView;

/**
 * 修改交易密码：the current trade password is checked first, then the new one is saved.
 */
public class UpdateTradePwdActivity extends LoadDataMvpActivity<UpdateTradePwdPresenter, TradePwdComponent>
        implements TradePwdVerifyView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;
    @Bind(R.id.et_old_trade_pwd)
    EditText etOldTradePwd;
    @Bind(R.id.et_trade_pwd)
    EditText etTradePwd;
    @Bind(R.id.et_trade_pwd_confirm)
    EditText etTradePwdConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_trade_pwd;
    }

    @Override
    public void initInjector() {
        // inject has to run here, before any click, because both steps call presenter directly.
        component = DaggerTradePwdComponent.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.update_trade_pwd);
    }

    @OnClick({R.id.toolbar_back, R.id.btn_confirm, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_forget_pwd:
                // ResetTradePwdActivity opens above this screen without finishing it, so backing
                // out returns here.
                startActivity(new Intent(this, ResetTradePwdActivity.class));
                break;
            case R.id.btn_confirm:
                // Old and new must each trim to exactly 6 characters. " 654321" passes and "65432"
                // does not, and either failure shows the same message.
                if (etOldTradePwd.getText().toString().trim().length() != 6
                        || etTradePwd.getText().toString().trim().length() != 6) {
                    showMessage(getString(R.string.six_digit_pwd));
                    return;
                }
                // Only the new password is compared with its confirmation, after trimming both.
                if (!etTradePwd.getText().toString().trim().equals(etTradePwdConfirm.getText().toString().trim())) {
                    showMessage(getString(R.string.password_not_same));
                    return;
                }
                // Only the old password is sent in this first step. The new one goes out only
                // after verification succeeds.
                presenter.verifyTradePwd(etOldTradePwd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showVerifyResult(boolean success) {
        if (success) {
            // Both fields are read again at this point, so text edited while verification was
            // pending is what gets sent.
            presenter.updateTradePwd(etOldTradePwd.getText().toString().trim(),
                    etTradePwd.getText().toString().trim());
        } else {
            // A rejected old password is cleared for retyping, while the new password and
            // confirmation are kept.
            etOldTradePwd.setText("");
        }
    }

    @Override
    public void showPwdUpdated() {
        showToast(getString(R.string.update_pwd_success));
        finish();
    }

    @Override
    public void showPwdReset() {
        // Both completion callbacks end the same way: toast, then finish.
        showPwdUpdated();
    }
}
