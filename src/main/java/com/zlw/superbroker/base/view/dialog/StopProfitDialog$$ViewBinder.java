/*
 * Binds the dialog_stop_profit views into StopProfitDialog's eight fields by id and forwards taps
 * on the check row to its onClick. findRequiredView fails with the quoted description when an id
 * is missing. castView casts to each field's declared type, so confirm_button only has to be a
 * TextView. The check row is looked up only for its click listener and has no field, so unbind,
 * which nulls the eight fields, leaves it alone.
 */
package com.zlw.superbroker.base.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class StopProfitDialog$$ViewBinder<T extends StopProfitDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
        target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.stop_profit_text, "field 'stopProfitText'");
        target.stopProfitText = finder.castView(view, R.id.stop_profit_text, "field 'stopProfitText'");
        view = finder.findRequiredView(source, R.id.stop_loss_text, "field 'stopLossText'");
        target.stopLossText = finder.castView(view, R.id.stop_loss_text, "field 'stopLossText'");
        view = finder.findRequiredView(source, R.id.vol_text, "field 'volText'");
        target.volText = finder.castView(view, R.id.vol_text, "field 'volText'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'");
        target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
        view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
        target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
        // The description names only the method because check_layout has no matching field on the
        // dialog.
        view = finder.findRequiredView(source, R.id.check_layout, "method 'onClick'");
        // Debouncing drops taps that arrive before the listener re-enables itself after the
        // previous one, so a fast double tap toggles the checkbox once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.titleText = null;
        target.nameText = null;
        target.stopProfitText = null;
        target.stopLossText = null;
        target.volText = null;
        target.checkbox = null;
        target.confirmButton = null;
        target.cancelButton = null;
    }
}
