/*
 * Connects an order row holder to its layout. It looks up each required view by id, casts it to
 * the field's type, and wires the row's parent layout to the holder's click method. Unbind nulls
 * every field it set.
 */
package com.zlw.superbroker.view.trade.view.entrust.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class EntrustRecyclerAdapter$ViewHolder$$ViewBinder<T extends EntrustRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.side_text, "field 'sideText'");
        target.sideText = finder.castView(view, R.id.side_text, "field 'sideText'");
        view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
        target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.code_text, "field 'codeText'");
        target.codeText = finder.castView(view, R.id.code_text, "field 'codeText'");
        view = finder.findRequiredView(source, R.id.status_text, "field 'statusText'");
        target.statusText = finder.castView(view, R.id.status_text, "field 'statusText'");
        view = finder.findRequiredView(source, R.id.entrust_volume_and_transaction_text, "field 'entrustVolumeAndTransactionText'");
        target.entrustVolumeAndTransactionText = finder.castView(view, R.id.entrust_volume_and_transaction_text, "field 'entrustVolumeAndTransactionText'");
        view = finder.findRequiredView(source, R.id.entrust_price_text, "field 'entrustPriceText'");
        target.entrustPriceText = finder.castView(view, R.id.entrust_price_text, "field 'entrustPriceText'");
        view = finder.findRequiredView(source, R.id.transaction_price_text, "field 'transactionPriceText'");
        target.transactionPriceText = finder.castView(view, R.id.transaction_price_text, "field 'transactionPriceText'");
        // parent_layout is used twice: it is stored as a field and it also receives the click
        // listener.
        view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'ClickView'");
        target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.ClickView(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
        // The divider is kept as a plain View, so no cast is needed.
        target.lineView = view;
    }

    /**
     * Only the field references are cleared. The click listener stays attached to the view.
     */
    @Override public void unbind(T target) {
        target.sideText = null;
        target.nameText = null;
        target.codeText = null;
        target.statusText = null;
        target.entrustVolumeAndTransactionText = null;
        target.entrustPriceText = null;
        target.transactionPriceText = null;
        target.parentLayout = null;
        target.lineView = null;
    }
}
