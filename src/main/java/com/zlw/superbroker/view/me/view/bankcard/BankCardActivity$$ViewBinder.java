/*
 * Binds the bank card screen's four views into BankCardActivity after the parent binder has bound
 * its own fields. It clears them again on unbind so the activity keeps no view references.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> extends LoadDataMvpActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout missing one of these ids fails during binding instead
    // of leaving a null field; the quoted string names that field in the error.
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack'");
    target.toolBarBack = finder.castView(view, R.id.toolbar_back, "field 'toolBarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.tv_bank_card_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.rv_bank_card, "field 'rvBankCard'");
    target.rvBankCard = finder.castView(view, R.id.rv_bank_card, "field 'rvBankCard'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clears the same four fields set in bind, after the parent has cleared its own.
    target.toolBarBack = null;
    target.toolbarTitle = null;
    target.titleTextView = null;
    target.rvBankCard = null;
  }
}
