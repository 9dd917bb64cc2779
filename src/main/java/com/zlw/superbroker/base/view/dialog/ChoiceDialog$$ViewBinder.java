/*
 * ButterKnife binder that assigns ChoiceDialog's six view fields from the dialog's layout and
 * clears them on unbind.
 */
package com.zlw.superbroker.base.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class ChoiceDialog$$ViewBinder<T extends ChoiceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing, so dialog_choice must contain all six ids.
    // castView then fails if a view does not match its field's type, e.g. a non-Button at the
    // checkbox id.
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'");
    target.messageText = finder.castView((View) finder.findRequiredView(source, R.id.message_text, "field 'messageText'"), R.id.message_text, "field 'messageText'");
    target.checkbox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    target.checkLayout = finder.castView((View) finder.findRequiredView(source, R.id.check_layout, "field 'checkLayout'"), R.id.check_layout, "field 'checkLayout'");
    target.cancelButton = finder.castView((View) finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'"), R.id.cancel_button, "field 'cancelButton'");
    target.confirmButton = finder.castView((View) finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'"), R.id.confirm_button, "field 'confirmButton'");
  }

  /**
   * Nulling the fields lets the views be released with the dialog; listeners set elsewhere stay in
   * place.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.messageText = null;
    target.checkbox = null;
    target.checkLayout = null;
    target.cancelButton = null;
    target.confirmButton = null;
  }
}
