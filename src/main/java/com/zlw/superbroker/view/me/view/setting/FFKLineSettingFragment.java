/*
 * Edits the candlestick chart settings stored under the key "ff" and sends them to the presenter
 * as one request. initData takes a request object from KlineSettingManager2 and copies the stored
 * values into private fields through loadSettings. setupView builds two shared pickers, writes
 * those fields to the views through showSettings and attaches the switch listeners. Row taps and
 * picker callbacks update the views and the request at once, while isEnabled hands the request to
 * the presenter, whose success or failure callback closes the activity. onPause broadcasts the
 * cached fields as a RiseEvent, so loadSettings must run before both showSettings and onPause.
 */
package com.zlw.superbroker.view.me.view.setting;

import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.zlw.superbroker.data.setting.request.UpdateFFSettingRequest;
import com.zlw.superbroker.view.me.event.RiseEvent;
import com.zlw.superbroker.view.me.presenter.MeComponent;
import com.zlw.superbroker.view.me.view.setting.b.FFKLineSettingPresenter;
import com.zlw.superbroker.view.me.view.setting.a.FFKLineSettingView;
import com.zlw.superbroker.view.me.view.widget.OptionPicker;

/**
 * Des:外期K线设置视图
 */

public class FFKLineSettingFragment extends LoadDataMvpFragment<FFKLineSettingPresenter> implements FFKLineSettingView,KLineSettingGate {


    /**
     * Cached copies of the stored values, filled only by loadSettings; row taps, picks and switch
     * changes update the views and settingRequest but never these fields.
     */
    private boolean riseRed;
    /**
     * Used only for the initial state of its switch; unlike the other flags it is not part of
     * RiseEvent.
     */
    private boolean orderCancelConfirm;

    private boolean tradeLineOn;
    private boolean kLineFilling;
    private boolean showQuotas;


    /**
     * Stored periods; 0 in any of ma1Period to ma5Period means the line is hidden, so it shows the
     * no_show text and preselects the hidden option in the picker.
     */
    private int ma1Period;
    private int ma2Period;
    private int ma3Period;
    private int ma4Period;
    private int ma5Period;
    /**
     * bollCycle and bollWidth come from getPrimaryValue and getSecondaryValue; the three fields
     * after them come from the Macd getters.
     */
    private int bollCycle;
    private int bollWidth;
    private int shortDays;
    private int longDays;
    private int mDays;

    /**
     * View fields are package-private so the binder in the same package can assign them, and its
     * unbind sets them back to null, so they are usable only while the view exists.
     */
    @Bind(R.id.red_rise_img)
    ImageView redRiseImg;
    @Bind(R.id.green_rise_img)
    ImageView greenRiseImg;
    @Bind(R.id.filling_candle_img)
    ImageView fillingCandleImg;
    @Bind(R.id.hollow_candle_img)
    ImageView hollowCandleImg;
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
    @Bind(R.id.short_time_days_text)
    TextView shortTimeDaysText;
    @Bind(R.id.long_time_days_text)
    TextView longTimeDaysText;
    @Bind(R.id.m_days_text)
    TextView mDaysText;
    @Bind(R.id.show_quotas_text)
    TextView showQuotasText;
    @Bind(R.id.trade_line_switch_button)
    SwitchButton tradeLineSwitchButton;
    @Bind(R.id.quotas_switch_button)
    SwitchButton quotasSwitchButton;
    @Bind(R.id.order_confirm_open_switch_button)
    SwitchButton orderCancelConfirmSwitchButton;


    /**
     * One option picker and one number picker serve all rows; each show replaces the listener, so
     * a pick is delivered only to the row opened last.
     */
    private OptionPicker optionPicker;
    private NumberPicker cyclePicker;
    /**
     * Pending changes, sent to the presenter by isEnabled; it may be null, and every writer checks
     * for that before use.
     */
    private UpdateFFSettingRequest settingRequest;

