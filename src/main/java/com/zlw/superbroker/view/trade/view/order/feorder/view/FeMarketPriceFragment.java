/*
 * Market-order screen for foreign-exchange products. It keeps the current buy and sell quotes in
 * the shared OrderContext and derives the closest allowed take-profit and stop-loss prices from
 * them. It checks the user's stop entries before placing an order. Price messages for the selected
 * code refresh the quotes and limits through bindListeners. An OrderEvent of type 1 recomputes the
 * limits and runs refreshUi, which validates the stops and passes to calcCurrencyPrediction to
 * check the volume and then confirm or submit. OrderContext.enabled selects the buy side
 * throughout; when false the sell side is used.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderEvent;
import com.zlw.superbroker.view.trade.view.order.feorder.state.OrderContext;
import com.zlw.superbroker.view.widget.StpPointAndPriceView;

public class FeMarketPriceFragment extends FeOrderBaseFragment {

  FePendOrderPresenter orderService;

  /**
   * Limit prices written by bindListeners and read by refreshUi. For a buy, take-profit must be at
   * least mustStopProfitPrice and stop-loss at most mustStopLossPrice; for a sell the comparisons
   * are reversed.
   */
  private double mustStopProfitPrice;
  private double mustStopLossPrice;

  /**
   * Returns a new, separate instance on each call; the pager adapter uses it for its first page.
   */
  public static Fragment subscribePrices() {
    return new FeMarketPriceFragment();
  }

  private double minOrderVolume;//最小下单手数double类型

  //点数，止盈
  private int stopProfitPoints;
  //点数，止损
  private int stopLossPoints;

  /**
   * Formatted forms of the two limit prices, so refreshUi's messages show the same values it
   * compared against.
   */
  private String stopProfitText;
  private String stopLossText;

  @Override
  protected void onPriceReceived(Object event) {
    super.onPriceReceived(event);
    if (event instanceof OrderEvent) {
      OrderEvent orderEvent = (OrderEvent) event;
      // Type 1 refreshes the limits from the latest quotes before refreshUi validates and places
      // the order, so the comparison never uses limits from older quotes.
      if (orderEvent.type == 1) {
        bindListeners();
        refreshUi();
      }
    } else if (event instanceof MqForeignPriceModel) {
      MqForeignPriceModel mqForeignPrice = (MqForeignPriceModel) event;
      // Messages for any other code are ignored, so only quotes for the product being ordered
      // change OrderContext.
      if (mqForeignPrice != null && mqForeignPrice.getCode().equals(OrderContext.currency)) {
        //买入价由买价、卖价和品种代码计算
        OrderContext.setBuyPrice(activity.computeDiff(mqForeignPrice.getBuyPrice(),
                mqForeignPrice.getSellPrice(), mqForeignPrice.getCode()));
        // The sell price is stored as received, while the buy price is first passed through
        // activity.computeDiff.
        OrderContext.setSellPrice(mqForeignPrice.getSellPrice());
        // Only the limits are recomputed here; a quote update never places an order.
        bindListeners();
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_fe_market_price;
  }

  @Override
  public void injectDependencies() {
    getComponent(FeOrderComponent.class).inject(this);
  }

  @Override
  public void initData() {
    super.initData();
    updatePointPredictions();

    updateMaxToOrder(OrderContext.getCurrency());
    updateDeposit(OrderContext.getCurrency(), minOrderVolume);

  }

  /**
   * 设置最小下单手数
   */
  private void updatePointPredictions() {
    // The minimum volume comes from the cached variety for the current account and product, and it
    // also becomes the default volume shown.
    minOrderVolume = TradeCache.VarietyCache.findVariety(AppConfig.currentAid, OrderContext.currency).getMinorder();
    volumeEdit.setText(minOrderVolume + "");
  }

  @Override
  public void setupView() {
    super.setupView();
  }

  /**
   * 计算止盈止损价格限制
   */
  @Override
  void bindListeners() {
    // For a buy, both limits are measured from the sell price; for a sell, both are measured from
    // the buy price. Each is moved by OrderContext.limit or OrderContext.stop points at
    // OrderContext.digits decimals.
    if (OrderContext.enabled) {
      //计算止盈
      mustStopProfitPrice = PriceFormatter.roundPrice(FormatUtils.addScaledDouble(OrderContext.sellPrice, OrderContext.limit, OrderContext.digits), OrderContext.digits);
      //计算止损
      mustStopLossPrice = PriceFormatter.roundPrice(FormatUtils.subtractScaled(OrderContext.sellPrice, OrderContext.stop, OrderContext.digits), OrderContext.digits);
      stopProfitText = formatPrice(mustStopProfitPrice);
      stopLossText = formatPrice(mustStopLossPrice);
    } else {
      //计算止盈
      mustStopProfitPrice = PriceFormatter.roundPrice(FormatUtils.subtractScaled(OrderContext.buyPrice, OrderContext.limit, OrderContext.digits), OrderContext.digits);
      //计算止损
      mustStopLossPrice = FormatUtils.addScaledDouble(OrderContext.buyPrice, OrderContext.stop, OrderContext.digits);
      stopProfitText = formatPrice(mustStopProfitPrice);
      stopLossText = formatPrice(mustStopLossPrice);
    }
    updatePredictions();
  }

  /**
   * 校验止盈止损后下单
   */
  @Override
  void refreshUi() {
    // Starts from the entered prices; in point mode these are replaced by prices derived from the
    // entered point counts.
    double profitPrice = getStopProfitPrice();
    double lossPrice = getStopLossPrice();
    if (stopProfitPointMode) {
      if (OrderContext.enabled) {
        profitPrice = PriceFormatter.roundPrice(FormatUtils.addScaledDouble(OrderContext.sellPrice, this.getStopProfitPoint(), OrderContext.digits), OrderContext.digits);
      } else {
        profitPrice = PriceFormatter.roundPrice(
            FormatUtils.subtractScaled(OrderContext.buyPrice, this.getStopProfitPoint(),
                OrderContext.digits), OrderContext.digits);
      }

      // A point count must lie between the minimum distance and 20000 inclusive. With limit 30, an
      // entry of 25 shows the message and returns before any order is placed.
      if (getStopProfitPoint() < OrderContext.limit || getStopProfitPoint() > 20000) {
        showMessage("止盈点数必须>=" + OrderContext.limit + " 且 <= 20000");
        return;
      }
    }
    if (stopLossPointMode) {
      if (OrderContext.enabled) {
        lossPrice = PriceFormatter
            .roundPrice(FormatUtils.subtractScaled(OrderContext.sellPrice, this.getStopLossPoint(),
                OrderContext.digits), OrderContext.digits);
      } else {
        lossPrice = PriceFormatter
            .roundPrice(FormatUtils.addScaledDouble(OrderContext.buyPrice, this.getStopLossPoint(),
                OrderContext.digits), OrderContext.digits);
      }
      // Same range check for stop-loss against OrderContext.stop; it runs only if the take-profit
      // check passed.
      if (getStopLossPoint() < OrderContext.stop || getStopLossPoint() > 20000) {
        showMessage("止损点数必须>=" + OrderContext.stop + "且 <= 20000");
        return;
      }
    }

    Log.d(tag, "verifyPriceToOrder: buyPrice : " + OrderContext.buyPrice);
    Log.d(tag, "verifyPriceToOrder: sellPrice : " + OrderContext.sellPrice);
    Log.d(tag, "verifyPriceToOrder: stopProfit : " + profitPrice + " stopLoss : " + lossPrice);
    Log.d(tag, "verifyPriceToOrder: mustStopProfitPrice : " + mustStopProfitPrice
        + " mustStopLossPrice : " + mustStopLossPrice);
    // Price checks apply only where stopProfitEnabled or stopLossEnabled is set. Take-profit is
    // checked first, so at most one message is shown and the order is sent only if both checks
    // pass.
    if (OrderContext.enabled) {
      String side = AppConfig.OrderDefaults.BUY_SIDE;
      if (stopProfitEnabled && profitPrice < mustStopProfitPrice) {
        showMessage(this.getString(R.string.stop_profit_must) + ">=" + stopProfitText);
      } else if (stopLossEnabled && lossPrice > mustStopLossPrice) {
        showMessage(this.getString(R.string.stop_loss_must) + "<=" + stopLossText);
      } else {
        calcCurrencyPrediction(side, profitPrice, lossPrice);
      }
    } else {
      String side = AppConfig.OrderDefaults.SELL_SIDE;
      if (stopProfitEnabled && profitPrice > mustStopProfitPrice) {
        showMessage(this.getString(R.string.stop_profit_must) + "<=" + stopProfitText);
      } else if (stopLossEnabled && lossPrice < mustStopLossPrice) {
        showMessage(this.getString(R.string.stop_loss_must) + ">=" + stopLossText);
      } else {
        calcCurrencyPrediction(side, profitPrice, lossPrice);
      }
    }
  }

  /**
   * 校验手数后弹出确认框或直接下单
   */
  @Override
  void calcCurrencyPrediction(String side, double profitPrice, double lossPrice) {
    double volume = getVolume();
    // Nothing is placed unless validateVolume accepts the entered volume.
    if (validateVolume(volume)) {
      //获取价格
      double price;
      // Buy orders go out at the current buy price and sell orders at the sell price, matching the
      // quotes OrderContext holds.
      if (OrderContext.enabled) {
        price = OrderContext.buyPrice;
      } else {
        price = OrderContext.sellPrice;
      }

      // With the "fe" confirmation setting on, the order parameters travel inside an
      // ActionClickListener on the dialog, and nothing is sent until the user confirms. Otherwise
      // the order goes out at once with a final argument of 0L.
      if (KlineSettingManager2.isDealShakeEnabled("fe")) {
        showDialog(DialogFactory.createConfirmOrderDialog("fe",
            getString(R.string.order_confirm),
            activity.cnName,
            TextUtils.equals(side, AppConfig.OrderDefaults.BUY_SIDE) ? "买" : "卖",
            formatPrice(price),
            volume + "", activity.new ActionClickListener(1, activity.accountId, OrderContext.currency, side,
                AppConfig.OrderDefaults.DEFAULT_VALIDITY, volume, price, profitPrice, lossPrice), null)
        );
      } else {
        orderService.placeOrder(activity.accountId, OrderContext.currency, side, AppConfig.OrderDefaults.DEFAULT_VALIDITY, volume, price, profitPrice, lossPrice, 0L);

        // onRequestStart runs only on the direct path here.
        activity.onRequestStart();
      }
    }
  }

  /**
   * 初始化止盈止损UI
   */
  @Override
  void initStopPriceViews() {
    //定价模式监听止盈
    stpViewStopProfit.setPointAndPriceOnClickListenter(
        new StpPointAndPriceView.PointAndPriceListener() {
          @Override
          public void onPointMode() {
            stopProfitPointMode = true;
            // On a switch to point mode while the field is still automatic, the minimum distance
            // OrderContext.limit is filled in. Otherwise the current prices are converted to
            // points through computeStopPoints.
            if (stopProfitAuto) {
              etStopProfit.setText(OrderContext.limit + "");
            } else {
              //根据设置的定价计算定点
              computeStopPoints(getStopProfitPrice(), getStopLossPrice());
              etStopProfit.setText(stopProfitPoints + "");//点数定点显示
            }
            // The auto flag is cleared after its first use, so later mode switches keep the user's
            // values.
            if (stopProfitAuto) {
              stopProfitAuto = false;
            }

            // The prediction uses the point count minus OrderContext.orderType; the last argument
            // 1 marks the profit side.
            showPointPrediction(tvPredictProfit,
                getStopProfitPoint() - OrderContext.orderType, getVolume(),
                1);
          }

          @Override
          public void onPriceMode() {
            stopProfitPointMode = false;
            double price;
            // Converts the entered points back to a price: above the sell price for a buy, below
            // the buy price for a sell.
            if (OrderContext.enabled) {
              price = FormatUtils
                  .addScaledDouble(OrderContext.sellPrice, getStopProfitPoint(), OrderContext.digits);
            } else {
              price = FormatUtils
                  .subtractScaled(OrderContext.buyPrice, getStopProfitPoint(), OrderContext.digits);
            }

            etStopProfit.setText(formatPrice(price));//价格显示
            // The price-mode prediction uses minOrderVolume rather than the entered volume.
            showPricePrediction(tvPredictProfit, getStopProfitPrice(), OrderContext.buyPrice,
                OrderContext.sellPrice, minOrderVolume);
          }
        });

    //定价模式监听止损
    stpViewStopLoss.setPointAndPriceOnClickListenter(
        new StpPointAndPriceView.PointAndPriceListener() {
          @Override
          public void onPointMode() {
            stopLossPointMode = true;
            // Same auto-fill rule as take-profit, using the minimum stop distance
            // OrderContext.stop.
            if (stopLossAuto) {
              etStopLoss.setText(OrderContext.stop + "");
            } else {
              computeStopPoints(getStopProfitPrice(), getStopLossPrice());
              etStopLoss.setText(stopLossPoints + "");
            }
            if (stopLossAuto) {
              stopLossAuto = false;
            }
            // Here the point count is offset by adding OrderContext.orderType, and 2 marks the
            // loss side.
            showNegatedPointPrediction(tvPredictLoss,
                getStopLossPoint() + OrderContext.orderType, getVolume(),
                2);
          }

          @Override
          public void onPriceMode() {
            stopLossPointMode = false;
            double price;
            if (OrderContext.enabled) {
              // The stop-loss price lies below the sell price for a buy and above the buy price
              // for a sell.
              price = FormatUtils
                  .subtractScaled(OrderContext.sellPrice, getStopLossPoint(), OrderContext.digits);
            } else {
              price = FormatUtils
                  .addScaledDouble(OrderContext.buyPrice, getStopLossPoint(), OrderContext.digits);
            }
            etStopLoss.setText(formatPrice(price));//显示价格
            showPricePredictionAlt(tvPredictLoss, getStopLossPrice(), OrderContext.buyPrice,
                OrderContext.sellPrice, minOrderVolume);
          }
        });
  }

  /**
   * 计算点数
   *
   * @param profitPrice 止盈定价
   * @param lossPrice 止损定价
   */
  private void computeStopPoints(double profitPrice, double lossPrice) {
    // A zero price means none was entered, so the minimum distance is used instead. Example buy:
    // sellPrice 1.10000, profitPrice 1.10300, digits 5 gives 0.00300 × 10^5 = 300 points.
    if (profitPrice != 0) {
      if (OrderContext.enabled) {//买入
        stopProfitPoints = (int) PriceFormatter.roundPrice(
            (profitPrice - OrderContext.sellPrice) * Math.pow(10, OrderContext.digits),
            OrderContext.digits);
      } else {//卖出
        stopProfitPoints = (int) PriceFormatter.roundPrice(
            (OrderContext.buyPrice - profitPrice) * Math.pow(10, OrderContext.digits),
            OrderContext.digits);
      }
    } else {
      stopProfitPoints = OrderContext.limit;
    }
    // Stop-loss distance is measured in the opposite direction, so a stop on the correct side
    // gives a positive count. Example sell: buyPrice 1.10000, lossPrice 1.10250, digits 5 gives
    // 250 points.
    if (lossPrice != 0) {
      if (OrderContext.enabled) {
        stopLossPoints = (int) PriceFormatter.roundPrice(
            (OrderContext.sellPrice - lossPrice) * Math.pow(10, OrderContext.digits),
            OrderContext.digits);
      } else {
        stopLossPoints = (int) PriceFormatter.roundPrice(
            (lossPrice - OrderContext.buyPrice) * Math.pow(10, OrderContext.digits),
            OrderContext.digits);
      }
    } else {
      stopLossPoints = OrderContext.stop;
    }
  }

  @Override
  public String getTitle() {
    return "外汇市价单";
  }

}
