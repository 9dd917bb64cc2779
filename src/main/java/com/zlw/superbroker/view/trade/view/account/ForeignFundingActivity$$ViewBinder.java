/*
 * Connects the views in a ForeignFundingActivity layout to the activity's fields and wires its
 * clicks. bind looks up each required id through the Finder, casts the view to the field's type
 * and assigns it. The lever_layout and toolbar_back views forward clicks to target.onClick through
 * debouncing listeners. unbind nulls the fields again but leaves the listeners on the views.
 */
package com.zlw.superbroker.view.trade.view.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.widget.NoTouchPieView;

public class ForeignFundingActivity$$ViewBinder<T extends ForeignFundingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so every id bound here must exist in activity_foreign_funds.
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.positionPieChart = finder.castView((View) finder.findRequiredView(source, R.id.position_pie_chart, "field 'positionPieChart'"), R.id.position_pie_chart, "field 'positionPieChart'");
        target.balanceText = finder.castView((View) finder.findRequiredView(source, R.id.balance_text, "field 'balanceText'"), R.id.balance_text, "field 'balanceText'");
        target.worthText = finder.castView((View) finder.findRequiredView(source, R.id.worth_text, "field 'worthText'"), R.id.worth_text, "field 'worthText'");
        target.floatingProfitAndLossText = finder.castView((View) finder.findRequiredView(source, R.id.floating_profit_and_loss_text, "field 'floatingProfitAndLossText'"), R.id.floating_profit_and_loss_text, "field 'floatingProfitAndLossText'");
        target.depositText = finder.castView((View) finder.findRequiredView(source, R.id.deposit_text, "field 'depositText'"), R.id.deposit_text, "field 'depositText'");
        target.leverText = finder.castView((View) finder.findRequiredView(source, R.id.lever_text, "field 'leverText'"), R.id.lever_text, "field 'leverText'");
        // A single local variable holds lever_layout and then toolbar_back, because each needs a
        // listener attached right after lookup.
        View view;
        view = finder.findRequiredView(source, R.id.lever_layout, "field 'leverLayout' and method 'onClick'");
        target.leverLayout = finder.castView(view, R.id.lever_layout, "field 'leverLayout'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // toolbar_back is looked up only for its click. No field holds it, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Dropping the view references means the activity no longer holds them after unbind; the
        // click listeners set in bind stay attached.
        target.toolbarTitle = null;
        target.positionPieChart = null;
        target.balanceText = null;
        target.worthText = null;
        target.floatingProfitAndLossText = null;
        target.depositText = null;
        target.leverText = null;
        target.leverLayout = null;
    }
}
