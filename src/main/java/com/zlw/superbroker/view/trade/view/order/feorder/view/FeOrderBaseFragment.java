/*
 * Drives a foreign-exchange order form: volume, pending price, stop profit and stop loss (entered
 * as points or as prices), and an optional stop time. Quotes arrive on rxBus and are handled on
 * the main thread. A quote for the displayed symbol updates OrderContext prices and latestPrice,
 * then refreshes the maximum-order and deposit labels. Every stepper click ends in
 * updatePredictions, which picks a profit/loss formula from activity.orderType: 1 uses points, 4
 * uses the open position, and every other value uses the pending price. State is shared through
 * the static OrderContext and PositionOrderState fields and the host activity. onPriceReceived
 * reads activity, so initData must assign it before the first quote is handled. setupView
 * dereferences views without null checks.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.KLineDateUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.model.VarietyBeanModel;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.model.ForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.trade.view.order.feorder.state.OrderContext;
import com.zlw.superbroker.view.trade.view.order.feorder.state.PositionOrderState;
import com.zlw.superbroker.view.widget.StpPointAndPriceView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description :
 * <p>
 * 外汇下单的基类Fragment
 */

public abstract class FeOrderBaseFragment extends BaseFragment {

    @Nullable
    @Bind(R.id.iv_stop_loss)
    ImageView ivStopLoss;
    @Nullable
    @Bind(R.id.iv_stop_profit)
    ImageView ivStopProfit;
    @Nullable
    @Bind(R.id.iv_stop_time)
    ImageView ivStopTime;
    @Nullable
    @Bind(R.id.et_pend_price)
    EditText etPendPrice;
    @Nullable
    @Bind(R.id.et_stop_profit)
    EditText etStopProfit;
    @Nullable
    @Bind(R.id.et_stop_loss)
    EditText etStopLoss;
    @Nullable
    @Bind(R.id.add_volume_button)
    Button addVolumeButton;
    @Nullable
    @Bind(R.id.reduce_volume_button)
    Button reduceVolumeButton;
    @Nullable
    @Bind(R.id.add_stop_profit_button)
    Button addStopProfitButton;
    @Nullable
    @Bind(R.id.reduce_stop_profit_button)
    Button reduceStopProfitButton;
    @Nullable
    @Bind(R.id.add_stop_loss_button)
    Button addStopLossButton;
    @Nullable
    @Bind(R.id.reduce_stop_loss_button)
    Button reduceStopLossButton;
    @Nullable
    @Bind(R.id.add_pend_button)
    Button addPendButton;
    @Nullable
    @Bind(R.id.reduce_pend_button)
    Button reducePendButton;
    @Nullable
    @Bind(R.id.stp_view_stop_profit)
    StpPointAndPriceView stpViewStopProfit;
    @Nullable
    @Bind(R.id.stp_view_stop_loss)
    StpPointAndPriceView stpViewStopLoss;
    @Nullable
    @Bind(R.id.tv_predict_profit)
    TextView tvPredictProfit;
    @Nullable
    @Bind(R.id.tv_predict_loss)
    TextView tvPredictLoss;
    @Nullable
    @Bind(R.id.tv_stop_time)
    TextView tvStopTime;

    @Nullable
    @Bind(R.id.tv_max_to_order)
    TextView tvMaxToOrder;

    @Nullable
    @Bind(R.id.tv_deposit)
    TextView tvDeposit;

    @Nullable
    @Bind(R.id.volume_edit)
    EditText volumeEdit;
    /**
     * Assigned in initData. Its orderType selects the calculation paths, and its priceList
     * supplies conversion quotes for CFD deposits.
     */
    protected FeOrderActivity activity;
    /**
     * Starts at one hundredth of a lot. The volume steppers and onTextChange update it, and
     * deposit and currency calculations read it.
     */
    protected double volume = 0.01;
    /**
     * Holds the buy price when OrderContext.isEnabled() is true and the sell price otherwise. Only
     * market orders (orderType 1) use it when valuing an order.
     */
    private double latestPrice;
    /**
     * The toggle in stopProfitAndLossOnClick switches each enabled flag on or off together with
     * its point-mode flag.
     */
    protected boolean stopProfitEnabled;
    protected boolean stopLossEnabled;
    protected boolean stopProfitPointMode;
    protected boolean stopLossPointMode;

    /**
     * Built once in setupView from OrderContext.limit and OrderContext.stop, and restored to the
     * label whenever that stop is switched off.
     */
    private String predictProfitText;
    private String predictLossText;
    /**
     * Reset to true each time the matching stop is switched off.
     */
    protected boolean stopProfitAuto = true;
    protected boolean stopLossAuto = true;

    FePendOrderPresenter presenter;

    /**
     * Null until calcOrderValue meets a non-USD CFD, which sets it to "USD/" plus that currency.
     * onPriceReceived then uses it to recognise quotes for that conversion pair.
     */
    private String currencyPair;

    private String baseCurrency = "USD";

    /**
     * Set true after the first quote matching the displayed symbol. Nothing in this class clears
     * it.
     */
    protected boolean priceUpdated = false;

