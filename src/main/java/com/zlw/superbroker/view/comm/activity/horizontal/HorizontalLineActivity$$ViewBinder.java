/*
 * Connects HorizontalLineActivity's view fields to the inflated layout by id and sends clicks on
 * the close button to target.onClick. bind looks up each required view and casts it to its field's
 * type, throwing with the quoted field name if the view is missing or of the wrong class. unbind
 * sets the same fourteen fields to null, and the activity's layoutHLine null checks depend on
 * that.
 */
package com.zlw.superbroker.view.comm.activity.horizontal;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class HorizontalLineActivity$$ViewBinder<T extends HorizontalLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows this pattern: the quoted string serves only to label the error when the id
    // is absent or the view's class does not match the field.
    view = finder.findRequiredView(source, R.id.tl_market_charts, "field 'mMarketChartsTabLayout'");
    target.mMarketChartsTabLayout = finder.castView(view, R.id.tl_market_charts, "field 'mMarketChartsTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_market_charts, "field 'mMarketChartsViewPager'");
    target.mMarketChartsViewPager = finder.castView(view, R.id.vp_market_charts, "field 'mMarketChartsViewPager'");
    view = finder.findRequiredView(source, R.id.tv_instrument_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_instrument_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout_h_line, "field 'layoutHLine'");
    target.layoutHLine = finder.castView(view, R.id.layout_h_line, "field 'layoutHLine'");
    view = finder.findRequiredView(source, R.id.tv_trade_price, "field 'tvTradePrice'");
    target.tvTradePrice = finder.castView(view, R.id.tv_trade_price, "field 'tvTradePrice'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
    target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
    view = finder.findRequiredView(source, R.id.tv_range_rate, "field 'tvRangeRate'");
    target.tvRangeRate = finder.castView(view, R.id.tv_range_rate, "field 'tvRangeRate'");
    view = finder.findRequiredView(source, R.id.tv_trade_sell, "field 'tvTradeSell'");
    target.tvTradeSell = finder.castView(view, R.id.tv_trade_sell, "field 'tvTradeSell'");
    view = finder.findRequiredView(source, R.id.tv_trade_sell_hand_now, "field 'tvTradeSellHandNow'");
    target.tvTradeSellHandNow = finder.castView(view, R.id.tv_trade_sell_hand_now, "field 'tvTradeSellHandNow'");
    view = finder.findRequiredView(source, R.id.tv_trade_buy, "field 'tvTradeBuy'");
    target.tvTradeBuy = finder.castView(view, R.id.tv_trade_buy, "field 'tvTradeBuy'");
    view = finder.findRequiredView(source, R.id.text_hand_store, "field 'textHandStore'");
    target.textHandStore = finder.castView(view, R.id.text_hand_store, "field 'textHandStore'");
    view = finder.findRequiredView(source, R.id.tv_trade_buy_hand_now, "field 'tvTradeBuyHandNow'");
    target.tvTradeBuyHandNow = finder.castView(view, R.id.tv_trade_buy_hand_now, "field 'tvTradeBuyHandNow'");
    view = finder.findRequiredView(source, R.id.tv_trade_position, "field 'tvTradeVolume'");
    target.tvTradeVolume = finder.castView(view, R.id.tv_trade_position, "field 'tvTradeVolume'");
    view = finder.findRequiredView(source, R.id.tv_trade_position_hand_now, "field 'tvTradeVolumeHandNow'");
    target.tvTradeVolumeHandNow = finder.castView(view, R.id.tv_trade_position_hand_now, "field 'tvTradeVolumeHandNow'");
    // The close button has no field; only its listener is attached, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    // The debouncing listener ignores repeat clicks until the current click has been dispatched
    // and the listener re-enabled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Drops the activity's references to its views. The close button's click listener stays attached
   * to the view itself.
   */
  @Override public void unbind(T target) {
    target.mMarketChartsTabLayout = null;
    target.mMarketChartsViewPager = null;
    target.tvName = null;
    target.layoutHLine = null;
    target.tvTradePrice = null;
    target.tvRange = null;
    target.tvRangeRate = null;
    target.tvTradeSell = null;
    target.tvTradeSellHandNow = null;
    target.tvTradeBuy = null;
    target.textHandStore = null;
    target.tvTradeBuyHandNow = null;
    target.tvTradeVolume = null;
    target.tvTradeVolumeHandNow = null;
  }
}
