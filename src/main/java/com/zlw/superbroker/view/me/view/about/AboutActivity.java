/*
 * Shows the about screen. setupView sets the toolbar title and back action and writes the app name
 * followed by the version name into the name text. Three clause rows each open a browser screen
 * with their own title string and H5 address. The screen loads no data and needs no injection, so
 * loadData and initInjector stay empty.
 */
package com.zlw.superbroker.view.me.view.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.comm.common.AppInfoUtils;
import com.zlw.superbroker.data.base.http.RetrofitConnection;

public class AboutActivity extends BaseActivity
{

    @Bind(R.id.toolbar_back)
    ImageView toolBarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_setting_about_name)
    TextView tvAboutName;

    @Override
    public void setupView()
    {
        initToolbar();
        // The name and version are joined by one space, e.g. App and 1.2 give App 1.2.
        String app_name = getString(R.string.app_name) + " " + AppInfoUtils.getVersionName(this);
        tvAboutName.setText(app_name);
    }

    @Override
    public void loadData()
    {

    }

    private void initToolbar()
    {
        toolbarTitle.setText(R.string.about);
        toolBarBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The toolbar back button acts like the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_about;
    }

    @Override
    public void initInjector()
    {

    }

    @OnClick({R.id.rl_zlw_service_clause, R.id.rl_zlw_risk_explain, R.id.rl_exeception_clause})
    public void onClick(View view)
    {
        // Each case pairs a title string with the matching RetrofitConnection.H5 address. An id
        // outside the three does nothing.
        switch (view.getId())
        {
            case R.id.rl_zlw_service_clause:
                startActivity(ActivityIntents.browserIntent(this
                        , getString(R.string.zlw_service_clause)
                        , RetrofitConnection.H5.SERVICE_CLAUSE));
                break;
            case R.id.rl_zlw_risk_explain:
                startActivity(ActivityIntents.browserIntent(this
                        , getString(R.string.zlw_risk_explain)
                        , RetrofitConnection.H5.RISK_WARNING));
                break;
            case R.id.rl_exeception_clause:
                startActivity(ActivityIntents.browserIntent(this
                        , getString(R.string.exeception_clause)
                        , RetrofitConnection.H5.ESCAPE_CLAUSE));
                break;
        }
    }

}
