/*
 * Shows the news tab: a toolbar titled with the news tab name above a web view that loads the news
 * page when the view is set up.
 */
package com.zlw.superbroker.view.news.view;

import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.view.widget.ProgressbarWebview;

/**
 * 资讯 tab: the news H5 page (its address comes with the H5 urls MainPresenter loads).
 */
public class NewsFacadeFragment extends BaseFragment {

    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.webview) ProgressbarWebview webview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_facade;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.main_tab_name_news);
        webview.loadPage(RetrofitConnection.H5.NEWS_URL);
    }

    @Override
    public String getTitle() {
        // Uses the same string resource as the toolbar title, so the tab label and the screen
        // heading show the same text.
        return getString(R.string.main_tab_name_news);
    }
}
