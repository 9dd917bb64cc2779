package com.zlw.superbroker.view.auth.userauth.view.fragment;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;

/**
 * Empty page shown where no account page fits (FeOrderActivity's unknown order types).
 */
public class DummyAccountlFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dummy_account;
    }
}
