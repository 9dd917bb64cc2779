/*
 * Connects FeOrderActivity's annotated fields and its onClick handler to the views of the
 * activity's layout, then clears those fields again. bind lets the parent binder handle the base
 * activity's views first. It then resolves each id with findRequiredView, casts the view to the
 * field's declared type, and for clickable ids installs a listener that forwards to
 * target.onClick. unbind reverses this after the parent's unbind, setting every field bound here
 * back to null so the activity no longer holds its views.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

/**
 * The type parameter lets a subclass of FeOrderActivity reuse this binder, and extending the base
 * activity's binder keeps the inherited fields bound through the super calls.
 */
public class FeOrderActivity$$ViewBinder<T extends FeOrderActivity> extends LoadDataMvpActivity$$ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder's views are bound first, from the same source that every lookup below
    // uses.
    super.bind(finder, target, source);

    // One scratch reference is reused for every lookup; each result is copied into its field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method in that error, so an absent toolbar_back aborts binding instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    // castView converts the found view to the field's declared type and fails with the quoted
    // field name if the layout element is of another class.
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    // The debouncing listener drops a click that follows another before the first has been
    // released on the main thread, so a double tap reaches onClick once; the view is passed
    // through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three account buttons share the same onClick entry point, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.bt_senior_acc, "field 'btSeniorAcc' and method 'onClick'");
    target.btSeniorAcc = finder.castView(view, R.id.bt_senior_acc, "field 'btSeniorAcc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_standard_acc, "field 'btStandardAcc' and method 'onClick'");
    target.btStandardAcc = finder.castView(view, R.id.bt_standard_acc, "field 'btStandardAcc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_mini_acc, "field 'btMiniAcc' and method 'onClick'");
    target.btMiniAcc = finder.castView(view, R.id.bt_mini_acc, "field 'btMiniAcc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids are plain field bindings with no listener attached.
    view = finder.findRequiredView(source, R.id.rl_top_title, "field 'rlTopTitle'");
    target.rlTopTitle = finder.castView(view, R.id.rl_top_title, "field 'rlTopTitle'");
    view = finder.findRequiredView(source, R.id.iv_acc_icon, "field 'ivAccIcon'");
    target.ivAccIcon = finder.castView(view, R.id.iv_acc_icon, "field 'ivAccIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_balance_title, "field 'tvBalanceTitle'");
    target.tvBalanceTitle = finder.castView(view, R.id.tv_balance_title, "field 'tvBalanceTitle'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_margin_title, "field 'tvMarginTitle'");
    target.tvMarginTitle = finder.castView(view, R.id.tv_margin_title, "field 'tvMarginTitle'");
    view = finder.findRequiredView(source, R.id.tv_margin, "field 'tvMargin'");
    target.tvMargin = finder.castView(view, R.id.tv_margin, "field 'tvMargin'");
    view = finder.findRequiredView(source, R.id.rl_fe_acc_content, "field 'rlFeAccContent'");
    target.rlFeAccContent = finder.castView(view, R.id.rl_fe_acc_content, "field 'rlFeAccContent'");
    // The field is typed View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.v_line_top, "field 'vLineTop'");
    target.vLineTop = view;
    view = finder.findRequiredView(source, R.id.tv_sym_title, "field 'tvSymTitle'");
    target.tvSymTitle = finder.castView(view, R.id.tv_sym_title, "field 'tvSymTitle'");
    view = finder.findRequiredView(source, R.id.tv_cn_title, "field 'tvCnTitle'");
    target.tvCnTitle = finder.castView(view, R.id.tv_cn_title, "field 'tvCnTitle'");
    // The search icon is the only clickable view among the symbol-header views.
    view = finder.findRequiredView(source, R.id.iv_search_fe, "field 'ivSearchFe' and method 'onClick'");
    target.ivSearchFe = finder.castView(view, R.id.iv_search_fe, "field 'ivSearchFe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_title, "field 'tvBuyTitle'");
    target.tvBuyTitle = finder.castView(view, R.id.tv_buy_title, "field 'tvBuyTitle'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
    target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'");
    view = finder.findRequiredView(source, R.id.tv_sell_title, "field 'tvSellTitle'");
    target.tvSellTitle = finder.castView(view, R.id.tv_sell_title, "field 'tvSellTitle'");
    view = finder.findRequiredView(source, R.id.tv_sell, "field 'tvSell'");
    target.tvSell = finder.castView(view, R.id.tv_sell, "field 'tvSell'");
    view = finder.findRequiredView(source, R.id.ll_sell, "field 'llSell'");
    target.llSell = finder.castView(view, R.id.ll_sell, "field 'llSell'");
    view = finder.findRequiredView(source, R.id.tv_diff_title, "field 'tvDiffTitle'");
    target.tvDiffTitle = finder.castView(view, R.id.tv_diff_title, "field 'tvDiffTitle'");
    view = finder.findRequiredView(source, R.id.tv_diff, "field 'tvDiff'");
    target.tvDiff = finder.castView(view, R.id.tv_diff, "field 'tvDiff'");
    view = finder.findRequiredView(source, R.id.ll_diff, "field 'llDiff'");
    target.llDiff = finder.castView(view, R.id.ll_diff, "field 'llDiff'");
    view = finder.findRequiredView(source, R.id.rl_buy_sell_spr, "field 'rlBuySellSpr'");
    target.rlBuySellSpr = finder.castView(view, R.id.rl_buy_sell_spr, "field 'rlBuySellSpr'");
    view = finder.findRequiredView(source, R.id.tv_order_mess_type, "field 'tvOrderMessType'");
    target.tvOrderMessType = finder.castView(view, R.id.tv_order_mess_type, "field 'tvOrderMessType'");
    view = finder.findRequiredView(source, R.id.tv_volume_title, "field 'tvVolumeTitle'");
    target.tvVolumeTitle = finder.castView(view, R.id.tv_volume_title, "field 'tvVolumeTitle'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'");
    target.tvVolume = finder.castView(view, R.id.tv_volume, "field 'tvVolume'");
    view = finder.findRequiredView(source, R.id.ll_volume, "field 'llVolume'");
    target.llVolume = finder.castView(view, R.id.ll_volume, "field 'llVolume'");
    view = finder.findRequiredView(source, R.id.tv_direction_title, "field 'tvDirectionTitle'");
    target.tvDirectionTitle = finder.castView(view, R.id.tv_direction_title, "field 'tvDirectionTitle'");
    view = finder.findRequiredView(source, R.id.tv_direction, "field 'tvDirection'");
    target.tvDirection = finder.castView(view, R.id.tv_direction, "field 'tvDirection'");
    view = finder.findRequiredView(source, R.id.ll_direction, "field 'llDirection'");
    target.llDirection = finder.castView(view, R.id.ll_direction, "field 'llDirection'");
    view = finder.findRequiredView(source, R.id.ll_order_mess, "field 'llOrderMess'");
    target.llOrderMess = finder.castView(view, R.id.ll_order_mess, "field 'llOrderMess'");
    // The root layout is bound like any other view, under the field activityFeOrder.
    view = finder.findRequiredView(source, R.id.activity_fe_order, "field 'activityFeOrder'");
    target.activityFeOrder = finder.castView(view, R.id.activity_fe_order, "field 'activityFeOrder'");
    // buy_layout, sell_layout, tv_confirm and ll_close_position get no listener here; the
    // activity's setupView subscribes to their clicks with a one-second throttle instead.
    view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
    target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
    view = finder.findRequiredView(source, R.id.sell_layout, "field 'sellLayout'");
    target.sellLayout = finder.castView(view, R.id.sell_layout, "field 'sellLayout'");
    view = finder.findRequiredView(source, R.id.ll_buy_sell_pend, "field 'llBuySellPend'");
    target.llBuySellPend = finder.castView(view, R.id.ll_buy_sell_pend, "field 'llBuySellPend'");
    view = finder.findRequiredView(source, R.id.ll_buy_sell_market_price, "field 'llBuySellMarketPrice'");
    target.llBuySellMarketPrice = finder.castView(view, R.id.ll_buy_sell_market_price, "field 'llBuySellMarketPrice'");
    view = finder.findRequiredView(source, R.id.ll_close_position, "field 'llClosePosition'");
    target.llClosePosition = finder.castView(view, R.id.ll_close_position, "field 'llClosePosition'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_buy_value, "field 'tvBuyValue'");
    target.tvBuyValue = finder.castView(view, R.id.tv_buy_value, "field 'tvBuyValue'");
    view = finder.findRequiredView(source, R.id.tv_sell_value, "field 'tvSellValue'");
    target.tvSellValue = finder.castView(view, R.id.tv_sell_value, "field 'tvSellValue'");
    // The field name differs from the id: tv_close_position_market_price is stored in
    // tvClosePositionPrice, and the description string uses the field name.
    view = finder.findRequiredView(source, R.id.tv_close_position_market_price, "field 'tvClosePositionPrice'");
    target.tvClosePositionPrice = finder.castView(view, R.id.tv_close_position_market_price, "field 'tvClosePositionPrice'");
    // Likewise rl_empty_view is stored in emptyView.
    view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.rl_empty_view, "field 'emptyView'");
    // tv_empty_link has no field, only a click handler, so the description mentions just the
    // method and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_empty_link, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling the parent's unbind first mirrors the order in bind; afterwards every field set in
   * bind is null, so any later use of those fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Fields are cleared in the same order in which bind assigned them.
    target.toolbarBack = null;
    target.btSeniorAcc = null;
    target.btStandardAcc = null;
    target.btMiniAcc = null;
    target.rlTopTitle = null;
    target.ivAccIcon = null;
    target.tvName = null;
    target.tvBalanceTitle = null;
    target.tvBalance = null;
    target.tvMarginTitle = null;
    target.tvMargin = null;
    target.rlFeAccContent = null;
    target.vLineTop = null;
    target.tvSymTitle = null;
    target.tvCnTitle = null;
    target.ivSearchFe = null;
    target.tvBuyTitle = null;
    target.tvBuy = null;
    target.llBuy = null;
    target.tvSellTitle = null;
    target.tvSell = null;
    target.llSell = null;
    target.tvDiffTitle = null;
    target.tvDiff = null;
    target.llDiff = null;
    target.rlBuySellSpr = null;
    target.tvOrderMessType = null;
    target.tvVolumeTitle = null;
    target.tvVolume = null;
    target.llVolume = null;
    target.tvDirectionTitle = null;
    target.tvDirection = null;
    target.llDirection = null;
    target.llOrderMess = null;
    target.activityFeOrder = null;
    target.buyLayout = null;
    target.sellLayout = null;
    target.llBuySellPend = null;
    target.llBuySellMarketPrice = null;
    target.llClosePosition = null;
    target.tvConfirm = null;
    target.tvBuyValue = null;
    target.tvSellValue = null;
    target.tvClosePositionPrice = null;
    target.emptyView = null;
  }
}
