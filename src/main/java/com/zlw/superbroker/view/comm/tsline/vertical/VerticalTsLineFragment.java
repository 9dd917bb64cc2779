/*
 * Shows a live intraday trend chart for one instrument with a quote panel (last price, change,
 * rate, best ask and bid, volume), and lets the chart drive condition orders. loadData waits one
 * second, reads code and pid from the arguments, asks the presenter for sessions, five-level
 * prices, handicap and conditions, and then subscribes to the event bus. setTradeTime stores the
 * sessions and only then requests the minute history, which showPriceTsLine puts into tapeData.
 * Price ticks from the bus are folded into tapeData by updateTapeEntry and written to the panel by
 * updateTapeView. tradeTimes, tapeData, ySettle and digitsPattern are shared state filled by these
 * callbacks.
 */
package com.zlw.superbroker.view.comm.tsline.vertical;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.event.ClearOrderLine;
import com.zlw.superbroker.base.event.ConditionOrderConfirmEvent;
import com.zlw.superbroker.base.event.GetConditionEvent;
import com.zlw.superbroker.base.event.OrderDirect;
import com.zlw.superbroker.base.event.OrderLineEvent;
import com.zlw.superbroker.base.event.OrderVolume;
import com.zlw.superbroker.base.event.UpdateConditionEvent;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.event.BusSubscriber;
import com.zlw.superbroker.data.base.factory.Transform;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.ConditionModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;
import com.zlw.superbroker.view.comm.tsline.BaseTsLineFragment;
import com.zlw.superbroker.view.comm.tsline.vertical.di.DaggerVerticalTsLineComponent;
import com.zlw.superbroker.view.comm.tsline.vertical.di.VerticalTsLineComponent;
import com.zlw.superbroker.view.comm.tsline.vertical.di.VerticalTsLineModule;
import com.zlw.superbroker.view.comm.tsline.widget.TimeTrendChart;
import com.zlw.superbroker.view.me.event.RiseEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述：分时图
 */
public class VerticalTsLineFragment extends BaseTsLineFragment {
    /**
     * Filled by component.inject in initComponent. initLoad and setTradeTime call it, so
     * initComponent must run before them.
     */
    VerticalTsLinePresenter presenter;

    @Bind(R.id.view_time_date_vertical)
    TimeTrendChart mTimeTrendChart;

    @Bind(R.id.layout_tape)
    LinearLayout layoutTape;
    @Bind(R.id.tv_tape_price)
    TextView tvPrice;
    @Bind(R.id.tv_tape_chg)
    TextView tvTapeChg;
    @Bind(R.id.tv_tape_rate)
    TextView tvTapeRate;

    @Bind(R.id.tv_tape_sell)
    TextView tvTapeSell;
    @Bind(R.id.tv_tape_sell_hand_now)
    TextView tvTapeSellHandNow;
    @Bind(R.id.tv_tape_buy)
    TextView tvTapeBuy;
    @Bind(R.id.tv_tape_buy_hand_now)
    TextView tvTapeBuyHandNow;

    @Bind(R.id.text_store)
    TextView tvSTore;
    @Bind(R.id.tv_tape_store)
    TextView tvTapeSTore;
    @Bind(R.id.tv_tape_store_hand_now)
    TextView tvTapeSToreHandNow;

    VerticalTsLineComponent component;
    /**
     * Previous settlement price, set only by setHandicap. updateTapeView and setHandicap compute
     * change and rate against it, and it is 0 until a handicap arrives.
     */
    private float ySettle;

    /**
     * Minute bars in ascending time order once showPriceTsLine has reversed them. While it is
     * empty, updateTapeEntry ignores every tick.
     */
    private List<PriceTsLineModel.DataEntity> tapeData = new ArrayList<>();
    /**
     * Session windows used by getSessionOpenTime. While the list is empty every lookup returns -1,
     * so ticks are dropped until setTradeTime runs.
     */
    private List<TradeTimeModel.TradeTime> tradeTimes = new ArrayList<>();
    /**
     * Pattern for every DecimalFormat in the panel. setDigits replaces it with zero formatted to
     * the product's decimal digit count. The default "0" prints whole numbers.
     */
    private String digitsPattern = "0";

