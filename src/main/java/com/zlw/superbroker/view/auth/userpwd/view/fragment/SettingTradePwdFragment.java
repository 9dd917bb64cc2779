/*
 * Sets a first trade password. The input is checked the same way as in ResetTradePwdFragment and
 * then sent through SettingTradePwdPresenter.addTradePwd. initInjector builds its own
 * TradePwdComponent from the app and activity components. On success the fragment resets
 * TradePwdChecker, posts SetTradePwdSuccess on rxBus and finishes the host activity, in that
 * order.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.view.auth.di.DaggerTradePwdComponent;
import com.zlw.superbroker.view.auth.event.SetTradePwdSuccess;
import com.zlw.superbroker.view.auth.userpwd.presenter.SettingTradePwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.TradePwdView;

/**
 * 设置交易密码：the 6-digit trade password, entered twice. Its host holds no component, so it
 * builds its own. On success SetTradePwdSuccess lets the account-opening screens go on.
 */
public class SettingTradePwdFragment extends LoadDataMvpFragment<SettingTradePwdPresenter> implements TradePwdView {

    /**
     * Trimmed, this text is what addTradePwd receives.
     */
    @Bind(R.id.et_trade_pwd)
    EditText etTradePwd;
    @Bind(R.id.et_trade_pwd_confirm)
    EditText etTradePwdConfirm;

    public static Fragment newInstance() {
        return new SettingTradePwdFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_trade_pwd;
    }

    @Override
    public void initInjector() {
        // A new component is built on every call, so each instance of this fragment gets its own
        // injection graph.
        DaggerTradePwdComponent.builder().appComponent(getAppComponent())
                .activityModule(getActivityComponent())
                .build()
                .inject(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Trimming comes first, so surrounding spaces neither count toward the six nor reach the
        // presenter.
        String pwd = etTradePwd.getText().toString().trim();
        // Only the length is tested. For example, a seven-character entry stops here with
        // six_digit_pwd.
        if (pwd.length() != 6) {
            showMessage(getString(R.string.six_digit_pwd));
            return;
        }
        if (!pwd.equals(etTradePwdConfirm.getText().toString().trim())) {
            showMessage(getString(R.string.password_not_same));
            return;
        }
        // Runs only when both entries agree after trimming.
        presenter.addTradePwd(pwd);
    }

    @Override
    public void showPayPwdSuccess() {
        // Reset only on the success path, before the event goes out.
        TradePwdChecker.reset();
        showMessage(getString(R.string.setting_success));
        // Posted before finish so subscribers hear of the new password even though this screen is
        // closing.
        rxBus.post(new SetTradePwdSuccess());
        // Closes the host activity, not just this fragment.
        getActivity().finish();
    }
}
