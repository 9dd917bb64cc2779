/*
 * Changes nothing on the server until both fields pass local checks. onViewClicked validates the
 * new pay password and its confirmation, then hands the value to the injected SetPayPwdPresenter.
 * The presenter's success callback, setAddPayPwdSuccess, toasts, broadcasts a SetPayPwdSuccess
 * event and closes the screen. ButterKnife fills the view fields from their ids, and
 * initInjector's component.inject call supplies the presenter.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.zlw.superbroker.view.auth.event.SetPayPwdSuccess;
import com.zlw.superbroker.view.auth.userpwd.presenter.SetPayPwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.AddPayPwdView;

/**
 * 设置支付密码：the 6-digit pay password, entered twice.
 */
public class SetPayPwdActivity extends LoadDataMvpActivity<SetPayPwdPresenter, AuthComponent>
        implements AddPayPwdView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;
    @Bind(R.id.et_pay_pwd)
    EditText etPayPwd;
    @Bind(R.id.et_pay_pwd_confirm)
    EditText etPayPwdConfirm;

    /**
     * The intent is explicit and carries no extras, so a caller only needs a Context to open this
     * screen.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SetPayPwdActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initInjector() {
        // The component is stored in the inherited field before inject runs. The presenter has to
        // be in place before any confirm tap calls it.
        component = AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.set_pay_pwd);
    }

    @OnClick({R.id.toolbar_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                // Trimming makes " 123456 " count as "123456" and pass, while "12345" has length 5
                // and is rejected. Only the trimmed length is checked here.
                String pwd = etPayPwd.getText().toString().trim();
                if (pwd.length() != 6) {
                    showMessage(getString(R.string.six_digit_pwd));
                    return;
                }
                // The confirmation is trimmed the same way, so "123456" and "123456 " match. Any
                // mismatch returns before the presenter is called.
                if (!pwd.equals(etPayPwdConfirm.getText().toString().trim())) {
                    showMessage(getString(R.string.password_not_same));
                    return;
                }
                presenter.addPayPwd(pwd);
                break;
        }
    }

    @Override
    public void setAddPayPwdSuccess() {
        showToast(getString(R.string.setting_success));
        // The event is posted before finish, so subscribers to SetPayPwdSuccess hear that a pay
        // password now exists.
        rxBus.post(new SetPayPwdSuccess());
        finish();
    }
}
