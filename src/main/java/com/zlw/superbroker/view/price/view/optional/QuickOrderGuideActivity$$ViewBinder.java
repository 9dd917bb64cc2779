/*
 * Binds the guide activity's main layout to its mainLayout field and sends its clicks, debounced,
 * to onViewClicked; unbind clears the field. The layout must contain main_layout or binding fails.
 */
package com.zlw.superbroker.view.price.view.optional;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class QuickOrderGuideActivity$$ViewBinder<T extends QuickOrderGuideActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The whole layout is the click target, so a tap anywhere moves the guide on.
        view = (View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout' and method 'onViewClicked'");
        target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mainLayout = null;
    }
}
