/*
 * Inflates two fixed placeholder layouts under a parent supplied by the caller.
 */
package com.zlw.superbroker.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zlw.superbroker.R;

public class EmptyViewFactory {

  public View createNoOptionalView(Context context, ViewGroup parentView) {
    // attachToRoot is false, so the parent only supplies layout params and the caller must add the
    // returned view.
    return LayoutInflater.from(context).inflate(R.layout.view_no_optional, parentView, false);
  }


  public View createNoWifiView(Context context, ViewGroup parentView) {
    return LayoutInflater.from(context).inflate(R.layout.view_no_wifi, parentView, false);
  }
}
