/*
 * Binds the seven text views, the clickable parent layout and the divider view of a single
 * position row into a ViewHolder, and clears them on unbind. Each view is found inside source by
 * id and cast to its field's type. Only the parent layout gets a debounced click listener, which
 * forwards taps to the holder's ClickView. The bound fields are then written by the adapter's
 * bindHolder and by highlight.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class PositionRecyclerAdapter$ViewHolder$$ViewBinder<T extends PositionRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a view of the wrong type makes the lookup fail with a message naming the
        // field, so the row layout must supply every one of these ids.
        target.sideText = finder.castView((View) finder.findRequiredView(source, R.id.side_text, "field 'sideText'"), R.id.side_text, "field 'sideText'");
        target.nameText = finder.castView((View) finder.findRequiredView(source, R.id.name_text, "field 'nameText'"), R.id.name_text, "field 'nameText'");
        target.codeText = finder.castView((View) finder.findRequiredView(source, R.id.code_text, "field 'codeText'"), R.id.code_text, "field 'codeText'");
        target.volumeText = finder.castView((View) finder.findRequiredView(source, R.id.volume_text, "field 'volumeText'"), R.id.volume_text, "field 'volumeText'");
        target.positionAvgPriceText = finder.castView((View) finder.findRequiredView(source, R.id.position_avg_price_text, "field 'positionAvgPriceText'"), R.id.position_avg_price_text, "field 'positionAvgPriceText'");
        target.currencyText = finder.castView((View) finder.findRequiredView(source, R.id.currency_text, "field 'currencyText'"), R.id.currency_text, "field 'currencyText'");
        target.profitAndLossText = finder.castView((View) finder.findRequiredView(source, R.id.profit_and_loss_text, "field 'profitAndLossText'"), R.id.profit_and_loss_text, "field 'profitAndLossText'");
        View view;
        // The whole row is one click target: the parent layout is both stored and wired to
        // ClickView, which expands or collapses the detail row.
        view = (View) finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'ClickView'");
        target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        // The divider is kept as a plain View with no cast, since highlight only toggles its
        // visibility.
        target.lineView = (View) finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    public void unbind(T target) {
        target.sideText = null;
        target.nameText = null;
        target.codeText = null;
        target.volumeText = null;
        target.positionAvgPriceText = null;
        target.currencyText = null;
        target.profitAndLossText = null;
        target.parentLayout = null;
        target.lineView = null;
    }
}
