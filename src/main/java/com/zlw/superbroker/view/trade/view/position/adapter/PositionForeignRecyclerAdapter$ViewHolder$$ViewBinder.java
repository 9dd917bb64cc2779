/*
 * Sets the position row holder's nine fields from the inflated row and makes taps on parent_layout
 * call the holder's ClickView. ButterKnife.bind in the holder's constructor runs this, so the
 * fields exist before bindItemViewHolder fills them, and unbind empties them again.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds ViewHolder's row views from item_fragment_foreign_position; every id is required.
 */
public class PositionForeignRecyclerAdapter$ViewHolder$$ViewBinder<T extends PositionForeignRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // parent_layout is looked up once for both the field and the click, hence the combined
        // description.
        View view = (View) finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'ClickView'");
        target.parentLayout = (LinearLayout) finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
        // Debounced, so quick repeat taps on a row reach ClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        // lineView is a plain View and needs no cast; the text views below are cast and
        // type-checked.
        target.lineView = (View) finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.sideText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.side_text, "field 'sideText'"), R.id.side_text, "field 'sideText'");
        target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_text, "field 'nameText'"), R.id.name_text, "field 'nameText'");
        target.codeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.code_text, "field 'codeText'"), R.id.code_text, "field 'codeText'");
        target.volumeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.volume_text, "field 'volumeText'"), R.id.volume_text, "field 'volumeText'");
        target.openPriceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.open_price_text, "field 'openPriceText'"), R.id.open_price_text, "field 'openPriceText'");
        target.nowPriceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.now_price_text, "field 'nowPriceText'"), R.id.now_price_text, "field 'nowPriceText'");
        target.profitAndLossText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.profit_and_loss_text, "field 'profitAndLossText'"), R.id.profit_and_loss_text, "field 'profitAndLossText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields leaves the row's click listener attached to parent_layout.
        target.parentLayout = null;
        target.lineView = null;
        target.sideText = null;
        target.nameText = null;
        target.codeText = null;
        target.volumeText = null;
        target.openPriceText = null;
        target.nowPriceText = null;
        target.profitAndLossText = null;
    }
}
