/*
 * First registration screen. It checks a phone number locally and passes it to RegisterPresenter.
 * It also offers a way back to login and a link to the service terms, and both are handed to
 * RegisterActivity. It asks the activity to show its background, the opposite of the two other
 * register screens, which hide it.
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
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenter;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity;

/**
 * 注册第一步：验证手机号。RegisterActivity moves on once the presenter accepts the number.
 */
public class RegisterVerTelFragment extends BaseFragment {

    @Bind(R.id.et_phone)
    EditText etPhone;

    RegisterPresenter presenter;

    public static Fragment newInstance() {
        return new RegisterVerTelFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_ver_tel;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    /**
     * The cast to RegisterActivity here, and in the click cases below, throws a ClassCastException
     * if another activity hosts this fragment.
     */
    @Override
    public void setupView() {
        ((RegisterActivity) getActivity()).showBackground();
    }

    @OnClick({R.id.btn_next, R.id.tv_to_login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String phone = etPhone.getText().toString().trim();
                // A blank number and a malformed one both get the same message; what counts as a
                // mobile number is decided by DeviceUtils.isMobileNumber.
                if (TextUtils.isEmpty(phone) || !DeviceUtils.isMobileNumber(phone)) {
                    showMessage(R.string.input_right_phone);
                    return;
                }
                // Moving on is not done here; it follows from what the presenter reports back.
                presenter.checkPhone(phone);
                break;
            // The tap is only forwarded; RegisterActivity decides how registration is left.
            case R.id.tv_to_login:
                ((RegisterActivity) getActivity()).handleRegisterExit();
                break;
            // The page title comes from a string resource and the address from
            // RetrofitConnection.H5.SERVICE_CLAUSE, and RegisterActivity opens them.
            case R.id.tv_agreement:
                ((RegisterActivity) getActivity()).startLinkActivity(getString(R.string.zlw_service_clause),
                        RetrofitConnection.H5.SERVICE_CLAUSE);
                break;
        }
    }
}
