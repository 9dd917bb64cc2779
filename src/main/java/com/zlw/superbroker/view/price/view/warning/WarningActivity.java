/*
 * Shows the activity_early_warning layout with a toolbar whose three views are bound into the
 * annotated fields; setupView sets a fixed title, makes the right-hand label visible and gives it
 * its own text.
 */
package com.zlw.superbroker.view.price.view.warning;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;

public class WarningActivity extends BaseActivity {

    @Bind(R.id.toolbar_back)
    ImageButton toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_title_right)
    TextView toolbarTitleRight;

    @Override
    public void setupView() {

        toolbarTitle.setText("添加预警合约");
        // The label is made visible explicitly before its text is set, so showing it does not
        // depend on the layout's own visibility setting.
        toolbarTitleRight.setVisibility(View.VISIBLE);
        toolbarTitleRight.setText("查看预警");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_early_warning;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
