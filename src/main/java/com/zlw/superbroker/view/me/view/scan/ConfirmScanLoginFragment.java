/*
 * Shows the confirm step of scan login: a toolbar titled with the scan-login string, a back button
 * and a confirm view. ScanLoginActivity creates this fragment once a code is decoded. It registers
 * the confirm listener only after the server accepts the code.
 */
package com.zlw.superbroker.view.me.view.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;

/**
 * 二维码确认登录 fragment
 */
public class ConfirmScanLoginFragment extends BaseFragment {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Set by the host. Clicks on tv_confirm are ignored until it is set.
     */
    private ConfirmLoginListener confirmListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_scan_login;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        setToolbarTitle();
    }

    private void setToolbarTitle() {
        toolbarTitle.setText(R.string.scan_login);
    }

    @Override
    public String getPageName() {
        return "扫码登录";
    }

    public void setConfirmLoginListener(ConfirmLoginListener confirmLoginListener) {
        // A later call replaces the earlier listener; passing null makes confirm clicks do nothing
        // again.
        confirmListener = confirmLoginListener;
    }

    @OnClick({R.id.toolbar_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            default:
                break;
        }
    }
    public interface ConfirmLoginListener {
        void onConfirm();
    }
}
