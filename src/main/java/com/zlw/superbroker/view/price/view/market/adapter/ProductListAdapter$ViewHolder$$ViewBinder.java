/*
 * Binds the product row's views to the fields of ProductListAdapter.ViewHolder and makes the row's
 * parent layout clickable. bind finds each view by id and casts the text and layout views to their
 * field types. It stores line_view and mask_tag as plain View, and gives parent_layout a debounced
 * listener that forwards to the holder's ClickView. unbind nulls every field that bind set.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * 商品列表
 */

public class ProductListAdapter$ViewHolder$$ViewBinder<T extends ProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * If any of these ids is missing from the inflated row, findRequiredView fails, and its
     * message names the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.currency_text, "field \'currencyText\'");
        target.currencyText = (TextView) finder.castView(view, R.id.currency_text, "field \'currencyText\'");
        view = (View) finder.findRequiredView(source, R.id.name_text, "field \'nameText\'");
        target.nameText = (TextView) finder.castView(view, R.id.name_text, "field \'nameText\'");
        view = (View) finder.findRequiredView(source, R.id.code_text, "field \'codeText\'");
        target.codeText = (TextView) finder.castView(view, R.id.code_text, "field \'codeText\'");
        view = (View) finder.findRequiredView(source, R.id.price_text, "field \'priceText\'");
        target.priceText = (TextView) finder.castView(view, R.id.price_text, "field \'priceText\'");
        view = (View) finder.findRequiredView(source, R.id.float_text, "field \'floatText\'");
        target.floatText = (TextView) finder.castView(view, R.id.float_text, "field \'floatText\'");
        view = (View) finder.findRequiredView(source, R.id.parent_layout, "field \'parentLayout\' and method \'ClickView\'");
        target.parentLayout = (RelativeLayout) finder.castView(view, R.id.parent_layout, "field \'parentLayout\'");
        // Debouncing drops repeat taps that arrive in quick succession, so they reach ClickView
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.ClickView(clickedView);
            }
        });
        // There is no castView here because lineView and maskTag are declared as plain View, so
        // the found view is stored as it is.
        view = (View) finder.findRequiredView(source, R.id.line_view, "field \'lineView\'");
        target.lineView = view;
        view = (View) finder.findRequiredView(source, R.id.mask_tag, "field \'maskTag\'");
        target.maskTag = view;

    }

    /**
     * The listener on parent_layout stays attached after unbind.
     */
    @Override
    public void unbind(T target) {
        target.currencyText = null;
        target.nameText = null;
        target.codeText = null;
        target.priceText = null;
        target.floatText = null;
        target.parentLayout = null;
        target.lineView = null;
        target.maskTag = null;
    }
}
