/*
 * Generated ButterKnife binder that attaches AccountFundingActivity's layout views to the
 * activity's fields and routes three clickable views to its single onClick handler. bind looks up
 * each view by id in source, casts it to the field's type and stores it on the target. The credit
 * funds layout is both stored and made clickable, while the back and query views get only click
 * listeners. unbind later clears every field that bind stored, so the activity holds no view
 * references once it is unbound.
 */
package com.zlw.superbroker.view.trade.view.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.widget.NoTouchPieView;
import com.zlw.superbroker.view.widget.RiskLineView;

public class AccountFundingActivity$$ViewBinder<T extends AccountFundingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup because each view is stored on the target before
        // the next lookup replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
        target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
        view = finder.findRequiredView(source, R.id.credit_funds_text, "field 'creditFundsText'");
        target.creditFundsText = finder.castView(view, R.id.credit_funds_text, "field 'creditFundsText'");
        view = finder.findRequiredView(source, R.id.used_margin_text, "field 'usedMarginText'");
        target.usedMarginText = finder.castView(view, R.id.used_margin_text, "field 'usedMarginText'");
        view = finder.findRequiredView(source, R.id.private_funds_text, "field 'privateFundsText'");
        target.privateFundsText = finder.castView(view, R.id.private_funds_text, "field 'privateFundsText'");
        view = finder.findRequiredView(source, R.id.available_funds_text, "field 'availableFundsText'");
        target.availableFundsText = finder.castView(view, R.id.available_funds_text, "field 'availableFundsText'");
        view = finder.findRequiredView(source, R.id.freeze_funds_text, "field 'freezeFundsText'");
        target.freezeFundsText = finder.castView(view, R.id.freeze_funds_text, "field 'freezeFundsText'");
        view = finder.findRequiredView(source, R.id.every_profit_and_loss_text, "field 'everyProfitAndLossText'");
        target.everyProfitAndLossText = finder.castView(view, R.id.every_profit_and_loss_text, "field 'everyProfitAndLossText'");
        view = finder.findRequiredView(source, R.id.market_profit_and_loss_text, "field 'marketProfitAndLossText'");
        target.marketProfitAndLossText = finder.castView(view, R.id.market_profit_and_loss_text, "field 'marketProfitAndLossText'");
        view = finder.findRequiredView(source, R.id.every_close_profit_and_loss_text, "field 'everyCloseProfitAndLossText'");
        target.everyCloseProfitAndLossText = finder.castView(view, R.id.every_close_profit_and_loss_text, "field 'everyCloseProfitAndLossText'");
        view = finder.findRequiredView(source, R.id.market_close_profit_and_loss_text, "field 'marketCloseProfitAndLossText'");
        target.marketCloseProfitAndLossText = finder.castView(view, R.id.market_close_profit_and_loss_text, "field 'marketCloseProfitAndLossText'");
        view = finder.findRequiredView(source, R.id.today_fee_text, "field 'todayFeeText'");
        target.todayFeeText = finder.castView(view, R.id.today_fee_text, "field 'todayFeeText'");
        // The description mentions both the field and onClick because this single view fills a
        // field and also receives a click listener.
        view = finder.findRequiredView(source, R.id.credit_funds_layout, "field 'creditFundsLayout' and method 'onClick'");
        target.creditFundsLayout = finder.castView(view, R.id.credit_funds_layout, "field 'creditFundsLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener forwards the clicked view, and the activity's onClick tells the
                // three sources apart by switching on its id.
                target.onClick(clickedView);
            }
        });
        // Both pie charts are cast to NoTouchPieView, so the layout must declare that widget class
        // for these ids.
        view = finder.findRequiredView(source, R.id.position_risk_pie_chart, "field 'positionRiskPieChart'");
        target.positionRiskPieChart = finder.castView(view, R.id.position_risk_pie_chart, "field 'positionRiskPieChart'");
        view = finder.findRequiredView(source, R.id.next_risk_pie_chart, "field 'nextRiskPieChart'");
        target.nextRiskPieChart = finder.castView(view, R.id.next_risk_pie_chart, "field 'nextRiskPieChart'");
        // The layout id riskview fills the field riskLineView, so the id and the field name differ
        // here.
        view = finder.findRequiredView(source, R.id.riskview, "field 'riskLineView'");
        target.riskLineView = finder.castView(view, R.id.riskview, "field 'riskLineView'");
        // toolbar_back and query_image are looked up only to attach listeners and no field keeps
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.query_image, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.rightText = null;
        target.creditFundsText = null;
        target.usedMarginText = null;
        target.privateFundsText = null;
        target.availableFundsText = null;
        target.freezeFundsText = null;
        target.everyProfitAndLossText = null;
        target.marketProfitAndLossText = null;
        target.everyCloseProfitAndLossText = null;
        target.marketCloseProfitAndLossText = null;
        target.todayFeeText = null;
        target.creditFundsLayout = null;
        target.positionRiskPieChart = null;
        target.nextRiskPieChart = null;
        target.riskLineView = null;
    }
}
