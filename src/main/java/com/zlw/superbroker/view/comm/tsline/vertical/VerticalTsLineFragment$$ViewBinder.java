/*
 * Binds the fragment's chart and quote-panel fields to views found in the source by resource id,
 * and clears them again. bind looks up each id as a required view, casts it to the field's type
 * and assigns it. unbind sets all twelve fields back to null. The fragment's null checks on
 * mTimeTrendChart and layoutTape read that cleared state as "no view", so its callbacks skip work
 * after unbind.
 */
package com.zlw.superbroker.view.comm.tsline.vertical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.comm.tsline.widget.TimeTrendChart;

/**
 * The type bound T lets one binder serve VerticalTsLineFragment and any subclass, writing the
 * package-visible fields directly.
 */
public class VerticalTsLineFragment$$ViewBinder<T extends VerticalTsLineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup follows one pattern. findRequiredView fails, naming the field in its message,
   * when the id is absent from source. castView then checks the view against the field's type
   * before the assignment.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTimeTrendChart = (TimeTrendChart) finder.castView((View) finder.findRequiredView(source, R.id.view_time_date_vertical, "field 'mTimeTrendChart'"), R.id.view_time_date_vertical, "field 'mTimeTrendChart'");
    target.layoutTape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_tape, "field 'layoutTape'"), R.id.layout_tape, "field 'layoutTape'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tape_price, "field 'tvPrice'"), R.id.tv_tape_price, "field 'tvPrice'");
    target.tvTapeChg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tape_chg, "field 'tvTapeChg'"), R.id.tv_tape_chg, "field 'tvTapeChg'");
    target.tvTapeRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tape_rate, "field 'tvTapeRate'"), R.id.tv_tape_rate, "field 'tvTapeRate'");
    target.tvTapeSell = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tape_sell, "field 'tvTapeSell'"), R.id.tv_tape_sell, "field 'tvTapeSell'");
    target.tvTapeSellHandNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tape_sell_hand_now, "field 'tvTapeSellHandNow'"), R.id.tv_tape_sell_hand_now, "field 'tvTapeSellHandNow'");
    target.tvTapeBuy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tape_buy, "field 'tvTapeBuy'"), R.id.tv_tape_buy, "field 'tvTapeBuy'");
    target.tvTapeBuyHandNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tape_buy_hand_now, "field 'tvTapeBuyHandNow'"), R.id.tv_tape_buy_hand_now, "field 'tvTapeBuyHandNow'");
    target.tvSTore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_store, "field 'tvSTore'"), R.id.text_store, "field 'tvSTore'");
    target.tvTapeSTore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tape_store, "field 'tvTapeSTore'"), R.id.tv_tape_store, "field 'tvTapeSTore'");
    target.tvTapeSToreHandNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tape_store_hand_now, "field 'tvTapeSToreHandNow'"), R.id.tv_tape_store_hand_now, "field 'tvTapeSToreHandNow'");
  }

  /**
   * Nulling each field releases the views. updateTapeEntry, setCondition, updateTapeView and the
   * other guarded fragment methods then return early instead of touching detached views.
   */
  @Override public void unbind(T target) {
    target.mTimeTrendChart = null;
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
