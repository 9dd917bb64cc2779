/*
 * Web page for bank-card flows that extends the session browser with its own link routing and back
 * handling. Links using http or https, or pointing at the main host, load in the same view. Links
 * whose authority starts with "api" are rewritten onto the https host. Other custom links encode a
 * command in their authority, which can retitle the toolbar, open the ID-card screen or close the
 * page. After the first page finishes loading, its HTML is passed to the inherited JavaScript
 * bridge, which checks it for a login result.
 */
package com.zlw.superbroker.view.comm.activity.browser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealIdCardActivity;

/**
 * 银行卡相关
 */
public class BankCardSessionBrowserActivity extends SessionBrowserActivity {

  @Override void setupWebViewClient() {
    webview.setWebViewClient(new WebViewClient() {
      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only the page passed in the intent is sent. The injected script hands the whole html
        // element, wrapped in head tags, to local_obj.showSource, which ends up in
        // handleLoginResult.
        if (TextUtils.equals(url, BankCardSessionBrowserActivity.this.url)) {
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
        // Links the app can load are loaded here by hand, and the method still returns true below,
        // so the WebView never follows a link by itself.
        if (TextUtils.equals(scheme, "https") || TextUtils.equals(scheme, "http")) {
          view.loadUrl(url);
        } else if (TextUtils.equals(authority, "www.broker.example")) {
          view.loadUrl(url);
        } else if (authority == null) {
          return true;
        } else if (authority.startsWith("api")) {
          // Keeps everything after the first nine characters of the whole URL and appends it to
          // the https host. The cut does not depend on how long the scheme is.
          String temp = url.substring(9, url.length());
          Log.i("SessionBrowserActivity", "temp:" + temp);
          view.loadUrl("https://www.broker.example/" + temp);
        } else {
          // The authority is read as '&'-separated key=value pairs. For "x=setTitle&y=Home",
          // array1 is ["x=setTitle","y=Home"] and array2 is ["x","setTitle"]. Only the value of
          // the first pair picks the command, and its key is not checked.
          String[] array1 = FormatUtils.splitString(authority, "&");
          String[] array2 = FormatUtils.splitString(array1[0], "=");
          if (array2.length < 2) return true;
          int index = -1;
          // Maps the command name to a small index. Any name not listed leaves index at -1, so the
          // second switch does nothing and the link is simply swallowed.
          switch (array2[1]) {
            case "setTitle":
              index = 0;
              break;
            case "supplementinfo":
              index = 1;
              break;
            case "closepayoutpage":
              index = 2;
              break;
            case "banklistpage":
              index = 3;
              break;
          }
          switch (index) {
            case 0:
              // setTitle takes the title from the value of the second pair, so the authority has
              // to carry that pair.
              String title = FormatUtils.splitString(array1[1], "=")[1];
              setToolbarTitle(title);
              break;
            case 1:
              startActivity(RealIdCardActivity.createIntent(BankCardSessionBrowserActivity.this));
              finish();
              break;
            case 2:
              finish();
              break;
            case 3:
              finish();
              break;
          }
        }
        // True means the WebView treats every link as handled by this method.
        return true;
      }
    });
  }

  @Override void handleBack() {

    // Below API 21 the back button always closes the page through the base handleBack.
    if (Build.VERSION.SDK_INT < 21) {
      super.handleBack();
    } else {
      // On the in_money and out_money screens the button always closes the page. Elsewhere it
      // first steps back through the web history, as long as there is history.
      if (!TextUtils.equals(toolbarTitle.getText()
          .toString(), getString(R.string.in_money)) && !TextUtils.equals(toolbarTitle.getText()
          .toString(), getString(R.string.out_money)) && webview.canGoBackPage()) {
        webview.goBackPage();
        // Checks the URL the view reports right after stepping back. If that URL is the login
        // page, the activity closes instead of showing it again.
        finishIfLoginPage();
      } else {
        super.handleBack();
      }
    }
  }

  private void finishIfLoginPage() {

    if (isLoginUrl(webview.getOriginalUrl())) {
      finish();
    }
  }
}
