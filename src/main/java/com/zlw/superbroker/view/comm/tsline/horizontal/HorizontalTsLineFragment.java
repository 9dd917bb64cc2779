/*
 * Draws a landscape intraday minute chart for one instrument and keeps it current from pushed
 * prices. One second after loading starts, it asks the presenter for trade sessions and begins
 * listening on RxBus; setTradeTime stores the sessions, gives them to the chart and then requests
 * the minute series, which arrives in showPriceTsLine. Pushed ticks for the same code are turned
 * into bars by toEntity and merged into the prices list by appendEntity, which accepts nothing
 * until both the series and the sessions are loaded.
 */
package com.zlw.superbroker.view.comm.tsline.horizontal;

import android.os.Bundle;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.base.event.BusSubscriber;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.PriceTsLineModel.DataEntity;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel.TradeTime;
import com.zlw.superbroker.view.comm.tsline.BaseTsLineFragment;
import com.zlw.superbroker.view.comm.tsline.horizontal.injection.DaggerHorizontalTsLineComponent;
import com.zlw.superbroker.view.comm.tsline.horizontal.injection.HorizontalTsLineComponent;
import com.zlw.superbroker.view.comm.tsline.horizontal.injection.HorizontalTsLineModule;
import com.zlw.superbroker.view.comm.tsline.widget.TimeTrendChart;
import com.zlw.superbroker.view.me.event.RiseEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 横屏分时图
 */
public class HorizontalTsLineFragment extends BaseTsLineFragment {

    /**
     * Package-visible so HorizontalTsLineFragmentMembersInjector, in the same package, can assign
     * it.
     */
    HorizontalTsLineCallback presenter;
    HorizontalTsLineComponent injector;
    /**
     * Set by the view binder and cleared on unbind, which is why the methods below check it for
     * null before drawing.
     */
    @Bind(R.id.view_time_date_horizontal)
    TimeTrendChart mTimeTrendChart;

    /**
     * Minute bars, oldest first; appendEntity treats the last element as the current minute and
     * replaces or extends it.
     */
    private List<DataEntity> prices = new ArrayList<>();
    private List<TradeTime> tradeTimes = new ArrayList<>();  // 记录交易时间数组

    /**
     * The code sits in the arguments and is copied into the inherited code field only when the
     * delayed load fires.
     */
    public static HorizontalTsLineFragment newInstance(String code) {
        HorizontalTsLineFragment fragment = new HorizontalTsLineFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_horizontal_tsline;
    }

    @Override
    public void initPresenter() {
        // Injection has to finish before loadData runs, because the timer callback calls
        // presenter.
        injector = DaggerHorizontalTsLineComponent.builder()
                .setModule(new HorizontalTsLineModule(this))
                .build();
        injector.inject(this);
    }

    @Override
    public void loadData() {
        // After one second, on the main thread, it reads the code, requests sessions and
        // subscribes to pushes; the series is requested later, from setTradeTime.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onTimer((Long) o);
                    }

