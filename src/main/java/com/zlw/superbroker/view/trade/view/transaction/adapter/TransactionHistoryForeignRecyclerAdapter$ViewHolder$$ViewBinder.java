/*
 * Binds an ordinary transaction row: seven TextViews, the clickable parent layout and the divider
 * view are looked up by id and stored in the holder's fields. A tap on the parent layout is
 * forwarded to the holder's ClickView. ViewHolder's constructor runs this binding, and
 * updateSelectionState and ClickView later use these fields.
 */
package com.zlw.superbroker.view.trade.view.transaction.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class TransactionHistoryForeignRecyclerAdapter$ViewHolder$$ViewBinder<T extends TransactionHistoryForeignRecyclerAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws if the id is absent from the row layout, so a layout without
        // side_text fails as soon as the row is created, not when it is first bound.
        target.sideText = finder.castView(finder.findRequiredView(source, R.id.side_text, "field 'sideText'"), R.id.side_text, "field 'sideText'");
        target.nameText = finder.castView(finder.findRequiredView(source, R.id.name_text, "field 'nameText'"), R.id.name_text, "field 'nameText'");
        target.codeText = finder.castView(finder.findRequiredView(source, R.id.code_text, "field 'codeText'"), R.id.code_text, "field 'codeText'");
        target.volumeText = finder.castView(finder.findRequiredView(source, R.id.volume_text, "field 'volumeText'"), R.id.volume_text, "field 'volumeText'");
        target.openPriceText = finder.castView(finder.findRequiredView(source, R.id.open_price_text, "field 'openPriceText'"), R.id.open_price_text, "field 'openPriceText'");
        target.closePriceText = finder.castView(finder.findRequiredView(source, R.id.close_price_text, "field 'closePriceText'"), R.id.close_price_text, "field 'closePriceText'");
        target.profitAndLossText = finder.castView(finder.findRequiredView(source, R.id.profit_and_loss_text, "field 'profitAndLossText'"), R.id.profit_and_loss_text, "field 'profitAndLossText'");
        View view;
        // parent_layout feeds both the field and the click listener. The message names both so a
        // missing view reports both uses.
        view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'ClickView'");
        target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.ClickView(clickedView);
            }
        });
        // lineView is stored as a plain View, so it has no castView step.
        target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    /**
     * Nulls all nine fields that bind assigned.
     */
    @Override public void unbind(T target) {
        target.sideText = null;
        target.nameText = null;
        target.codeText = null;
        target.volumeText = null;
        target.openPriceText = null;
        target.closePriceText = null;
        target.profitAndLossText = null;
        target.parentLayout = null;
        target.lineView = null;
    }
}
