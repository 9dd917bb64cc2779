/*
 * Collects a new trade password twice and hands it to the injected UpdatePwdPresenter once the
 * trimmed entry is six characters long and the trimmed confirmation matches it. The presenter
 * comes from whichever component the host activity offers, so initInjector must run before any
 * click reaches onViewClicked. showPwdUpdated shows a success message and finishes the host
 * activity. The other RealNameView callbacks have empty bodies and do nothing in this step.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.data.auth.model.UpdatePwdResult;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.TradePwdComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.RealNameView;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetTradePwdActivity;

/**
 * 重置交易密码最后一步：输入新的6位交易密码。Last step of both ResetTradePwdActivity and
 * ResetPwdActivity; it is the view of its presenter, which in ResetTradePwdActivity is not the
 * screen's own.
 */
public class ResetTradePwdFragment extends LoadDataMvpFragment<UpdatePwdPresenter> implements RealNameView {

    /**
     * The first entry. Its trimmed text is both length-checked and sent to the presenter.
     */
    @Bind(R.id.et_trade_pwd)
    EditText etTradePwd;
    /**
     * Only compared with the first entry. It is never sent on its own.
     */
    @Bind(R.id.et_trade_pwd_confirm)
    EditText etTradePwdConfirm;

    public static Fragment newInstance() {
        return new ResetTradePwdFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_trade_pwd;
    }

    @Override
    public void initInjector() {
        // With ResetTradePwdActivity as host, injection goes through TradePwdComponent. Any other
        // host must offer an AuthComponent instead.
        if (getActivity() instanceof ResetTradePwdActivity) {
            getComponent(TradePwdComponent.class).inject(this);
        } else {
            getComponent(AuthComponent.class).inject(this);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Trimming comes before the length check, so " 123456 " counts as six characters and is
        // sent without the spaces.
        String pwd = etTradePwd.getText().toString().trim();
        // Only the length is checked here. For example, a five-character entry stops with the
        // six_digit_pwd message and no request is made.
        if (pwd.length() != 6) {
            showMessage(getString(R.string.six_digit_pwd));
            return;
        }
        // The confirmation is trimmed the same way, so the two entries only need to agree after
        // trimming.
        if (!pwd.equals(etTradePwdConfirm.getText().toString().trim())) {
            showMessage(getString(R.string.password_not_same));
            return;
        }
        // Reached only after both checks pass. It relies on presenter having been set during
        // initInjector.
        presenter.updateTradePwd(pwd);
    }

    @Override
    public void showPwdUpdated() {
        showMessage(getString(R.string.reset_pwd_success));
        // Finishing the activity closes the whole reset screen, not just this fragment.
        getActivity().finish();
    }

    /**
     * This and the callbacks below do nothing in this fragment.
     */
    @Override
    public void showSendResult(SendMessageResult sendMessageResult) {
    }

    @Override
    public void showNextStep() {
    }

    @Override
    public void showUpdatePwdResult(UpdatePwdResult updatePwdResult) {
    }

    @Override
    public void setMobile(String mobile) {
    }

    @Override
    public void setRealName(RealNameAuthInfoResult realNameInfo) {
    }

    @Override
    public void setVerifyRealNameSuccess() {
    }
}
