/*
 * Verification-code step of resetting the trade password. newInstance stores the real and the
 * masked numbers, and setupView shows the masked one. The send link has MobileVerifyPresenter send
 * a code to the real number. Next compares the trimmed input with presenter.token. The presenter
 * comes from the host's TradePwdComponent, and a match calls onCodeVerified on the host cast to
 * ResetTradePwdActivity.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.view.auth.di.TradePwdComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.MobileVerifyPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetTradePwdActivity;

/**
 * 忘记交易密码第二步：输入验证码，compared with the code the presenter sent.
 */
public class ResetTradePwdCodeFragment extends BaseFragment {

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;

    MobileVerifyPresenter presenter;

    /**
     * @param mobile the bound phone the code is sent to
     * @param shownMobile the same number with its middle digits hidden
     */
    public static Fragment newInstance(String mobile, String shownMobile) {
        ResetTradePwdCodeFragment fragment = new ResetTradePwdCodeFragment();
        Bundle bundle = new Bundle();
        // These keys are read back in setupView and onViewClicked, so renaming only one side makes
        // the read return null.
        bundle.putString("mobile", mobile);
        bundle.putString("shown_mobile", shownMobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_trade_pwd_code;
    }

    @Override
    public void initInjector() {
        getComponent(TradePwdComponent.class).inject(this);
    }

    @Override
    public void setupView() {
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        tvPhone.setText(getString(R.string.code_sent_to, getArguments().getString("shown_mobile")));
    }

    @OnClick({R.id.tv_send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                presenter.sendCode(getArguments().getString("mobile"));
                break;
            case R.id.btn_next:
                // The match is exact and case-sensitive after trimming the input. The token itself
                // is not trimmed, and a null token never matches.
                if (etVerifyCode.getText().toString().trim().equals(presenter.token)) {
                    ((ResetTradePwdActivity) getActivity()).onCodeVerified();
                } else {
                    showMessage(R.string.verify_fail);
                }
                break;
        }
    }
}
