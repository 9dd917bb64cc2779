/*
 * Shows a three-page guide as the background of the main layout and moves to the next page on each
 * tap. currentPage starts at 0 and is drawn in setupView. After the third page the guide is
 * recorded as shown, both in preferences and in AppConfig, and the activity closes.
 */
package com.zlw.superbroker.view.price.view.optional;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.comm.common.AppConfig;

public class QuickOrderGuideActivity extends BaseActivity {

    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    private int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_order_guide;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupView() {
        showGuideImage(currentPage);
    }

    private void showGuideImage(int currentPage) {
        switch (currentPage) {
            case 0:
                mainLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.quick_order_guide1));
                break;
            case 1:
                mainLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.quick_order_guide2));
                break;
            case 2:
                mainLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.quick_order_guide3));
                break;
        }
    }

    @OnClick(R.id.main_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_layout:
                // Taps move currentPage from 0 to 1 to 2. The tap that makes it 3 stores
                // quick_order as true, sets the flag and calls finish. showGuideImage(3) still
                // runs but matches no case, so the last image stays until the activity closes.
                currentPage++;
                if (currentPage > 2) {
                    PreferenceUtils.putBoolean(this, "quick_order", true);
                    AppConfig.quickOrderGuideShown = true;
                    finish();
                }
                showGuideImage(currentPage);
                break;
        }
    }
}