    /**
     * The argument keys must match the reads in initLoad ("code" and "pid").
     */
    public static VerticalTsLineFragment newInstance(String code, String bc, String productId) {
        VerticalTsLineFragment fragment = new VerticalTsLineFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("bc", bc);
        args.putString("pid", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical_tsline;
    }

    @Override
    public void initComponent() {
        // The module gets this fragment, and inject then sets presenter.
        component = DaggerVerticalTsLineComponent.builder()
                .verticalTsLineModule(new VerticalTsLineModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void loadData() {
        // The one-second timer delays the first requests. It is observed on the main thread, so
        // the presenter calls and the bus subscription start there, and the emitted Long is passed
        // to initLoad unused.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        initLoad((Long) o);
                    }

                    // code and productId are read before any load or subscription. The tick
                    // handler's code.equals check therefore never sees a null code.
                    public void initLoad(Long aLong) {
                        productId = getArguments().getString("pid");
                        code = getArguments().getString("code");
                        presenter.loadTradeTime(code);
                        presenter.loadFivePrice(code);
                        presenter.loadHandicap(code);
                        presenter.loadCondition();
                        subscribeRxEvents();
                    }
                });
    }

    @Override
    public void setupView() {
        mTimeTrendChart.setEnableOperate(true);
        // setDigits reads productId and ignores its own failures, keeping the "0" pattern when the
        // lookup throws.
        setDigits();
    }

    @Override
    public String getTitle() {
        return "竖屏分时图";
    }

    @Override
    public void showPriceTsLine(PriceTsLineModel priceTsLineModel) {
        // A result that arrives after unbind, when the chart is null, is discarded.
        if (priceTsLineModel != null && mTimeTrendChart != null) {
            mTimeTrendChart.setPreSettlement(priceTsLineModel.getYClose());
            tapeData = priceTsLineModel.getData();
            // Reversal happens in place, turning the received order around. updateTapeEntry treats
            // the last element as the newest bar, so this order must hold.
            Collections.reverse(tapeData);
            mTimeTrendChart.setData(tapeData);
        }
    }

