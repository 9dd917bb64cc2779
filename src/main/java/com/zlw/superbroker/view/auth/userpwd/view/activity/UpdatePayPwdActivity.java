/*
 * Changes the pay password. onViewClicked checks the old password, the new one and its
 * confirmation locally, then passes both values to UpdatePayPwdPresenter. The presenter's success
 * callback, setUpdatePayPwdSuccess, toasts and finishes. A forgotten password is sent to
 * ResetPwdActivity in pay mode instead. Views come from ButterKnife and the presenter from
 * component.inject in initInjector.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePayPwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.UpdatePayPwdView;

/**
 * 修改支付密码：the current pay password and the new one twice.
 */
public class UpdatePayPwdActivity extends LoadDataMvpActivity<UpdatePayPwdPresenter, AuthComponent>
        implements UpdatePayPwdView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;
    @Bind(R.id.et_old_pay_pwd)
    EditText etOldPayPwd;
    @Bind(R.id.et_pay_pwd)
    EditText etPayPwd;
    @Bind(R.id.et_pay_pwd_confirm)
    EditText etPayPwdConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pay_pwd;
    }

    @Override
    public void initInjector() {
        // The component has to be built and injected before the first confirm tap, since that tap
        // calls presenter directly.
        component = AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.update_pay_pwd);
    }

    @OnClick({R.id.toolbar_back, R.id.btn_confirm, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_forget_pwd:
                // The reset screen is opened with ResetPwdActivity.TYPE_PAY. This activity is not
                // finished, so backing out of the reset screen returns here.
                startActivity(ResetPwdActivity.newIntent(this, ResetPwdActivity.TYPE_PAY));
                break;
            case R.id.btn_confirm:
                String oldPwd = etOldPayPwd.getText().toString().trim();
                String newPwd = etPayPwd.getText().toString().trim();
                // Both fields must be exactly 6 characters after trimming. An old "123456" with a
                // new "1234567" fails on the new one, and one shared message covers either field.
                if (oldPwd.length() != 6 || newPwd.length() != 6) {
                    showMessage(getString(R.string.six_digit_pwd));
                    return;
                }
                // Only the new password is compared with the confirmation; the old one takes no
                // part.
                if (!newPwd.equals(etPayPwdConfirm.getText().toString().trim())) {
                    showMessage(getString(R.string.password_not_same));
                    return;
                }
                // Both values go out trimmed, so the presenter never receives surrounding spaces.
                presenter.updatePayPwd(oldPwd, newPwd);
                break;
        }
    }

    @Override
    public void setUpdatePayPwdSuccess() {
        showToast(getString(R.string.update_pwd_success));
        finish();
    }
}
