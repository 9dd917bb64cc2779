/*
 * Wires the fragment's layout views into its fields and sends clicks on four views to its single
 * onClick method. bind looks up each view by id in source and casts it into the matching target
 * field. For the two user views, the order button and the account layout, it also attaches a
 * debouncing click listener. unbind nulls the ten fields that bind set and does not touch the
 * listeners.
 */
package com.zlw.superbroker.view.trade.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.widget.NoScrollViewPager;

/**
 * The type parameter lets one binder fill the fields of TradeFacadeFragment or any subclass, since
 * only the declared fields and onClick are used.
 */
public class TradeFacadeFragment$$ViewBinder<T extends TradeFacadeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description, when the id is not in the layout, so each
    // lookup is a hard precondition on the layout. The description strings only feed that error
    // message.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.profit_and_loss_text, "field 'profitAndLossText'");
    target.profitAndLossText = finder.castView(view, R.id.profit_and_loss_text, "field 'profitAndLossText'");
    view = finder.findRequiredView(source, R.id.risk_rate_text, "field 'riskRateText'");
    target.riskRateText = finder.castView(view, R.id.risk_rate_text, "field 'riskRateText'");
    view = finder.findRequiredView(source, R.id.risk_text, "field 'riskText'");
    target.riskText = finder.castView(view, R.id.risk_text, "field 'riskText'");
    view = finder.findRequiredView(source, R.id.right_string_text, "field 'rightStringText'");
    target.rightStringText = finder.castView(view, R.id.right_string_text, "field 'rightStringText'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.trade_user_button, "field 'tradeUserButton' and method 'onClick'");
    target.tradeUserButton = finder.castView(view, R.id.trade_user_button, "field 'tradeUserButton'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Each listener forwards the clicked view itself, so onClick has to tell the four
          // sources apart by view id.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.trade_user_text, "field 'tradeUserText' and method 'onClick'");
    target.tradeUserText = finder.castView(view, R.id.trade_user_text, "field 'tradeUserText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The order button and account layout are bound only for clicks and have no field in the
    // target.
    view = finder.findRequiredView(source, R.id.order_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after the views go away stops the fragment from holding references to old
    // views; the order of these lines does not matter.
    target.titleText = null;
    target.rightText = null;
    target.profitAndLossText = null;
    target.riskRateText = null;
    target.riskText = null;
    target.rightStringText = null;
    target.tradeUserButton = null;
    target.tradeUserText = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
