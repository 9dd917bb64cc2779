package com.zlw.superbroker.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * The WebView of the H5 pages, with a thin progress bar along its top edge while a page loads.
 * Links open inside it, and JavaScript runs, since the session pages talk to the app through a
 * JavaScript interface.
 */
public class ProgressbarWebview extends WebView {

    private ProgressBar progressBar;

    public ProgressbarWebview(Context context) {
        super(context);
        init(context);
    }

    public ProgressbarWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void loadPage(String url) {
        loadUrl(url);
    }

    /**
     * Loads url with a POST of data (a form body).
     */
    public void postPage(String url, byte[] data) {
        postUrl(url, data);
    }

    public void addJsInterface(Object bridge, String name) {
        addJavascriptInterface(bridge, name);
    }

    public boolean canGoBackPage() {
        return canGoBack();
    }

    public void goBackPage() {
        goBack();
    }

    /**
     * Goes one page back when there is one; returns true when there is none, so the screen
     * can close.
     */
    public boolean goBackOrExit() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }
}
