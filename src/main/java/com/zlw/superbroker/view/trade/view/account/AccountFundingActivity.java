/*
 * Account funds screen: it shows fund balances, profit and loss figures, two risk pie charts and a
 * risk line, plus a tip dialog and a credit dialog. initInjector builds a Dagger component for the
 * activity. subscribeBalanceEvents asks the presenter to load data, then listens on the app-wide
 * event stream for credit messages, errors and balance pushes for the current account. A full
 * BalanceInfoModel passed to setBalanceInfo refreshes every figure, the chart colors and the tip
 * text, while a balance push refreshes only the six fund amounts. Tapping the credit layout
 * requests credit info, and setCreditInfo shows it in a dialog together with the displayed
 * own-funds amount.
 */
package com.zlw.superbroker.view.trade.view.account;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.model.ErrorModel;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.CreditInfoModel;
import com.zlw.superbroker.data.trade.model.mq.GetbalanceModel;
import com.zlw.superbroker.view.trade.view.account.injection.AccountFundingComponent;
import com.zlw.superbroker.view.trade.view.account.injection.AccountFundingModule;
import com.zlw.superbroker.view.trade.view.account.injection.DaggerAccountFundingComponent;
import com.zlw.superbroker.view.trade.view.account.model.CreditEvent;
import com.zlw.superbroker.view.widget.NoTouchPieView;
import com.zlw.superbroker.view.widget.RiskLineView;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import com.github.mikephil.charting.charts.PieChart;

public class AccountFundingActivity extends BaseActivity {

