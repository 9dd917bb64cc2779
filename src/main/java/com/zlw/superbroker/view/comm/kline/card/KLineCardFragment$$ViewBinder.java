/*
 * Looks up each view the fragment declares by its layout id and casts it into the matching field
 * of the target. Clicks on the four interval buttons, the two orientation image buttons and both
 * heart views all go to the target's single onClick, which tells them apart by view id. bind must
 * run against an inflated layout, because findRequiredView throws when an id is absent rather than
 * returning null. unbind nulls every field that bind set, so the fragment keeps no references to
 * released views.
 */
package com.zlw.superbroker.view.comm.kline.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * The type bound ties this binder to KLineCardFragment or a subclass, so the field writes below
 * compile against its package-private fields.
 */
public class KLineCardFragment$$ViewBinder<T extends KLineCardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each pair of lines finds a view and then
        // casts it to the field's declared type.
        View view;
        // The description string only serves the exception message, naming the field that could
        // not be found or cast.
        view = finder.findRequiredView(source, R.id.layout_fragment_card_kline, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_fragment_card_kline, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_k_view, "field 'layoutKView'");
        target.layoutKView = finder.castView(view, R.id.layout_k_view, "field 'layoutKView'");
        view = finder.findRequiredView(source, R.id.k_view, "field 'mKLineChart'");
        target.mKLineChart = finder.castView(view, R.id.k_view, "field 'mKLineChart'");
        // This view both fills a field and gets a listener, so one lookup serves both, as the
        // description string notes.
        view = finder.findRequiredView(source, R.id.btn_1_min, "field 'btn_1_min' and method 'onClick'");
        target.btn_1_min = finder.castView(view, R.id.btn_1_min, "field 'btn_1_min'");
        // DebouncingOnClickListener ignores further clicks until its re-enable runnable has run on
        // the main thread, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_5_min, "field 'btn_5_min' and method 'onClick'");
        target.btn_5_min = finder.castView(view, R.id.btn_5_min, "field 'btn_5_min'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_60_min, "field 'btn_60_min' and method 'onClick'");
        target.btn_60_min = finder.castView(view, R.id.btn_60_min, "field 'btn_60_min'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_day, "field 'btnDay' and method 'onClick'");
        target.btnDay = finder.castView(view, R.id.btn_day, "field 'btnDay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imb_portrait also forwards to onClick, even though that method has no case for its id.
        view = finder.findRequiredView(source, R.id.imb_portrait, "field 'imbPortrait' and method 'onClick'");
        target.imbPortrait = finder.castView(view, R.id.imb_portrait, "field 'imbPortrait'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imb_landscape, "field 'imbLandscape' and method 'onClick'");
        target.imbLandscape = finder.castView(view, R.id.imb_landscape, "field 'imbLandscape'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layoutBottom is the container for the sell and buy labels that the fragment shows or
        // hides per market type.
        view = finder.findRequiredView(source, R.id.layout_sell_buy, "field 'layoutBottom'");
        target.layoutBottom = finder.castView(view, R.id.layout_sell_buy, "field 'layoutBottom'");
        view = finder.findRequiredView(source, R.id.text_sell_out, "field 'tvSell'");
        target.tvSell = finder.castView(view, R.id.text_sell_out, "field 'tvSell'");
        view = finder.findRequiredView(source, R.id.text_buy_in, "field 'tvBuy'");
        target.tvBuy = finder.castView(view, R.id.text_buy_in, "field 'tvBuy'");
        // Both heart views forward to the same handler, and onClick treats the two ids alike.
        view = finder.findRequiredView(source, R.id.heart_layout, "field 'heartLayout' and method 'onClick'");
        target.heartLayout = finder.castView(view, R.id.heart_layout, "field 'heartLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.heart_image, "field 'heartImageView' and method 'onClick'");
        target.heartImageView = finder.castView(view, R.id.heart_image, "field 'heartImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind assigned; the listeners stay on the views themselves.
        target.layoutMain = null;
        target.layoutKView = null;
        target.mKLineChart = null;
        target.btn_1_min = null;
        target.btn_5_min = null;
        target.btn_60_min = null;
        target.btnDay = null;
        target.imbPortrait = null;
        target.imbLandscape = null;
        target.layoutBottom = null;
        target.tvSell = null;
        target.tvBuy = null;
        target.heartLayout = null;
        target.heartImageView = null;
    }
}
