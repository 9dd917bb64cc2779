/*
 * Binds the three text views of a position row and sends clicks on the row container to the
 * holder's OnClick, so the holder's fields are set before its bind runs. findRequiredView throws
 * when an id is missing from the inflated layout, and castView converts each view to its field's
 * type. unbind clears the three fields but leaves the click listener on the row.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * View Binder Helper
 */
public class FePositionInfoAdapter$ViewHolder$$ViewBinder<T extends FePositionInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_position_direction, "field 'tvDir'");
        target.tvDir = finder.castView(view, R.id.tv_position_direction, "field 'tvDir'");
        view = finder.findRequiredView(source, R.id.tv_position_volume, "field 'tvVolume'");
        target.tvVolume = finder.castView(view, R.id.tv_position_volume, "field 'tvVolume'");
        view = finder.findRequiredView(source, R.id.tv_position_profit, "field 'tvProfit'");
        target.tvProfit = finder.castView(view, R.id.tv_position_profit, "field 'tvProfit'");
        view = finder.findRequiredView(source, R.id.ll_position_info, "method 'OnClick'");
        // DebouncingOnClickListener drops a repeat click that comes before the previous one is
        // re-enabled, so a quick double tap on a row calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
      target.OnClick(p0
      );
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvDir = null;
        target.tvVolume = null;
        target.tvProfit = null;
    }
}
