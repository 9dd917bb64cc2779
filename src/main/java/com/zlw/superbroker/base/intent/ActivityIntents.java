/*
 * Factory methods that build explicit Intents for the chart, order, stop-order and browser
 * activities, putting each argument under a fixed extra key. They only build the Intent and keep
 * no state between calls, so callers start it themselves. The receiving activity must read back
 * the same keys.
 */
package com.zlw.superbroker.base.intent;

import android.content.Context;
import android.content.Intent;

import com.zlw.superbroker.view.comm.activity.browser.BankCardSessionBrowserActivity;
import com.zlw.superbroker.view.comm.activity.browser.BrowserActivity;
import com.zlw.superbroker.view.comm.activity.browser.OpenAccountSessionBrowserActivity;
import com.zlw.superbroker.view.comm.activity.browser.SessionBrowserActivity;
import com.zlw.superbroker.view.comm.activity.horizontal.HorizontalLineActivity;
import com.zlw.superbroker.view.comm.activity.vertical.VerticalLineActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;
import com.zlw.superbroker.view.trade.view.order.fforder.OrderActivity;
import com.zlw.superbroker.view.trade.view.stop.model.StopOrderData;
import com.zlw.superbroker.view.trade.view.stop.StopProfitAndLossActivity;

public class ActivityIntents {

    /**
     * Vertical chart intent; name goes under "bc" and isPadding under "isBack", so readers must
     * look up those keys rather than the parameter names.
     */
    public static Intent verticalLineIntent(Context context, String name, String title, String code, String pid, long interval, int type, boolean isPadding) {
        Intent intent = new Intent(context, VerticalLineActivity.class);
        intent.putExtra("bc", name);
        intent.putExtra("title", title);
        intent.putExtra("code", code);
        intent.putExtra("pid", pid);
        intent.putExtra("interval", interval);
        intent.putExtra("type", type);
        intent.putExtra("isBack", isPadding);
        return intent;
    }

    /**
     * Same extras as verticalLineIntent, but title comes before name in the parameter list;
     * swapping them at a call site silently puts the title under "bc".
     */
    public static Intent horizontalLineIntent(Context context, String title, String name, String code, String pid, long interval, int type, boolean isPadding) {
        Intent intent = new Intent(context, HorizontalLineActivity.class);
        intent.putExtra("bc", name);
        intent.putExtra("title", title);
        intent.putExtra("code", code);
        intent.putExtra("pid", pid);
        intent.putExtra("interval", interval);
        intent.putExtra("type", type);
        intent.putExtra("isBack", isPadding);
        return intent;
    }

    /**
     * The overload is chosen by argument type: an OrderModel opens OrderActivity and a
     * StopOrderData opens StopProfitAndLossActivity, both stored under "data"; because putExtra
     * accepts them, each type is Parcelable or Serializable.
     */
    public static Intent orderIntent(Context context, OrderModel orderModel) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("data", orderModel);
        return intent;
    }

    public static Intent orderIntent(Context context, StopOrderData orderModel) {
        Intent intent = new Intent(context, StopProfitAndLossActivity.class);
        intent.putExtra("data", orderModel);
        return intent;
    }

    /**
     * Plain browser intent: only the title and url are passed, with no session data.
     */
    public static Intent browserIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * The three session browser intents carry the same title, url, aims_url and byte-array data
     * extras and differ only in the target activity; ailmsUrl is stored under "aims_url".
     */
    public static Intent sessionBrowserIntent(Context context, String title, String url, String ailmsUrl, byte[] byteData) {
        Intent intent = new Intent(context, SessionBrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("aims_url", ailmsUrl);
        intent.putExtra("data", byteData);
        return intent;
    }

    public static Intent bankCardSessionBrowserIntent(Context context, String title, String url, String ailmsUrl, byte[] byteData) {
        Intent intent = new Intent(context, BankCardSessionBrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("aims_url", ailmsUrl);
        intent.putExtra("data", byteData);
        return intent;
    }

    public static Intent openAccountSessionBrowserIntent(Context context, String title, String url, String ailmsUrl, byte[] byteData) {
        Intent intent = new Intent(context, OpenAccountSessionBrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("aims_url", ailmsUrl);
        intent.putExtra("data", byteData);
        return intent;
    }
}
