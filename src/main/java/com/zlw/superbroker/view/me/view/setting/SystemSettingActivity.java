/*
 * Lists the two K-line setting entries. A tap on the futures or the foreign exchange row starts
 * KLineSettingActivity with "ff" or "fe" as its code. The toolbar back button behaves like the
 * system back key.
 */
package com.zlw.superbroker.view.me.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;

/**
 * 系统设置: the entries to the K-line settings of futures (ff) and foreign exchange (fe).
 */
public class SystemSettingActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.system_setting);
    }

    @OnClick({R.id.toolbar_back, R.id.ff_kline_setting_layout, R.id.fe_kline_setting_layout})
    public void onClick(View view) {
        // Only the three ids bound in the view binder reach this switch. Any other id would fall
        // through without effect.
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.ff_kline_setting_layout:
                startActivity(KLineSettingActivity.newIntent(this, "ff"));
                break;
            case R.id.fe_kline_setting_layout:
                startActivity(KLineSettingActivity.newIntent(this, "fe"));
                break;
        }
    }
}
