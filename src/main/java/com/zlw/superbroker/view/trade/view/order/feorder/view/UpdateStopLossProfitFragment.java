/*
 * Lets the user edit the take-profit and stop-loss of an existing forex order. Quotes for the
 * order's instrument update the OrderContext prices, and bindListeners then recomputes the current
 * price and the allowed boundaries. disableStopButtons fills the inputs from the stored values in
 * PositionOrderState, which calculatePoints converts to points, and the stp views switch each
 * input between points and price. A type-4 order event runs refreshUi, which checks the inputs and
 * hands them to calcCurrencyPrediction, and that either opens a confirmation dialog or calls
 * presenter4.modifyOrder.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.base.view.dialog.StopProfitDialog;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderEvent;
import com.zlw.superbroker.view.trade.view.order.feorder.state.OrderContext;
import com.zlw.superbroker.view.trade.view.order.feorder.state.PositionOrderState;
import com.zlw.superbroker.view.widget.StpPointAndPriceView;

/**
 * 外汇修改止盈止损界面
 */
public class UpdateStopLossProfitFragment extends FeOrderBaseFragment {


    /**
     * Used only on the direct-submit path of calcCurrencyPrediction, and filled by
     * injectDependencies.
     */
    @Inject
    FePendOrderPresenter presenter4;
    @Bind(R.id.tv_now_price)
    TextView tvNowPrice; //现价
    /**
     * Depends on the side: it holds the sell price when OrderContext.enabled is true and the buy
     * price otherwise. It is set in bindListeners.
     */
    private double nowPrice; //现价

    /**
     * Limits that the entered take-profit and stop-loss must respect in refreshUi. bindListeners
     * derives them from nowPrice using OrderContext.limit and OrderContext.stop.
     */
    private double stopProfitPrice; //止盈价边界
    private double stopLossPrice;  //止损价边界

    /**
     * Formatted boundaries, cached so the validation messages can show them.
     */
    private String stopProfitText; //止盈价字符串
    private String stopLossText;  //止损价字符串

    private String nowPriceText;   //现价字符串
    /**
     * True when the order already had a nonzero value on that side. On the first click in point
     * mode this decides whether the stored value is restored or the minimum is used.
     */
    private boolean stopProfitSet; //止盈是否已设定
    private boolean stopLossSet;  //止损是否已设定

    /**
     * Point distances from the current quote. calculatePoints always overwrites both of them.
     */
    private int stopProfitPoints; //止盈点数
    private int stopLossPoints; //止损点数

    private double basePrice;


    public static UpdateStopLossProfitFragment newInstance() {
        return new UpdateStopLossProfitFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_stop_loss_profit;
    }

    //处理下单事件及行情推送
    @Override
    protected void onPriceReceived(Object response) {
        if (response instanceof OrderEvent) {
            OrderEvent event = (OrderEvent) response;
            // Other event types are ignored, and only type 4 starts validation and a possible
            // submission.
            if (event.type == 4) {
                refreshUi();
            }
        } else if (response instanceof MqForeignPriceModel) {
            MqForeignPriceModel price = (MqForeignPriceModel) response;
            // Only quotes whose code matches PositionOrderState.instrumentId update this screen. Quotes
            // for other instruments are dropped.
            if (price != null && price.getCode().equals(PositionOrderState.instrumentId)) {

                // The buy price is derived by the activity from both sides of the quote, while the
                // sell price is stored as received.
                OrderContext.setBuyPrice(activity.computeDiff(price.getBuyPrice(), price.getSellPrice(), price.getCode()));

                OrderContext.setSellPrice(price.getSellPrice());
                // Boundaries and predictions are recomputed on every matching quote, so they
                // follow the latest prices.
                bindListeners();

            }
        }
    }

    //初始化基准值及现价显示
    @Override
    public void initData() {
        super.initData();
        // basePrice comes from PositionOrderState.volume3 and is passed to every profit and loss
        // prediction.
        basePrice = PositionOrderState.volume3;


        // Shows whatever nowPrice holds at this moment. bindListeners replaces the text once a
        // matching quote arrives.
        tvNowPrice.setText(formatPrice(nowPrice));

    }

    @Override
    public void setupView() {
        super.setupView();
    }


