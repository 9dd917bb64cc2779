/*
 * Web page that posts data to a URL and watches the response for a login result. setupView
 * registers a JavaScript bridge as "local_obj", installs the WebView client and posts the intent's
 * "data" bytes to the intent's URL. When that URL finishes loading, the client sends the page HTML
 * through the bridge to handleLoginResult, which reads a small JSON status from the body text. The
 * handler then either loads aims_url or reports failure and closes. Subclasses replace
 * setupWebViewClient and handleBack to add their own link routing.
 */
package com.zlw.superbroker.view.comm.activity.browser;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.data.auth.model.H5LoginResult;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.view.widget.ProgressbarWebview;

import java.lang.ref.WeakReference;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SessionBrowserActivity extends BaseActivity {

  /**
   * data
   */
  String title;
  String url;
  /**
   * Page to open once the posted request reports status 1. It comes from the "aims_url" extra.
   */
  String aimsUrl;
  /**
   * 控件
   */
  @Bind(R.id.toolbar_title) TextView          toolbarTitle;
  @Bind(R.id.webview) ProgressbarWebview webview;

  /**
   * Created in initData. The bridge thread reaches the activity only by sending messages to it.
   */
  private ActivityHandler handler;



  @Override public int getLayoutId() {

    return R.layout.activity_browser;
  }

  @Override public void injectDependencies() {

  }

  @Override public void initData() {
    handler = new ActivityHandler(this);
    title = getIntent().getStringExtra("title");
    url = getIntent().getStringExtra("url");
    aimsUrl = getIntent().getStringExtra("aims_url");
  }

  @SuppressWarnings("ConstantConditions") @Override public void setupView() {

    toolbarTitle.setText(title);
    byte[] data = getIntent().getByteArrayExtra("data");
    // The bridge is added and the client installed before the post, so the first page's
    // onPageFinished can already call local_obj.showSource.
    webview.addJsInterface(new JavascriptBridge(), "local_obj");
    setupWebViewClient();
    webview.postPage(url, data);
  }

  void setupWebViewClient() {
    webview.setWebViewClient(new WebViewClient() {
      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (TextUtils.equals(url, SessionBrowserActivity.this.url)) {
          // Fires only for the posted URL, not for pages reached from it, and sends the full html
          // element wrapped in head tags.
          String load = "javascript:window.local_obj.showSource('<head>'" + "+document.getElementsByTagName('html')[0]" + ".innerHTML+" + "'</head>');";
          view.loadUrl(load);
        }
      }
    });
  }

  @OnClick(R.id.toolbar_back) public void onClick(View view) {

    switch (view.getId()) {
      case R.id.toolbar_back:
        handleBack();
        break;
    }
  }

  /**
   * Default back action: close right away. Subclasses walk the web history first.
   */
  void handleBack() {
    finish();
  }

  void setToolbarTitle(String titleStr) {
    toolbarTitle.setText(titleStr);
  }

  /**
   * Jsoup strips the HTML down to the body's text. Only non-empty text under 100 characters is
   * taken as a result. Text that is not valid JSON is ignored without a message, and so is a null
   * parse. Status 1 sends message 1, and any other status sends -1.
   */
  private void handleLoginResult(String data) {
    Document doc = Jsoup.parse(data);
    data = doc.getElementsByTag("body").text();
    if (data.length() < 100 && !TextUtils.isEmpty(data)) {
      H5LoginResult result;
      try {
        result = new Gson().fromJson(data, H5LoginResult.class);
      } catch (JsonParseException e) {
        return;
      }
      if (result != null) {
        if (result.getStatus() == 1) {
          handler.sendEmptyMessage(1);
        } else {
          handler.sendEmptyMessage(-1);
        }
      }
    }
  }

  /**
   * Exact string match against the H5 login constant. A null URL matches only if that constant is
   * null.
   */
  boolean isLoginUrl(String originalUrl) {
    return TextUtils.equals(originalUrl, RetrofitConnection.H5.H5_LOGIN);
  }

  /**
   * Holds the activity only weakly, so a queued message does not keep a closed activity in memory.
   * Such a message is then dropped.
   */
  private static class ActivityHandler extends Handler {

    private WeakReference<SessionBrowserActivity> activityRef;

    ActivityHandler(SessionBrowserActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      final SessionBrowserActivity mActivity = activityRef.get();
      // Messages are ignored once the view has left the posted URL. A late result therefore cannot
      // redirect or close a page the user has moved on to.
      if (mActivity == null || mActivity.webview == null
          || !TextUtils.equals(mActivity.webview.getOriginalUrl(), mActivity.url)) {
        return;
      }
      switch (msg.what) {
        case 1:
          //验证成功
          if (mActivity!=null && mActivity.webview != null) {
            Log.i("url", "url:" + mActivity.aimsUrl);
            // Status 1 replaces the result page with aimsUrl in the same web view.
            mActivity.webview.loadPage(mActivity.aimsUrl);
          }
          break;
        case -1:
          // Any status other than 1 shows a failure notice and closes the activity.
          mActivity.showMessage("信息验证失败");
          mActivity.finish();
          break;
      }
    }
  }

  class JavascriptBridge {
    @JavascriptInterface public void showSource(String data) {
      // Runs on the WebView's bridge thread, and handleLoginResult passes its outcome on through
      // the handler.
      handleLoginResult(data);
    }
  }
}
