/*
 * General in-app web page driven by intent extras. initData reads the title, the URL and a type
 * flag, and setupView then shows the title and opens the URL. Type 0 loads the URL normally; any
 * other type posts the byte-array extra "data" to it. Dagger fills activityHolder while the
 * dependencies are injected. Back presses walk the web history before the activity closes.
 */
package com.zlw.superbroker.view.comm.activity.browser;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.view.comm.activity.browser.di.BrowserActivityInjector;
import com.zlw.superbroker.view.comm.activity.browser.di.BrowserActivityModule;
import com.zlw.superbroker.view.comm.activity.browser.di.DaggerBrowserComponent;
import com.zlw.superbroker.view.widget.ProgressbarWebview;

public class BrowserActivity extends BaseActivity {

    /**
     * Set by BrowserActivityMembersInjector from the provider built with BrowserActivityModule.
     */
    ActivityHolder activityHolder;
    BrowserActivityInjector browserComponent;
    /**
     * data
     */
    String  title;
    String  url;
    /**
     * Stays 0, which means a plain load, when the intent has no "type" extra.
     */
    int     type    = 0;
    /**
     * 控件
     */
    @Bind(R.id.toolbar_back) ImageButton      toolbarBack;
    @Bind(R.id.toolbar_title)TextView         toolbarTitle;
    @Bind(R.id.webview)      ProgressbarWebview webview;

    @Override public int getLayoutId() {

        return R.layout.activity_browser;
    }

    @Override public void injectDependencies() {

        // The module gets this activity, so the component it builds can inject this same instance.
        browserComponent = DaggerBrowserComponent.builder()
                .setModule(new BrowserActivityModule(this))
                .build();
        browserComponent.inject(this);
    }

    @Override public void initData() {

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
    }

    @SuppressWarnings("ConstantConditions") @Override public void setupView() {

        toolbarTitle.setText(title);
        if (type == 0) {
            webview.loadPage(url);
        } else {
            // For type 0 the "data" extra is never read. Any other type sends it as the request
            // body.
            byte[] data = getIntent().getByteArrayExtra("data");
            webview.postPage(url, data);
        }
    }

    @OnClick(R.id.toolbar_back) public void onClick(View view) {

        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
        }
    }

    @Override public void onBackPressed() {

        // The base class handles back, which normally closes the activity, only when the web view
        // reports that it had no page to go back to.
        if (webview.goBackOrExit()) super.onBackPressed();
    }
}
