/*
 * Lets the user edit the "fe" K-line settings and sends them when asked through isEnabled.
 * loadSettings reads the stored values into fields, and showSettings draws them and, through the
 * style setters, copies them into settingRequest, the pending update taken from
 * KlineSettingManager2. Afterwards the style rows, pickers and trade-line switch change only the
 * request. The order-confirm switch changes both the request and SettingManager, and the quotas
 * switch writes only KlineSettingManager2, at once. isEnabled hands the request to the presenter,
 * and a result re-reads the settings and closes the activity; every onPause posts a
 * ForeignQuoteEvent built from the loaded fields.
 */
package com.zlw.superbroker.view.me.view.setting;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.setting.SettingManager;
import com.zlw.superbroker.data.setting.request.UpdateFESettingRequest;
import com.zlw.superbroker.view.me.event.ForeignQuoteEvent;
import com.zlw.superbroker.view.me.presenter.MeComponent;
import com.zlw.superbroker.view.me.view.setting.a.FEKLineSettingView;
import com.zlw.superbroker.view.me.view.setting.b.FEKLineSettingPresenter;
import com.zlw.superbroker.view.me.view.widget.OptionPicker;

/**
 * Des:外汇K线设置视图. Same screen as FFKLineSettingFragment for "fe": no MACD, but a chart style
 * (candles or a line).
 */
public class FEKLineSettingFragment extends LoadDataMvpFragment<FEKLineSettingPresenter> implements FEKLineSettingView, KLineSettingGate {

    /**
     * Display state filled by loadSettings; clicks and pickers change the request, not these
     * fields, as in FFKLineSettingFragment.
     */
    private boolean riseRed;
    private boolean orderCancelConfirm;
    private boolean tradeLineOn;
    private boolean kLineFilling;
    private boolean showQuotas;
    private boolean candleChart;

    /**
     * A period of 0 means that moving average is hidden.
     */
    private int ma1Period;
    private int ma2Period;
    private int ma3Period;
    private int ma4Period;
    private int ma5Period;
    /**
     * The BOLL period, shown in calculate_cycle_text. Unlike the MA periods it has no hidden
     * value, since its picker offers only 1 to 300.
     */
    private int bollCycle;
    /**
     * The BOLL width, shown and picked the same way through bollWithText.
     */
    private int bollWidth;

    @Bind(R.id.red_rise_img)
    ImageView redRiseImg;
    @Bind(R.id.green_rise_img)
    ImageView greenRiseImg;
    @Bind(R.id.filling_candle_img)
    ImageView fillingCandleImg;
    @Bind(R.id.hollow_candle_img)
    ImageView hollowCandleImg;
    @Bind(R.id.candle_chart_img)
    ImageView candleChartImg;
    @Bind(R.id.line_chart_img)
    ImageView lineChartImg;
    @Bind(R.id.ma1_average_text)
    TextView ma1AverageText;
    @Bind(R.id.ma2_average_text)
    TextView ma2AverageText;
    @Bind(R.id.ma3_average_text)
    TextView ma3AverageText;
    @Bind(R.id.ma4_average_text)
    TextView ma4AverageText;
    @Bind(R.id.ma5_average_text)
    TextView ma5AverageText;
    @Bind(R.id.calculate_cycle_text)
    TextView calculateCycleText;
    @Bind(R.id.boll_with_text)
    TextView bollWithText;
    @Bind(R.id.show_quotas_text)
    TextView showQuotasText;
    @Bind(R.id.trade_line_switch_button)
    SwitchButton tradeLineSwitchButton;
    @Bind(R.id.quotas_switch_button)
    SwitchButton quotasSwitchButton;
    @Bind(R.id.order_confirm_open_switch_button)
    SwitchButton orderCancelConfirmSwitchButton;

    /**
     * One picker serves all five MA rows. showPeriodPicker replaces its selection and listener on
     * each open, so the captured row index decides which MA a pick updates.
     */
    private OptionPicker optionPicker;
    /**
     * Shared by the BOLL period and width rows in the same way, with each open installing that
     * row's listener.
     */
    private NumberPicker cyclePicker;
    /**
     * Pending changes sent by isEnabled; null (no fe settings loaded) saves nothing.
     */
    private UpdateFESettingRequest settingRequest;

    public static Fragment newInstance() {
        return new FEKLineSettingFragment();
    }

