/*
 * First step of the trade-password reset. The trimmed phone number is passed to
 * MobileVerifyPresenter only when it is not empty. The presenter is assigned by TradePwdComponent
 * during initInjector, so the host must provide that component before the button can be used.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.view.auth.di.TradePwdComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.MobileVerifyPresenter;

/**
 * 忘记交易密码第一步：输入绑定的手机号。The presenter checks it against the bound phone.
 */
public class ResetTradePwdVerifyFragment extends BaseFragment {

    @Bind(R.id.et_phone)
    EditText etPhone;

    /**
     * Package-private so the members injector in this package can assign it. It stays null until
     * initInjector has run.
     */
    MobileVerifyPresenter presenter;

    public static Fragment newInstance() {
        return new ResetTradePwdVerifyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_trade_pwd_verify;
    }

    @Override
    public void initInjector() {
        getComponent(TradePwdComponent.class).inject(this);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // Emptiness is tested after trimming, so an entry of only spaces stops here with the
        // input_right_phone message.
        if (TextUtils.isEmpty(phone)) {
            showMessage(R.string.input_right_phone);
            return;
        }
        // Any further handling of the number, and any move to the next step, is left to the
        // presenter.
        presenter.requestMobile(phone);
    }
}