    //根据已有的止盈止损刷新视图状态
    @Override
    public void disableStopButtons() {
        // The points are derived first so that the enabled branches below can display them.
        calculatePoints(PositionOrderState.provision, PositionOrderState.stopValue);

        // 止盈
        if (PositionOrderState.provision != 0.0) {
            stopProfitSet = true;
            etStopProfit.setEnabled(true);
            ivStopProfit.setSelected(true);
            stpViewStopProfit.refresh();
            stopProfitEnabled = true;
            // Sides that start enabled begin in point mode, so refreshUi rebuilds their price from
            // the typed point count.
            stopProfitPointMode = true;
            // This shows the points that calculatePoints derived from the order's stored values.
            etStopProfit.setText(stopProfitPoints + "");

        } else {
            // A stored value of 0 counts as not set, so that input is disabled and its button is
            // unselected.
            stopProfitSet = false;
            etStopProfit.setEnabled(false);
            ivStopProfit.setSelected(false);

        }

        if (PositionOrderState.stopValue != 0.0) {
            stopLossSet = true;
            etStopLoss.setEnabled(true);
            ivStopLoss.setSelected(true);
            stopLossEnabled = true;
            stopLossPointMode = true;
            stpViewStopLoss.refresh();
            etStopLoss.setText(stopLossPoints + "");

        } else {
            stopLossSet=false;
            ivStopLoss.setSelected(false);
            etStopLoss.setEnabled(false);
        }
        updatePredictions();

    }

    /**
     * Converts take-profit and stop-loss prices into point distances from the current quote at
     * OrderContext.digits decimals, and falls back to the minimums limit and stop when a price is
     * 0. On the buy side (enabled), profit is provision minus sellPrice and loss is sellPrice
     * minus stopValue. The sell side measures from buyPrice with the signs swapped. Example: with
     * digits 4 and sellPrice 1.1000, a provision of 1.1050 gives 0.0050 × 10^4 = 50 profit points,
     * and a stopValue of 1.0980 gives 20 loss points.
     */
    private void calculatePoints(double provision, double stopValue) {
        if (provision != 0) {
            stopProfitPoints = OrderContext.enabled ?(int) PriceFormatter.round((provision - OrderContext.sellPrice) * Math.pow(10, OrderContext.digits), OrderContext.digits) : (int) PriceFormatter.round((OrderContext.buyPrice - provision) * Math.pow(10, OrderContext.digits), OrderContext.digits);

        } else {
            stopProfitPoints = OrderContext.limit;
        }

        if (stopValue != 0) {
            stopLossPoints = OrderContext.enabled ? (int) PriceFormatter.round((OrderContext.sellPrice - stopValue) * Math.pow(10, OrderContext.digits), OrderContext.digits) : (int) PriceFormatter.round((stopValue - OrderContext.buyPrice) * Math.pow(10, OrderContext.digits), OrderContext.digits);
        } else {
            stopLossPoints = OrderContext.stop;
        }

    }


