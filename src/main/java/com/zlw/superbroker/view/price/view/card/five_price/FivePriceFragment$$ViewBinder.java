/*
 * Connects the twenty text views of the five-level quote layout to FivePriceFragment's fields and
 * clears them again. bind fills the ask side first, price then volume for levels 1 to 5, then the
 * bid side in the same order; unbind nulls the same twenty fields. Once unbind has run, the
 * fragment's null checks skip every price view, so a late quote no longer writes prices into a
 * released layout.
 */
package com.zlw.superbroker.view.price.view.card.five_price;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

// Generated code from Butter Knife. Do not modify!
public class FivePriceFragment$$ViewBinder<T extends FivePriceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in the source view and cast to the field's declared type, TextView;
   * findRequiredView fails with the quoted field description when an id is absent, so the layout
   * inflated for the fragment must contain all twenty ids, and castView fails when a view is not a
   * TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The numeric suffix is the quote level: askPriceText1 and askVolText1 form level 1, which
    // FivePriceFragment fills from getAsk1 and getAskVol1.
    view = finder.findRequiredView(source, R.id.ask_price_text1, "field 'askPriceText1'");
    target.askPriceText1 = finder.castView(view, R.id.ask_price_text1, "field 'askPriceText1'");
    view = finder.findRequiredView(source, R.id.ask_vol_text1, "field 'askVolText1'");
    target.askVolText1 = finder.castView(view, R.id.ask_vol_text1, "field 'askVolText1'");
    view = finder.findRequiredView(source, R.id.ask_price_text2, "field 'askPriceText2'");
    target.askPriceText2 = finder.castView(view, R.id.ask_price_text2, "field 'askPriceText2'");
    view = finder.findRequiredView(source, R.id.ask_vol_text2, "field 'askVolText2'");
    target.askVolText2 = finder.castView(view, R.id.ask_vol_text2, "field 'askVolText2'");
    view = finder.findRequiredView(source, R.id.ask_price_text3, "field 'askPriceText3'");
    target.askPriceText3 = finder.castView(view, R.id.ask_price_text3, "field 'askPriceText3'");
    view = finder.findRequiredView(source, R.id.ask_vol_text3, "field 'askVolText3'");
    target.askVolText3 = finder.castView(view, R.id.ask_vol_text3, "field 'askVolText3'");
    view = finder.findRequiredView(source, R.id.ask_price_text4, "field 'askPriceText4'");
    target.askPriceText4 = finder.castView(view, R.id.ask_price_text4, "field 'askPriceText4'");
    view = finder.findRequiredView(source, R.id.ask_vol_text4, "field 'askVolText4'");
    target.askVolText4 = finder.castView(view, R.id.ask_vol_text4, "field 'askVolText4'");
    view = finder.findRequiredView(source, R.id.ask_price_text5, "field 'askPriceText5'");
    target.askPriceText5 = finder.castView(view, R.id.ask_price_text5, "field 'askPriceText5'");
    view = finder.findRequiredView(source, R.id.ask_vol_text5, "field 'askVolText5'");
    target.askVolText5 = finder.castView(view, R.id.ask_vol_text5, "field 'askVolText5'");
    // Bid side, mirrored: bidPriceText1 and bidVolText1 take getBid1 and getBidVol1, and so on
    // down to level 5.
    view = finder.findRequiredView(source, R.id.bid_price_text1, "field 'bidPriceText1'");
    target.bidPriceText1 = finder.castView(view, R.id.bid_price_text1, "field 'bidPriceText1'");
    view = finder.findRequiredView(source, R.id.bid_vol_text1, "field 'bidVolText1'");
    target.bidVolText1 = finder.castView(view, R.id.bid_vol_text1, "field 'bidVolText1'");
    view = finder.findRequiredView(source, R.id.bid_price_text2, "field 'bidPriceText2'");
    target.bidPriceText2 = finder.castView(view, R.id.bid_price_text2, "field 'bidPriceText2'");
    view = finder.findRequiredView(source, R.id.bid_vol_text2, "field 'bidVolText2'");
    target.bidVolText2 = finder.castView(view, R.id.bid_vol_text2, "field 'bidVolText2'");
    view = finder.findRequiredView(source, R.id.bid_price_text3, "field 'bidPriceText3'");
    target.bidPriceText3 = finder.castView(view, R.id.bid_price_text3, "field 'bidPriceText3'");
    view = finder.findRequiredView(source, R.id.bid_vol_text3, "field 'bidVolText3'");
    target.bidVolText3 = finder.castView(view, R.id.bid_vol_text3, "field 'bidVolText3'");
    view = finder.findRequiredView(source, R.id.bid_price_text4, "field 'bidPriceText4'");
    target.bidPriceText4 = finder.castView(view, R.id.bid_price_text4, "field 'bidPriceText4'");
    view = finder.findRequiredView(source, R.id.bid_vol_text4, "field 'bidVolText4'");
    target.bidVolText4 = finder.castView(view, R.id.bid_vol_text4, "field 'bidVolText4'");
    view = finder.findRequiredView(source, R.id.bid_price_text5, "field 'bidPriceText5'");
    target.bidPriceText5 = finder.castView(view, R.id.bid_price_text5, "field 'bidPriceText5'");
    view = finder.findRequiredView(source, R.id.bid_vol_text5, "field 'bidVolText5'");
    target.bidVolText5 = finder.castView(view, R.id.bid_vol_text5, "field 'bidVolText5'");
  }

  /**
   * Nulling the fields drops the fragment's references to the view tree; every price write in
   * FivePriceFragment tests its field for null first, so an update arriving after this point
   * leaves those views alone instead of throwing.
   */
  @Override public void unbind(T target) {
    target.askPriceText1 = null;
    target.askVolText1 = null;
    target.askPriceText2 = null;
    target.askVolText2 = null;
    target.askPriceText3 = null;
    target.askVolText3 = null;
    target.askPriceText4 = null;
    target.askVolText4 = null;
    target.askPriceText5 = null;
    target.askVolText5 = null;
    target.bidPriceText1 = null;
    target.bidVolText1 = null;
    target.bidPriceText2 = null;
    target.bidVolText2 = null;
    target.bidPriceText3 = null;
    target.bidVolText3 = null;
    target.bidPriceText4 = null;
    target.bidVolText4 = null;
    target.bidPriceText5 = null;
    target.bidVolText5 = null;
  }
}
