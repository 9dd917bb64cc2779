/*
 * Lets the user place a pending forex order, checking the entered pending price, take-profit and
 * stop-loss against limits derived from the live quote before it submits or confirms the order.
 * Shared order state lives in the static OrderContext, where enabled true means buy. Quotes for
 * the current currency update its prices and rerun bindListeners, which recomputes the allowed
 * price band and the stop limits. refreshUi validates in a fixed order and only then hands off to
 * calcCurrencyPrediction. The direction radio buttons switch OrderContext, recompute the limits
 * and reset the stop fields, while a date picker fills in the expiry time text.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.KLineDateUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.util.PriceCalculator;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderEvent;
import com.zlw.superbroker.view.trade.view.order.feorder.state.OrderContext;
import com.zlw.superbroker.view.widget.StpPointAndPriceView;

import java.util.Calendar;

/**
 * 外汇挂单
 */
public class FePendOrderFragment extends FeOrderBaseFragment implements OnDateSetListener {

    @Bind(R.id.rg_pend_direction)
    RadioGroup rgPendDirectionBuy;
    @Bind(R.id.rb_direction_buy)
    RadioButton rbPendDirectionBuy;
    @Bind(R.id.rb_direction_sell)
    RadioButton rbPendDirectionSell;


    /**
     * Stays -1 until bindListeners copies the current buy or sell quote into it, and setupView
     * writes it as the initial pending price.
     */
    private double basePrice = -1;
    private double pendPriceUpper;    // 挂单价格上限
    private double pendPriceLower;    // 挂单价格下限
    private double stopProfitLimit;   // 止盈限制
    private double stopLossLimit;     // 止损限制

    private String stopProfitLimitText;   // 止盈限制
    private String stopLossLimitText;
    private String pendPriceUpperText;
    private String pendPriceLowerText;
    private int stopProfitPoints;     // 止盈点数
    private int stopLossPoints;       // 止损点数


    /**
     * Built once in setupView with this fragment as its callback, and shown by showTimeDialog.
     */
    TimePickerDialog timePickerDialog;

    /**
     * Places the order directly when the confirmation dialog is not enabled.
     */
    FePendOrderPresenter presenter3;

    public static Fragment newInstance() {
        return new FePendOrderFragment();
    }

