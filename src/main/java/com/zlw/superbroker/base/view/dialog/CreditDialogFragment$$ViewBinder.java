/*
 * Binds each view of the credit dialog's layout into the matching field of a CreditDialogFragment
 * and wires its input callbacks: the two amount edits forward every text change to the fragment's
 * per-side handlers, and the add and reduce rows forward clicks to ClickView. Each lookup is
 * required, so a layout lacking any of these ids fails bind with an error naming the field or
 * method. unbind nulls only the stored fields; the listeners stay attached to their views.
 */
package com.zlw.superbroker.base.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class CreditDialogFragment$$ViewBinder<T extends CreditDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text only names
    // the target in that error; castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.add_checkbox, "field 'addCheckBox'");
    target.addCheckBox = finder.castView(view, R.id.add_checkbox, "field 'addCheckBox'");
    view = finder.findRequiredView(source, R.id.reduce_checkbox, "field 'reduceCheckBox'");
    target.reduceCheckBox = finder.castView(view, R.id.reduce_checkbox, "field 'reduceCheckBox'");
    view = finder.findRequiredView(source, R.id.private_funds_text, "field 'privateFundsText'");
    target.privateFundsText = finder.castView(view, R.id.private_funds_text, "field 'privateFundsText'");
    view = finder.findRequiredView(source, R.id.credit_funds_text, "field 'creditFundsText'");
    target.creditFundsText = finder.castView(view, R.id.credit_funds_text, "field 'creditFundsText'");
    view = finder.findRequiredView(source, R.id.add_credit_money_edit, "field 'addCreditMoneyEdit' and method 'setAddCreditMoneyEdit'");
    target.addCreditMoneyEdit = finder.castView(view, R.id.add_credit_money_edit, "field 'addCreditMoneyEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // setAddCreditMoneyEdit refreshes the summary only when the add side is selected, so
        // typing in the field of the unselected side changes nothing shown.
        target.setAddCreditMoneyEdit();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_credit_money_edit, "field 'reduceCreditMoneyEdit' and method 'setReduceCreditMoneyEdit'");
    target.reduceCreditMoneyEdit = finder.castView(view, R.id.reduce_credit_money_edit, "field 'reduceCreditMoneyEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setReduceCreditMoneyEdit();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_text, "field 'confirmText'");
    target.confirmText = finder.castView(view, R.id.confirm_text, "field 'confirmText'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    // The two rows are looked up only for their click handlers and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.add_layout, "method 'ClickView'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on a row is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_layout, "method 'ClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // After unbind each of these fields reads null, which lets the fragment's views be released.
    target.addCheckBox = null;
    target.reduceCheckBox = null;
    target.privateFundsText = null;
    target.creditFundsText = null;
    target.addCreditMoneyEdit = null;
    target.reduceCreditMoneyEdit = null;
    target.confirmText = null;
    target.cancelButton = null;
    target.confirmButton = null;
  }
}
