/*
 * Hosts a trade-password fragment under a toolbar with no presenter or injection of its own.
 * setupView titles the toolbar and places SettingTradePwdFragment in the content container, and
 * the back arrow goes through onBackPressed.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.SettingTradePwdFragment;

/**
 * 设置交易密码, opened wherever trading needs a trade password that is not set yet. The work is
 * done by SettingTradePwdFragment.
 */
public class SettingTradePwdActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_trade_pwd;
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.set_trade_pwd);
        // replace removes any fragment the container already holds before adding the new one, so
        // repeated calls leave a single instance. commit schedules the change rather than running
        // it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_setting_trade_pwd_content, SettingTradePwdFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
