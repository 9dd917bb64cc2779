package com.zlw.superbroker.view.price.view.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zlw.superbroker.R;

/**
 * The view the market page shows in place of its content while the quotes load. Inflated
 * unattached; the caller adds it to parentView.
 */
public class LoadingView {

    public static View create(Context context, LinearLayout parentView) {
        return LayoutInflater.from(context).inflate(R.layout.view_market_loading, parentView, false);
    }
}
