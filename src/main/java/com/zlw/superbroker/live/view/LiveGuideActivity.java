/*
 * Live guide overlay. Any tap on its root layout records that the guide was seen, both in
 * preferences under the key "live" and in AppConfig.isLiveGuideShown, and then closes the screen.
 */
package com.zlw.superbroker.live.view;

import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.comm.common.AppConfig;

public class LiveGuideActivity extends BaseActivity {

    @Bind(R.id.main_layout)
    LinearLayout mainLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_guide;
    }

    /**
     * No presenter, data or view setup is needed; the screen is a static layout whose only
     * behaviour is the tap handler.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {

    }

    @OnClick(R.id.main_layout)
    public void onViewClicked() {
        PreferenceUtils.putBoolean(this, "live", true);
        AppConfig.isLiveGuideShown = true;
        finish();
    }
}
