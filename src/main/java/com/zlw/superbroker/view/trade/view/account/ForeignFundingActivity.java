/*
 * Shows a forex account's funds: balance figures, a pie chart of the risk ratio, and a picker for
 * changing leverage. initInjector builds the Dagger component that supplies the presenter.
 * subscribeBalanceEvents starts the balance load and reads the lever and the allowed lever list
 * from the offset settings for AppConfig.currentAid. setupView then builds the chart and the
 * picker. The presenter calls back into setBalance and setLever, which update the texts, the
 * stored lever and the chart. setupLeverPicker reads leverList, so it sees the settings list only
 * if subscribeBalanceEvents has already run.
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
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.setting.model.OffsetBean;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.ForeignUpdateLeverModel;
import com.zlw.superbroker.view.trade.view.account.injection.DaggerForeignFundingComponent;
import com.zlw.superbroker.view.trade.view.account.injection.ForeignFundingComponent;
import com.zlw.superbroker.view.trade.view.account.injection.ForeignFundingModule;
import com.zlw.superbroker.view.widget.NoTouchPieView;

import java.util.ArrayList;
import com.github.mikephil.charting.charts.PieChart;
import cn.qqtheme.framework.picker.OptionPicker;

/**
 * 交易-资金-外汇
 */
public class ForeignFundingActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.position_pie_chart)
    NoTouchPieView positionPieChart;
    @Bind(R.id.balance_text)
    TextView balanceText;
    @Bind(R.id.worth_text)
    TextView worthText;
    @Bind(R.id.floating_profit_and_loss_text)
    TextView floatingProfitAndLossText;
    @Bind(R.id.deposit_text)
    TextView depositText;
    @Bind(R.id.lever_text)
    TextView leverText;
    @Bind(R.id.lever_layout)
    RelativeLayout leverLayout;
    /**
     * Filled by ForeignFundingMembersInjector during component.inject in initInjector; it is null
     * until then.
     */
    ForeignFundingPresenter presenter;

    private OptionPicker leverPicker;

    /**
     * The choices shown in the picker; onClick searches this array to preselect the current lever.
     */
    private String[] leverValues;

    /**
     * Comma-separated lever choices from the offset settings, or null when no settings entry
     * exists for the account.
     */
    private String leverList;
    /**
     * The current lever, where 0 means unknown. It is set from settings, from the balance reply
     * and from a successful update.
     */
    private int lever;

    ForeignFundingComponent component;

    @Override
    public int getLayoutId() {
        return R.layout.activity_foreign_funds;
    }

    @Override
    public void initInjector() {
        // The component is built with a module made from this activity, and inject then fills
        // presenter. Nothing may use presenter before this runs.
        component = DaggerForeignFundingComponent.builder()
                .foreignFundingModule(new ForeignFundingModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void subscribeBalanceEvents() {
        // The reply arrives later through setBalance and overwrites lever, so the settings value
        // read below only holds until then.
        presenter.loadBalance();

        OffsetBean offsetBean = KlineSettingManager2.findOffsetBean(AppConfig.currentAid);
        // With no offset entry, lever stays 0 and leverList stays null, so the picker uses its
        // default list and preselects the first entry.
        if(offsetBean != null){
            lever = offsetBean.getLever();
            leverList = offsetBean.getList();
        }
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(getString(R.string.foreign_account));
        setupPieChart();
        setupLeverPicker();
    }

    public void setBalance(ForeignBalanceModel foreignBalance) {
        // getData() must be non-null. The server's lever replaces the settings value, so the
        // picker preselects it next time.
        lever = foreignBalance.getData().getLever();
        ForeignBalanceModel.BalanceEntity balance = foreignBalance.getData();
        // Each amount is formatted to 2 decimal places before it is shown.
        setTextData(balanceText, PriceFormatter.format(balance.getBal(), 2));
        setTextData(worthText, PriceFormatter.format(balance.getFbal(), 2));
        setTextData(floatingProfitAndLossText, PriceFormatter.format(balance.getProt(), 2));// 浮动盈亏
        setTextData(depositText, PriceFormatter.format(balance.getDeposit(), 2));
        // Appending "" turns the int into text, so lever 100 is shown as "100".
        setTextData(leverText, balance.getLever() + "");
        updatePieChart(balance);
    }

    public void setLever(ForeignUpdateLeverModel lever) {
        // Only the first data entry is read, so an empty list throws. For example, rc 0 with lever
        // 200 stores and shows 200; any other rc shows that entry's message and keeps the old
        // lever.
        if (lever.getData().get(0).getRc() == 0) {
            this.lever = lever.getData().get(0).getLever();
            leverText.setText(String.valueOf(this.lever));
            showMessage(getString(R.string.update_lever_success));
        } else {
            showError(lever.getData().get(0).getMessage());
        }
    }

    @OnClick({R.id.toolbar_back, R.id.lever_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // The index is the position of the current lever in the picker list. A lever that is
            // not in the list falls back to position 0.
            case R.id.lever_layout:// 外汇杠杆默认第一个
                int index = 0;
                if (lever != 0) {
                    for (int i = 0; i < leverValues.length; i++) {
                        // The match is on strings, so lever 100 matches "100". A list entry with a
                        // space, such as " 100" from "50, 100", would not match.
                        if (leverValues[i].equals(String.valueOf(lever))) {
                            index = i;
                            break;
                        }
                    }
                }
                leverPicker.setSelectedIndex(index);
                // Each tap sets a new listener in place of the previous one. The picked string is
                // parsed with Integer.valueOf, so every entry in leverValues must be numeric or a
                // NumberFormatException is thrown.
                leverPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String str) {
                        presenter.updateLever(Integer.valueOf(str));
                    }
                });
                leverPicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * init chart
     */
    private void setupPieChart() {
        positionPieChart.setNoScroll(true);
        // With percent values, each slice shows its share of the total. Because the two entries
        // sum to 1, they read as the ratio and the remainder.
        positionPieChart.setUsePercentValues(true);
        positionPieChart.setDescription("");

        // Extra space around the chart, in the order left 5, top 10, right 5, bottom 5.
        positionPieChart.setExtraOffsets(5, 10, 5, 5);

        positionPieChart.setDragDecelerationFrictionCoef(0.95f);

        // The white hole leaves room for the center text built in updatePieChart.
        positionPieChart.setDrawHoleEnabled(true);
        positionPieChart.setHoleColor(Color.WHITE);

        positionPieChart.setTransparentCircleColor(Color.TRANSPARENT);

        positionPieChart.setDrawCenterText(true);
    }

    /**
     * 杠杆参数设置
     */
    private void setupLeverPicker() {
        // These defaults are used when the settings gave no lever list.
        String[] levers = {"50", "100", "200"};
        // A list with no comma becomes one choice, so "100" gives {"100"}. A list like
        // "50,100,200" splits into three choices.
        if (!TextUtils.isEmpty(leverList) && leverList != null) {
            if (!leverList.contains(",")) {
                levers = new String[]{leverList};
            } else {
                levers = leverList.split(",");
            }
        }
        leverValues = levers;
        leverPicker = new OptionPicker(this, levers);
        leverPicker.setOffset(2);
    }


    /**
     * update chart data
     */
    private void updatePieChart(ForeignBalanceModel.BalanceEntity balance) {
        // The ratio is capped at 1 so the remainder slice is never negative. The center text still
        // uses the raw ratio, so 1.3 shows a value of 130 while the pie is drawn full.
        double ratio = balance.getRatio() > 1 ? 1 : balance.getRatio();
        // The color comes from the capped ratio and the current account's offset settings, and the
        // risk label is then looked up from that color.
        int color = FormatUtils.getPieColor(this, Comm.foreignRiskColor(ratio, KlineSettingManager2.findOffsetBean(AppConfig.currentAid)));
        positionPieChart.setCenterText(buildCenterText(PriceFormatter.format(balance.getRatio() * 100, 2), Comm.foreignRiskString(this, color)));
        drawPie(positionPieChart, (float) ratio, color);
    }

    private void drawPie(PieChart chart, float ratio, int color) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Two slices: the ratio in the risk color and the remainder in the divider color. For
        // example, 0.25 gives slices of 0.25 and 0.75.
        entries.add(new PieEntry(ratio));
        entries.add(new PieEntry(1 - ratio));
        PieDataSet dataSet = new PieDataSet(entries, "pie");
        dataSet.setSliceSpace(3);
        dataSet.setSelectionShift(5);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(color);
        colors.add(ContextCompat.getColor(this, R.color.divider));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);

        chart.setData(data);
        // Clearing highlights removes any selected slice, and invalidate makes the chart redraw
        // with the new data.
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * build center text
     */
    private SpannableString buildCenterText(String percent, String risk) {
        // With an empty risk label the text is just the percent and "%". Otherwise the risk goes
        // on a second line, so percent "25.00" and risk R give "25.00%\nR".
        String value = TextUtils.isEmpty(risk) ? percent + "%" : percent + "%\n" + risk;
        SpannableString str = new SpannableString(value);
        // The percent starts the string, so start1 is normally 0. The spans draw it in black at
        // 1.2 times the size.
        int start1 = value.indexOf(percent);
        int end1 = percent.length() + start1;
        if (start1 == -1) {
            str = null;
        } else {
            str.setSpan(new ForegroundColorSpan(Color.BLACK), start1, end1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new RelativeSizeSpan(1.2f), start1, end1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The formatted number holds no "%", so the first "%" found is the one right after it,
            // which is then drawn at 0.7 times the size.
            int start2 = value.indexOf("%");
            int end2 = start2 + 1;
            if (start2 == -1) {
                str = null;
            } else {
                str.setSpan(new ForegroundColorSpan(Color.BLACK), start2, end2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new RelativeSizeSpan(.7f), start2, end2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // When a risk label is present, it is greyed and drawn at 0.7 times the size.
                int start3 = value.indexOf(risk);
                int end3 = risk.length() + start3;
                if (start3 == -1) {
                    str = null;
                } else {
                    str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray2)),
                            start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new RelativeSizeSpan(.7f), start3, end3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Returns null when any searched piece is not found in value.
        return str;
    }
}
