/*
 * Binds the dialog_sigle views into SingleDialogFragment's five fields by id and routes taps on
 * the check row to its onClick. Each findRequiredView fails with the quoted description if the id
 * is absent from the inflated view. castView casts to the field's declared type. unbind clears the
 * five fields but leaves the click listener on the view.
 */
package com.zlw.superbroker.base.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class SingleDialogFragment$$ViewBinder<T extends SingleDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.message_text, "field 'messageText'");
        target.messageText = finder.castView(view, R.id.message_text, "field 'messageText'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.check_layout, "field 'checkLayout' and method 'onClick'");
        target.checkLayout = finder.castView(view, R.id.check_layout, "field 'checkLayout'");
        // The debouncing listener ignores taps that arrive before it re-enables itself after a
        // previous tap, so a fast double tap toggles the checkbox only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'");
        target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    }

    @Override public void unbind(T target) {
        target.titleText = null;
        target.messageText = null;
        target.checkbox = null;
        target.checkLayout = null;
        target.confirmButton = null;
    }
}