    public static Fragment newInstance() {
        return new FFKLineSettingFragment();
    }


    @Override
    public String getTitle() {
        return "外期k线设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ffkline_setting;
    }

    @Override
    public void initInjector() {
        getComponent(MeComponent.class).inject(this);
    }

    @Override
    public void initData() {
        // The request is fetched before loadSettings so that the later setRiseColor and
        // setCandleStyle calls in showSettings have an object to write into.
        settingRequest = KlineSettingManager2.getFfRequest();
        loadSettings();

        Log.d(TAG, "initData: ma1 : "+ma1Period+"ma2: "+ma2Period+"ma3:"+ma3Period+"ma4:"+ma4Period+"ma5:"+ma5Period);
        Log.d(TAG, "initData: bollCalculateCycle : "+bollCycle+"bollWidth: "+bollWidth);
        Log.d(TAG, "initData: shortDay : "+shortDays+"longDay: "+longDays + " longDay : "+longDays);

    }

    @Override
    public void setupView() {
        initPickers();
        // showSettings runs before the three listeners below are attached, so its setChecked calls
        // set the initial states without running them.
        showSettings();

        tradeLineSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshSwitchColor(tradeLineSwitchButton);
                if (settingRequest != null) {
                    // Inverted encoding: checked sends 0 and unchecked sends 1, the same 0/1
                    // scheme as the colour and style flags.
                    settingRequest.setTradeLine(isChecked ? 0 : 1);
                }
            }
        });

        quotasSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshSwitchColor(quotasSwitchButton);
                // Unlike the other switches, this one is saved at once to KlineSettingManager2
                // instead of through settingRequest, and loadSettings reads it back into
                // showQuotas from the same flag.
                KlineSettingManager2.setDeputeVoiceEnabled("ff", isChecked);
                if (isChecked) {
                    showQuotasText.setText(getString(R.string.show));
                }else {
                    showQuotasText.setText(getString(R.string.unshow));
                }
            }
        });

        orderCancelConfirmSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshSwitchColor(orderCancelConfirmSwitchButton);
                //委托确认开关
                SettingManager.ShowOrderTipState.setShowOrderTip2(isChecked);
                if (settingRequest != null) {
                    // The switch is saved at once through SettingManager above and is also queued
                    // here, with checked as 0 and unchecked as 1.
                    settingRequest.setPlaceCancelConfirm(isChecked ? 0 : 1);
                }
            }
        });

    }

    /**
     * The annotation lists the same fourteen layout ids the view binder wires up; all taps funnel
     * into this one switch on the clicked layout's id.
     */
    @OnClick({R.id.red_rise_layout, R.id.green_rise_layout,
            R.id.filling_candle_layout, R.id.hollow_candle_layout,
            R.id.ma1_average_layout, R.id.ma2_average_layout,
            R.id.ma3_average_layout, R.id.ma4_average_layout,
            R.id.ma5_average_layout, R.id.calculate_cycle_layout,
            R.id.boll_with_layout, R.id.short_time_days_layout,
            R.id.long_time_days_layout, R.id.m_days_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.red_rise_layout:
                // Colour and style rows only update the check images and settingRequest; the
                // cached riseRed and kLineFilling stay as loaded.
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
            case R.id.ma1_average_layout:
                // The picker is preselected from the cached period, not from the last pick, so
                // reopening a row after a pick starts at the stored value again.
                showPeriodPicker(ma1Period, new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        ma1AverageText.setText(s);
                        if (settingRequest != null) {
                            // The no_show text sets Has_ma1 to 0 and leaves Ma1 as it was; any
                            // other text is parsed, so "20" sets Has_ma1 to 1 and Ma1 to 20, and
                            // text that is neither makes Integer.valueOf throw
                            // NumberFormatException.
                            if (s.equals(getString(R.string.no_show))) {
                                settingRequest.setHas_ma1(0);
                            } else {
                                settingRequest.setHas_ma1(1);
                                settingRequest.setMa1(Integer.valueOf(s));
                            }
                        }
                    }
                });
                break;
            case R.id.ma2_average_layout:
                // ma2 to ma5 repeat the ma1 handling with their own text view and their own Has_ma
                // and Ma setters.
                showPeriodPicker(ma2Period,  new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        ma2AverageText.setText(s);
                        if (settingRequest != null) {
                            if (s.equals(getString(R.string.no_show))) {
                                settingRequest.setHas_ma2(0);
                            } else {
                                settingRequest.setHas_ma2(1);
                                settingRequest.setMa2(Integer.valueOf(s));
                            }
                        }
                    }
                });
                break;
            case R.id.ma3_average_layout:
                showPeriodPicker(ma3Period,  new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        ma3AverageText.setText(s);
                        if (settingRequest != null) {
                            if (s.equals(getString(R.string.no_show))) {
                                settingRequest.setHas_ma3(0);
                            } else {
                                settingRequest.setHas_ma3(1);
                                settingRequest.setMa3(Integer.valueOf(s));
                            }
                        }
                    }
                });
                break;
            case R.id.ma4_average_layout:
                showPeriodPicker(ma4Period,  new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        ma4AverageText.setText(s);
                        if (settingRequest != null) {
                            if (s.equals(getString(R.string.no_show))) {
                                settingRequest.setHas_ma4(0);
                            } else {
                                settingRequest.setHas_ma4(1);
                                settingRequest.setMa4(Integer.valueOf(s));
                            }
                        }
                    }
                });
                break;
            case R.id.ma5_average_layout:
                showPeriodPicker(ma5Period, new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        ma5AverageText.setText(s);
                        if (settingRequest != null) {
                            if (s.equals(getString(R.string.no_show))) {
                                settingRequest.setHas_ma5(0);
                            } else {
                                settingRequest.setHas_ma5(1);
                                settingRequest.setMa5(Integer.valueOf(s));
                            }
                        }
                    }
                });
                break;
            case R.id.calculate_cycle_layout:
                // The cycle picker has no hidden entry and is limited to 1 to 300 in initPickers,
                // so this callback parses every pick directly.
                showCyclePicker(bollCycle, new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        calculateCycleText.setText(s);
                        if (settingRequest != null) {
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
            case R.id.short_time_days_layout:
                // The three rows from here write setMacdSmall, setMacdLarge and setMacdM in turn,
                // with the same direct parse as the Boll rows.
                showCyclePicker(shortDays, new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        shortTimeDaysText.setText(s);
                        if (settingRequest != null) {
                            settingRequest.setMacdSmall(Integer.valueOf(s));
                        }
                    }
                });
                break;
            case R.id.long_time_days_layout:
                showCyclePicker(longDays, new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        longTimeDaysText.setText(s);
                        if (settingRequest != null) {
                            settingRequest.setMacdLarge(Integer.valueOf(s));
                        }
                    }
                });
                break;
            case R.id.m_days_layout:
                showCyclePicker(mDays, new OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        mDaysText.setText(s);
                        if (settingRequest != null) {
                            settingRequest.setMacdM(Integer.valueOf(s));
                        }
                    }
                });
                break;
        }
    }


    /**
     * Reads every cached field from KlineSettingManager2 under the key "ff"; it touches neither
     * views nor settingRequest, so showSettings must follow it for the screen to change.
     */
    private void loadSettings() {

        riseRed = KlineSettingManager2.isTipEnabled("ff");
        orderCancelConfirm = KlineSettingManager2.isDealShakeEnabled("ff");
        tradeLineOn = KlineSettingManager2.isDealVoiceEnabled("ff");
        showQuotas = KlineSettingManager2.isDeputeVoiceEnabled("ff");
        kLineFilling = KlineSettingManager2.isDeputeShakeEnabled("ff");
        ma1Period = KlineSettingManager2.getMa1Period("ff");
        ma2Period = KlineSettingManager2.getMa2Period("ff");
        ma3Period = KlineSettingManager2.getMa3Period("ff");
        ma4Period = KlineSettingManager2.getMa4Period("ff");
        ma5Period = KlineSettingManager2.getMa5Period("ff");
        bollCycle = KlineSettingManager2.getPrimaryValue("ff");
        bollWidth = KlineSettingManager2.getSecondaryValue("ff");

        shortDays = KlineSettingManager2.getFfMacdSmall("ff");
        longDays = KlineSettingManager2.getFfMacdLarge("ff");
        mDays = KlineSettingManager2.getFfMacdM("ff");
    }

    private void showSettings() {

        // A period of 0 shows the no_show text, so ma3Period 0 displays no_show while 10 displays
        // "10"; the Boll and Macd values below are always shown as plain numbers.
        ma1AverageText.setText(ma1Period == 0 ? getString(R.string.no_show) : String.valueOf(ma1Period));
        ma2AverageText.setText(ma2Period == 0 ? getString(R.string.no_show) : String.valueOf(ma2Period));
        ma3AverageText.setText(ma3Period == 0 ? getString(R.string.no_show) : String.valueOf(ma3Period));
        ma4AverageText.setText(ma4Period == 0 ? getString(R.string.no_show) : String.valueOf(ma4Period));
        ma5AverageText.setText(ma5Period == 0 ? getString(R.string.no_show) : String.valueOf(ma5Period));

        calculateCycleText.setText(String.valueOf(bollCycle));
        bollWithText.setText(String.valueOf(bollWidth));

        shortTimeDaysText.setText(String.valueOf(shortDays));
        longTimeDaysText.setText(String.valueOf(longDays));
        mDaysText.setText(String.valueOf(mDays));



        //显示颜色和k线样式
        initRiseColor();
        // Through setRiseColor and setCandleStyle these also copy the loaded colour and style into
        // settingRequest, so the request matches the screen once showSettings ends.
        initFilling();

        //显示开关
        initSwitchButtons();

        Log.d(TAG, "initSettingData: ");
    }

    /**
     * Each switch gets its state and then its colour, because only refreshSwitchColor changes the
     * background.
     */
    private void initSwitchButtons() {
        //交易线
        tradeLineSwitchButton.setChecked(false);
        // The trade-line switch is set off and disabled whatever tradeLineOn holds, so the user
        // cannot change it.
        tradeLineSwitchButton.setEnabled(false);
        refreshSwitchColor(tradeLineSwitchButton);
        //行情
        quotasSwitchButton.setChecked(showQuotas);
        refreshSwitchColor(quotasSwitchButton);
        //委托确认
        orderCancelConfirmSwitchButton.setChecked(orderCancelConfirm);
        refreshSwitchColor(orderCancelConfirmSwitchButton);
    }


    private void initRiseColor() {
        Log.d(TAG, "initRise: upDownColor "+KlineSettingManager2.getTipMode("ff"));
        Log.d(TAG, "initRise: isRiseRed "+KlineSettingManager2.isTipEnabled("ff"));

        setRiseColor(riseRed);
    }

    private void initFilling() {
        Log.d(TAG, "initFilling: isKlineFilling "+ KlineSettingManager2.isDeputeShakeEnabled("ff"));
        setCandleStyle(kLineFilling);
    }

    private void initPickers() {
        // Offset, range and label are set once here and shared by every row that opens these
        // pickers; the option picker's label is the no_show text.
        optionPicker = new OptionPicker(getActivity());
        optionPicker.setLabel(getString(R.string.no_show));
        optionPicker.setOffset(2);
        optionPicker.setRange(1, 300);

        cyclePicker = new NumberPicker(getActivity());
        cyclePicker.setOffset(2);
        cyclePicker.setRange(1, 300);
    }

    /**
     * Shows exactly one of the two check images and writes the colour to settingRequest, red as 0
     * and green as 1; it serves both row taps and the initial display.
     */
    private void setRiseColor(boolean isRiseRed) {
        if (isRiseRed) {
            redRiseImg.setVisibility(View.VISIBLE);
            greenRiseImg.setVisibility(View.GONE);
        } else {
            redRiseImg.setVisibility(View.GONE);
            greenRiseImg.setVisibility(View.VISIBLE);
        }

        if (settingRequest != null) {
            settingRequest.setUpDownColor(isRiseRed ? 0 : 1);
        }

    }

    /**
     * Same scheme for candle style: filling is 0 and hollow is 1 in setLineStyle.
     */
    private void setCandleStyle(boolean isFilling) {
        if (isFilling) {
            fillingCandleImg.setVisibility(View.VISIBLE);
            hollowCandleImg.setVisibility(View.GONE);
        } else {
            fillingCandleImg.setVisibility(View.GONE);
            hollowCandleImg.setVisibility(View.VISIBLE);
        }

        if (settingRequest != null) {
            settingRequest.setLineStyle(isFilling ? 0 : 1);
        }
    }


    private void refreshSwitchColor(SwitchButton switchButton) {
        if (switchButton.isChecked()) {
            switchButton.setBackColorRes(R.color.switch_button_open_background);
        } else {
            switchButton.setBackColorRes(R.color.switch_button_close_background);
        }
    }

    /**
     * Asks the presenter to reset; the result arrives in setResetKLineSettingSuccess, which
     * reloads the request and the screen.
     */
    public void setResetKLineSetting() {
        presenter.resetKLineSetting();
    }


    /**
     * A period of 0 preselects the hidden option and any other value selects that number;
     * replacing the listener on every call keeps the shared picker tied to the row just tapped.
     */
    private void showPeriodPicker(int selectedValue,  OnOptionPickListener listener) {
        if (selectedValue == 0) {
            optionPicker.setSelectedItem("不显示");
        } else {
            optionPicker.setSelectedItem(selectedValue);
        }

        optionPicker.setOnOptionPickListener(listener);
        optionPicker.show();
    }

    private void showCyclePicker(int selectedValue,  OnOptionPickListener listener) {
        cyclePicker.setSelectedItem(selectedValue);
        cyclePicker.setOnOptionPickListener(listener);
        cyclePicker.show();
    }

    /**
     * Sends the cached fields, not settingRequest, so picks made on this screen reach listeners
     * only after loadSettings has refreshed the fields, as setUpdateKLineSettingSuccess does.
     */
    private void postSettingEvent() {
        rxBus.post(new RiseEvent(riseRed, kLineFilling, tradeLineOn, showQuotas, ma1Period, ma2Period, ma3Period,
                ma4Period, ma5Period, bollCycle, bollWidth, shortDays, longDays, mDays));
    }
    @Override
    public void setUpdateKLineSettingSuccess() {
        // Reloading before finish matters: finishing the activity brings onPause, which posts
        // RiseEvent from the freshly loaded fields.
        loadSettings();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setUpdateKLineSettingFail() {
        // On failure the activity closes without reloading, so onPause posts the values loaded at
        // start.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setResetKLineSettingSuccess() {
        showMessage(R.string.setting_success);
        // A fresh request replaces the old one and drops unsent changes, and showSettings then
        // copies colour and style into it; the listeners are attached by now, so a switch whose
        // state changes here can run them.
        settingRequest = KlineSettingManager2.getFfRequest();
        loadSettings();
        showSettings();
    }

    @Override
    public boolean isEnabled() {
        // Gate check: sends the pending request when one exists and always returns true; the
        // outcome comes later through the update callbacks, not through this return value.
        if (settingRequest != null)
            presenter.updateKLineSetting(settingRequest);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including the one brought by finish in the update callbacks.
        postSettingEvent();
    }

}
