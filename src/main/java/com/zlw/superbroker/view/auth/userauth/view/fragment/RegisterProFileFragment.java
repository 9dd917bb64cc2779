/*
 * Last registration screen, where the user may set a nickname. A non-blank nickname goes to
 * RegisterPresenter as an update request and the default account info is then loaded. Skipping
 * loads the account info with no update. The screen also tells RegisterActivity to hide its
 * background, so it only works when hosted by that activity.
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
import com.zlw.superbroker.data.auth.request.UpdateUserInfoRequest;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenter;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity;

/**
 * 注册第三步：完善资料。Either way the new account is then signed in, which takes RegisterActivity
 * to the main screen.
 */
public class RegisterProFileFragment extends BaseFragment {

    @Bind(R.id.et_nickname)
    EditText etNickname;

    RegisterPresenter presenter;

    public static Fragment newInstance() {
        return new RegisterProFileFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_profile;
    }

    @Override
    public void initInjector() {
        getComponent(AuthComponent.class).inject(this);
    }

    /**
     * The cast to RegisterActivity throws a ClassCastException if any other activity hosts this
     * fragment.
     */
    @Override
    public void setupView() {
        ((RegisterActivity) getActivity()).hideBackground();
    }

    @OnClick({R.id.btn_complete, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                String nickname = etNickname.getText().toString().trim();
                // A blank nickname on complete stops at a prompt and does not fall through to the
                // skip path.
                if (TextUtils.isEmpty(nickname)) {
                    showMessage(R.string.input_nickname);
                    return;
                }
                UpdateUserInfoRequest request = new UpdateUserInfoRequest();
                // Only the nickname is set on the request, so every other field keeps the value
                // the request object starts with.
                request.setNickname(nickname);
                presenter.updateUserInfo(request);
                // Called straight after the update, without waiting for its result.
                presenter.loadDefaultAccountInfo();
                break;
            case R.id.tv_skip:
                presenter.loadDefaultAccountInfo();
                break;
        }
    }
}
