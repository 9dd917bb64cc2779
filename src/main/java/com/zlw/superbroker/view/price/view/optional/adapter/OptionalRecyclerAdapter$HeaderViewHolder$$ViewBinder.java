/*
 * Attaches a HeaderViewHolder to its header layout. bind fills the six sort-column view fields and
 * puts a click listener on each of the two column titles that forwards the tap to the holder's
 * ClickView. unbind nulls the six fields again.
 */
package com.zlw.superbroker.view.price.view.optional.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class OptionalRecyclerAdapter$HeaderViewHolder$$ViewBinder<T extends OptionalRecyclerAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.changeAmountImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.change_amount_img, "field 'changeAmountImg'"), R.id.change_amount_img, "field 'changeAmountImg'");
        target.newPriceImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.new_price_img, "field 'newPriceImg'"), R.id.new_price_img, "field 'newPriceImg'");
        View view;
        // One looked-up view serves both as the field value and as the click source, so it is
        // fetched once and then reused.
        view = (View) finder.findRequiredView(source, R.id.new_price_text, "field 'newPriceText' and method 'ClickView'");
        target.newPriceText = (TextView) finder.castView(view, R.id.new_price_text, "field 'newPriceText'");
        // DebouncingOnClickListener debounces rapid repeat clicks before it calls doClick, so
        // ClickView does not run for every tap in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickView(v);
            }
        });
        target.newPriceNormalImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.new_price_normal_img, "field 'newPriceNormalImg'"), R.id.new_price_normal_img, "field 'newPriceNormalImg'");
        target.amountNormalImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.change_amount_normal_img, "field 'amountNormalImg'"), R.id.change_amount_normal_img, "field 'amountNormalImg'");
        // Reassigning the local view has no effect on the listener already installed on the first
        // title.
        view = (View) finder.findRequiredView(source, R.id.change_amount_text, "field 'changeAmountText' and method 'ClickView'");
        target.changeAmountText = (TextView) finder.castView(view, R.id.change_amount_text, "field 'changeAmountText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickView(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.changeAmountImg = null;
        target.newPriceImg = null;
        target.newPriceText = null;
        target.newPriceNormalImg = null;
        target.amountNormalImg = null;
        target.changeAmountText = null;
    }
}