    /**
     * 刷新ui
     */
    abstract void refreshUi();

    /**
     * 初始化止赢价和止损价的view
     */
    abstract void initStopPriceViews();

    /**
     * 点击监听
     */
    abstract void bindListeners();

    /**
     * 计算考虑人民币对外汇的汇率转换
     *
     * @param currencyPair
     * @param buyPrice
     * @param sellPrice
     */
    abstract void calcCurrencyPrediction(String currencyPair, double buyPrice, double sellPrice);

    private void subscribePrices() {
        // Every rxBus event, of any type, reaches onPriceReceived on the main thread. Filtering by
        // type and symbol happens there.
        addSubscription(rxBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        onPriceReceived(o);
                    }
                }));
    }

    protected void onPriceReceived(Object data) {
        // Only orderType 1 and 2 react to live quotes; types 3 and 4 ignore them.
        if (activity.orderType == 1 || activity.orderType == 2) {
            if (data instanceof MqForeignPriceModel) {
                MqForeignPriceModel priceModel = (MqForeignPriceModel) data;
                if (priceModel == null) {
                    return;
                }
                String code = OrderContext.getDisplaySymbol();
                if (code != null) {
                    // OrderContext prices are stored and refreshCurrentPrice runs before the
                    // max-order and deposit updates, so those updates read the new quote.
                    if (priceModel.getCode().equals(code)) {
                        OrderContext.setPrices(priceModel.getBuyPrice(), priceModel.getSellPrice());
                        OrderContext.refreshCurrentPrice();
                        setLatestPrice(priceModel.getBuyPrice(), priceModel.getSellPrice());
                        priceUpdated = true;
                        //更新可下单数量
                        updateMaxToOrder(code);
                        //更新所需保证金
                        updateDeposit(code, volume);
                    }
                    //计算报价币种=USD/CNY 的价格
                    if (currencyPair != null) {
                        // This check is separate from the symbol match, so one quote can update
                        // both the order prices and the currency-pair amount.
                        if (priceModel.getCode().equals(currencyPair)) {
                            calcCurrencyAmount(volume, priceModel.getBuyPrice(), priceModel.getSellPrice());
                        }
                    }
                }
            }
        }
    }

    public void setLatestPrice(double buyPrice, double sellPrice) {
        // Example: with buy 1.1012 and sell 1.1010, an enabled context stores 1.1012 and a
        // disabled one stores 1.1010.
        if (OrderContext.isEnabled()) {
            latestPrice = buyPrice;
        } else {
            latestPrice = sellPrice;
        }
    }

    @Override
    public void initData() {
        // Seeds latestPrice from the prices already held in OrderContext, so calculations have a
        // value before the first live quote arrives.
        subscribePrices();
        activity = (FeOrderActivity) getActivity();
        setLatestPrice(OrderContext.getBuyPrice(), OrderContext.getSellPrice());
        bindListeners();
        // For types 1 to 3, presenter loads the last tick for the displayed symbol. presenter must
        // be assigned before this runs; this class never sets it.
        if (activity.orderType == 1
                || activity.orderType == 2
                || activity.orderType == 3) {
            presenter.loadLastTickPrice(OrderContext.getDisplaySymbol());
        }
    }

    @Override
    public void setupView() {
        // Both labels show the default point counts (limit and stop) until a stop is switched on.
        predictProfitText = String.format(getString(R.string.stop_profit_standard), OrderContext.limit);
        predictLossText = String.format(getString(R.string.stop_loss_standard), OrderContext.stop);
        tvPredictProfit.setText(predictProfitText);
        tvPredictLoss.setText(predictLossText);

        // Subclass view setup runs first, then every stop control is disabled, so each stop starts
        // switched off.
        initStopPriceViews();
        //不可用盈利/亏损
        disableStopButtons();

    }

    protected void disableStopButtons() {
        // These views are used without null checks, so any layout this fragment uses must contain
        // them.
        addStopProfitButton.setEnabled(false);
        reduceStopProfitButton.setEnabled(false);
        addStopLossButton.setEnabled(false);
        reduceStopLossButton.setEnabled(false);
        etStopLoss.setEnabled(false);
        etStopProfit.setEnabled(false);
    }

    /**
     * 获取止赢价
     *
     * @return
     */
    public double getStopProfitPrice() {
        // The same field holds a price in price mode and a point count in point mode. The caller
        // must read it according to stopProfitPointMode.
        return parseText(etStopProfit);
    }

    /**
     * 获取止损价
     *
     * @return
     */
    public double getStopLossPrice() {
        return parseText(etStopLoss);
    }

    /**
     * 获取下单数量
     *
     * @return
     */
    public double getVolume() {
        // A layout without a volume field falls back to OrderContext.volume instead of reading 0.
        return volumeEdit == null ? OrderContext.volume : parseText(volumeEdit);
    }

    /**
     * 获取止赢点数
     *
     * @return
     */
    public int getStopProfitPoint() {
        // The cast truncates toward zero, so "12.7" gives 12 points.
        return (int) parseText(etStopProfit);
    }

    /**
     * 获取止损点数
     *
     * @return
     */
    public int getStopLossPoint() {
        return (int) parseText(etStopLoss);
    }

    /**
     * 获取order price
     *
     * @return
     */
    public double getPendPrice() {
        // An empty or non-numeric field gives 0, which the deposit formulas treat as having no
        // pending price yet.
        double pendPrice = PriceFormatter.roundToDigits(parseText(etPendPrice), OrderContext.digits);
        return pendPrice;
    }

    public long getStopTimeMillis() {
        // Returns 0 when the stop-time switch is off or the label is blank. Otherwise the label is
        // parsed with KLineDateUtils.DATE_TIME_PATTERN.
        String timeStr = tvStopTime.getText().toString().trim();
        return ivStopTime.isSelected() && !TextUtils.isEmpty(timeStr) ? KLineDateUtils.parseTime(timeStr, KLineDateUtils.DATE_TIME_PATTERN) : 0;
    }

    @Nullable
    @OnClick({R.id.iv_stop_time, R.id.iv_stop_profit, R.id.iv_stop_loss})
    public void stopProfitAndLossOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_stop_time:
                if (ivStopTime.isSelected()) {
                    ivStopTime.setSelected(false);
                    tvStopTime.setEnabled(false);
                } else {
                    ivStopTime.setSelected(true);
                    tvStopTime.setEnabled(true);
                }
                break;

            case R.id.iv_stop_profit:
                if (ivStopProfit.isSelected()) {
                    // Switching off clears the input, restores the default label, disables the
                    // widget and puts the stop back to auto.
                    ivStopProfit.setSelected(false);
                    addStopProfitButton.setEnabled(false);
                    reduceStopProfitButton.setEnabled(false);
                    etStopProfit.setEnabled(false);
                    stopProfitEnabled = false;
                    stopProfitPointMode = false;
                    etStopProfit.setText("");
                    tvPredictProfit.setText(predictProfitText);
                    stpViewStopProfit.disable();
                    stopProfitAuto = true;
                } else {
                    ivStopProfit.setSelected(true);
                    addStopProfitButton.setEnabled(true);
                    reduceStopProfitButton.setEnabled(true);
                    etStopProfit.setEnabled(true);
                    stopProfitEnabled = true;
                    // Switching on always starts in point mode, pre-filled with OrderContext.limit
                    // points. Example: a limit of 30 writes "30" and shows the prediction for 30
                    // points at the current volume.
                    stopProfitPointMode = true;
                    etStopProfit.setText(OrderContext.limit + "");
                    showPointPrediction(tvPredictProfit, getStopProfitPoint(), getVolume(), 1);
                    stpViewStopProfit.enable();
                }
                break;
            case R.id.iv_stop_loss:
                if (ivStopLoss.isSelected()) {
                    ivStopLoss.setSelected(false);
                    addStopLossButton.setEnabled(false);
                    reduceStopLossButton.setEnabled(false);
                    etStopLoss.setEnabled(false);
                    stopLossEnabled = false;
                    stopLossPointMode = false;
                    etStopLoss.setText("");
                    tvPredictLoss.setText(predictLossText);
                    stpViewStopLoss.disable();
                    stopLossAuto = true;
                } else {
                    ivStopLoss.setSelected(true);
                    addStopLossButton.setEnabled(true);
                    reduceStopLossButton.setEnabled(true);
                    etStopLoss.setEnabled(true);
                    stopLossEnabled = true;
                    stopLossPointMode = true;
                    etStopLoss.setText(OrderContext.stop + "");
                    // The loss side uses the negated point formula, so a positive point count
                    // shows a negative amount.
                    showNegatedPointPrediction(tvPredictLoss, getStopLossPoint(), getVolume(), 2);
                    stpViewStopLoss.enable();
                }
                break;

            default:
                break;
        }
    }

    @Nullable
    @OnClick({R.id.iv_stop_profit, R.id.iv_stop_loss,
            R.id.add_volume_button, R.id.reduce_volume_button,
            R.id.add_stop_profit_button, R.id.reduce_stop_profit_button,
            R.id.add_stop_loss_button, R.id.reduce_stop_loss_button,
            R.id.add_pend_button, R.id.reduce_pend_button
    })
    public void onAddReduceClick(View view) {
        // iv_stop_profit and iv_stop_loss match no case here, but every click still reaches
        // updatePredictions at the end.
        switch (view.getId()) {
            case R.id.add_volume_button:
                // stepVolume works from the field's current text, not from the volume field, so
                // typed edits are honoured. The result is written back rounded to two decimals.
                volume = stepVolume(volumeEdit, reduceVolumeButton, true);
                volumeEdit.setText(PriceFormatter.format(volume, 2));
                break;
            case R.id.reduce_volume_button:
                volume = stepVolume(volumeEdit, reduceVolumeButton, false);
                volumeEdit.setText(PriceFormatter.format(volume, 2));
                break;
            case R.id.reduce_stop_profit_button:
                if (stopProfitPointMode) {
                    setStopPricePointStep(etStopProfit, false);
                } else {
                    // In price mode the step comes from OrderContext.step. An empty field starts
                    // from OrderContext.buyPrice.
                    setStopPriceStep(etStopProfit, OrderContext.buyPrice, OrderContext.sellPrice, false, OrderContext.step);
                }
                break;
            case R.id.add_stop_profit_button:
                if (stopProfitPointMode) {
                    setStopPricePointStep(etStopProfit, true);
                } else {
                    setStopPriceStep(etStopProfit, OrderContext.buyPrice, OrderContext.sellPrice, true, OrderContext.step);
                }
                break;
            case R.id.reduce_stop_loss_button:
                if (stopLossPointMode) {
                    setStopPricePointStep(etStopLoss, false);
                } else {
                    setStopPriceStep(etStopLoss, OrderContext.buyPrice, OrderContext.sellPrice, false, OrderContext.step);
                }
                break;
            case R.id.add_stop_loss_button:
                if (stopLossPointMode) {
                    setStopPricePointStep(etStopLoss, true);
                } else {
                    setStopPriceStep(etStopLoss, OrderContext.buyPrice, OrderContext.sellPrice, true, OrderContext.step);
                }
                break;
            case R.id.add_pend_button:
                setStopPriceStep(etPendPrice, OrderContext.buyPrice, OrderContext.sellPrice, true, OrderContext.step);
                break;
            case R.id.reduce_pend_button:
                setStopPriceStep(etPendPrice, OrderContext.buyPrice, OrderContext.sellPrice, false, OrderContext.step);
                break;

            default:
                break;
        }
        updatePredictions();

    }

    @Nullable
    @OnTextChanged(R.id.volume_edit)
    public void onTextChange() {
        // This path passes OrderContext.getCurrency() as the symbol, while the quote path uses the
        // displayed symbol.
        volume = getVolume();
        updateDeposit(OrderContext.getCurrency(), volume);
    }

    /**
     * 修改盈利亏损的预计盈/亏
     */
    protected void updatePredictions() {
        if (activity.orderType == 1) {
            //市价单
            updatePointPredictions();
        } else if (activity.orderType == 4) {
            updateDefaultPredictions();
        } else {
            //挂单
            updatePriceBasedPredictions();
        }
    }

    private void updatePointPredictions() {
        if (stopProfitEnabled) {
            if (stopProfitPointMode) {
                // The market-order point count is shifted by OrderContext.orderType: subtracted
                // for profit, added for loss. Example: 30 profit points with orderType 2 predicts
                // for 28 points.
                showPointPrediction(tvPredictProfit, getStopProfitPoint() - OrderContext.orderType, getVolume(), 1);
            } else {
                showPricePrediction(tvPredictProfit, getStopProfitPrice(), OrderContext.buyPrice, OrderContext.sellPrice, getVolume());
            }
        }

        if (stopLossEnabled) {
            if (stopLossPointMode) {
                showNegatedPointPrediction(tvPredictLoss, getStopLossPoint() + OrderContext.orderType, getVolume(), 2);
            } else {
                showPricePredictionAlt(tvPredictLoss, getStopLossPrice(), OrderContext.buyPrice, OrderContext.sellPrice, getVolume());
            }
        }
    }

    private void updatePriceBasedPredictions() {
        if (stopProfitEnabled) {
            if (stopProfitPointMode) {
                showPointPrediction(tvPredictProfit, getStopProfitPoint(), getVolume(), 1);
            } else {
                // For pending orders, a price-mode stop is measured against the pending price in
                // the form rather than the live quote.
                showDirectionPrediction(tvPredictProfit, getStopProfitPrice(), getPendPrice(), getVolume());
            }
        }

        if (stopLossEnabled) {
            if (stopLossPointMode) {
                showNegatedPointPrediction(tvPredictLoss, getStopLossPoint(), getVolume(), 2);
            } else {
                showDirectionPredictionAlt(tvPredictLoss, getStopLossPrice(), getPendPrice(), getVolume());
            }
        }
    }

    private void updateDefaultPredictions() {
        if (stopProfitEnabled) {
            if (stopProfitPointMode) {
                // Position orders convert the entered points through getPointProfit and
                // getPointLoss. Both sides use the non-negated formula, so the loss amount carries
                // the sign of getPointLoss.
                showPointPrediction(tvPredictProfit, getPointProfit(), getVolume(), 1);
            } else {
                showSidePrediction(tvPredictProfit, getStopProfitPrice(), PositionOrderState.price, getVolume());
            }
        }
        if (stopLossEnabled) {
            if (stopLossPointMode) {
                showPointPrediction(tvPredictLoss, getPointLoss(), getVolume(), 2);
            } else {
                showSidePredictionAlt(tvPredictLoss, getStopLossPrice(), PositionOrderState.price, getVolume());
            }
        }
    }

    /**
     * 加减止赢价/止损价
     *
     * @param editText
     * @param bidOfferA
     * @param bidOfferB
     * @param isAdd
     * @param step
     */
    public void setStopPriceStep(EditText editText, double bidOfferA, double bidOfferB, boolean isAdd, double step) {
        // An empty field starts from bidOfferA. A result below 0 snaps back to bidOfferA.
        // Non-numeric text makes Double.valueOf throw; the exception is caught and the field is
        // left unchanged. Example: "1.1000" plus a step of 0.0001 with 4 digits gives "1.1001".
        double tempPrice = 0;
        try {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                tempPrice = bidOfferA;
            } else {
                tempPrice = Double.valueOf(editText.getText().toString());
            }
            if (isAdd) {
                tempPrice = tempPrice + step;
            } else {
                tempPrice = tempPrice - step;
            }
            tempPrice = tempPrice < 0 ? bidOfferA : tempPrice;
            editText.setText(PriceFormatter.format(tempPrice, OrderContext.digits));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStopPricePointStep(EditText editText, boolean isAdd) {
        // An empty field starts from OrderContext.limit, for the loss field as well. Values are
        // clamped at 0 and truncated on output. Examples: "0" minus one gives "0", and "2.7" plus
        // one gives "3". Non-numeric text throws a NumberFormatException that this method does not
        // catch.
        double pointValue = 0;
        if (TextUtils.isEmpty(editText.getText().toString())) {
            pointValue = OrderContext.limit;
        } else {
            pointValue = Double.valueOf(editText.getText().toString());
        }
        if (isAdd) {
            pointValue = pointValue + 1;
        } else {
            pointValue = pointValue - 1;
        }
        pointValue = pointValue < 0 ? 0 : pointValue;
        editText.setText((int) pointValue + "");
    }

    /**
     * 增减交易量
     */
    public Double stepVolume(EditText volEditText, Button reduceBtn, boolean isAdd) {
        // Empty text counts as 0 and is still stepped, so add gives 0.01 and reduce gives -0.01.
        // When the value is at or below 0.01 and isAdd is false, the reduce button is disabled and
        // the value is returned unstepped. Example: 0.05 plus one step gives about 0.06, and the
        // caller formats it to two decimals.
        double volume = 0;
        if (TextUtils.isEmpty(volEditText.getText().toString())) {
            volume = 0;
        } else {
            volume = parseText(volEditText);
            if (volume > 0.01 || isAdd) {
                reduceBtn.setEnabled(true);
            } else {
                reduceBtn.setEnabled(false);
                return volume;
            }
        }
        if (isAdd) {
            volume += 0.01;
        } else {
            volume -= 0.01;
        }
        return volume;
    }

    /**
     * A null view, blank text or non-numeric text (such as a lone ".") gives 0. Otherwise
     * Double.valueOf parses the trimmed text.
     */
    public double parseText(EditText text) {
        double quantity = 0;
        if (text != null) {
            String quantityText = text.getText().toString().trim();
            if (!TextUtils.isEmpty(quantityText)) {
                try {
                    quantity = Double.valueOf(quantityText);
                } catch (NumberFormatException e) {
                    quantity = 0;
                }
            }
        }
        return quantity;
    }

    public boolean validateVolume(double currentVol) {
        // Decimal places are counted from the text of the double. 0.015 gives "015" (3 places) and
        // is rejected; 1.5 gives "5" and passes; anything below 0.01 is rejected.
        String volStr = String.valueOf(currentVol);
        String decimalVol = volStr.substring(volStr.indexOf(".") + 1, volStr.length());
        if (currentVol < 0.01 || decimalVol.length() > 2) {
            showMessage(getString(R.string.please_put_int_correct_vol));
            return false;
        }
        return true;
    }

    public String formatPrice(double currentPrice) {
        // Returns "0.00" if formatting throws, for example when OrderContext.digits is out of
        // range for the formatter.
        String limitPriceStr = "0.00";
        try {
            limitPriceStr = PriceFormatter.format(currentPrice, OrderContext.digits);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return limitPriceStr;
    }

    public String formatTwoDecimals(double num) {
        return PriceFormatter.format(num, 2);
    }


    /**
     * 获取盈利或亏损点数量(按点获取)
     *
     * @param point        点数
     * @param predictType  盈亏类型   1 止盈, 2 止损
     */
    public void showPointPrediction(TextView predictTV, double point, double currentVol, int predictType) {
        // The amount is marketBid × points × volume. Example: marketBid 10, 30 points and 0.1 lots
        // give "$30.00", followed by the percentage from formatPercent.
        double predictProfit = OrderContext.marketBid * point * currentVol;
        String predictProfitStr = "$" + formatTwoDecimals(predictProfit);
        String predictPercent = formatPercent(predictProfit);
        predictTV.setText("预计盈亏 " + predictProfitStr + "/" + predictPercent);
    }

    /**
     * 获取盈利或亏损点数量(按点获取)
     *
     * @param point        点数
     * @param predictType  盈亏类型   1 止盈, 2 止损
     */
    public void showNegatedPointPrediction(TextView predictTV, double point, double currentVol, int predictType) {
        // Same product with the sign flipped. Example: marketBid 10, 20 points and 0.1 lots give
        // "$-20.00".
        double predictProfit = (OrderContext.marketBid * point * currentVol) * -1;
        String predictProfitStr = "$" + formatTwoDecimals(predictProfit);
        String predictPercent = formatPercent(predictProfit);
        predictTV.setText("预计盈亏 " + predictProfitStr + "/" + predictPercent);
    }

    /**
     * 获取盈利或亏损(按价格获取)
     *
     * @param price        止赢价/止损价
     * @param bidOffer     买价/卖价
     * @param bidOfferPair 买价/卖价
     * @param volume
     */
    public void showPricePrediction(TextView predictTV, double price, double bidOffer, double bidOfferPair, double volume) {
        double predictProfit = 0;
        String predictProfitStr = "";
        String predictPercent = "";
        if (OrderContext.enabled) {
            // The price gap is turned into points by multiplying by 10^digits. Example: digits 4,
            // stop price 1.1050, bidOffer 1.1000, marketBid 1 and volume 1 give 0.0050 × 10000 =
            // $50.00. When OrderContext.enabled is false, the sign is reversed by measuring from
            // bidOfferPair.
            predictProfit = (price - bidOffer) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        } else {
            predictProfit = (bidOfferPair - price) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        }
        predictProfitStr = "$" + formatTwoDecimals(predictProfit);
        predictPercent = formatPercent(predictProfit);
        predictTV.setText("预计盈亏 " + predictProfitStr + "/" + predictPercent);
    }

    public void showPricePredictionAlt(TextView predictTV, double price, double bidOffer, double bidOfferPair, double volume) {
        double predictProfit = 0;
        String predictProfitStr = "";
        String predictPercent = "";
        if (OrderContext.enabled) {
            // Uses the same formula as showPricePrediction.
            predictProfit = (price - bidOffer) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        } else {
            predictProfit = (bidOfferPair - price) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        }
        predictProfitStr = "$" + formatTwoDecimals(predictProfit);
        predictPercent = formatPercent(predictProfit);
        predictTV.setText("预计盈亏 " + predictProfitStr + "/" + predictPercent);
    }

    public void showSidePrediction(TextView predictTV, double price, double otherPrice, double volume) {
        double predictProfit = 0;
        String predictProfitStr = "";
        String predictPercent = "";
        // Same points-times-value formula, measured against otherPrice. Called with the position's
        // entry price from updateDefaultPredictions.
        if (OrderContext.enabled) {
            predictProfit = (price - otherPrice) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        } else {
            predictProfit = (otherPrice - price) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        }
        predictProfitStr = "$" + formatTwoDecimals(predictProfit);
        predictPercent = formatPercent(predictProfit);
        predictTV.setText("预计盈亏 " + predictProfitStr + "/" + predictPercent);
    }

    public void showSidePredictionAlt(TextView predictTV, double price, double otherPrice, double volume) {
        double predictProfit = 0;
        String predictProfitStr = "";
        String predictPercent = "";
        if (OrderContext.enabled) {
            predictProfit = (price - otherPrice) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        } else {
            predictProfit = (otherPrice - price) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        }
        predictProfitStr = "$" + formatTwoDecimals(predictProfit);
        predictPercent = formatPercent(predictProfit);
        predictTV.setText("预计盈亏 " + predictProfitStr + "/" + predictPercent);
    }

    public int getPointProfit() {
        // The value returned by FormatUtils.addScaledDouble minus the position price is scaled by
        // 10^PositionOrderState.digits and truncated toward zero by the int cast. Which price
        // feeds addScaledDouble, and which price is subtracted, depends on
        // PositionOrderState.isEnabled().
        if (PositionOrderState.isEnabled()) {
            return (int) ((FormatUtils.addScaledDouble(OrderContext.sellPrice, getStopProfitPoint(), PositionOrderState.digits)
                    - PositionOrderState.price) * (Math.pow(10, PositionOrderState.digits)));

        } else {
            return (int) ((FormatUtils.addScaledDouble(PositionOrderState.price, getStopProfitPoint(), PositionOrderState.digits)
                    - PositionOrderState.buyPrice) * (Math.pow(10, PositionOrderState.digits)));
        }
    }

    public int getPointLoss() {
        // Mirrors getPointProfit with FormatUtils.subtractScaled. In the disabled branch,
        // OrderContext.buyPrice is the price subtracted.
        if (PositionOrderState.isEnabled()) {
            return (int) ((FormatUtils.subtractScaled(OrderContext.sellPrice, getStopLossPoint(), PositionOrderState.digits)
                    - PositionOrderState.price) * (Math.pow(10, PositionOrderState.digits)));
        } else {
            return (int) ((FormatUtils.subtractScaled(PositionOrderState.price, getStopLossPoint(), PositionOrderState.digits)
                    - OrderContext.buyPrice) * (Math.pow(10, PositionOrderState.digits)));
        }
    }

    public void showDirectionPrediction(TextView predictTV, double price, double otherPrice, double volume) {
        double predictProfit = 0;
        String predictProfitStr = "";
        String predictPercent = "";
        // Same formula as the price predictions, measured against otherPrice. Pending orders pass
        // the pending price here.
        if (OrderContext.enabled) {
            predictProfit = (price - otherPrice) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        } else {
            predictProfit = (otherPrice - price) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        }
        predictProfitStr = "$" + formatTwoDecimals(predictProfit);
        predictPercent = formatPercent(predictProfit);
        predictTV.setText("预计盈亏 " + predictProfitStr + "/" + predictPercent);
    }

    public void showDirectionPredictionAlt(TextView predictTV, double price, double otherPrice, double volume) {
        double predictProfit = 0;
        String predictProfitStr = "";
        String predictPercent = "";
        if (OrderContext.enabled) {
            predictProfit = (price - otherPrice) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        } else {
            predictProfit = (otherPrice - price) * Math.pow(10, OrderContext.digits) * OrderContext.marketBid * volume;
        }
        predictProfitStr = "$" + formatTwoDecimals(predictProfit);
        predictPercent = formatPercent(predictProfit);
        predictTV.setText("预计盈亏 " + predictProfitStr + "/" + predictPercent);
    }

    public String formatPercent(double predictProfit) {
        double predictPercent = 0;
        // A marketAsk of 0 returns "0.00" with no percent sign, which avoids dividing by zero.
        // Example: a profit of 50 with marketAsk 1000 gives "5.00%".
        if (OrderContext.marketAsk == 0) {
            return "0.00";
        } else {
            predictPercent = predictProfit / OrderContext.marketAsk * 100;
        }
        Log.d(tag, "predictProfit : " + predictProfit + "predictPercent : " + predictPercent);
        Log.d(tag, "calcProfitLossPercent: " + formatTwoDecimals(predictPercent) + "%");
        return formatTwoDecimals(predictPercent) + "%";
    }

    /**
     * 更新最大可下单量
     *
     * @param symbol
     */
    public void updateMaxToOrder(String symbol) {
        // Does nothing until OrderContext.balanceEntity is set. Free funds (limitv × fbal −
        // deposit) are divided by the value of one lot, rounded down to a multiple of minorder,
        // then capped at maxorder. Example: 1 × 10000 − 2300 = 7700; at 1000 per lot that is 7.7;
        // with minorder 0.5 it becomes 7.5; with maxorder 5 the label shows 5.
        if (OrderContext.balanceEntity != null) {
            double maxToOrder = (KlineSettingManager2.findOffsetBean(AppConfig.currentAid).getLimitv() * OrderContext.balanceEntity.getFbal() - OrderContext.balanceEntity.getDeposit());
            maxToOrder = maxToOrder / calcOrderValue(symbol, (double) 1);
            // The variety is looked up by OrderContext.currency, not by the symbol argument.
            // Without a variety, or without the label, nothing is shown.
            VarietyBeanModel variety = TradeCache.varietyCache.findVariety(AppConfig.currentAid, OrderContext.currency);
            if (variety != null) {
                double maxToOrderOff = variety.getMaxorder();
                double rate = variety.getMinorder();
                if (tvMaxToOrder != null) {
                    maxToOrder = (int) (maxToOrder / rate) * rate;
                    maxToOrder = maxToOrder > maxToOrderOff ? maxToOrderOff : maxToOrder;
                    tvMaxToOrder.setText(String.format(getString(R.string.max_to_order), PriceFormatter.formatAmount(maxToOrder)));
                }
            }

        }
    }

    /**
     * 更新所需保证金
     */
    public void updateDeposit(String symbol, double volume) {
        // A layout without a deposit label skips the update.
        if (tvDeposit != null) {
            tvDeposit.setText(String.format(getString(R.string.deposit), formatTwoDecimals(calcOrderValue(symbol, volume))));
        }
    }

    public double calcOrderValue(String symbol, double volume) {
        // Returns 0 when the symbol or the variety is missing, or when getPairType returns a value
        // outside 1 to 6.
        double value = 0;
        if (symbol != null && OrderContext.getVariety() != null) {
            //CFD 品种的货币类型不是USD时按汇率换算

            if (OrderContext.getVariety().getPid() != null && OrderContext.getVariety().getPid().equals("CFD")) {
                List<ForeignPriceModel> priceList = activity.priceList;
                String currency = OrderContext.getVariety().getCurrency();
                // A non-USD CFD looks for a quote whose code contains "USD/" plus its currency. If
                // none is found, it falls through to the pair-type formulas below.
                if (!currency.equals("USD")) {
                    currencyPair = "USD/" + currency;
                    for (ForeignPriceModel priceModel : priceList) {
                        if (priceModel.getCode().contains(currencyPair)) {
                            return calcCurrencyAmount((double) volume, priceModel.getBuyPrice(), priceModel.getSellPrice());
                        }
                    }
                } else {
                    // USD CFDs pass zero rates, which calcCurrencyAmount never applies to a USD
                    // variety.
                    return calcCurrencyAmount((double) volume, 0, 0);
                }
            }
            switch (OrderContext.getPairType(symbol)) {
                case 1:
                    value = calcAmountByPoint((double) volume);
                    break;
                case 2:
                    value = calcAmountByVolume((double) volume);
                    break;
                case 3:
                    value = calcAmountByInverseRatio((double) volume);
                    break;
                case 4:
                    value = calcAmountByRatio((double) volume);
                    break;
                case 5:
                    value = calcAmountByInverseScaledPrice((double) volume);
                    break;
                case 6:
                    value = calcAmountByScaledPrice((double) volume);
                    break;

            }
        }
        return value;
    }

    private double calcCurrencyAmount(double volume, double bid, double ask) {
        double commodityPrice = 0;
        // Only order types 1 to 3 are valued here; type 4 yields 0. Example: volumeMultiple 100,
        // volume 2, price 50 and level 100 give 100, which becomes 700 for a non-USD variety
        // quoted at ask 7 with an enabled context.
        if (activity.orderType == 1) {
            commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume * latestPrice / getPriceLevel();
        }
        if (activity.orderType == 2 || activity.orderType == 3) {
            commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume * this.getPendPrice() / getPriceLevel();
        }
        if (!OrderContext.getVariety().getCurrency().equals("USD")) {
            if (OrderContext.isEnabled()) {
                commodityPrice *= ask;
            } else {
                commodityPrice *= bid;
            }
        }
        return commodityPrice;
    }


    /**
     * 发布价格*交易单位*交易手数(有杠杆)
     * //发布价格*交易单位*交易手数  (无杠杠)
     *
     * @param volume 用户输入的数量
     * @return
     */
    public double calcAmountByVolume(double volume) {
        double commodityPrice = 0;

        if (activity.orderType == 1) {
            commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume * latestPrice / getPriceLevel();
        } else if (activity.orderType == 2 || activity.orderType == 3) {
            // A pending order with an empty or zero pending price is valued at 0 rather than
            // priced at zero.
            if (getPendPrice() != 0) {
                commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume * this.getPendPrice() / getPriceLevel();
            }
        }
        return commodityPrice;
    }

    /**
     * 交易单位*交易手数(有杠杆)
     * 交易单位*交易手数 (无杠杠)
     *
     * @param volume
     * @return
     */
    public double calcAmountByPoint(double volume) {
        double commodityPrice = 0;
        // The level check avoids dividing by zero. Example: 100000 × 0.1 / 100 = 100.
        if (getPriceLevel() != 0) {
            commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume / getPriceLevel();
        }
        return commodityPrice;
    }

    /**
     * 当前比率*交易单位*交易手数(有杠杆)
     * 当前比率*交易单位*交易手数 (无杠杠)
     *
     * @param volume
     * @return
     */
    public double calcAmountByRatio(double volume) {
        double commodityPrice = 0;
        if (getPriceLevel() != 0) {
            // Like calcAmountByPoint, but multiplied by OrderContext.currentPrice. Example: 100000
            // × 0.1 × 1.2 / 100 = 120.
            commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume * OrderContext.currentPrice / getPriceLevel();
        }
        return commodityPrice;
    }

    /**
     * 交易单位*交易手数/当前比率(有杠杆)
     * 交易单位*交易手数/当前比率(无杠杆)
     *
     * @param volume
     * @return
     */
    public double calcAmountByInverseRatio(double volume) {
        double commodityPrice = 0;
        if (getPriceLevel() != 0) {
            // Divides by OrderContext.currentPrice. Example: 100000 × 0.1 / 1.25 / 100 = 80.
            commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume / OrderContext.currentPrice / getPriceLevel();
        }
        return commodityPrice;
    }

    /**
     * 标价比例*发布价*交易单位*交易手数
     *
     * @param volume
     * @return
     */
    public double calcAmountByScaledPrice(double volume) {
        double commodityPrice = 0;
        // The order price (latestPrice for market orders, the pending price for types 2 and 3) is
        // further multiplied by OrderContext.currentPrice.
        if (activity.orderType == 1) {
            commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume * latestPrice * OrderContext.currentPrice / getPriceLevel();
        } else if (activity.orderType == 2 || activity.orderType == 3) {
            if (getPendPrice() != 0) {
                commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume * this.getPendPrice() * OrderContext.currentPrice / getPriceLevel();
            }
        }
        return commodityPrice;
    }

    /**
     * 发布价*交易单位*交易手数/标价比例
     *
     * @param volume
     * @return
     */
    public double calcAmountByInverseScaledPrice(double volume) {
        double commodityPrice = 0;
        // Same as calcAmountByScaledPrice, but divides by OrderContext.currentPrice instead of
        // multiplying.
        if (activity.orderType == 1) {
            commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume * latestPrice / OrderContext.currentPrice / getPriceLevel();
        } else if (activity.orderType == 2 || activity.orderType == 3) {
            if (getPendPrice() != 0) {
                commodityPrice = OrderContext.getVariety().getVolumeMultiple() * volume * this.getPendPrice() / OrderContext.currentPrice / getPriceLevel();
            }
        }
        return commodityPrice;
    }

    public int getPriceLevel() {
        // A variety level of -1 means the account leverage from OrderContext.getLeverage is used.
        // Example: level -1 with leverage 100 returns 100; level 50 returns 50.
        if (OrderContext.getVariety().getLevel() == -1) {
            return OrderContext.getLeverage();
        }
        return OrderContext.getVariety().getLevel();
    }
}
