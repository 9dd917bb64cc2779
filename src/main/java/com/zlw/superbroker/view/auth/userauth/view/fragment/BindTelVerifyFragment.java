/*
 * Shows the screen where the user types the code sent to a phone being bound, then passes that
 * code to an injected PhoneVerifyPresenter. The masked number comes in through the fragment
 * arguments under "phone" and is only displayed. The send-code link and the confirm button share
 * one click handler, which tells them apart by view id.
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
import com.zlw.superbroker.view.auth.userauth.presenter.PhoneVerifyPresenter;

/**
 * 绑定手机：输入验证码。The code sent to the number is checked by the presenter, which binds the
 * number when it matches.
 */
public class BindTelVerifyFragment extends BaseFragment {

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;

    /**
     * Set by the members injector when initInjector runs and null before that, so clicks must not
     * be handled before injection.
     */
    PhoneVerifyPresenter presenter;

    /**
     * @param phone the number as shown, with its middle digits hidden
     */
    public static Fragment newInstance(String phone) {
        // The argument key "phone" must match the one read in setupView, or the label shows a null
        // number.
        BindTelVerifyFragment fragment = new BindTelVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_tel_verify;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    @Override
    public void setupView() {
        // This relies on newInstance having set the arguments; on an instance built any other way,
        // getArguments() is null and this line throws.
        tvPhone.setText(getString(R.string.code_sent_to, getArguments().getString("phone")));
    }

    @OnClick({R.id.tv_send_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // No number is passed here, so which phone gets the code is left to the presenter.
                presenter.sendVerifyCode();
                break;
            case R.id.btn_confirm:
                String code = etVerifyCode.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and
                // never reaches the presenter.
                if (TextUtils.isEmpty(code)) {
                    showMessage(R.string.input_verify_code);
                    return;
                }
                presenter.checkVerifyCode(code);
                break;
        }
    }
}
