/*
 * Reads an account name, stops with a prompt when it is blank, and otherwise passes it to the
 * injected ForgetPwdPresenter. This screen starts nothing else itself, so the move to the next
 * step depends on the presenter.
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
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.ForgetPwdPresenter;

/**
 * 忘记密码第一步：输入账号。The presenter looks up the phone bound to it.
 */
public class ForgetPwdTelFragment extends BaseFragment {

    @Bind(R.id.et_account)
    EditText etAccount;

    /**
     * Filled in through initInjector; until then it is null and a tap on next would throw.
     */
    ForgetPwdPresenter presenter;

    public static Fragment newInstance() {
        return new ForgetPwdTelFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pwd_tel;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        String account = etAccount.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as blank and shows the
        // input_account prompt.
        if (TextUtils.isEmpty(account)) {
            showMessage(R.string.input_account);
            return;
        }
        presenter.requestMobile(account);
    }
}
