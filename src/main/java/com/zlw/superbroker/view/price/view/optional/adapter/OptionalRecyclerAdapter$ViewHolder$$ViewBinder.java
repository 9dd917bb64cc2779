/*
 * Attaches an OptionalRecyclerAdapter.ViewHolder to its quote-row layout. bind stores eight views
 * on the holder and routes taps on the row's parent layout to ClickView. unbind clears all eight
 * fields.
 */
package com.zlw.superbroker.view.price.view.optional.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.widget.FlagView;

public class OptionalRecyclerAdapter$ViewHolder$$ViewBinder<T extends OptionalRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.flagView = (FlagView) finder.castView((View) finder.findRequiredView(source, R.id.flag_view, "field 'flagView'"), R.id.flag_view, "field 'flagView'");
        target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_text, "field 'nameText'"), R.id.name_text, "field 'nameText'");
        target.codeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.code_text, "field 'codeText'"), R.id.code_text, "field 'codeText'");
        target.priceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_text, "field 'priceText'"), R.id.price_text, "field 'priceText'");
        target.floatText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.float_text, "field 'floatText'"), R.id.float_text, "field 'floatText'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'ClickView'");
        target.parentLayout = (RelativeLayout) finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
        // Taps anywhere on the row container reach the holder's ClickView, which drives expanding
        // and collapsing in the adapter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickView(v);
            }
        });
        target.lineView = (View) finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.maskTag = (View) finder.findRequiredView(source, R.id.mask_tag, "field 'maskTag'");
    }

    @Override
    public void unbind(T target) {
        target.flagView = null;
        target.nameText = null;
        target.codeText = null;
        target.priceText = null;
        target.floatText = null;
        target.parentLayout = null;
        target.lineView = null;
        target.maskTag = null;
    }
}
