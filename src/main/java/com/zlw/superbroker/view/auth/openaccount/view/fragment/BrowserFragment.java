package com.zlw.superbroker.view.auth.openaccount.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zlw.superbroker.R;

/**
 * Shows one web page inside a screen, e.g. an agreement clause of account opening.
 */
public class BrowserFragment extends Fragment {

    public static BrowserFragment newInstance(String url) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser, container, false);
        WebView webView = (WebView) view.findViewById(R.id.wv_browser);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in the same view, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
        return view;
    }
}
