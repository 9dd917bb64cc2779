/*
 * Attaches a collapsed pending-order row to its views. bind fills the holder's eight view fields
 * from the row's layout: six text views, the root layout and a divider. It also gives the root
 * layout a click handler. unbind nulls the same eight fields. Every view is required, so a layout
 * missing any of these ids fails during bind.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class PendingForeignRecyclerAdapter$ViewHolder$$ViewBinder<T extends PendingForeignRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.sideText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.side_text, "field 'sideText'"), R.id.side_text, "field 'sideText'");
        target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_text, "field 'nameText'"), R.id.name_text, "field 'nameText'");
        target.codeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.code_text, "field 'codeText'"), R.id.code_text, "field 'codeText'");
        target.volumeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.volume_text, "field 'volumeText'"), R.id.volume_text, "field 'volumeText'");
        target.pendingPriceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pending_price_text, "field 'pendingPriceText'"), R.id.pending_price_text, "field 'pendingPriceText'");
        target.nowPriceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.now_price_text, "field 'nowPriceText'"), R.id.now_price_text, "field 'nowPriceText'");
        // The root layout is looked up once and used twice. It is cast into parentLayout, and it
        // gets the debounced listener that forwards taps to ClickView.
        View view = (View) finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'ClickView'");
        target.parentLayout = (LinearLayout) finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickView(p0);
            }
        });
        // lineView is stored as a plain View, so no castView type check is applied to it.
        target.lineView = (View) finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    public void unbind(T target) {
        // The click listener set on the root layout in bind is left in place; only the holder's
        // references are dropped.
        target.sideText = null;
        target.nameText = null;
        target.codeText = null;
        target.volumeText = null;
        target.pendingPriceText = null;
        target.nowPriceText = null;
        target.parentLayout = null;
        target.lineView = null;
    }
}
