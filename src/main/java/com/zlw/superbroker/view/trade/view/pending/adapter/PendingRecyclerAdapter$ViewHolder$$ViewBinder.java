/*
 * Connects a PendingRecyclerAdapter.ViewHolder to its row views. bind looks up eight required
 * views by id, stores them in the holder's fields, and routes clicks on the parent layout to
 * ClickView through a debouncing listener. unbind sets all eight fields back to null.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class PendingRecyclerAdapter$ViewHolder$$ViewBinder<T extends PendingRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when an id is missing from
        // item_fragment_pending_recycler, so each of these views must exist in that layout.
        view = finder.findRequiredView(source, R.id.side_text, "field 'sideText'");
        target.sideText = finder.castView(view, R.id.side_text, "field 'sideText'");
        view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
        target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.code_text, "field 'codeText'");
        target.codeText = finder.castView(view, R.id.code_text, "field 'codeText'");
        view = finder.findRequiredView(source, R.id.entrust_volume_and_no_transaction_text, "field 'entrustVolumeAndNoTransactionText'");
        target.entrustVolumeAndNoTransactionText = finder.castView(view, R.id.entrust_volume_and_no_transaction_text, "field 'entrustVolumeAndNoTransactionText'");
        view = finder.findRequiredView(source, R.id.entrust_price_text, "field 'entrustPriceText'");
        target.entrustPriceText = finder.castView(view, R.id.entrust_price_text, "field 'entrustPriceText'");
        view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
        target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
        // The description names both the field and ClickView because this view also receives the
        // click listener set just below; rapid repeat clicks are ignored by
        // DebouncingOnClickListener.
        view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'ClickView'");
        target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ClickView(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
        // lineView is declared as a plain View, so the found view is stored without castView.
        target.lineView = view;
    }

    @Override
    public void unbind(T target) {
                // Clears every field that bind set, so the holder no longer keeps the row's views.
                target.sideText = null;
        target.nameText = null;
        target.codeText = null;
        target.entrustVolumeAndNoTransactionText = null;
        target.entrustPriceText = null;
        target.typeText = null;
        target.parentLayout = null;
        target.lineView = null;
    }
}
