/*
 * Binds the disclaimer text view and sends clicks on both the close icon and the open button to
 * the fragment's single onClick, which tells them apart by view id. unbind clears only
 * disclaimerTextView, because the two clickable views are not kept in fields.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * View Binder Helper
 */
public class LightDisclaimerFragment$$ViewBinder<T extends LightDisclaimerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_disclaimer, "field 'disclaimerTextView'");
        target.disclaimerTextView = finder.castView(view, R.id.tv_disclaimer, "field 'disclaimerTextView'");
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
      target.onClick(p0
      );
            }
        });
        // This uses the same handler as the close icon, each with its own debounced listener.
        view = finder.findRequiredView(source, R.id.bt_open, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
      target.onClick(p0
      );
            }
        });
    }

    @Override public void unbind(T target) {
        target.disclaimerTextView = null;
    }
}