    /**
     * Folds one live tick into the minute bars, so the last element of tapeData is always the
     * newest bar. Ticks are ignored until history has loaded, while the chart is unbound, when
     * the tick falls outside every trade session, and when it is older than the last bar. Any
     * exception is printed, so one bad tick does not end the event subscription.
     */
    public void updateTapeEntry(PriceTsLineModel.DataEntity entity) {
        if (tapeData.size() == 0 || mTimeTrendChart == null) {
            return;
        }
        try {
            long tapeTime = entity.getDate();
            // A value of -1 means the tick lies in no session, including when sessions are not
            // loaded yet.
            long sessionStart = getSessionOpenTime(tapeTime);
            if (sessionStart == -1) {
                return;
            }
            PriceTsLineModel.DataEntity lastModel = tapeData.get(tapeData.size() - 1);
            long lastTime = lastModel.getDate();
            long timeDiff = tapeTime - lastTime;//与上一条的推送间隔
            // A tick older than the last bar is dropped rather than rewriting earlier bars.
            if (timeDiff < 0) {
                return;
            }
            int lastTotalVol = lastModel.getVolume();
            // Same minute as the last bar, so the tick replaces it, keeping its date and open and
            // widening high and low. Example: bar 10:00:00 with high 5.0 and low 4.8, tick
            // 10:00:40 with high 5.1 and low 4.9, gives a bar at 10:00:00 with high 5.1, low 4.8
            // and the tick's close.
            if (timeDiff >= 0 && timeDiff < 60 * 1000) {
                lastModel.setClose(entity.getClose());
                if (lastModel.getLow() > entity.getLow()) {
                    lastModel.setLow(entity.getLow());
                }
                if (lastModel.getHigh() < entity.getHigh()) {
                    lastModel.setHigh(entity.getHigh());
                }
                // Volume grows by the tick's last volume only when the running total rose. A
                // repeated total adds nothing. Example: bar volume 120, lastVol 5 and a higher
                // total give 125.
                if (entity.getVolumeTotal() > lastModel.getVolumeTotal()) {
                    entity.setVolume(lastTotalVol + entity.getLastVol());
                } else {
                    entity.setVolume(lastModel.getVolume());
                }
                entity.setDate(lastModel.getDate());//将最后一条的data赋值给新一条
                entity.setOpen(lastModel.getOpen());
                entity.setHigh(lastModel.getHigh());
                entity.setLow(lastModel.getLow());
                tapeData.set(tapeData.size() - 1, entity);
            } else if (timeDiff >= 60 * 1000 && timeDiff < 2 * 60 * 1000) {//处理下一分钟没有数据，但有成交量
                entity.setDate(lastTime + 60 * 1000);
                entity.setVolume(entity.getLastVol());
                entity.setVolumeTotal(0);
                tapeData.add(entity);
            } else {
                // For a gap of two minutes or more, the bar and the tick are compared by the
                // session each falls in.
                long lastSessionStart = getSessionOpenTime(lastTime);
                long sessionStart2 = getSessionOpenTime(tapeTime);
                if (lastSessionStart == sessionStart2) {
                    // Within one session, each missing whole minute gets a flat filler copied from
                    // the last bar. Example: last bar 10:00:00, tick 10:03:20, timeDiff 200000 ms,
                    // timeDiffI 3, fillers at 10:01 and 10:02. The tick is then appended with its
                    // own timestamp.
                    int timeDiffI = (int) (timeDiff / (long) (60 * 1000));
                    if (timeDiffI > 1) {
                        for (int i = 1; i < timeDiffI; i++) {
                            PriceTsLineModel.DataEntity midModel = new PriceTsLineModel.DataEntity();
                            midModel.setDate(lastModel.getDate() + 60 * 1000 * i);
                            midModel.setCode(lastModel.getCode());
                            midModel.setVolume(lastModel.getVolume());
                            midModel.setClose(lastModel.getClose());
                            midModel.setHigh(lastModel.getHigh());
                            midModel.setLow(lastModel.getLow());
                            midModel.setOpen(lastModel.getOpen());
                            midModel.setInterval(lastModel.getInterval());
                            tapeData.add(midModel);
                        }
                    }
                    tapeData.add(entity);
                } else {//若时间段不在当场交易时段，则判断是否是新一场交易时段
                    // In a new session, a tick exactly at the open is appended directly. Otherwise
                    // the number of fillers is the number of whole minutes since that open, dated
                    // from the open: n minutes give fillers at open, open + 1, ..., open + (n - 1).
                    if (tapeTime == sessionStart2) {
                        tapeData.add(entity);
                    } else {
                        // Example: open 13:30:00, tick 13:32:45, 165000 ms, timeDiffI 2, fillers
                        // at 13:30 and 13:31, then the tick.
                        int timeDiffI = (int) ((tapeTime - sessionStart2) / (long) (60 * 1000));
                        if (timeDiffI > 0) {
                            for (int i = 0; i < timeDiffI; i++) {
                                PriceTsLineModel.DataEntity midModel = new PriceTsLineModel.DataEntity();
                                midModel.setDate(sessionStart2 + i * 60000L);
                                midModel.setCode(lastModel.getCode());
                                midModel.setVolume(lastModel.getVolume());
                                midModel.setClose(lastModel.getClose());
                                midModel.setHigh(lastModel.getHigh());
                                midModel.setLow(lastModel.getLow());
                                midModel.setOpen(lastModel.getOpen());
                                midModel.setInterval(lastModel.getInterval());
                                tapeData.add(midModel);
                            }
                        }
                        tapeData.add(entity);
                    }
                }
            }

            // Reached after any of the three branches. The early returns above skip the redraw.
            mTimeTrendChart.setData(tapeData);
        } catch (Exception e) {
            // Printing instead of rethrowing keeps the bus subscription alive.
            e.printStackTrace();
        }
    }

