/*
 * Connects the views of a VerticalLineActivity to its fields and to its single click handler. bind
 * looks up each required view by resource id in the source and casts it into the matching field.
 * For the clickable views it also installs a debouncing listener that forwards to target.onClick.
 * unbind sets those same fields back to null, so any code that runs on the activity afterwards
 * sees null views instead of the old ones.
 */
package com.zlw.superbroker.view.comm.activity.vertical;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

// Generated code from Butter Knife. Do not modify!
public class VerticalLineActivity$$ViewBinder<T extends com.zlw.superbroker.view.comm.activity.vertical.VerticalLineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the inflated layout, so every id listed here
   * must exist; the quoted text only names the field or method in that failure message. The local
   * view is reused for each lookup, so each setOnClickListener attaches to the view found just
   * before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // imb_order is both stored in a field and routed to onClick.
    view = finder.findRequiredView(source, R.id.imb_order, "field 'imbOrder' and method 'onClick'");
    target.imbOrder = finder.castView(view, R.id.imb_order, "field 'imbOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // Every clickable view shares this one handler, and target.onClick tells them apart by
          // view id.
          target.onClick(v);
        }
      });
    // The layout id imb_title_right is stored in the field named imbSet; the field name and the id
    // differ.
    view = finder.findRequiredView(source, R.id.imb_title_right, "field 'imbSet' and method 'onClick'");
    target.imbSet = finder.castView(view, R.id.imb_title_right, "field 'imbSet'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The pager is cast to the field's declared type, so the layout must hold a view of that type
    // under vertical_viewpager.
    view = finder.findRequiredView(source, R.id.vertical_viewpager, "field 'verticalViewpager'");
    target.verticalViewpager = finder.castView(view, R.id.vertical_viewpager, "field 'verticalViewpager'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    // buy_layout gets both a field and a click route; the matching sell_layout further down gets
    // only a click route.
    view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout' and method 'onClick'");
    target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.stop_profit_layout, "field 'stopProfitLayout'");
    target.stopProfitLayout = finder.castView(view, R.id.stop_profit_layout, "field 'stopProfitLayout'");
    view = finder.findRequiredView(source, R.id.optional_layout, "field 'optionalLayout'");
    target.optionalLayout = finder.castView(view, R.id.optional_layout, "field 'optionalLayout'");
    view = finder.findRequiredView(source, R.id.layout_order, "field 'layoutOrder'");
    target.layoutOrder = finder.castView(view, R.id.layout_order, "field 'layoutOrder'");
    view = finder.findRequiredView(source, R.id.btn_order_buy, "field 'btnOrderBuy' and method 'onClick'");
    target.btnOrderBuy = finder.castView(view, R.id.btn_order_buy, "field 'btnOrderBuy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_order_sell, "field 'btnOrderSell' and method 'onClick'");
    target.btnOrderSell = finder.castView(view, R.id.btn_order_sell, "field 'btnOrderSell'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_volume, "field 'etVolume'");
    target.etVolume = finder.castView(view, R.id.et_volume, "field 'etVolume'");
    view = finder.findRequiredView(source, R.id.btn_order_cancel, "field 'btnOrderCancel' and method 'onClick'");
    target.btnOrderCancel = finder.castView(view, R.id.btn_order_cancel, "field 'btnOrderCancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_order_affirm, "field 'btnOrderAffirm' and method 'onClick'");
    target.btnOrderAffirm = finder.castView(view, R.id.btn_order_affirm, "field 'btnOrderAffirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.quick_text, "field 'quickText'");
    target.quickText = finder.castView(view, R.id.quick_text, "field 'quickText'");
    view = finder.findRequiredView(source, R.id.buy_text, "field 'buyText'");
    target.buyText = finder.castView(view, R.id.buy_text, "field 'buyText'");
    view = finder.findRequiredView(source, R.id.sell_text, "field 'sellText'");
    target.sellText = finder.castView(view, R.id.sell_text, "field 'sellText'");
    // toolbar_back, sell_layout and quick_layout are bound for clicks only and have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.sell_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.quick_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears the same seventeen fields that bind sets. The click listeners stay on the views and
   * still reference the target.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.imbOrder = null;
    target.imbSet = null;
    target.verticalViewpager = null;
    target.recyclerView = null;
    target.buyLayout = null;
    target.stopProfitLayout = null;
    target.optionalLayout = null;
    target.layoutOrder = null;
    target.btnOrderBuy = null;
    target.btnOrderSell = null;
    target.etVolume = null;
    target.btnOrderCancel = null;
    target.btnOrderAffirm = null;
    target.quickText = null;
    target.buyText = null;
    target.sellText = null;
  }
}
