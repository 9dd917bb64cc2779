/*
 * Real-name step of resetting the pay password. setupView asks the presenter to load the real-name
 * info. The next button sends the trimmed name and ID number to verifyRealName, but only once both
 * are non-empty.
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
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;

/**
 * 重置支付密码：核对实名信息。The name and ID number on record are loaded first and the input is
 * compared with them by the presenter.
 */
public class ResetPayPwdVerifyRealNameFragment extends BaseFragment {

    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.et_id_card)
    EditText etIdCard;

    UpdatePwdPresenter presenter;

    public static Fragment newInstance() {
        return new ResetPayPwdVerifyRealNameFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_pay_pwd_verify_real_name;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    @Override
    public void setupView() {
        // Runs on every setupView, so the presenter loads the record each time the view is set up,
        // before the user has typed anything.
        presenter.loadRealNameInfo();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        String realName = etRealName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        // TextUtils.isEmpty is true for an empty string, and both values were trimmed, so
        // whitespace-only input is also rejected with the one shared message.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)) {
            showMessage(R.string.input_real_name_info);
            return;
        }
        presenter.verifyRealName(realName, idCard);
    }
}
