/*
 * Connects BankCardInfoActivity's layout to its fields and its click handler. bind lets the base
 * binder run first, then finds each required view by id and casts it into the matching field. For
 * the three buttons and the bank name, area and branch rows it attaches a debouncing listener that
 * forwards to the activity's single onClick, which tells them apart by id. unbind clears the
 * eleven view fields after the base class has unbound its own; the rows are never stored, so there
 * is nothing to clear for them.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

public class BankCardInfoActivity$$ViewBinder<T extends BankCardInfoActivity> extends LoadDataMvpActivity$$ViewBinder<T> {
  /**
   * target is final because the listeners below capture it. When the layout lacks an id,
   * findRequiredView fails, and the quoted text names the field or method in the error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack'");
    target.toolBarBack = finder.castView(view, R.id.toolbar_back, "field 'toolBarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_card_holder, "field 'cardHolderText'");
    target.cardHolderText = finder.castView(view, R.id.tv_card_holder, "field 'cardHolderText'");
    view = finder.findRequiredView(source, R.id.et_bank_card_number, "field 'cardNumberText'");
    target.cardNumberText = finder.castView(view, R.id.et_bank_card_number, "field 'cardNumberText'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'bankNameText'");
    target.bankNameText = finder.castView(view, R.id.tv_bank_name, "field 'bankNameText'");
    view = finder.findRequiredView(source, R.id.tv_bank_area, "field 'areaText'");
    target.areaText = finder.castView(view, R.id.tv_bank_area, "field 'areaText'");
    view = finder.findRequiredView(source, R.id.tv_bank_branch, "field 'branchText'");
    target.branchText = finder.castView(view, R.id.tv_bank_branch, "field 'branchText'");
    view = finder.findRequiredView(source, R.id.et_bank_mobile, "field 'mobileText'");
    target.mobileText = finder.castView(view, R.id.et_bank_mobile, "field 'mobileText'");
    // The description names both the field and the method, because this button is stored and also
    // wired to onClick.
    view = finder.findRequiredView(source, R.id.btn_bank_card_confirm, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = finder.castView(view, R.id.btn_bank_card_confirm, "field 'confirmButton'");
    // The debouncing listener drops a tap that comes before an earlier one is handled, so a quick
    // double tap on confirm does not send two add or update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bank_card_unbind, "field 'unbindButton' and method 'onClick'");
    target.unbindButton = finder.castView(view, R.id.btn_bank_card_unbind, "field 'unbindButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bank_card_delete, "field 'deleteButton' and method 'onClick'");
    target.deleteButton = finder.castView(view, R.id.btn_bank_card_delete, "field 'deleteButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_bank_name, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      // These rows are looked up only to attach the listener; the activity keeps no field for
      // them.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_bank_area, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_bank_branch, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs the base unbind first, mirroring bind, then drops the references to the activity's views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolBarBack = null;
    target.toolbarTitle = null;
    target.cardHolderText = null;
    target.cardNumberText = null;
    target.bankNameText = null;
    target.areaText = null;
    target.branchText = null;
    target.mobileText = null;
    target.confirmButton = null;
    target.unbindButton = null;
    target.deleteButton = null;
  }
}
