/*
 * Binds the views of a PlatesPopupWindowAdapter row holder by id, and releases them again. bind
 * finds each required view in the source, casts it to the field's type and assigns it. It also
 * routes clicks on the item layout to the holder's OnClick through a debouncing listener. unbind
 * sets the same four fields to null, so the holder stops referencing the views.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class PlatesPopupWindowAdapter$ViewHolder$$ViewBinder<T extends PlatesPopupWindowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error that findRequiredView raises when the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
        target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'OnClick'");
        target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
        // The debouncing wrapper passes one click at a time on to the holder's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
        // dividerLine is declared as a plain View, so no cast is needed.
        target.dividerLine = view;
    }

    @Override
    public void unbind(T target) {
        target.checkBox = null;
        target.nameText = null;
        target.itemLayout = null;
        target.dividerLine = null;
    }
}