    @Override
    public String getTitle() {
        return "外汇k线设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fekline_setting;
    }

    @Override
    public void initInjector() {
        getComponent(MeComponent.class).inject(this);
    }

    /**
     * settingRequest may be null here; every later write checks for that, and the screen then only
     * displays.
     */
    @Override
    public void initData() {
        settingRequest = KlineSettingManager2.getFeRequest();
        loadSettings();
    }

    @Override
    public void setupView() {
        initPickers();
        showSettings();

        // The listeners are attached after showSettings, so its setChecked calls do not run them
        // at startup. After a reset, showSettings does run them for any switch whose state
        // changes.
        tradeLineSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshSwitchColor(tradeLineSwitchButton);
                // With no loaded request, the switch only changes colour.
                if (settingRequest != null) {
                    settingRequest.setTradeLine(isChecked ? 0 : 1);
                }
            }
        });

        quotasSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshSwitchColor(quotasSwitchButton);
                // The quotas choice is stored straight away and never goes into the request.
                // loadSettings reads it back through isDeputeVoiceEnabled, so the onPause event
                // reflects a toggle only after a reload.
                KlineSettingManager2.setDeputeVoiceEnabled("fe", isChecked);
                if (isChecked) {
                    showQuotasText.setText(getString(R.string.show));
                } else {
                    showQuotasText.setText(getString(R.string.unshow));
                }
            }
        });

        orderCancelConfirmSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshSwitchColor(orderCancelConfirmSwitchButton);
                // Stored in SettingManager at once and also put into the request as
                // placeCancelConfirm, with checked sending 0.
                SettingManager.ShowOrderTipState.setShowOrderTip2(isChecked);
                if (settingRequest != null) {
                    settingRequest.setPlaceCancelConfirm(isChecked ? 0 : 1);
                }
            }
        });
    }

    @OnClick({R.id.red_rise_layout, R.id.green_rise_layout,
            R.id.filling_candle_layout, R.id.hollow_candle_layout,
            R.id.candle_chart_layout, R.id.line_chart_layout,
            R.id.ma1_average_layout, R.id.ma2_average_layout,
            R.id.ma3_average_layout, R.id.ma4_average_layout,
            R.id.ma5_average_layout, R.id.calculate_cycle_layout,
            R.id.boll_with_layout})
    public void onClick(View view) {
        // Style rows redraw and write the choice into the request at once. Number rows open a
        // picker and change the request only when a value is picked.
        switch (view.getId()) {
            case R.id.red_rise_layout:
                setRiseColor(true);
                break;
            case R.id.green_rise_layout:
                setRiseColor(false);
                break;
            case R.id.filling_candle_layout:
                setCandleStyle(true);
                break;
            case R.id.hollow_candle_layout:
                setCandleStyle(false);
                break;
            case R.id.candle_chart_layout:
                setChartStyle(true);
                break;
            case R.id.line_chart_layout:
                setChartStyle(false);
                break;
            case R.id.ma1_average_layout:
                showPeriodPicker(ma1Period, ma1AverageText, 1);
                break;
            case R.id.ma2_average_layout:
                showPeriodPicker(ma2Period, ma2AverageText, 2);
                break;
            case R.id.ma3_average_layout:
                showPeriodPicker(ma3Period, ma3AverageText, 3);
                break;
            case R.id.ma4_average_layout:
                showPeriodPicker(ma4Period, ma4AverageText, 4);
                break;
            case R.id.ma5_average_layout:
                showPeriodPicker(ma5Period, ma5AverageText, 5);
                break;
            case R.id.calculate_cycle_layout:
                // bollCycle as last loaded is the preselected value. A pick updates the text and
                // the request but not the field, so reopening the picker starts from the loaded
                // value again.
                showCyclePicker(bollCycle, new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        calculateCycleText.setText(s);
                        if (settingRequest != null) {
                            // s comes from a NumberPicker limited to 1 to 300, so it parses as an
                            // int.
                            settingRequest.setBollPeriods(Integer.valueOf(s));
                        }
                    }
                });
                break;
            case R.id.boll_with_layout:
                showCyclePicker(bollWidth, new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        bollWithText.setText(s);
                        if (settingRequest != null) {
                            settingRequest.setBollWidth(Integer.valueOf(s));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Reads the "fe" settings, with the same accessor pairings as FFKLineSettingFragment; the
     * chart style comes from isCancelShakeEnabled (chatStyle 0: candles).
     */
    private void loadSettings() {
        riseRed = KlineSettingManager2.isTipEnabled("fe");
        orderCancelConfirm = KlineSettingManager2.isDealShakeEnabled("fe");
        tradeLineOn = KlineSettingManager2.isDealVoiceEnabled("fe");
        showQuotas = KlineSettingManager2.isDeputeVoiceEnabled("fe");
        kLineFilling = KlineSettingManager2.isDeputeShakeEnabled("fe");
        candleChart = KlineSettingManager2.isCancelShakeEnabled("fe");
        ma1Period = KlineSettingManager2.getMa1Period("fe");
        ma2Period = KlineSettingManager2.getMa2Period("fe");
        ma3Period = KlineSettingManager2.getMa3Period("fe");
        ma4Period = KlineSettingManager2.getMa4Period("fe");
        ma5Period = KlineSettingManager2.getMa5Period("fe");
        bollCycle = KlineSettingManager2.getPrimaryValue("fe");
        bollWidth = KlineSettingManager2.getSecondaryValue("fe");
    }

    private void showSettings() {
        // A period of 0 shows the no_show label, the same text the MA picker returns for hiding,
        // so the text matches what a pick would show.
        ma1AverageText.setText(ma1Period == 0 ? getString(R.string.no_show) : String.valueOf(ma1Period));
        ma2AverageText.setText(ma2Period == 0 ? getString(R.string.no_show) : String.valueOf(ma2Period));
        ma3AverageText.setText(ma3Period == 0 ? getString(R.string.no_show) : String.valueOf(ma3Period));
        ma4AverageText.setText(ma4Period == 0 ? getString(R.string.no_show) : String.valueOf(ma4Period));
        ma5AverageText.setText(ma5Period == 0 ? getString(R.string.no_show) : String.valueOf(ma5Period));

        calculateCycleText.setText(String.valueOf(bollCycle));
        bollWithText.setText(String.valueOf(bollWidth));

        // When a request exists, these setters also copy the loaded value into it, so the request
        // agrees with what the screen shows.
        setRiseColor(riseRed);
        setCandleStyle(kLineFilling);
        setChartStyle(candleChart);

        // The trade-line switch always starts off and disabled here, whatever tradeLineOn holds;
        // that field only reaches the posted event.
        tradeLineSwitchButton.setChecked(false);
        tradeLineSwitchButton.setEnabled(false);
        refreshSwitchColor(tradeLineSwitchButton);
        quotasSwitchButton.setChecked(showQuotas);
        refreshSwitchColor(quotasSwitchButton);
        orderCancelConfirmSwitchButton.setChecked(orderCancelConfirm);
        refreshSwitchColor(orderCancelConfirmSwitchButton);
    }

    private void initPickers() {
        optionPicker = new OptionPicker(getActivity());
        optionPicker.setLabel(getString(R.string.no_show));
        optionPicker.setOffset(2);
        // MA periods run from 1 to 300, and the no_show label is the extra choice that hides the
        // line.
        optionPicker.setRange(1, 300);

        cyclePicker = new NumberPicker(getActivity());
        cyclePicker.setOffset(2);
        cyclePicker.setRange(1, 300);
    }

    /**
     * 0 for red rise, 1 for green in the request.
     */
    private void setRiseColor(boolean isRiseRed) {
        redRiseImg.setVisibility(isRiseRed ? View.VISIBLE : View.GONE);
        greenRiseImg.setVisibility(isRiseRed ? View.GONE : View.VISIBLE);
        if (settingRequest != null) {
            settingRequest.setUpDownColor(isRiseRed ? 0 : 1);
        }
    }

    /**
     * 0 for filled candles, 1 for hollow ones in the request.
     */
    private void setCandleStyle(boolean isFilling) {
        fillingCandleImg.setVisibility(isFilling ? View.VISIBLE : View.GONE);
        hollowCandleImg.setVisibility(isFilling ? View.GONE : View.VISIBLE);
        if (settingRequest != null) {
            settingRequest.setLineStyle(isFilling ? 0 : 1);
        }
    }

    /**
     * 0 for the candle chart, 1 for the line chart in the request.
     */
    private void setChartStyle(boolean isCandle) {
        candleChartImg.setVisibility(isCandle ? View.VISIBLE : View.GONE);
        lineChartImg.setVisibility(isCandle ? View.GONE : View.VISIBLE);
        if (settingRequest != null) {
            settingRequest.setChatStyle(isCandle ? 0 : 1);
        }
    }

    private void refreshSwitchColor(SwitchButton switchButton) {
        if (switchButton.isChecked()) {
            switchButton.setBackColorRes(R.color.switch_button_open_background);
        } else {
            switchButton.setBackColorRes(R.color.switch_button_close_background);
        }
    }

    public void setResetKLineSetting() {
        presenter.resetKLineSetting();
    }

    /**
     * Picking the no_show label clears has_maN and keeps the period; a number sets both.
     */
    private void showPeriodPicker(int selectedValue, final TextView averageText, final int index) {
        // A hidden MA preselects the label. Otherwise the picker preselects the loaded field, not
        // a pending pick.
        if (selectedValue == 0) {
            optionPicker.setSelectedItem(getString(R.string.no_show));
        } else {
            optionPicker.setSelectedItem(selectedValue);
        }
        optionPicker.setOnOptionPickListener(new OnOptionPickListener() {
            @Override
            public void onOptionPicked(String s) {
                // The row text changes even with no request, so the screen can show a pick that is
                // never sent.
                averageText.setText(s);
                if (settingRequest == null) {
                    return;
                }
                // Example: picking 20 on row 3 sends has_ma3 1 and ma3 20. Picking the label sends
                // has_ma3 0 and leaves ma3 as the request held it.
                boolean hidden = s.equals(getString(R.string.no_show));
                int has = hidden ? 0 : 1;
                switch (index) {
                    case 1:
                        settingRequest.setHas_ma1(has);
                        if (!hidden) settingRequest.setMa1(Integer.valueOf(s));
                        break;
                    case 2:
                        settingRequest.setHas_ma2(has);
                        if (!hidden) settingRequest.setMa2(Integer.valueOf(s));
                        break;
                    case 3:
                        settingRequest.setHas_ma3(has);
                        if (!hidden) settingRequest.setMa3(Integer.valueOf(s));
                        break;
                    case 4:
                        settingRequest.setHas_ma4(has);
                        if (!hidden) settingRequest.setMa4(Integer.valueOf(s));
                        break;
                    case 5:
                        settingRequest.setHas_ma5(has);
                        if (!hidden) settingRequest.setMa5(Integer.valueOf(s));
                        break;
                }
            }
        });
        optionPicker.show();
    }

    private void showCyclePicker(int selectedValue, OnOptionPickListener listener) {
        cyclePicker.setSelectedItem(selectedValue);
        cyclePicker.setOnOptionPickListener(listener);
        cyclePicker.show();
    }

    private void postSettingEvent() {
        // Uses the fields as loadSettings last filled them, not settingRequest, so unsaved picks
        // never reach the event. After a successful save the fields carry what was re-read.
        rxBus.post(new ForeignQuoteEvent(riseRed, kLineFilling, tradeLineOn, showQuotas, ma1Period, ma2Period,
                ma3Period, ma4Period, ma5Period, bollCycle, bollWidth, candleChart));
    }

    @Override
    public void setUpdateKLineSettingSuccess() {
        // Re-reads before finishing, so the onPause that finishing brings posts the event with the
        // settings as now stored.
        loadSettings();
        // The result can arrive after the fragment is detached, when getActivity returns null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setUpdateKLineSettingFail() {
        // A failed save also closes the screen and leaves the fields as loaded, so the event keeps
        // the earlier values.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setResetKLineSettingSuccess() {
        showMessage(R.string.setting_success);
        // A reset replaces the pending request, dropping unsent picks; showSettings then copies
        // the reloaded styles into it.
        settingRequest = KlineSettingManager2.getFeRequest();
        loadSettings();
        showSettings();
    }

    /**
     * Sends the pending changes; the result arrives through setUpdateKLineSettingSuccess or
     * setUpdateKLineSettingFail.
     */
    @Override
    public boolean isEnabled() {
        if (settingRequest != null)
            presenter.updateKLineSetting(settingRequest);
        // Returns true whether or not a request was sent.
        return true;
    }

    @Override
    public void onPause() {
        // Posts on every pause, including leaving without a save, so the event always carries the
        // loaded settings.
        super.onPause();
        postSettingEvent();
    }
}