    /**
     * These fields are filled by the generated ViewBinder, and every id is required, so binding
     * fails if the layout lacks any of them.
     */
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.credit_funds_text) TextView creditFundsText;
    @Bind(R.id.used_margin_text) TextView usedMarginText;
    @Bind(R.id.private_funds_text) TextView privateFundsText;
    @Bind(R.id.available_funds_text) TextView availableFundsText;
    @Bind(R.id.freeze_funds_text) TextView freezeFundsText;
    @Bind(R.id.every_profit_and_loss_text) TextView everyProfitAndLossText;
    @Bind(R.id.market_profit_and_loss_text) TextView marketProfitAndLossText;
    @Bind(R.id.every_close_profit_and_loss_text) TextView everyCloseProfitAndLossText;
    @Bind(R.id.market_close_profit_and_loss_text) TextView marketCloseProfitAndLossText;
    @Bind(R.id.today_fee_text) TextView todayFeeText;
    @Bind(R.id.right_text) TextView rightText;
    @Bind(R.id.credit_funds_layout) RelativeLayout creditFundsLayout;
    @Bind(R.id.position_risk_pie_chart) NoTouchPieView positionRiskPieChart;
    @Bind(R.id.next_risk_pie_chart) NoTouchPieView nextRiskPieChart;
    @Bind(R.id.riskview)
    RiskLineView riskLineView;

    /**
     * This class never assigns the presenter, yet subscribeBalanceEvents and the credit click call
     * it, so it must be set before either runs.
     */
    AccountFundingPresenter creditFundsController;
    /**
     * This fixed text is what the query icon shows until setBalanceInfo rebuilds it from the
     * thresholds in the model; its percentages do not follow the model.
     */
    String riskDescriptionText = "资金风险:授信资金/剩余自有资金，当风险达到400%预警，550%限制，600%强平。\n" +
            "持仓风险:（占用保证金+冻结资金）/动态权益。当>60%时预警，>70%限制开仓，>80%强平。\n" +
            "隔夜风险:(占用保证金+冻结保证金)/剩余自有资金，将要收盘的该品种收盘提前10分钟开始预警，若>100%，自预警开始5分钟后强平。";
    AccountFundingComponent accountFundingComponent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_funds;
    }

    @Override
    public void initInjector() {

        // The module receives this activity, and inject has to run before any presenter call is
        // made.
        accountFundingComponent = DaggerAccountFundingComponent.builder()
                .accountFundingModule(new AccountFundingModule(this))
                .build();
        accountFundingComponent.inject(this);
    }

    @Override
    public void subscribeBalanceEvents() {
        creditFundsController.loadData();

        // Events are moved to the main thread because the handlers below write to TextViews, and
        // the subscription is kept in subscriptions with the activity's others.
        Subscription subscription = appComponent.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                               @Override
                               public void onNext(Object event) {
                                   // These type checks are independent ifs rather than an else
                                   // chain, so an object matching more than one type runs each
                                   // matching branch.
                                   if (event instanceof CreditEvent) {
                                       CreditEvent credit = (CreditEvent) event;
                                       showMessage(credit.getMsg());
                                   }
                                   if (event instanceof ErrorModel) {
                                       ErrorModel errorEvent = (ErrorModel) event;
                                       showError(errorEvent.getError());
                                   }

                                   if (event instanceof GetbalanceModel) {

                                       GetbalanceModel balanceEvent = (GetbalanceModel) event;

                                       // Balance pushes for any account other than the one
                                       // AuthManager reports are ignored.
                                       if(AuthManager.getFfAid() == balanceEvent.getAid()) {

                                           // Each field is rewritten unless its current text
                                           // equals String.valueOf of the raw number, which is not
                                           // the formatted form written by setTextData. The
                                           // mapping follows updateFundsTexts: rightText shows
                                           // fbal, privateFundsText shows avai and
                                           // availableFundsText shows take.
                                           if (!TextUtils.equals(String.valueOf(balanceEvent.getCredit()), creditFundsText.getText().toString())) {
                                               setTextData(creditFundsText, PriceFormatter.format(balanceEvent.getCredit(), 2));
                                           }
                                           if (!TextUtils.equals(String.valueOf(balanceEvent.getFbal()), rightText.getText().toString())) {
                                               setTextData(rightText, PriceFormatter.format(balanceEvent.getFbal(), 2));
                                           }
                                           if (!TextUtils.equals(String.valueOf(balanceEvent.getDeposit()), usedMarginText.getText().toString())) {
                                               setTextData(usedMarginText, PriceFormatter.format(balanceEvent.getDeposit(), 2));
                                           }
                                           if (!TextUtils.equals(String.valueOf(balanceEvent.getAvai()), privateFundsText.getText().toString())) {
                                               setTextData(privateFundsText, PriceFormatter.format(balanceEvent.getAvai(), 2));
                                           }
                                           if (!TextUtils.equals(String.valueOf(balanceEvent.getTake()), availableFundsText.getText().toString())) {
                                               setTextData(availableFundsText, PriceFormatter.format(balanceEvent.getTake(), 2));
                                           }
                                           if (!TextUtils.equals(String.valueOf(balanceEvent.getFrozen()), freezeFundsText.getText().toString())) {
                                               setTextData(freezeFundsText, PriceFormatter.format(balanceEvent.getFrozen(), 2));
                                           }
                                       }
                                   }
                               }
                           }
                );
        subscriptions.add(subscription);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(getString(R.string.account_funding));
        initPieCharts();
    }

    /**
     * A single handler serves all three ids, and the binder wraps each in a debouncing listener.
     */
    @OnClick({R.id.toolbar_back, R.id.credit_funds_layout, R.id.query_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.query_image:
                // The tip text is read at click time, so it shows the model-built text once
                // setBalanceInfo has run and the fixed default before that.
                showTipDialog(riskDescriptionText, null);
                break;
            case R.id.credit_funds_layout:
                // The loading indicator is shown before the request because the credit info
                // arrives later.
                showLoading();
                creditFundsController.loadCreditInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Each ratio is multiplied by 100.0 and joined as a double, so a mywarning of 4.0 appears as
     * "400.0%". nextwarn and nextforce are inserted as they are, labelled in seconds, and
     * nextmultiple is scaled by the integer 100.
     */
    private String buildRiskDescription(BalanceInfoModel info) {

        return "资金风险:授信资金/剩余自有资金，当风险达到" + info.getMywarning() * 100.0 + "%预警，"
                + info.getMylimit() * 100.0 + "%限制，"
                + info.getMyforce() * 100.0 + "%强平。\n"
                + "持仓风险:（占用保证金+冻结资金）/动态权益。当>" + info.getWarning() * 100.0 + "%时预警，"
                + ">" + info.getLimit() * 100.0 + "%限制开仓，"
                + ">" + info.getForce() * 100.0 + "%强平。\n"
                + "隔夜风险:(占用保证金+冻结保证金)/剩余自有资金，将要收盘的该品种收盘提前"
                + info.getNextwarn() + "秒开始预警，若>"
                + info.getNextmultiple()*100 + "%，自预警开始"+info.getNextforce()+"秒后强平";
    }

    /**
     * Takes a full balance model: it rebuilds the tip text, sets the risk line thresholds, resets
     * the pie styling, then writes the texts and the chart data.
     */
    public void setBalanceInfo(BalanceInfoModel info) {
        riskDescriptionText = buildRiskDescription(info);
        // The thresholds are truncated to whole percent, so a mylimit of 5.555 becomes 555.
        riskLineView.setRiskLevels((int)(info.getMywarning() * 100.0), (int)(info.getMylimit() * 100.0), (int)(info.getMyforce() * 100.0));
        // The pie styling is applied again here, just before updateRiskCharts sets new data on
        // both charts.
        initPieCharts();
        updateFundsTexts(info);
        updateRiskCharts(info);
    }

    /**
     * The dialog receives the text currently shown in privateFundsText, so it reflects the latest
     * setBalanceInfo or balance push, together with the model's cval.
     */
    public void setCreditInfo(CreditInfoModel creditInfoModel) {
        showDialog(DialogFactory.createCreditDialog(
                String.valueOf(privateFundsText.getText().toString()), String.valueOf(creditInfoModel.getCval()), appComponent));
    }

    /**
     * Runs from setupView and again from setBalanceInfo. Only the position chart uses percent
     * values, and a transparent circle color of 0 makes that ring fully transparent.
     */
    private void initPieCharts() {
        positionRiskPieChart.setNoScroll(true);
        positionRiskPieChart.setUsePercentValues(true);
        positionRiskPieChart.setDescription("");
        positionRiskPieChart.setExtraOffsets(5f, 10f, 5f, 5f);

        positionRiskPieChart.setDragDecelerationFrictionCoef(0.95f);
        positionRiskPieChart.setDrawHoleEnabled(true);
        positionRiskPieChart.setHoleColor(Color.WHITE);
        positionRiskPieChart.setTransparentCircleColor(0);

        positionRiskPieChart.setDrawCenterText(true);

        nextRiskPieChart.setNoScroll(true);
        nextRiskPieChart.setDescription("");
        nextRiskPieChart.setExtraOffsets(5f, 10f, 5f, 5f);
        nextRiskPieChart.setDragDecelerationFrictionCoef(0.95f);
        nextRiskPieChart.setDrawHoleEnabled(true);
        nextRiskPieChart.setHoleColor(Color.WHITE);
        nextRiskPieChart.setTransparentCircleColor(0);

        nextRiskPieChart.setDrawCenterText(true);

    }

    // Value in larger black text, the percent sign smaller, an optional caption in gray below.
    private SpannableString buildCenterText(String risk, String riskText) {

        String text;

        // With an empty caption the text is just the value and the percent sign, with no line
        // break.
        if(TextUtils.isEmpty(riskText)){
            text = risk + "%";
        }
        else{
            text = risk + "%\n" + riskText;
        }

        SpannableString sText = new SpannableString(text);
        // risk is the prefix of text, so start is normally 0. For risk "45.20" and caption "warn",
        // the text is "45.20%\nwarn": the value covers 0 to 5, the % sign sits at 5 and the
        // caption starts at 7.
        int start = text.indexOf(risk);
        if(start == -1){
            sText = null;
        }
        else {
            sText.setSpan(new ForegroundColorSpan(Color.BLACK), start, start + risk.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sText.setSpan(new RelativeSizeSpan(1.20f), start, start + risk.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This finds the first percent sign, so it relies on risk containing no percent sign
            // of its own.
            start = text.indexOf("%");
            if(start == -1){
                sText = null;
            }
            else {
                sText.setSpan(new ForegroundColorSpan(Color.BLACK), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sText.setSpan(new RelativeSizeSpan(.70f), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For an empty caption, indexOf("") returns 0, so the gray and size spans below
                // cover zero characters and change nothing.
                start = text.indexOf(riskText);
                if(start == -1){
                    sText = null;
                }
                else {
                    sText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray2)), start, start + riskText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sText.setSpan(new RelativeSizeSpan(.70f), start, start + riskText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Null is returned when any lookup fails, and the caller passes the result to
        // setCenterText as it is.
        return sText;
    }

    /**
     * Builds a two-slice pie from risk and its complement, so risk is meant to lie in 0 to 1; 0.3
     * gives slices of 0.3 and 0.7. The colors are listed in entry order, so the first slice takes
     * the given color and the remainder takes the divider color.
     */
    private void setupPieChart(PieChart pieChart, float risk, int color) {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        yVals1.add(new PieEntry(risk));
        yVals1.add(new PieEntry(1 - risk));
        PieDataSet dataSet = new PieDataSet(yVals1, "pie");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(color);
        colors.add(ContextCompat.getColor(this, R.color.divider));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        pieChart.setData(data);
        // Clearing any highlight and invalidating makes the chart redraw with the new data at
        // once.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Risk values above 1 are clamped for the slice sizes only, and values below zero pass through
     * unchanged.
     */
    private void updateRiskCharts(BalanceInfoModel info) {
        double risk = info.getRisk();
        double next = info.getNextrisk();

        if(info.getRisk() > 1){
            risk = 1;
        }

        // The center text uses the unclamped value, so a risk of 1.25 shows 125.00% on a full pie.
        // Only this chart gets a caption, taken from FormatUtils for the risk level.
        positionRiskPieChart.setCenterText(buildCenterText(PriceFormatter.format(info.getRisk() * 100.0, 2), FormatUtils.getFundingRiskText(this, info.getRisk())));
        setupPieChart(positionRiskPieChart, (float)risk, FormatUtils.getPieColor(this, info.getColor()));

        if(info.getNextrisk() > 1){
            next = 1;
        }

        // The next-risk chart is given an empty caption, so its center shows only the value.
        nextRiskPieChart.setCenterText(buildCenterText(PriceFormatter.format(info.getNextrisk() * 100.0,2), ""));
        setupPieChart(nextRiskPieChart, (float)next, FormatUtils.getPieColor(this, info.getNextcolor()));
    }

    /**
     * Writes the six fund amounts to two decimals, then the four profit and loss figures, the fee
     * and the risk line.
     */
    private void updateFundsTexts(BalanceInfoModel info) {

        setTextData(rightText,      PriceFormatter.format(info.getFbal(), 2));
        setTextData(creditFundsText, PriceFormatter.format(info.getCredit(), 2));
        setTextData(usedMarginText, PriceFormatter.format(info.getDeposit(), 2));
        setTextData(privateFundsText, PriceFormatter.format(info.getAvai(), 2));
        setTextData(availableFundsText, PriceFormatter.format(info.getTake(), 2));
        setTextData(freezeFundsText, PriceFormatter.format(info.getFrozen(), 2));

        // Positive values take the rise color and negative ones the fall color. Zero matches
        // neither branch, so the view keeps whatever color it already had, which may be one set by
        // an earlier update.
        if (everyProfitAndLossText != null) {
            if (info.getProt() > 0) {
                everyProfitAndLossText.setTextColor(ContextCompat.getColor(this, R.color.rise));
            } else if (info.getProt() < 0) {
                everyProfitAndLossText.setTextColor(ContextCompat.getColor(this, R.color.fall));
            }
        }

        setTextData(everyProfitAndLossText, PriceFormatter.format(info.getProt(), 2));

        if (marketProfitAndLossText != null) {
            if (info.getSprot() > 0) {
                marketProfitAndLossText.setTextColor(ContextCompat.getColor(this, R.color.rise));
            } else if (info.getSprot() < 0) {
                marketProfitAndLossText.setTextColor(ContextCompat.getColor(this, R.color.fall));
            }
        }

        setTextData(marketProfitAndLossText, PriceFormatter.format(info.getSprot(), 2));

        if (everyCloseProfitAndLossText != null) {
            if (info.getCprot() > 0) {
                everyCloseProfitAndLossText.setTextColor(ContextCompat.getColor(this, R.color.rise));
            } else if (info.getCprot() < 0) {
                everyCloseProfitAndLossText.setTextColor(ContextCompat.getColor(this, R.color.fall));
            }
        }

        setTextData(everyCloseProfitAndLossText, PriceFormatter.format(info.getCprot(), 2));

        if (marketCloseProfitAndLossText != null) {
            if (info.getScprot() > 0) {
                marketCloseProfitAndLossText.setTextColor(ContextCompat.getColor(this, R.color.rise));
            } else if (info.getScprot() < 0) {
                marketCloseProfitAndLossText.setTextColor(ContextCompat.getColor(this, R.color.fall));
            }
        }

        setTextData(marketCloseProfitAndLossText, PriceFormatter.format(info.getScprot(), 2));

        // The fee has no sign coloring, unlike the four profit and loss figures above.
        setTextData(todayFeeText, PriceFormatter.format(info.getComm(), 2));

        //RISK
        riskLineView.setRisk(info.getMyrisk()*100.0, info.getMycolor());
    }
}
