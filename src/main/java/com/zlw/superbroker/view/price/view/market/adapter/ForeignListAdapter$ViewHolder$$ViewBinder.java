/*
 * Resolves each of the row holder's nine view fields by id from the inflated row and clears them
 * again on unbind. ButterKnife.bind in ViewHolder's constructor runs this, so the fields are set
 * before onBindViewHolder writes to them.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.widget.FlagView;

/**
 * Binds the foreign product row and routes parent_layout clicks to onRowClick.
 */
public class ForeignListAdapter$ViewHolder$$ViewBinder<T extends ForeignListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field text when the id is absent, and castView
        // does the same when the view is not the field's type, so a layout mismatch shows up when
        // the holder is created.
        view = (View) finder.findRequiredView(source, R.id.flag_view, "field \'flagView\'");
        target.flagView = (FlagView) finder.castView(view, R.id.flag_view, "field \'flagView\'");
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
        // One lookup serves both the field and the click handler, which is why its description
        // names both.
        view = (View) finder.findRequiredView(source, R.id.parent_layout, "field \'parentLayout\' and method \'onRowClick\'");
        target.parentLayout = (RelativeLayout) finder.castView(view, R.id.parent_layout, "field \'parentLayout\'");
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onRowClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRowClick(clickedView);
            }
        });
        // lineView and maskTag are declared as plain View, so no cast is needed.
        target.lineView = (View) finder.findRequiredView(source, R.id.line_view, "field \'lineView\'");
        target.maskTag = (View) finder.findRequiredView(source, R.id.mask_tag, "field \'maskTag\'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays on the row's view.
        target.flagView = null;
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