    //初始化监听器
    @Override
    public void initStopPriceViews() {
        // In each stp view, onIncrease switches that input to points and onDecrease switches it to
        // a price, and both rewrite the EditText text to match.
        stpViewStopProfit.setPointAndPriceOnClickListenter(new StpPointAndPriceView.PointAndPriceListener() {
            // 止盈-点数被点击
            @Override
            public void onIncrease() {
                stopProfitPointMode = true;

                // On the first click while the input is still auto-filled, points come back from
                // the order's stored prices if that side was set, and otherwise the minimum limit
                // is used. Later clicks recompute the points from the prices currently entered.
                if (stopProfitSet && stopProfitAuto) {

                    calculatePoints(PositionOrderState.provision, PositionOrderState.stopValue);
                }


                if (!stopProfitSet && stopProfitAuto) {
                    stopProfitPoints = OrderContext.limit;
                }

                if (!stopProfitAuto) {
                    calculatePoints(getStopProfitPrice(), getStopLossPrice());

                }


                if (stopProfitAuto) {
                    // Clearing the auto flag sends later clicks down the entered-price path.
                    stopProfitAuto = false;
                }

                etStopProfit.setText(stopProfitPoints + "");
                // The profit side passes mode 1 to showPointPrediction, and the loss side passes
                // mode 2.
                showPointPrediction(tvPredictProfit, getPointProfit(), basePrice, 1);

            }

            @Override
            public void onDecrease() {
                // 止盈-价格被点击
                stopProfitPointMode = false;
                // Turns the entered point count into a price away from the current quote: above
                // sellPrice when buying and below buyPrice when selling.
                double price = OrderContext.enabled ? FormatUtils.addScaledDouble(OrderContext.sellPrice, getStopProfitPoint(), OrderContext.digits) : FormatUtils.subtractScaled(OrderContext.buyPrice, getStopProfitPoint(), OrderContext.digits);
                etStopProfit.setText(formatPrice(price));
                showSidePrediction(tvPredictProfit, getStopProfitPrice(), PositionOrderState.price, basePrice);
            }
        });

        stpViewStopLoss.setPointAndPriceOnClickListenter(new StpPointAndPriceView.PointAndPriceListener() {
            @Override
            public void onIncrease() {
                // 止损-点数被点击
                stopLossPointMode = true;

                if (stopLossSet && stopLossAuto) {
                    calculatePoints(PositionOrderState.provision, PositionOrderState.stopValue);
                }

                if (!stopLossSet && stopLossAuto) {
                    stopLossPoints = OrderContext.stop;
                }

                if (!stopLossAuto) {
                    calculatePoints(getStopProfitPrice(), getStopLossPrice());
                }

                if (stopLossAuto) {
                    stopLossAuto = false;
                }

                etStopLoss.setText(stopLossPoints + "");
                showPointPrediction(tvPredictLoss, getPointLoss(), basePrice, 2);
            }

            @Override
            public void onDecrease() {
                // 止损-价格被点击
                stopLossPointMode = false;
                // The loss price mirrors the profit case: it lies below sellPrice when buying and
                // above buyPrice when selling.
                double price = OrderContext.enabled ? FormatUtils.subtractScaled(OrderContext.sellPrice, getStopLossPoint(), OrderContext.digits) : FormatUtils.addScaledDouble(OrderContext.buyPrice, getStopLossPoint(), OrderContext.digits);
                etStopLoss.setText(formatPrice(price));
                // The loss side uses the Alt prediction variant, measured against
                // PositionOrderState.price.
                showSidePredictionAlt(tvPredictLoss, getStopLossPrice(), PositionOrderState.price, basePrice);
            }
        });
    }

    //根据最新价格刷新现价及止盈止损价边界
    @Override
    void bindListeners() {
        // On the buy side the current price is the sell price. The profit boundary is that price
        // plus limit points and the loss boundary is that price minus stop points, at
        // OrderContext.digits.
        if (OrderContext.enabled) {
            nowPrice = OrderContext.sellPrice;
            nowPriceText = formatPrice(nowPrice);
            tvNowPrice.setText(nowPriceText);
            stopProfitPrice = FormatUtils.addScaledDouble(nowPrice, OrderContext.limit, OrderContext.digits);
            stopLossPrice = FormatUtils.subtractScaled(nowPrice, OrderContext.stop, OrderContext.digits);

            stopProfitText = formatPrice(stopProfitPrice);
            stopLossText = formatPrice(stopLossPrice);




        } else {
            //卖
            nowPrice = OrderContext.buyPrice;
            nowPriceText = formatPrice(nowPrice);
            tvNowPrice.setText(nowPriceText);
            // The sell side mirrors this from the buy price, with the profit boundary below it and
            // the loss boundary above it.
            stopProfitPrice = FormatUtils.subtractScaled(nowPrice, OrderContext.limit, OrderContext.digits);
            stopLossPrice = FormatUtils.addScaledDouble(nowPrice, OrderContext.stop, OrderContext.digits);
            stopProfitText = formatPrice(stopProfitPrice);
            stopLossText = formatPrice(stopLossPrice);



        }


        updatePredictions();
    }



