package com.zlw.superbroker.view.trade.view.pending;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zlw.superbroker.R;

/**
 * Placeholders the trade lists show in place of their content: no data, loading, not logged in.
 * Inflated unattached; parentView only supplies layout params, so callers add the view themselves.
 */
public class PlaceholderViews {

    public static View createEmptyView(Context context, ViewGroup parentView) {
        return LayoutInflater.from(context).inflate(R.layout.view_trade_empty, parentView, false);
    }

    public static View createLoadingView(Context context, ViewGroup parentView) {
        return LayoutInflater.from(context).inflate(R.layout.view_trade_loading, parentView, false);
    }

    public static View createLoginView(Context context, ViewGroup parentView) {
        return LayoutInflater.from(context).inflate(R.layout.view_trade_login, parentView, false);
    }
}
