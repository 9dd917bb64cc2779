/*
 * Copies views from a layout into the twelve view fields of a VerticalKLineFragment and later
 * clears them. bind() must run before the fragment uses those fields; for each field it finds the
 * view by resource id in source and then casts it to the field's declared type. unbind() sets the
 * same twelve fields back to null, and the fragment checks mKLineChart and layoutTape for null
 * before use.
 */
package com.zlw.superbroker.view.comm.kline.vertical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.comm.kline.widget.KLineChart;

public class VerticalKLineFragment$$ViewBinder<T extends com.zlw.superbroker.view.comm.kline.vertical.VerticalKLineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each lookup result in turn; each found view is cast and stored in its field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted field description goes into that error message.
    view = finder.findRequiredView(source, R.id.k_view_vertical, "field 'mKLineChart'");
    // castView converts to the declared field type, here KLineChart, so a view of another class at
    // this id fails when bind runs, not later.
    target.mKLineChart = finder.castView(view, R.id.k_view_vertical, "field 'mKLineChart'");
    view = finder.findRequiredView(source, R.id.layout_tape, "field 'layoutTape'");
    target.layoutTape = finder.castView(view, R.id.layout_tape, "field 'layoutTape'");
    view = finder.findRequiredView(source, R.id.tv_tape_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_tape_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_tape_chg, "field 'tvTapeChg'");
    target.tvTapeChg = finder.castView(view, R.id.tv_tape_chg, "field 'tvTapeChg'");
    view = finder.findRequiredView(source, R.id.tv_tape_rate, "field 'tvTapeRate'");
    target.tvTapeRate = finder.castView(view, R.id.tv_tape_rate, "field 'tvTapeRate'");
    view = finder.findRequiredView(source, R.id.tv_tape_sell, "field 'tvTapeSell'");
    target.tvTapeSell = finder.castView(view, R.id.tv_tape_sell, "field 'tvTapeSell'");
    view = finder.findRequiredView(source, R.id.tv_tape_sell_hand_now, "field 'tvTapeSellHandNow'");
    target.tvTapeSellHandNow = finder.castView(view, R.id.tv_tape_sell_hand_now, "field 'tvTapeSellHandNow'");
    view = finder.findRequiredView(source, R.id.tv_tape_buy, "field 'tvTapeBuy'");
    target.tvTapeBuy = finder.castView(view, R.id.tv_tape_buy, "field 'tvTapeBuy'");
    view = finder.findRequiredView(source, R.id.tv_tape_buy_hand_now, "field 'tvTapeBuyHandNow'");
    target.tvTapeBuyHandNow = finder.castView(view, R.id.tv_tape_buy_hand_now, "field 'tvTapeBuyHandNow'");
    view = finder.findRequiredView(source, R.id.text_store, "field 'tvSTore'");
    target.tvSTore = finder.castView(view, R.id.text_store, "field 'tvSTore'");
    view = finder.findRequiredView(source, R.id.tv_tape_store, "field 'tvTapeSTore'");
    target.tvTapeSTore = finder.castView(view, R.id.tv_tape_store, "field 'tvTapeSTore'");
    view = finder.findRequiredView(source, R.id.tv_tape_store_hand_now, "field 'tvTapeSToreHandNow'");
    target.tvTapeSToreHandNow = finder.castView(view, R.id.tv_tape_store_hand_now, "field 'tvTapeSToreHandNow'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views; the fragment's null checks
    // on mKLineChart and layoutTape depend on this.
    target.mKLineChart = null;
    target.layoutTape = null;
    target.tvPrice = null;
    target.tvTapeChg = null;
    target.tvTapeRate = null;
    target.tvTapeSell = null;
    target.tvTapeSellHandNow = null;
    target.tvTapeBuy = null;
    target.tvTapeBuyHandNow = null;
    target.tvSTore = null;
    target.tvTapeSTore = null;
    target.tvTapeSToreHandNow = null;
  }
}