    //校验止盈止损后提交修改
    @Override
    void refreshUi() {
        // In price mode these typed prices are used as they are, and point mode replaces them
        // below.
        double stopProfit = getStopProfitPrice(); // 目标止盈
        double stopLoss = getStopLossPrice(); // 目标止损
        boolean isBuy = OrderContext.enabled;

        if (stopProfitPointMode) {
            if (OrderContext.enabled) {
                stopProfit = FormatUtils.addScaledDouble(OrderContext.sellPrice, getStopProfitPoint(), OrderContext.digits);
            } else {
                stopProfit = FormatUtils.subtractScaled(OrderContext.buyPrice, getStopProfitPoint(), OrderContext.digits);
            }

            // The point count must lie between limit and 20000. For example, with limit 10 both 5
            // and 20001 are rejected, and the method returns before any boundary check or
            // submission.
            if (getStopProfitPoint() < OrderContext.limit || getStopProfitPoint() > 20000) {
                showMessage("止盈点数必须>=" + OrderContext.limit + " 且 <= 20000");
                return;
            }
        }

        if (stopLossPointMode) {
            if (OrderContext.enabled) {
                stopLoss = FormatUtils.subtractScaled(OrderContext.sellPrice, getStopLossPoint(), OrderContext.digits);
            } else {
                stopLoss = FormatUtils.addScaledDouble(OrderContext.buyPrice, getStopLossPoint(), OrderContext.digits);
            }

            // Same range rule for stop-loss points, with OrderContext.stop as the minimum.
            if (getStopLossPoint() < OrderContext.stop || getStopLossPoint() > 20000) {
                showMessage("止损点数必须>=" + OrderContext.stop + " 且 <= 20000");
                return;
            }

        }

        // Only enabled sides are compared with their boundaries, and the first failure shows a
        // message and stops. Example for a buy: a boundary of 1.1010 and a take-profit of 1.1005
        // fail with ">=1.1010".
        if (isBuy) {
            // 买
            if (stopProfitEnabled && stopProfit < stopProfitPrice) {
                showMessage(getString(R.string.stop_profit_must) + ">=" + stopProfitText);
            } else if (stopLossEnabled && stopLoss > stopLossPrice) {
                showMessage(getString(R.string.stop_loss_must) + "<=" + stopLossText);
            } else {
                calcCurrencyPrediction(null, stopProfit, stopLoss);
            }
        } else {

            // 卖
            if (stopProfitEnabled && stopProfit > stopProfitPrice) {
                showMessage(getString(R.string.stop_profit_must) + "<=" + stopProfitText);
            } else if (stopLossEnabled && stopLoss < stopLossPrice) {
                showMessage(getString(R.string.stop_loss_must) + ">=" + stopLossText);
            } else {
                calcCurrencyPrediction(null, stopProfit, stopLoss);
            }
        }



    }




    //外汇提交订单
    @Override
    void calcCurrencyPrediction(String percent, double stopProfit, double stopLoss) {
        // The "fe" deal setting chooses between a confirmation dialog and immediate submission.
        boolean selected = KlineSettingManager2.isDealShakeEnabled("fe");

        if (selected) {

            // The dialog shows the default-price text for a disabled side, but the numeric
            // stopProfit and stopLoss are still passed to the listener.
            String priceToConfirmStopProfit = stopProfitEnabled ? formatPrice(stopProfit) : getString(R.string.default_price);
            String priceToConfirmStopLoss = stopLossEnabled ? formatPrice(stopLoss) : getString(R.string.default_price);


            // The activity's ActionClickListener receives the account id, the order id and both
            // prices, so submitting from the dialog is left to that listener.
            StopProfitDialog dialogPriceConfirm = DialogFactory.createStopProfitDialog(getString(R.string.order_confirm), activity.cnName, priceToConfirmStopProfit, priceToConfirmStopLoss, String.valueOf(PositionOrderState.volume3), "fe", activity.new ActionClickListener(AppConfig.currentAid, PositionOrderState.orderId, stopProfit, stopLoss));
            showDialog(dialogPriceConfirm);

        } else {
            // Sends the change immediately, using the current account and
            // PositionOrderState.orderId.
            presenter4.modifyOrder(AppConfig.currentAid, PositionOrderState.orderId, stopProfit, stopLoss);

            // The activity is reset only on the direct path, not on the dialog path.
            activity.onRequestStart();

        }
    }
    @Override
    public void injectDependencies() {
        // Fills presenter4 and the other @Inject fields from FeOrderComponent. This must run
        // before calcCurrencyPrediction takes the direct path.
        getComponent(FeOrderComponent.class).inject(this);
    }

    @Override
    public String getTitle() {
        return "外汇修改止盈止损";
    }

}
