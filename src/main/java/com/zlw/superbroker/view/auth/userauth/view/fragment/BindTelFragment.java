/*
 * Reads the phone number, rejects an empty or non-mobile entry with a message, and otherwise
 * passes it to PhoneVerifyPresenter.checkPhone.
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
import com.zlw.superbroker.view.auth.userauth.presenter.PhoneVerifyPresenter;

/**
 * 绑定手机：输入手机号。The number is checked by the presenter; BindTelActivity moves on.
 */
public class BindTelFragment extends BaseFragment {

    @Bind(R.id.et_phone)
    EditText etPhone;

    /**
     * Package-visible so BindTelFragmentMembersInjector can set it; it stays null until
     * initInjector has run.
     */
    PhoneVerifyPresenter presenter;

    public static Fragment newInstance() {
        return new BindTelFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_tel;
    }

    @Override
    public void initInjector() {
        // The component comes from getComponent by class, and inject sets presenter from it.
        getComponent(AuthComponent.class).inject(this);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // The empty check comes first, so isMobileNumber only sees a non-empty trimmed string.
        if (TextUtils.isEmpty(phone) || !DeviceUtils.isMobileNumber(phone)) {
            showMessage(R.string.input_right_phone);
            return;
        }
        presenter.checkPhone(phone);
    }
}