    /**
     * Scans tradeTimes in order with both bounds inclusive, and the first match wins. A time equal
     * to one session's close and the next one's open therefore maps to the earlier session.
     */
    private long getSessionOpenTime(long tapeTime) {//报价时间所在的交易时段的开市时间
        if (tradeTimes.size() > 0) {
            for (TradeTimeModel.TradeTime time : tradeTimes) {
                long openTime = time.getOpenTime();
                long closeTime = time.getCloseTime();
                if (tapeTime >= openTime && tapeTime <= closeTime) {
                    return openTime;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    @Override
    public void setTradeTime(TradeTimeModel tradeTimeModel) {
        // Only the first element of getData is used, cast as the session list.
        List<TradeTimeModel.TradeTime> tradeTime = (List) tradeTimeModel.getData().get(0);
        if (tradeTime != null && tradeTime.size() == 2) {//两个交易时段首尾相接时合并为一个
            TradeTimeModel.TradeTime mergedTime = new TradeTimeModel.TradeTime();
            // Example: 09:00 to 10:15 and 10:15 to 11:30 become one 09:00 to 11:30 session.
            // updateTapeEntry then treats ticks after the join as the same session and fills the
            // gap minute by minute.
            if (tradeTime.get(0).getCloseTime() == tradeTime.get(1).getOpenTime()) {
                mergedTime.setOpenTime(tradeTime.get(0).getOpenTime());
                mergedTime.setCloseTime(tradeTime.get(1).getCloseTime());
                // The received list is modified in place and then kept as tradeTimes.
                tradeTime.clear();
                tradeTime.add(mergedTime);
            }
        }
        tradeTimes = tradeTime;
        mTimeTrendChart.setTradeTime(tradeTime);
        // History is requested only after sessions are stored, so tradeTimes is set before
        // tapeData can fill and ticks can be placed.
        presenter.loadTsLine(code, IntervalUtils.getPeriodInterval(period));
    }

    public void setDigits() {
        try {
            if (mTimeTrendChart != null) {
                int digits = CommCache.ProductCache.getFfDecimalPointDigit(productId);
                mTimeTrendChart.setDigits(digits);
                // The formatted zero becomes the DecimalFormat pattern used by the panel setters.
                digitsPattern = PriceFormatter.formatDecimal(0.0F, digits);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribeRxEvents() {
        // Delivery is on the main thread, so every handler below may touch views directly.
        addSubscription(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusSubscriber<Object>() {
                    @Override
                    public void onEvent(Object o) {
                        if (o instanceof MqPriceModel) {
                            MqPriceModel priceModel = (MqPriceModel) o;
                            // Ticks for other instruments are ignored.
                            if (code.equals(priceModel.getCode())) {
                                if (mTimeTrendChart != null) {
                                    // Transform converts the tick into a bar for the current
                                    // period. The chart guard also gates the panel update.
                                    updateTapeEntry(Transform.translatePriceTsLineData(priceModel, period));
                                    updateTapeView(priceModel);
                                }
                            }
                        } else if (o instanceof RiseEvent) {
                            RiseEvent riseEvent = (RiseEvent) o;
                            if (mTimeTrendChart != null) {
                                mTimeTrendChart.setRise(riseEvent.getRise());
                            }
                        } else if (o instanceof OrderLineEvent) {//改单
                            if (mTimeTrendChart != null) {
                                OrderLineEvent event = (OrderLineEvent) o;
                                // Edit mode switches on the global AppConfig.crosshairMode flag,
                                // and leaving it switches it off. In both cases the detail view is
                                // hidden and the chart redrawn.
                                if (event.isEdit()) {
                                    AppConfig.crosshairMode = true;
                                    mTimeTrendChart.setShowDetail(false);
                                    mTimeTrendChart.postInvalidate();
                                } else {
                                    AppConfig.crosshairMode = false;
                                    mTimeTrendChart.setShowDetail(false);
                                    mTimeTrendChart.postInvalidate();
                                }
                            }
                        } else if (o instanceof ConditionOrderConfirmEvent) {//提交条件单
                            placeConditionOrder();
                        } else if (o instanceof OrderDirect) {
                            if (mTimeTrendChart != null) {
                                OrderDirect orderDirect = (OrderDirect) o;
                                mTimeTrendChart.setDirect(orderDirect.getDirect());
                                mTimeTrendChart.postInvalidate();
                            }
                        } else if (o instanceof OrderVolume) {
                            if (mTimeTrendChart != null) {
                                OrderVolume orderVolume = (OrderVolume) o;
                                mTimeTrendChart.setOrderVolume(orderVolume.getVolume());
                                mTimeTrendChart.postInvalidate();
                            }
                        } else if (o instanceof UpdateConditionEvent || o instanceof GetConditionEvent) {
                            // Both events reload conditions from the cache instead of reading the
                            // event payload.
                            refreshCondition();
                        }
                    }
                }));
    }

    /**
     * The draft order line is cleared first, so the redraw shows only stored conditions from
     * TradeCache.
     */
    private void refreshCondition() {
        clearOrderLine();
        setCondition(TradeCache.ConditionCache.getCondition());
    }

    /**
     * Builds a condition order from the chart's line price, direction and volume. Volume falls
     * back to 1 when the chart's text does not parse.
     */
    private void placeConditionOrder() {
        if (mTimeTrendChart != null) {
            double isPrice = mTimeTrendChart.getPrice();
            String direct = mTimeTrendChart.getDirect();
            int num = 1;
            try {
                num = Integer.valueOf(mTimeTrendChart.getOrderVolume());
            } catch (Exception ignored) {
            }

            int decimalDigit = CommCache.ProductCache.getFfDecimalPointDigit(productId);
            ConditionDetailModel condition = mTimeTrendChart.getConditionDetailModel();
            double price;
            try {
                // The panel's displayed price is the reference. If it does not parse, a toast is
                // shown and nothing is submitted.
                price = Double.valueOf(tvPrice.getText().toString());
            } catch (Exception e) {
                showToast(R.string.price_error);
                return;
            }

            // Rounds the line price to the product's decimal digits by formatting and parsing
            // back.
            double isp = Double.valueOf(PriceFormatter.formatDecimal(isPrice, decimalDigit));
            double ispr = Double.valueOf(PriceFormatter.formatDecimal(isPrice, decimalDigit));
            int condiType = (price < isp ? 1 : 2);
            // Submits only when the chart has a selected condition. conditionStatus 2 sends that
            // condition's cord to modify it, and any other status sends an empty cord for a new
            // order.
            if (condition != null) {
                if (AppConfig.conditionStatus == 2) {//修改条件单
                    String cord = condition.getCord();
                    presenter.submitOrder(cord, code, productId, condiType, isp, 1, ispr, direct, num, 0);
                } else {//委托条件单
                    presenter.submitOrder("", code, productId, condiType, isp, 1, ispr, direct, num, 0);
                }
            }
        }
    }

    private void updateTapeView(MqPriceModel priceModel) {
        // The whole update is wrapped so that a formatting error only prints and the subscription
        // continues.
        try {
            if (layoutTape != null) {
                tvPrice.setText(new DecimalFormat(digitsPattern).format(priceModel.getNew()));
                String chg;
                // Change from settlement. An exact zero prints "0.0" instead of the pattern's
                // form.
                float f = priceModel.getNew() - ySettle;
                if (f == 0) {
                    chg = "0.0";
                } else {
                    chg = new DecimalFormat(digitsPattern).format(f);
                }
                tvTapeChg.setText(chg);
                // Rate in percent. Example: new 3535 and settle 3500 give change 35 and ff 35 /
                // 3500 * 100 = 1.0, formatted to two digits with "%".
                float ff = f / ySettle * 100;
                String rate;
                if (ff == 0) {
                    rate = "0.0%";
                } else {
                    rate = PriceFormatter.formatDecimal(ff, 2) + "%";
                }
                tvTapeRate.setText(rate);

                tvTapeSell.setText(new DecimalFormat(digitsPattern).format(priceModel.getAsk1()));
                tvTapeSellHandNow.setText(String.valueOf(priceModel.getAskVol1()));
                tvTapeBuy.setText(new DecimalFormat(digitsPattern).format(priceModel.getBid1()));
                tvTapeBuyHandNow.setText(String.valueOf(priceModel.getBidVol1()));

                // Only futures codes show the amount, rounded to whole units. Others show "0".
                if (FormatUtils.isFuturesCode(productId)) {
                    tvTapeSTore.setText(PriceFormatter.formatDecimal(priceModel.getAmount(), 0));
                } else {
                    tvTapeSTore.setText("0");
                }
                tvTapeSToreHandNow.setText(getResources().getString(R.string.default_price));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setYSettle(float ySettle) {
        this.ySettle = ySettle;
    }

    public void setCondition(ConditionModel condition) {
        // A null model leaves the chart's current conditions unchanged.
        if (mTimeTrendChart != null && condition != null) {
            mTimeTrendChart.clearConditions();
            mTimeTrendChart.clearConditionPositions();
            List<ConditionDetailModel> list = new ArrayList<>();
            List<ConditionDetailModel> data = condition.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    // Keeps only conditions whose iid equals this fragment's code. An empty or
                    // null list still clears the chart.
                    if (data.get(i).getIid().equals(code)) {
                        list.add(data.get(i));
                    }
                }
            }
            mTimeTrendChart.setConditionDetailModelList(list);
            mTimeTrendChart.postInvalidate();
        }
    }

    /**
     * Resets direction and volume on the chart, then posts ClearOrderLine on the bus even when the
     * chart is gone.
     */
    public void clearOrderLine() {
        if (mTimeTrendChart != null) {
            mTimeTrendChart.setDirect("");
            mTimeTrendChart.setOrderVolume("");
        }
        rxBus.post(new ClearOrderLine());
    }

    public void onConditionEvent(ConditionModel conditionModel) {
        setCondition(conditionModel);
    }

    public void onReturnEvent(ReturnModel model) {
        clearOrderLine();
    }

    /**
     * Fills level one only: best ask and bid with their volumes.
     */
    public void setFivePrice(FivePriceModel fivePriceModel) {
        if (layoutTape != null) {
            tvTapeSell.setText(new DecimalFormat(digitsPattern).format(fivePriceModel.getAsk1()));
            tvTapeSellHandNow.setText(String.valueOf(fivePriceModel.getAskVol1()));
            tvTapeBuy.setText(new DecimalFormat(digitsPattern).format(fivePriceModel.getBid1()));
            tvTapeBuyHandNow.setText(String.valueOf(fivePriceModel.getBidVol1()));
        }
    }

    public void setHandicap(HandicapModel handicap) {
        if (layoutTape != null) {
            tvPrice.setText(new DecimalFormat(digitsPattern).format(handicap.getNewPrice()));
            // ySettle is stored before computing change, so this update and every later tick use
            // the new settlement. Here a zero change or rate shows the default_price string, while
            // ticks show "0.0".
            setYSettle(handicap.getySettle());
            float ff = handicap.getNewPrice() - ySettle;
            String chg = ff == 0 ? getString(R.string.default_price) : new DecimalFormat(digitsPattern).format(ff);
            tvTapeChg.setText(chg);
            float f = ff / ySettle * 100;
            String rate = f == 0 ? getString(R.string.default_price) : PriceFormatter.formatDecimal(f, 2) + "%";
            tvTapeRate.setText(rate);
            // Same futures-only rule for the amount as in updateTapeView.
            String humm = FormatUtils.isFuturesCode(productId) ? PriceFormatter.formatDecimal(handicap.getAmount(), 0) : "0";
            tvTapeSTore.setText(humm);
            tvTapeSToreHandNow.setText(getResources().getString(R.string.default_price));
        }
    }
}
