/*
 * Screen that edits an existing foreign-exchange pending order: it copies the order's price, stops
 * and expiry out of the static PendingOrderState, lets the user show each stop as points or as a
 * price, validates the edit and then submits it or asks for confirmation. initData fills the
 * fields, setupView builds the expiry picker, and disableStopButtons restores the stop widgets
 * from those fields. Quotes for the order's instrument update the stored bid/ask, and
 * bindListeners then recomputes the allowed price bands. An OrderEvent of type 3 runs refreshUi,
 * which checks every limit before handing the values to calcCurrencyPrediction for submission.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.widget.TextView;

import butterknife.Bind;

import com.jzxiang.pickerview.TimePickerDialog;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.KLineDateUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderEvent;
import com.zlw.superbroker.view.trade.view.order.feorder.state.PendingOrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.state.PositionOrderState;
import com.zlw.superbroker.view.widget.StpPointAndPriceView;

import java.util.Calendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;

public class UpdateFePendingFragment extends FeOrderBaseFragment implements OnDateSetListener {

    @Bind(R.id.tv_predict_loss)
    TextView tvPredictLoss;//预计亏损

    /**
     * True when the order being edited already had a stop-profit price. It is set in
     * disableStopButtons and read on the first point click to choose between that original price
     * and the minimum points.
     */
    private boolean hasStopProfit;
    /**
     * Same as hasStopProfit, for the stop loss.
     */
    private boolean hasStopLoss;
    /**
     * Copied from PendingOrderState.volume2 and passed as an argument to every prediction helper
     * call here.
     */
    private double currentPrice;


    /**
     * 挂单价格
     */
    private String pendPriceText;

    /**
     * 挂单限制
     */
    private String pendHighLimitText;
    private String pendLowLimitText;
    /**
     * pendHighLimit and pendLowLimit bound an open interval around the current bid or ask, and
     * refreshUi rejects a pending price inside it. bindListeners recomputes both, and the matching
     * text fields hold the formatted values used in error messages.
     */
    private double pendHighLimit;
    private double pendLowLimit;

    /**
     * 止盈价格
     */
    private double stopProfitPrice;
    /**
     * Nearest allowed stop-profit price: the pending price moved PendingOrderState.limit points in
     * the profit direction.
     */
    private double stopProfitLimit;
    private String stopProfitLimitText;
    /**
     * 止损价格
     */
    private double stopLossPrice;
    private String stopLossLimitText;
    /**
     * Nearest allowed stop-loss price: the pending price moved PendingOrderState.stop points in
     * the loss direction.
     */
    private double stopLossLimitValue;
    /**
     * Point distances shown while a stop is in point mode. They are written by calcPointValues or
     * set directly to the minimums.
     */
    private int stopProfitPoints;
    private int stopLossPoints;
    /**
     * Expiry taken from PendingOrderState.exp; a value of 0 means the order has no expiry.
     */
    private long stopTime;
    TimePickerDialog timePickerDialog;

    /**
     * Receives the edited order directly when the confirmation setting is off.
     */
    FePendOrderPresenter presenterField;

    /**
     * Returns a new instance with no arguments, because all of its data is read from
     * PendingOrderState.
     */
    public static UpdateFePendingFragment subscribePrices() {
        return new UpdateFePendingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_fe_pending;
    }

    @Override
    protected void onPriceReceived(Object object) {
        if (object instanceof OrderEvent) {
            OrderEvent event = (OrderEvent) object;
            // Only type 3 starts validation and submission; other event types are ignored.
            if (event.type == 3) {
                refreshUi();
            }
        } else if (object instanceof MqForeignPriceModel) {
            MqForeignPriceModel priceModel = (MqForeignPriceModel) object;
            if (priceModel != null) {
                // Quotes for other instruments are dropped. The buy side goes through
                // activity.computeDiff with both prices before it is stored, and bindListeners
                // then rebuilds the bands from the new quote.
                if (priceModel.getCode().equals(PendingOrderState.instrumentId)) {
                    PositionOrderState.setBuyPrice(activity.computeDiff(priceModel.getBuyPrice(), priceModel.getSellPrice(), priceModel.getCode()));
                    PositionOrderState.setSellPrice(priceModel.getSellPrice());
                    bindListeners();
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        initDefaultData();
    }

    @Override
    public void setupView() {
        super.setupView();
        initDefaultViewData();
    }

    private void initDefaultData() {
        // Stop prices are copied once. Later quotes never change them, so the original stops are
        // still available on the first point click.
        currentPrice = PendingOrderState.volume2;
        pendPriceText = formatPrice(PendingOrderState.price);
        stopProfitPrice = PendingOrderState.provision;
        stopLossPrice = PendingOrderState.stopValue;
        //止盈止损限制文本的初始值
        stopProfitLimitText = formatPrice(stopProfitPrice);
        stopLossLimitText = formatPrice(stopLossPrice);

        stopTime = PendingOrderState.exp;
    }

    private void initDefaultViewData() {


        // The picker reports back through onDateSet. Its range starts at the current time and ends
        // 315,360,000,000 ms later, which is 3,650 days of 86,400,000 ms each.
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
                .setMaxMillseconds(315360000000L + System.currentTimeMillis())//最晚可选十年后
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    protected void disableStopButtons() {
        // This method restores the stop widgets from the saved order values rather than only
        // disabling them. The pending price box is refilled only when the saved text is not
        // "0.00".
        if (!pendPriceText.equals("0.00")) {
            etPendPrice.setText(formatPrice(PendingOrderState.price));
        }
        // Points are computed before either branch so the boxes show distances from the pending
        // price. A zero stop price yields the minimum points instead.
        calcPointValues(stopProfitPrice, stopLossPrice);
        // A nonzero saved price means the order already has a stop profit, so the toggle, the +/-
        // buttons and point mode are all switched on and the box shows the point count.
        if (stopProfitPrice != 0) {
            ivStopProfit.setSelected(true);
            addStopProfitButton.setEnabled(true);
            reduceStopProfitButton.setEnabled(true);
            stpViewStopProfit.selectPoint();
            stopProfitEnabled = true;
            stopProfitPointMode = true;
            hasStopProfit = true;
            etStopProfit.setText("" + stopProfitPoints);
        } else {
            hasStopProfit = false;
            ivStopProfit.setSelected(false);
            addStopProfitButton.setEnabled(false);
            reduceStopProfitButton.setEnabled(false);
        }
        // Mirrors the stop-profit branch for the loss side, using stopLossPoints.
        if (stopLossPrice != 0) {
            ivStopLoss.setSelected(true);
            addStopLossButton.setEnabled(true);
            reduceStopLossButton.setEnabled(true);
            stpViewStopLoss.selectPoint();

            stopLossPointMode = true;
            stopLossEnabled = true;
            hasStopLoss = true;

            etStopLoss.setText("" + stopLossPoints);
        } else {
            hasStopLoss = false;
            ivStopLoss.setSelected(false);
            addStopLossButton.setEnabled(false);
            reduceStopLossButton.setEnabled(false);
        }
        // A stored expiry is converted to local time for display. Without one, the box shows the
        // current time but stays disabled and unselected.
        if (stopTime != 0) {
            tvStopTime.setText(KLineDateUtils.formatMillis(TimeOffsetUtils.toLocalMillis(stopTime), KLineDateUtils.datePattern));
            ivStopTime.setSelected(true);
            tvStopTime.setEnabled(true);
        } else {
            tvStopTime.setText(KLineDateUtils.formatMillis(Calendar.getInstance().getTimeInMillis(), KLineDateUtils.datePattern));
            ivStopTime.setSelected(false);
            tvStopTime.setEnabled(false);
        }
    }

    /**
     * Turns stop prices into integer points away from the pending price, scaled by 10^digits. For
     * a buy, profit is above the pending price and loss below; for a sell the two are reversed.
     * Example: buy, digits 5, pending 1.10000, stop profit 1.10250 gives 0.00250 * 100000 = 250
     * points. The int cast drops any fraction. A price of 0 means no stop is set, so the minimum
     * points from PendingOrderState are used instead.
     */
    private void calcPointValues(double stopProfit, double stopLoss) {
        if (stopProfit != 0d) {
            stopProfitPoints = (int) PriceFormatter.roundToDigits(PendingOrderState.enabled
                    ? (stopProfit - getPendPrice()) * Math.pow(10, PendingOrderState.digits)
                    : (getPendPrice() - stopProfit) * Math.pow(10, PendingOrderState.digits), PendingOrderState.digits);
        } else {
            stopProfitPoints = PendingOrderState.limit;
        }
        if (stopLoss != 0d) {
            stopLossPoints = (int) PriceFormatter.roundToDigits(PendingOrderState.enabled
                    ? (getPendPrice() - stopLoss) * Math.pow(10, PendingOrderState.digits)
                    : (stopLoss - getPendPrice()) * Math.pow(10, PendingOrderState.digits), PendingOrderState.digits);
        } else {
            stopLossPoints = PendingOrderState.stop;
        }

    }

    @Override
    public void initStopPriceViews() {
        //根据情况初始化止盈止损框数据
        stpViewStopProfit.setPointAndPriceOnClickListenter(new StpPointAndPriceView.PointAndPriceListener() {
            @Override
            public void onPointClick() {
                stopProfitPointMode = true;
                // The first click after loading (auto flag still true) takes points from the
                // original stop price, or uses the minimum if there was none. Later clicks
                // recompute from the prices now entered. calcPointValues also rewrites
                // stopLossPoints. The flag is cleared below, so this seeding happens only once.
                if (hasStopProfit) {
                    if (stopProfitAuto) {
                        //如果原有止盈价格，按原价格计算点数
                        calcPointValues(stopProfitPrice, stopLossPrice);
                    }
                } else {
                    if (stopProfitAuto) {
                        //如果没有原止盈价格，止盈点数设为最小值
                        stopProfitPoints = PendingOrderState.limit;
                    }
                }
                if (!stopProfitAuto) {
                    calcPointValues(getStopProfitPrice(), getStopLossPrice());//通过实时价格自动计算点差值
                }
                if (stopProfitAuto) {
                    stopProfitAuto = false;
                }
                etStopProfit.setText("" + stopProfitPoints);
                // Type 1 marks the profit prediction; the loss side passes 2.
                showPointPrediction(tvPredictProfit, getStopProfitPoint(), currentPrice, 1);
            }

            @Override
            public void onPriceClick() {
                stopProfitPointMode = false;
                // Turns the current point count back into a price, added to the pending price for
                // a buy and subtracted for a sell, at the instrument's digits.
                double pints = PendingOrderState.enabled ? FormatUtils.addScaledDouble(getPendPrice(), getStopProfitPoint(), PendingOrderState.digits) : FormatUtils.subtractScaled(getPendPrice(), getStopProfitPoint(), PendingOrderState.digits);
                etStopProfit.setText(formatPrice(pints));//通过点差自动计算实时价格
                showDirectionPrediction(tvPredictProfit, getStopProfitPrice(), getPendPrice(), currentPrice);
            }
        });
        //根据情况初始化止盈止损框数据
        stpViewStopLoss.setPointAndPriceOnClickListenter(new StpPointAndPriceView.PointAndPriceListener() {
            @Override
            public void onPointClick() {
                stopLossPointMode = true;
                // Follows the same seeding rule as the profit side, using the stop-loss flag and
                // PendingOrderState.stop as the minimum; here calcPointValues also rewrites
                // stopProfitPoints.
                if (hasStopLoss) {
                    if (stopLossAuto) {
                        calcPointValues(stopProfitPrice, stopLossPrice);//按原价格计算点数
                    }
                } else {
                    if (stopLossAuto) {
                        stopLossPoints = PendingOrderState.stop;
                    }
                }
                if (!stopLossAuto) {
                    calcPointValues(getStopProfitPrice(), getStopLossPrice());//通过实时价格自动计算点差值
                }
                if (stopLossAuto) {
                    stopLossAuto = false;
                }
                etStopLoss.setText("" + stopLossPoints);
                showNegatedPointPrediction(tvPredictLoss, getStopLossPoint(), currentPrice, 2);
            }

            @Override
            public void onPriceClick() {
                stopLossPointMode = false;
                // Loss runs opposite to profit: the points are subtracted for a buy and added for
                // a sell.
                double pints = PendingOrderState.enabled ? FormatUtils.subtractScaled(getPendPrice(), getStopLossPoint(), PendingOrderState.digits) : FormatUtils.addScaledDouble(getPendPrice(), getStopLossPoint(), PendingOrderState.digits);
                etStopLoss.setText(formatPrice(pints));//通过点差自动计算实时价格
                showDirectionPredictionAlt(tvPredictLoss, getStopLossPrice(), getPendPrice(), currentPrice);
            }
        });
    }

    @Override
    void bindListeners() {
        // The band is the reference price plus and minus PendingOrderState.spread points, using
        // the buy price for buy orders and the sell price for sell orders. The stop limits start
        // from the pending price and move away by the minimum distances, in opposite directions
        // for a sell.
        if (PendingOrderState.enabled) {// 买
            pendHighLimit = FormatUtils.addScaledDouble(PendingOrderState.buyPrice, PendingOrderState.spread, PendingOrderState.digits);
            pendLowLimit = FormatUtils.subtractScaled(PendingOrderState.buyPrice, PendingOrderState.spread, PendingOrderState.digits);
            stopProfitLimit = FormatUtils.addScaledDouble(getPendPrice(), PendingOrderState.limit, PendingOrderState.digits);
            stopLossLimitValue = FormatUtils.subtractScaled(getPendPrice(), PendingOrderState.stop, PendingOrderState.digits);
            pendHighLimitText = formatPrice(pendHighLimit);
            pendLowLimitText = formatPrice(pendLowLimit);
            stopProfitLimitText = formatPrice(stopProfitLimit);
            stopLossLimitText = formatPrice(stopLossLimitValue);
        } else {// 卖
            pendHighLimit = FormatUtils.addScaledDouble(PendingOrderState.sellPrice, PendingOrderState.spread, PendingOrderState.digits);
            pendLowLimit = FormatUtils.subtractScaled(PendingOrderState.sellPrice, PendingOrderState.spread, PendingOrderState.digits);
            stopProfitLimit = FormatUtils.subtractScaled(getPendPrice(), PendingOrderState.limit, PendingOrderState.digits);
            stopLossLimitValue = FormatUtils.addScaledDouble(getPendPrice(), PendingOrderState.stop, PendingOrderState.digits);
            pendHighLimitText = formatPrice(pendHighLimit);
            pendLowLimitText = formatPrice(pendLowLimit);
            stopProfitLimitText = formatPrice(stopProfitLimit);
            stopLossLimitText = formatPrice(stopLossLimitValue);
        }
        // Predictions are refreshed after each recompute so they follow the new limits.
        updatePredictions();
    }

    @Override
    void refreshUi() {
        final double pendPrice = getPendPrice();
        double stopProfit = getStopProfitPrice();
        double stopLoss = getStopLossPrice();
        boolean buy = PendingOrderState.enabled;
        // A pending price of -1 is treated as empty and ends in the pend_empty_info message.
        if (pendPrice != -1d) {
            // In point mode the stop price is rebuilt from the entered points, so the price checks
            // below work the same way in both modes. Points must lie between the minimum and 20000
            // inclusive; otherwise a message is shown and nothing is submitted.
            if (stopProfitPointMode) {
                if (PendingOrderState.enabled) {
                    stopProfit = FormatUtils.addScaledDouble(getPendPrice(), getStopProfitPoint(), PendingOrderState.digits);
                } else {
                    stopProfit = FormatUtils.subtractScaled(getPendPrice(), getStopProfitPoint(), PendingOrderState.digits);
                }
                if (getStopProfitPoint() < PendingOrderState.limit || getStopProfitPoint() > 20000) {
                    showMessage("止盈点数必须>=" + PendingOrderState.limit + "且 <= 20000");
                    return;
                }
            }
            if (stopLossPointMode) {
                if (PendingOrderState.enabled) {
                    stopLoss = FormatUtils.subtractScaled(getPendPrice(), getStopLossPoint(), PendingOrderState.digits);
                } else {
                    stopLoss = FormatUtils.addScaledDouble(getPendPrice(), getStopLossPoint(), PendingOrderState.digits);
                }
                if (getStopLossPoint() < PendingOrderState.stop || getStopLossPoint() > 20000) {
                    showMessage("止损点数必须>=" + PendingOrderState.stop + "且 <= 20000");
                    return;
                }
            }
            // The checks run in order and stop at the first failure. A pending price is rejected
            // only when it lies strictly inside the band: with high 1.10020 and low 1.09980,
            // 1.10000 fails while 1.10020 passes. For a buy, an enabled stop profit must be at or
            // above stopProfitLimit and an enabled stop loss at or below stopLossLimitValue.
            if (buy) {
                if (pendPrice < pendHighLimit && pendPrice > pendLowLimit) {
                    showMessage(getString(R.string.pend_price_must) + ">=" + pendHighLimitText + "或<=" + pendLowLimitText);
                } else if (stopProfitEnabled && stopProfit < stopProfitLimit) {
                    showMessage(getString(R.string.stop_profit_must) + ">=" + stopProfitLimitText);
                } else if (stopLossEnabled && stopLoss > stopLossLimitValue) {
                    showMessage(getString(R.string.stop_loss_must) + "<=" + stopLossLimitText);
                } else {
                    calcCurrencyPrediction(null, stopProfit, stopLoss);
                }
            } else {//卖
                // A sell reverses the stop comparisons: the profit must be at or below its limit
                // and the loss at or above its limit.
                if (pendPrice < pendHighLimit && pendPrice > pendLowLimit) {
                    showMessage(getString(R.string.pend_price_must) + ">=" + pendHighLimitText + "或<=" + pendLowLimitText);
                } else if (stopProfitEnabled && stopProfit > stopProfitLimit) {
                    showMessage(getString(R.string.stop_profit_must) + "<=" + stopProfitLimitText);
                } else if (stopLossEnabled && stopLoss < stopLossLimitValue) {
                    showMessage(getString(R.string.stop_loss_must) + ">=" + stopLossLimitText);
                } else {
                    calcCurrencyPrediction(null, stopProfit, stopLoss);
                }
            }

        } else {
            showMessage(getString(R.string.pend_empty_info));
        }
    }

    @Override
    void calcCurrencyPrediction(String pendHighLimit, double stopProfitValue, double stopLossValue) {
        // When the confirmation setting for "fe" is on, the same values go into the dialog's
        // action listener (action 3) and are sent only from there. Otherwise they are submitted at
        // once. In both paths the expiry comes from getStopTimeMillis at call time.
        boolean enabled = KlineSettingManager2.isDealShakeEnabled("fe");
        if (enabled) {
            showDialog(DialogFactory.createConfirmOrderDialog("fe", getString(R.string.order_confirm),
                    activity.cnName, PendingOrderState.enabled ? "买" : "卖", pendPriceText, String.valueOf(PendingOrderState.volume2), activity.new ActionClickListener(3, activity.accountId, PendingOrderState.orderId, getPendPrice(), stopProfitValue, stopLossValue, getStopTimeMillis()), null));
        } else {
            presenterField.submitOrder(activity.accountId, PendingOrderState.orderId, getPendPrice(), stopProfitValue, stopLossValue, getStopTimeMillis());
        }
    }

    @Override
    public void injectDependencies() {
        // Injects this fragment's dependencies through the host's FeOrderComponent.
        getComponent(FeOrderComponent.class).inject(this);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Only the displayed expiry text changes here; the picked milliseconds are not stored in
        // stopTime.
        tvStopTime.setText(KLineDateUtils.formatMillis(millseconds, KLineDateUtils.datePattern));
    }


    @Override
    public String getTitle() {
        // Fixed title for the edit-pending-order screen.
        return "外汇修改挂单";
    }
}
