/*
 * Web page for the account-opening flow, built on the session browser. It routes links the same
 * way the bank-card page does, except that custom commands report the outcome of opening an
 * account. "openerrornotice" shows a failure message and closes. "openoverclose" can post the
 * account data from the link, then posts a success event, shows a success message and closes. Back
 * handling steps through the web history and closes on the login page or on the money screens.
 */
package com.zlw.superbroker.view.comm.activity.browser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.auth.model.H5AccountInfos;
import com.zlw.superbroker.view.auth.event.OpenAccountCallBackEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountSuccessEvent;

/**
 * 开户相关
 */
public class OpenAccountSessionBrowserActivity extends SessionBrowserActivity {

  @Override void setupWebViewClient() {
    webview.setWebViewClient(new WebViewClient() {
      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only the first page sends its HTML to local_obj.showSource, for the base class's
        // login-result check.
        if (TextUtils.equals(url, OpenAccountSessionBrowserActivity.this.url)) {
          String load = "javascript:window.local_obj.showSource('<head>'" + "+document.getElementsByTagName('html')[0]" + ".innerHTML+'</head>');";
          view.loadUrl(load);
        }
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("SessionBrowserActivity", "url:" + url);
        Uri uri = Uri.parse(url);
        String authority = uri.getAuthority();
        String scheme = uri.getScheme();
        Log.i("SessionBrowserActivity", "authority:" + authority);
        Log.i("SessionBrowserActivity", "scheme:" + scheme);
        // Loads http(s) and main-host links itself, then returns true, so the WebView never
        // navigates on its own.
        if (TextUtils.equals(scheme, "https") || TextUtils.equals(scheme, "http")) {
          view.loadUrl(url);
        } else if (TextUtils.equals(authority, "www.broker.example")) {
          view.loadUrl(url);
        } else if (authority == null) {
          return true;
        } else if (authority.startsWith("api")) {
          // Drops the first nine characters of the full URL and loads the rest under the https
          // host.
          String temp = url.substring(9, url.length());
          Log.i("SessionBrowserActivity", "temp:" + temp);
          view.loadUrl("https://www.broker.example/" + temp);
        } else {
          // For "x=openoverclose&y={...}", array2 is ["x","openoverclose"] and the account JSON is
          // the value of the second pair.
          String[] array1 = FormatUtils.splitString(authority, "&");
          String[] array2 = FormatUtils.splitString(array1[0], "=");
          if (array2.length < 2) return true;
          // A missing second pair, or one without '=', leaves dataStr null. Gson returns null for
          // null input, so accountInfos is null too.
          String[] array3 = array1.length > 1 ? FormatUtils.splitString(array1[1], "=") : new String[0]; // 开户信息(JSON)
          String dataStr = array3.length > 1 ? array3[1] : null;
          // The anonymous TypeToken subclass captures H5AccountInfos as the target type. Malformed
          // JSON here throws, because nothing catches it.
          H5AccountInfos accountInfos = new Gson().fromJson(dataStr, new TypeToken<H5AccountInfos>() {
          }.getType());
          Log.i("SessionBrowserActivity", "accountInfos to json :" + accountInfos);
          int index = -1;
          // Unknown command names leave index at -1, and the link is swallowed without any action.
          switch (array2[1]) {
            case "openerrornotice":
              index = 0;
              break;
            case "openoverclose":
              index = 1;
              break;
          }
          switch (index) {
            case 0:
              showMessage(getString(R.string.open_account_fail));
              finish();
              break;
            case 1:
              // The account info is posted only when the link carried it. The success event that
              // follows is posted either way, so listeners can rely on it alone.
              if (accountInfos != null) {
                appComponent.post(new OpenAccountCallBackEvent(accountInfos));
              }
              appComponent.post(new OpenAccountSuccessEvent());
              showMessage(getString(R.string.open_account_success));
              // finish comes after the events are posted, so they are already on the app bus when
              // the page closes.
              finish();
              break;
          }
        }
        return true;
      }
    });
  }

  @Override void handleBack() {
    // Below API 21, back goes straight to the base handleBack, which finishes.
    if (Build.VERSION.SDK_INT < 21) {
      super.handleBack();
    } else {
      // History is walked only on screens not titled in_money or out_money, and only when the view
      // can go back.
      if (!TextUtils.equals(toolbarTitle.getText()
          .toString(), getString(R.string.in_money)) && !TextUtils.equals(toolbarTitle.getText()
          .toString(), getString(R.string.out_money)) && webview.canGoBackPage()) {
        webview.goBackPage();
        finishIfLoginPage();
      } else {
        super.handleBack();
      }
    }
  }

  private void finishIfLoginPage() {
    // Compares the view's original URL with the H5 login address and closes on a match.
    if (isLoginUrl(webview.getOriginalUrl())) {
      finish();
    }
  }
}