    /**
     * In this method, type 2 order events trigger a full validation pass. A quote for the currency
     * being traded stores its prices in OrderContext and recomputes the limits, and quotes for
     * other codes are ignored.
     */
    @Override
    protected void onPriceReceived(Object event) {
        super.onPriceReceived(event);
        if (event instanceof OrderEvent) {
            if (((OrderEvent) event).type == 2) {
                refreshUi();
            }
        } else if (event instanceof MqForeignPriceModel) {
            MqForeignPriceModel model = (MqForeignPriceModel) event;
            if (model == null) return;

            if (OrderContext.currency.equals(model.getCode())) {
                // The buy price is stored after passing through activity.computeDiff, and the sell
                // price is stored as received.
                OrderContext.setBuyPrice(activity.computeDiff(model.getBuyPrice(), model.getSellPrice(), model.getCode()));
                OrderContext.setSellPrice(model.getSellPrice());

                bindListeners();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fe_pend_order;
    }

    @Override
    public void injectDependencies() {
        getComponent(FeOrderComponent.class).inject(this);
    }

    /**
     * The volume is set first, so updateDeposit receives the minimum order size just loaded.
     */
    @Override
    public void initData() {
        super.initData();

        initVolume();
        bindListeners();

        updateMaxToOrder(OrderContext.getCurrency());
        updateDeposit(OrderContext.getCurrency(), volume);
    }

    /**
     * Starts the volume at the variety's minimum order for the current account and currency, and
     * mirrors it in the volume field.
     */
    private void initVolume() {
        volume = TradeCache.varietyCache.findVariety(AppConfig.currentAid, OrderContext.currency).getMinorder();
        volumeEdit.setText("" + volume);
    }

    /**
     * Recomputes the pending band around the market price for the current side, the stop limits
     * around the entered pending price, and their display text, then calls updatePredictions. For
     * a buy, take-profit must sit at least OrderContext.limit above the pending price and
     * stop-loss at least OrderContext.stop below it, each scaled at OrderContext.digits, and a
     * sell mirrors this. It must run before refreshUi, which compares against these fields.
     */
    @Override
    void bindListeners() {
        if (OrderContext.enabled) {
            basePrice = OrderContext.buyPrice;
            pendPriceUpper = PriceCalculator.addScaledDouble(OrderContext.buyPrice, OrderContext.orderUnit, OrderContext.digits);     // 挂单价格上限
            pendPriceLower = PriceCalculator.subtractScaled(OrderContext.buyPrice, OrderContext.orderUnit, OrderContext.digits);   // 挂单价格下限
            pendPriceUpperText = formatPrice(pendPriceUpper);
            pendPriceLowerText = formatPrice(pendPriceLower);
            stopProfitLimit = PriceCalculator.addScaledDouble(getPendPrice(), OrderContext.limit, OrderContext.digits);
            stopLossLimit = PriceCalculator.subtractScaled(getPendPrice(), OrderContext.stop, OrderContext.digits);
            stopProfitLimitText = formatPrice(stopProfitLimit);
            stopLossLimitText = formatPrice(stopLossLimit);
        } else {
            basePrice = OrderContext.sellPrice;
            pendPriceUpper = PriceCalculator.addScaledDouble(OrderContext.sellPrice, OrderContext.orderUnit, OrderContext.digits);     // 挂单价格上限
            pendPriceLower = PriceCalculator.subtractScaled(OrderContext.sellPrice, OrderContext.orderUnit, OrderContext.digits);   // 挂单价格下限
            stopProfitLimit = PriceCalculator.subtractScaled(getPendPrice(), OrderContext.limit, OrderContext.digits);
            stopLossLimit = PriceCalculator.addScaledDouble(getPendPrice(), OrderContext.stop, OrderContext.digits);
            pendPriceUpperText = formatPrice(pendPriceUpper);
            pendPriceLowerText = formatPrice(pendPriceLower);
            stopProfitLimitText = formatPrice(stopProfitLimit);
            stopLossLimitText = formatPrice(stopLossLimit);
        }

        updatePredictions();
    }


    /**
     * Fills the pending price with basePrice, defaults the expiry to now, and builds the picker
     * limited to the next ten 365-day years. The 1000L literal keeps that product in long
     * arithmetic, since ten years of milliseconds overflows int.
     */
    @Override
    public void setupView() {
        super.setupView();

        etPendPrice.setText(formatPrice(basePrice));
        // 默认时间
        tvStopTime.setText(KLineDateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), KLineDateUtils.DATE_TIME_FORMAT));

        // 时间选择对话框
        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId("截止时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 365 * 10)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Besides the parent's work, locks the expiry view and checks the radio button that matches
     * the side in OrderContext.enabled.
     */
    @Override
    protected void disableStopButtons() {
        super.disableStopButtons();

        tvStopTime.setEnabled(false);

        if (OrderContext.enabled) {
            rbPendDirectionBuy.setChecked(true);
            rbPendDirectionSell.setChecked(false);
        } else {
            rbPendDirectionBuy.setChecked(false);
            rbPendDirectionSell.setChecked(true);
        }
    }

    /**
     * Each stop view toggles between points and price. Switching to points fills the field with
     * the OrderContext minimum when the auto flag is set, or else converts the current prices to
     * points, and in either case it clears the auto flag. Switching to price converts the point
     * count back into a price on the correct side of the pending price for the current direction.
     */
    @Override
    void initStopPriceViews() {
        stpViewStopProfit.setPointAndPriceOnClickListenter(new StpPointAndPriceView.PointAndPriceListener() {
            @Override
            public void onPointSelected() {
                stopProfitPointMode = true;

                if (stopProfitAuto) {
                    etStopProfit.setText("" + OrderContext.limit);
                } else {
                    computeStopPoints(getStopProfitPrice(), getStopLossPrice());
                    etStopProfit.setText(stopProfitPoints + "");
                }

                if (stopProfitAuto) {
                    stopProfitAuto = false;
                }

                showPointPrediction(tvPredictProfit, getStopProfitPoint(), getVolume(), 1);
            }

            @Override
            public void onPriceSelected() {
                stopProfitPointMode = false;

                // Take-profit sits above the pending price for a buy and below it for a sell.
                double stopProfitPrice = OrderContext.enabled ?
                        PriceCalculator.addScaledDouble(getPendPrice(), getStopProfitPoint(), OrderContext.digits) :
                        PriceCalculator.subtractScaled(getPendPrice(), getStopProfitPoint(), OrderContext.digits);
                etStopProfit.setText(formatPrice(stopProfitPrice));
                showDirectionPrediction(tvPredictProfit, getStopProfitPrice(), getPendPrice(), getVolume());
            }
        });

        stpViewStopLoss.setPointAndPriceOnClickListenter(new StpPointAndPriceView.PointAndPriceListener() {
            @Override
            public void onPointSelected() {
                stopLossPointMode = true;

                if (stopLossAuto) {
                    etStopLoss.setText("" + OrderContext.stop);
                } else {
                    computeStopPoints(getStopProfitPrice(), getStopLossPrice());
                    etStopLoss.setText(stopLossPoints + "");
                }

                if (stopLossAuto) {
                    stopLossAuto = false;
                }

                showNegatedPointPrediction(tvPredictLoss, getStopLossPoint(), getVolume(), 2);
            }

            @Override
            public void onPriceSelected() {
                stopLossPointMode = false;

                // Stop-loss sits below the pending price for a buy and above it for a sell.
                double stopLossPrice = OrderContext.enabled ?
                        PriceCalculator.subtractScaled(getPendPrice(), getStopLossPoint(), OrderContext.digits) :
                        PriceCalculator.addScaledDouble(getPendPrice(), getStopLossPoint(), OrderContext.digits);
                etStopLoss.setText(formatPrice(stopLossPrice));
                showDirectionPredictionAlt(tvPredictLoss, getStopLossPrice(), getPendPrice(), getVolume());
            }
        });
    }

    /**
     * Converts stop prices into point counts, taking the favourable distance from the pending
     * price times 10^digits, rounded and then truncated to int. A zero price falls back to the
     * OrderContext minimum. With digits 5, a buy pending at 1.10000 with take-profit 1.10200 gives
     * 0.002 × 100000 = 200 points.
     */
    private void computeStopPoints(double stopProfitPriceParam, double stopLossPriceParam) {
        if (stopProfitPriceParam != 0) {
            stopProfitPoints = (int) PriceFormatter.round(OrderContext.enabled ?
                    (stopProfitPriceParam - getPendPrice()) * Math.pow(10, OrderContext.digits) :
                    (getPendPrice() - stopProfitPriceParam) * Math.pow(10, OrderContext.digits), OrderContext.digits);
        } else {
            stopProfitPoints = OrderContext.limit;
        }

        if (stopLossPriceParam != 0) {
            stopLossPoints = (int) PriceFormatter.round(OrderContext.enabled ?
                    (getPendPrice() - stopLossPriceParam) * Math.pow(10, OrderContext.digits) :
                    (stopLossPriceParam - getPendPrice()) * Math.pow(10, OrderContext.digits), OrderContext.digits);
        } else {
            stopLossPoints = OrderContext.stop;
        }
    }

    /**
     * Checks a usable pending price first, then the point ranges when in point mode, then that the
     * pending price lies outside the band, then each enabled stop against its limit. The first
     * failure shows an error and stops, and only a fully valid form reaches
     * calcCurrencyPrediction.
     */
    @Override
    void refreshUi() {
        double pendPrice = getPendPrice();
        double stopProfitPrice = getStopProfitPrice();
        double stopLossPrice = getStopLossPrice();

        boolean buy = OrderContext.enabled;

        // A -1 from getPendPrice counts as no valid pending price.
        if (pendPrice == -1) {
            showError(getString(R.string.pend_empty_info));
            return; // 挂单价无效，不计算
        }

        // In point mode the prices are rebuilt from the point counts so the limit checks below
        // compare prices. The count must lie between the OrderContext minimum and 20000, both
        // inclusive.
        if (stopProfitPointMode) {
            stopProfitPrice = OrderContext.enabled ?
                    PriceCalculator.addScaledDouble(getPendPrice(), getStopProfitPoint(), OrderContext.digits) :
                    PriceCalculator.subtractScaled(getPendPrice(), getStopProfitPoint(), OrderContext.digits);

            if (getStopProfitPoint() < OrderContext.limit ||
                    getStopProfitPoint() > 20000) {
                showError("止盈点数必须" + ">=" + OrderContext.limit + "且 <= " + 20000);
                return;
            }
        }

        if (stopLossPointMode) {
            stopLossPrice = OrderContext.enabled ?
                    PriceCalculator.subtractScaled(getPendPrice(), getStopLossPoint(), OrderContext.digits) :
                    PriceCalculator.addScaledDouble(getPendPrice(), getStopLossPoint(), OrderContext.digits);

            if (getStopLossPoint() < OrderContext.stop ||
                    getStopLossPoint() > 20000) {
                showError("止损点数必须" + ">=" + OrderContext.stop + "且 <= " + 20000);
                return;
            }
        }

        if (buy) {
            String direction = AppConfig.Order.DIRECTION_BUY; // 买入
            // Only prices strictly inside the band are rejected, and the bounds themselves pass.
            // With lower 1.0990 and upper 1.1010, 1.1000 fails while 1.1010 is accepted.
            if (pendPrice < pendPriceUpper && pendPrice > pendPriceLower) {
                showError(getString(R.string.pend_price_must) + ">=" + pendPriceUpperText + "或<=" + pendPriceLowerText);
                return;
            }
            // For a buy, take-profit may not be below its limit and stop-loss may not be above its
            // limit, and disabled stops are skipped.
            if (stopProfitEnabled && stopProfitPrice < stopProfitLimit) {
                showError(getString(R.string.stop_profit_must) + ">=" + stopProfitLimitText);
                return;
            }

            if (stopLossEnabled && stopLossPrice > stopLossLimit) {
                showError(getString(R.string.stop_loss_must) + "<=" + stopLossLimitText);
                return;
            }

            calcCurrencyPrediction(direction, stopProfitPrice, stopLossPrice);
        } else {
            String direction = AppConfig.Order.DIRECTION_SELL; // 卖出
            if (pendPrice < pendPriceUpper && pendPrice > pendPriceLower) {
                showError(getString(R.string.pend_price_must) + ">=" + pendPriceUpperText + "或<=" + pendPriceLowerText);
                return;
            }
            // A sell reverses both comparisons.
            if (stopProfitEnabled && stopProfitPrice > stopProfitLimit) {
                showError(getString(R.string.stop_profit_must) + "<=" + stopProfitLimitText);
                return;
            }

            if (stopLossEnabled && stopLossPrice < stopLossLimit) {
                showError(getString(R.string.stop_loss_must) + ">=" + stopLossLimitText);
                return;
            }

            calcCurrencyPrediction(direction, stopProfitPrice, stopLossPrice);
        }
    }

    /**
     * Validates the volume first. When the fe deal-shake setting is on, it opens a confirmation
     * dialog whose listener carries all the order arguments. Otherwise it places the pending order
     * through presenter3 and marks the request as started.
     */
    @Override
    void calcCurrencyPrediction(String direction, double stopProfitPrice, double stopLossPrice) {
        double volume = getVolume();

        if (!validateVolume(volume)) {
            return;
        }

        if (KlineSettingManager2.isDealShakeEnabled("fe")) {
            showDialog(DialogFactory.createConfirmOrderDialog("fe",
                    getString(R.string.order_confirm), // 确认订单
                    activity.cnName,
                    TextUtils.equals(direction, AppConfig.Order.DIRECTION_BUY) ? "买" : "卖",
                    formatPrice(getPendPrice()),
                    String.valueOf(volume),
                    activity.new ActionClickListener(2,
                            activity.accountId,
                            OrderContext.currency,
                            direction,
                            AppConfig.Order.ORDER_TYPE_PEND,
                            volume,
                            getPendPrice(),
                            stopProfitPrice,
                            stopLossPrice,
                            getStopTimeMillis()
                    ), null));
        } else {
            presenter3.placeOrder(activity.accountId,
                    OrderContext.currency,
                    direction,
                    AppConfig.Order.ORDER_TYPE_PEND,
                    volume,
                    getPendPrice(),
                    stopProfitPrice,
                    stopLossPrice,
                    getStopTimeMillis());
            activity.onRequestStart();
        }

    }

    /**
     * Only a checked button changes the side. Afterwards the limits, order value and max order are
     * recomputed for the new side, and each enabled stop field is reset to its minimum point count
     * or its recomputed limit price, depending on its mode.
     */
    @OnClick({R.id.rb_direction_buy, R.id.rb_direction_sell})
    public void onRadioButtonClicked(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();
        switch (radioButton.getId()) {
            case R.id.rb_direction_buy:
                if (checked) {
                    OrderContext.setEnabled(true);
                }
                break;
            case R.id.rb_direction_sell:
                if (checked) {
                    OrderContext.setEnabled(false);
                }
                break;
        }

        bindListeners();
        priceUpdated = false;
        calcOrderValue(OrderContext.getCurrency(), volume);
        updateMaxToOrder(OrderContext.getCurrency());

        if (stopProfitEnabled) {
            if (stopProfitPointMode) {
                etStopProfit.setText("" + OrderContext.getLimit());
            } else {
                etStopProfit.setText(stopProfitLimitText);
            }
        }

        if (stopLossEnabled) {
            if (stopLossPointMode) {
                etStopLoss.setText("" + OrderContext.getStop());
            } else {
                etStopLoss.setText(stopLossLimitText);
            }
        }
    }

    /**
     * Shows the expiry picker under the child fragment manager with the tag all.
     */
    @OnClick({R.id.tv_stop_time})
    public void showTimeDialog(View view) {
        switch (view.getId()) {
            case R.id.tv_stop_time:
                timePickerDialog.show(getChildFragmentManager(), "all");
                break;
        }
    }

    /**
     * 时间选择回调
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millis) {
        // The picked time is kept by writing it, formatted, into tvStopTime.
        tvStopTime.setText(KLineDateUtils.formatDate(millis, KLineDateUtils.DATE_TIME_FORMAT));
    }

    @Override
    public String getTitle() {
        return "外汇挂单";
    }
}
