/*
 * Shows one of two K-line settings screens, chosen by a type string ("ff" or "fe") that arrives in
 * the launch intent. newIntent stores the type. setupView reads it, sets the toolbar title, shows
 * the reset action and places the matching fragment in the content container. A tap on reset is
 * passed to that fragment's setResetKLineSetting. Back presses, from the toolbar or the device, go
 * to SettingBackHandler first. settingType is set only in setupView, so click handling relies on
 * setupView having run.
 */
package com.zlw.superbroker.view.me.view.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.di.HasPresenter;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;

/**
 * K线设置Activity
 */

public class KLineSettingActivity extends BaseActivity implements HasPresenter {
    private MeComponent presenter;
    /**
     * This one value picks the toolbar title, the fragment that is shown and the fragment that
     * reset is sent to.
     */
    private String settingType; // ff/fe
    /**
     * The fragment is kept so reset can call into it; it stays null when the type matches neither
     * value.
     */
    private Fragment contentFragment;

    @Bind(R.id.toolbar_back)
    ImageButton toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_title_right)
    TextView toolbarTitleRight;


    /**
     * Pass "ff" or "fe"; any other value opens a screen with no fragment and no type-specific
     * title.
     */
    public static Intent newIntent(Context context, String settingType) {
        Intent intent = new Intent(context, KLineSettingActivity.class);
        intent.putExtra(AppConfig.ExtraKeys.TYPE, settingType);
        return intent;
    }

    @Override
    public Object providePresenter() {
        return getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kline_setting1;
    }

    @Override
    public void initInjector() {
        // The component built here is what getPresenter and providePresenter return; before this
        // runs they return null.
        presenter = DaggerMeComponent.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule()).build();

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void setupView() {
        // The intent must carry the type extra, because a null settingType makes the equals calls
        // below throw.
        settingType = getIntent().getStringExtra(AppConfig.ExtraKeys.TYPE);
        updateToolbar();
        if (settingType.equals("ff")) {
            contentFragment = FFKLineSettingFragment.newInstance();
            // replace leaves only this fragment in fl_kline_content.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_kline_content, contentFragment)
                    .commit();
        } else if (settingType.equals("fe")) {
            contentFragment = FEKLineSettingFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_kline_content, contentFragment)
                    .commit();
        }

    }

    private void updateToolbar() {
        // The reset action is shown for both types; only the title depends on settingType.
        toolbarTitleRight.setText(getString(R.string.reset_setting));
        toolbarTitleRight.setVisibility(View.VISIBLE);
        toolbarTitleRight.setTextColor(getResources().getColor(R.color.search_key));
        if (settingType.equals("ff")) {
            toolbarTitle.setText(R.string.ff_setting_title);
        } else if (settingType.equals("fe")) {
            toolbarTitle.setText(R.string.fe_setting_title);
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back: // 后退
                // The toolbar back button goes through the overridden onBackPressed, so
                // SettingBackHandler sees it too.
                onBackPressed();
                break;

            case R.id.toolbar_title_right: // 重置
                if (settingType.equals("ff")) {
                    // instanceof is false for null, so reset does nothing when no fragment of the
                    // expected class is shown.
                    if (contentFragment instanceof FFKLineSettingFragment) {
                        ((FFKLineSettingFragment) contentFragment).setResetKLineSetting();
                    }
                } else if (settingType.equals("fe")) {
                    if (contentFragment instanceof FEKLineSettingFragment) {
                        ((FEKLineSettingFragment) contentFragment).setResetKLineSetting();
                    }
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // let the back handler consume the event first
        if (!SettingBackHandler.handleBackPress(this)) {
            // This default handling runs only when SettingBackHandler returns false.
            super.onBackPressed();
        }
    }

    public MeComponent getPresenter() {
        return presenter;
    }
}