                    public void onTimer(Long timer) {
                        code = getArguments().getString("code");
                        presenter.loadTradeTime(code);
                        subscribeMqPrices();
                    }
                });
    }

    @Override
    public void setupView() {
        mTimeTrendChart.setEnableOperate(true);
        setDigits();
    }

    @Override
    public String getPageTitle() {
        return "横屏分时图";
    }


    @Override
    public void showPriceTsLine(PriceTsLineModel priceTsLine) {
        if (priceTsLine == null || mTimeTrendChart == null) {
            return;
        }

        mTimeTrendChart.setPreSettlement(priceTsLine.getYClose());
        // prices now shares the model's list, so the reverse below reorders that list in place and
        // leaves the newest bar last.
        prices = priceTsLine.getData();
        Collections.reverse(prices);
        mTimeTrendChart.setData(prices);
    }

    public void appendEntity(DataEntity entity) {
        // Ticks are ignored until a series is loaded, because merging needs a last bar to compare
        // with.
        if (prices.size() == 0 || mTimeTrendChart == null) {
            return;
        }

        try {
            long currTime = entity.getDate();
            // 不在任何交易时段内的数据不处理
            long tickOpenTime = findSessionOpenTime(currTime);
            if (tickOpenTime == -1) {
                return;
            }

            DataEntity lastEntity = prices.get(prices.size() - 1);
            long lastTime = lastEntity.getDate();
            long gap = currTime - lastTime;
            // A tick older than the last bar is dropped, not inserted back into the series.
            if (gap < 0) {
                return;
            }
            int lastVolume = lastEntity.getVolume();

            // Example: last bar at 10:00:00 and a tick at 10:00:40 give a gap of 40000, so the
            // tick merges into that bar.
            if (gap >= 0 && gap < 60000L) { // 同周期数据合并
                // The last bar's close, low and high are updated first and then copied onto the
                // incoming entity, which replaces the bar and keeps its own cumulative and last
                // volume.
                lastEntity.setClose(entity.getClose());

                if (lastEntity.getLow() > entity.getLow())
                    lastEntity.setLow(entity.getLow());

                if (lastEntity.getHigh() < entity.getHigh())
                    lastEntity.setHigh(entity.getHigh());

                // Volume rises by the tick's own volume only when the cumulative total went up, so
                // a repeated total is not counted twice. Example: bar volume 120, stored total
                // 5000, tick total 5030 and last volume 30 give 150.
                if (entity.getVolumeTotal() > lastEntity.getVolumeTotal()) {
                    entity.setVolume(lastVolume + entity.getLastVol());
                } else {
                    entity.setVolume(lastEntity.getVolume());
                }

                entity.setDate(lastEntity.getDate());
                entity.setOpen(lastEntity.getOpen());
                entity.setHigh(lastEntity.getHigh());
                entity.setLow(lastEntity.getLow());
                prices.set(prices.size() - 1, entity);
            } else if (gap >= 60000L && gap < 120000L) { // 新增下一分钟数据
                // The new bar is dated exactly one minute after the last bar, and its total is
                // reset to 0, so the next tick in that minute with any positive total adds its
                // last volume.
                entity.setDate(lastTime + 60000L);
                entity.setVolume(entity.getLastVol());
                entity.setVolumeTotal(0);
                prices.add(entity);
            } else {
                // For gaps of two minutes or more, the sessions at both ends decide the case; a
                // last bar outside every session gives -1 and never matches.
                long lastOpenT = findSessionOpenTime(lastTime);
                long currOpenT = findSessionOpenTime(currTime);

                if (lastOpenT == currOpenT) { // 同一交易时间段
                    // Example: last bar at 10:00 and a tick at 10:03:30 give a gap of 210000 and
                    // intervalNum 3, so flat copies are added at 10:01 and 10:02, then the tick
                    // with its own time.
                    int intervalNum = (int) (gap / 60000L);

                    if (intervalNum > 1) {
                        for (int i = 1; i < intervalNum; i++) {
                            DataEntity newEntity = new DataEntity();
                            newEntity.setDate(lastEntity.getDate() + i * 60 * 1000);
                            newEntity.setCode(lastEntity.getCode());
                            newEntity.setVolume(lastEntity.getVolume());
                            newEntity.setClose(lastEntity.getClose());
                            newEntity.setHigh(lastEntity.getHigh());
                            newEntity.setLow(lastEntity.getLow());
                            newEntity.setOpen(lastEntity.getOpen());
                            newEntity.setInterval(lastEntity.getInterval());
                            prices.add(newEntity);
                        }
                    }
                    prices.add(entity);
                } else if (currTime == currOpenT) { // 新的交易时间段
                    prices.add(entity);
                } else { // 当前交易时间段新增缺失数据
                    // The filler count is the number of whole minutes since the current session
                    // opened. Filler dates step forward from the current session's open: a tick n
                    // whole minutes after the open gets n fillers at open, open + 1, ..., open +
                    // (n - 1) minutes.
                    int intervalNum = (int) ((currTime - currOpenT) / 60000L);

                    if (intervalNum > 0) {
                        for (int i = 0; i < intervalNum; i++) {
                            DataEntity newEntity = new DataEntity();
                            newEntity.setDate(currOpenT + i * 60000L);
                            newEntity.setCode(lastEntity.getCode());
                            newEntity.setVolume(lastEntity.getVolume());
                            newEntity.setClose(lastEntity.getClose());
                            newEntity.setHigh(lastEntity.getHigh());
                            newEntity.setLow(lastEntity.getLow());
                            newEntity.setOpen(lastEntity.getOpen());
                            newEntity.setInterval(lastEntity.getInterval());
                            prices.add(newEntity);
                        }
                    }
                    prices.add(entity);
                }
            }

            // The whole list goes back to the chart after each accepted tick; an exception leaves
            // prices changed as far as the merge got.
            mTimeTrendChart.setData(prices);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取当前时间所属交易时段的开始时间
     *
     * @param millis 时间戳
     * @return 不在任何交易时段内时返回 -1
     */
    private long findSessionOpenTime(long millis) {
        // Bounds are inclusive and the first matching session in list order wins, so a time that
        // equals one session's close and the next one's open belongs to the earlier session.
        if (tradeTimes.size() > 0) {
            for (TradeTime tradeTime : tradeTimes) {
                long openTime = tradeTime.getOpenTime();
                long closeTime = tradeTime.getCloseTime();

                if (millis >= openTime && millis <= closeTime) {
                    return openTime;
                }
            }
        }

        return -1;
    }

    @Override
    public void setTradeTime(TradeTimeModel tradeTimeModel) {
        List<TradeTime> list = tradeTimeModel.getData().get(0);
        if (list != null && list.size() == 2) { // 两个交易时段首尾相接时合并为一个时段
            TradeTime tempTrade = new TradeTime();
            // Example: sessions [a, b] and [b, c] become one session [a, c]; the model's own list
            // is cleared and reused.
            if (list.get(0).getCloseTime() == list.get(1).getOpenTime()) {
                tempTrade.setOpenTime(list.get(0).getOpenTime());
                tempTrade.setCloseTime(list.get(1).getCloseTime());
                list.clear();
                list.add(tempTrade);
            }

        }

        this.tradeTimes = list;  // 将交易时间数据单独存一份，主要作用于判断当前交易实时数据是否需要新增
        mTimeTrendChart.setTradeTime(list);
        // The series is requested only once the sessions are stored, so appendEntity can place
        // ticks as soon as the series arrives.
        presenter.loadPriceTsLine(code, IntervalUtils.getRequestInterval(period));
    }

    /**
     * Digits come from CommCache for productId; a failed lookup is printed and the chart keeps its
     * earlier digits.
     */
    public void setDigits() {
        try {
            if (mTimeTrendChart != null) {
                int digits = CommCache.ProductCache.getFfDecimalPointDigit(productId);
                mTimeTrendChart.setDigits(digits);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 接收和处理mq推动的行情
     */
    private void subscribeMqPrices() {
        // Bus events are handled on the main thread, so prices and the chart are touched only
        // there; price pushes for other codes are ignored.
        Subscription rxSubscription = RxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new BusSubscriber<Object>() {

            @Override
            public void onEvent(Object entity) {
                if (entity instanceof MqPriceModel) {
                    try {
                        MqPriceModel mqPrice = (MqPriceModel) entity;
                        if (code.equals(mqPrice.getCode()) && mTimeTrendChart != null) {
                            appendEntity(toEntity(mqPrice));
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (entity instanceof RiseEvent) {
                    RiseEvent re = (RiseEvent) entity;
                    if (null != mTimeTrendChart) {
                        mTimeTrendChart.setRise(re.getRise());
                    }
                }
            }
        });

        addSubscription(rxSubscription);
    }

    /**
     * Makes a one-tick bar whose open, high, low and close all equal the latest price, with volume
     * 0 and the cumulative and per-tick volumes kept for appendEntity's volume rule; any failure
     * returns null.
     */
    private DataEntity toEntity(MqPriceModel mqPrice) {
        DataEntity entity = null;
        try {
            entity = new DataEntity();
            long time = TimeOffsetUtils.parseToLocalMillis(mqPrice.getUpdatetime());

            entity.setDate(time);
            entity.setInterval((int) IntervalUtils.getIntervalValue(period));
            entity.setCode(mqPrice.getCode());
            entity.setVolume(0);
            entity.setOpen(mqPrice.getNew());
            entity.setHigh(mqPrice.getNew());
            entity.setClose(mqPrice.getNew());
            entity.setLow(mqPrice.getNew());
            entity.setVolumeTotal(mqPrice.getVolume());
            entity.setLastVol(mqPrice.getLastvol());

        } catch (Exception ex) {
            ex.printStackTrace();
            entity = null;
        }

        return entity;
    }

}
