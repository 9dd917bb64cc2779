/*
 * Shows a landscape k-line chart for one instrument and keeps it current. init reads the exchange,
 * product, code and interval arguments, injects the callback presenter, sets price digits, loads
 * trading times and subscribes to bus events. requestData asks for a first page of 499 bars from
 * the server and for bars held in memory or cache, and the chart is filled only after both answers
 * arrive, with the newer local bars appended. Scrolling to the chart's end requests older pages
 * keyed by lastDate, which are prepended. Bus events update the last bar from price pushes, apply
 * setting changes, refresh trade markers, and on return to the foreground clear everything and
 * reload.
 */
package com.zlw.superbroker.view.comm.kline.horizontal;

import android.os.Bundle;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.event.AppBackEvent;
import com.zlw.superbroker.base.event.ForeignPositionUpdateEvent;
import com.zlw.superbroker.comm.common.DateComparer;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.comm.common.KLineDateUtils;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.base.event.BusSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.foreign.ForeignTradeCache;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.TradeInfo;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignPendingListModel;
import com.zlw.superbroker.view.auth.event.ChangeTradeDayEvent;
import com.zlw.superbroker.view.auth.event.TradeInfoListEvent;
import com.zlw.superbroker.view.comm.kline.BaseKLineFragment;
import com.zlw.superbroker.view.comm.kline.horizontal.injection.HorizontalKLineComponent;
import com.zlw.superbroker.view.comm.kline.horizontal.injection.HorizontalKLineComponentImpl;
import com.zlw.superbroker.view.comm.kline.horizontal.injection.HorizontalKLineModule;
import com.zlw.superbroker.view.comm.kline.widget.KLineChart;
import com.zlw.superbroker.view.me.event.KlineCandleSettingChangeEvent;
import com.zlw.superbroker.view.me.event.KlineSettingChangeEvent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class HorizontalKLineFragment extends BaseKLineFragment implements KLineChart.OnScrollToEndListener {

    /**
     * Filled by the view binder and cleared on unbind; most methods skip their work while it is
     * null.
     */
    @Bind(R.id.k_view_horizontal)
    KLineChart mKLineChart;

    /**
     * Set by the component's injection in init; its load results come back through setKline,
     * setTradeTime and setKlineFromMemory.
     */
    HorizontalKLineCallback presenter;
    HorizontalKLineComponent component;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_horizontal_kline;
    }

    /**
     * 获取实例
     */
    public static HorizontalKLineFragment newInstance(String bc, String pid, String code, int interval) {
        // The four argument keys must match the ones init reads back; interval is a raw code that
        // init converts with IntervalUtils.parse together with the exchange id.
        HorizontalKLineFragment fragment = new HorizontalKLineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bc", bc);
        bundle.putString("pid", pid);
        bundle.putString("code", code);
        bundle.putInt("interval", interval);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // Injection must come first, since presenter stays null until component.inject runs and
        // the loadTradeTimes call below uses it.
        component = HorizontalKLineComponentImpl.builder()
                .setModule(new HorizontalKLineModule(this))
                .build();
        component.inject(this);
        exchangeId = getArguments().getString("bc");
        klineType = getArguments().getString("pid");
        instrumentId = getArguments().getString("code");
        loader = IntervalUtils.parse(exchangeId, getArguments().getInt("interval"));
        // setDigits needs exchangeId, klineType and instrumentId, so it runs only after they are
        // read from the arguments.
        setDigits();
        presenter.loadTradeTimes(instrumentId, exchangeId);
        subscribeEvents();

    }

    @Override
    public void requestData() {
        // For "ff" the local bars come from loadKLinesFromMemory and history from loadKLines; for
        // "fe" the cached and latest variants are used. Both ask for 499 bars before lastDate,
        // which is -1 on a fresh load; any other exchange id requests nothing.
        if ("ff".equals(exchangeId)) {
            presenter.loadKLinesFromMemory(instrumentId, IntervalUtils.getCode(loader));
            presenter.loadKLines(instrumentId, IntervalUtils.getCode(loader), 499, lastDate);
            // 获取成交记录
            refreshTradeInfos();
        } else if ("fe".equals(exchangeId)) {
            presenter.loadKLinesCached(instrumentId, IntervalUtils.getCode(loader));
            presenter.loadLatestKLines(instrumentId, IntervalUtils.getCode(loader), 499, lastDate);
            // 获取成交记录
            refreshTradeInfos();
        }
    }

    @Override
    public void setupView() {
        if (mKLineChart != null) {
            mKLineChart.setBc(exchangeId);
            // Volume bars and the candle line are always on for "ff"; for "fe" volume is off and
            // the candle line follows the cancel-shake setting. Every other setting is read under
            // the same exchange id.
            if ("ff".equals(exchangeId)) {
                mKLineChart.setShowVolume(true);
                mKLineChart.setIndicatorVisibility(KlineSettingManager2.isTipEnabled("ff"),
                        KlineSettingManager2.isDeputeShakeEnabled("ff"),
                        KlineSettingManager2.isDealVoiceEnabled("ff"),
                        KlineSettingManager2.isDeputeVoiceEnabled("ff"));
                mKLineChart.setBollPeriods(KlineSettingManager2.getPrimaryValue("ff"),
                        KlineSettingManager2.getSecondaryValue("ff"));
                mKLineChart.setMaPeriods(KlineSettingManager2.getMa1Period("ff"),
                        KlineSettingManager2.getMa2Period("ff"),
                        KlineSettingManager2.getMa3Period("ff"),
                        KlineSettingManager2.getMa4Period("ff"),
                        KlineSettingManager2.getMa5Period("ff"));
                mKLineChart.setShowCandleLine(true);
            } else if ("fe".equals(exchangeId)) {
                mKLineChart.setShowVolume(false);
                mKLineChart.setIndicatorVisibility(KlineSettingManager2.isTipEnabled("fe"),
                        KlineSettingManager2.isDeputeShakeEnabled("fe"),
                        KlineSettingManager2.isDealVoiceEnabled("fe"),
                        KlineSettingManager2.isDeputeVoiceEnabled("fe"));
                mKLineChart.setBollPeriods(KlineSettingManager2.getPrimaryValue("fe"),
                        KlineSettingManager2.getSecondaryValue("fe"));
                mKLineChart.setMaPeriods(KlineSettingManager2.getMa1Period("fe"),
                        KlineSettingManager2.getMa2Period("fe"),
                        KlineSettingManager2.getMa3Period("fe"),
                        KlineSettingManager2.getMa4Period("fe"),
                        KlineSettingManager2.getMa5Period("fe"));
                mKLineChart.setShowCandleLine(KlineSettingManager2.isCancelShakeEnabled("fe"));
            }
            // These apply whichever exchange id is set, including the listener that triggers
            // onScrollToEnd.
            mKLineChart.setEnableOperate(true);
            mKLineChart.setShowIndicator(false);
            mKLineChart.setOnScrollToEndListener(this);
        }
    }

    @Override
    public String getTitle() {
        return "横屏K线";
    }

    @Override
    public void setTradeTime(TradeTimeModel tradeTime) {
        // A trading-time result that arrives while the chart is unbound is dropped.
        if (mKLineChart != null) {
            mKLineChart.setTradeTimes(tradeTime);
        }
    }

    /**
     * Bars handed to the chart on the initial load, oldest first: the first server page plus any
     * newer local bars. Pages loaded later by scrolling go straight to the chart and are not added
     * here.
     */
    private List<PriceKLinesModel.KLinesModel> klines = new ArrayList<>();
    /**
     * Local bars, newest first, as last received by setKlineFromMemory; null until then.
     */
    private List<PriceKLinesModel.KLinesModel> memoryKLines = null;
    /**
     * Scratch list for the local bars that are newer than the last server bar.
     */
    private List<PriceKLinesModel.KLinesModel> newKLines = new ArrayList<>();

    /**
     * Index 0 is set by the first setKline page and index 1 by setKlineFromMemory; whichever
     * arrives second does the merge and fills the chart. Both are reset on return to the
     * foreground.
     */
    private boolean[] loadedFlags = {false, false};

    private boolean isAllLoaded() {
        for (int i = 0; i < loadedFlags.length; i++) {
            if (loadedFlags[i] == false) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setKlineFromMemory(PriceKLinesModel price) {
        // While the chart is unbound or price is null nothing is recorded, not even the flag.
        if (mKLineChart != null && price != null) {
            memoryKLines = price.getData();
            if (memoryKLines != null) {
                newKLines.addAll(memoryKLines);
                loadedFlags[1] = true;
                if (isAllLoaded()) {
                    newKLines.clear();
                    // Takes local bars from the front while they are newer than the last server
                    // bar and stops at the first that is not. Example: server bars end at time 100
                    // and local bars are 130, 120, 110, 100, 90; 130, 120 and 110 are taken and
                    // reversed to 110, 120, 130 before being appended. With no server bars the
                    // bound is Long.MIN_VALUE, so every local bar qualifies.
                    long date = klines.isEmpty() ? Long.MIN_VALUE : klines.get(klines.size() - 1).getDate();
                    for (int i = 0; i < memoryKLines.size(); i ++) {
                        if (date < memoryKLines.get(i).getDate()) {
                            newKLines.add(memoryKLines.get(i));
                        } else {
                            break;
                        }
                    }
                    // 内存数据为降序，需要转换
                    if (newKLines.size() > 1) {
                        Collections.reverse(newKLines);
                    }
                    klines.addAll(newKLines);
                    // Monthly bars go through mergeSameDateKLines, which also removes same-day
                    // duplicates from klines itself.
                    if (loader == IntervalUtils.Month) {
                        mKLineChart.setKLineData(mergeSameDateKLines(klines), IntervalUtils.getSeconds(loader));
                    } else {
                        mKLineChart.setKLineData(klines, IntervalUtils.getSeconds(loader));
                    }

                }
            } else {
                // A result without data still counts as loaded, so the server page alone is shown.
                loadedFlags[1] = true;
                if (isAllLoaded()) {
                    if (loader == IntervalUtils.Month) {
                        mKLineChart.setKLineData(mergeSameDateKLines(klines), IntervalUtils.getSeconds(loader));
                    } else {
                        mKLineChart.setKLineData(klines, IntervalUtils.getSeconds(loader));
                    }
                }
            }
        }
    }

    public void setPending(ForeignPendingListModel foreignPendingListModel) {
    }

    /**
     * Date of the first bar of the latest non-empty page, used as the cursor for the next request;
     * -1 means no page has come yet, so the next setKline is treated as the initial load.
     */
    private volatile long lastDate = -1;

    @Override
    public void setKline(PriceKLinesModel price) {
        if (mKLineChart != null) {
            List<PriceKLinesModel.KLinesModel> data = price.getData();
            // Initial page: stored and flagged, then merged with the local bars if those already
            // arrived; otherwise setKlineFromMemory does the merge later.
            if (lastDate == -1) {
                klines.addAll(data);
                loadedFlags[0] = true;
                if (isAllLoaded()) {
                    if (memoryKLines != null && memoryKLines.size() > 0) {
                        newKLines.clear();
                        // Same merge as in setKlineFromMemory, skipped when no local bars exist.
                        long date = klines.isEmpty() ? Long.MIN_VALUE : klines.get(klines.size() - 1).getDate();
                        for (int i = 0; i < memoryKLines.size(); i ++) {
                            if (date < memoryKLines.get(i).getDate()) {
                                newKLines.add(memoryKLines.get(i));
                            } else {
                                break;
                            }
                        }
                        // 内存数据为降序，需要转换
                        if (newKLines.size() > 1) {
                            Collections.reverse(newKLines);
                        }
                        klines.addAll(newKLines);
                    }
                    if (loader == IntervalUtils.Month) {
                        mKLineChart.setKLineData(mergeSameDateKLines(klines), IntervalUtils.getSeconds(loader));
                    } else {
                        mKLineChart.setKLineData(klines, IntervalUtils.getSeconds(loader));
                    }
                }
            } else if (!data.isEmpty()) {
                // Later pages come from onScrollToEnd and are placed in front of what the chart
                // holds; an empty page changes nothing.
                mKLineChart.prependKLines(data);
            }
            if (!data.isEmpty()) {
                // The page's first bar becomes the cursor for the next request. An empty page
                // leaves the cursor as it was, so an empty initial page keeps it at -1.
                lastDate = data.get(0).getDate();
            }
        }
    }

    // 同一天的多根K线只保留其中一根
    private List<PriceKLinesModel.KLinesModel> mergeSameDateKLines(List<PriceKLinesModel.KLinesModel> source) {
        // A single bar is returned as the same list; an empty list gives an empty copy, because
        // the loop below does not run.
        if (source.size() == 1) {
            return source;
        }
        List<PriceKLinesModel.KLinesModel> result = new ArrayList<>();
        List<PriceKLinesModel.KLinesModel> sameDateKLines = new ArrayList<>();
        // First pass: collect, in order and once each, every bar that falls on the same day as its
        // next neighbour.
        for (int i = 0; i < source.size() - 1; i++) {
            if (KLineDateUtils.isSameDay(source.get(i).getDate(), source.get(i + 1).getDate())) {
                if (!sameDateKLines.contains(source.get(i))) {
                    sameDateKLines.add(source.get(i));
                }

                if (!sameDateKLines.contains(source.get(i + 1))) {
                    sameDateKLines.add(source.get(i + 1));
                }
            }
        }

        // The collected bars are grouped by day, and only the earliest bar of each day is kept in
        // its original position.
        if (sameDateKLines.size() > 1) {
            // Example: days A, A, B, C, C collect A1, A2, C1, C2; A2 and C2 match their
            // predecessor and are marked, leaving A1, B, C1. Each check compares with the previous
            // collected bar even if that one is marked, so a run of three keeps only the first.
            List<PriceKLinesModel.KLinesModel> removedKLines = new ArrayList<>();
            for (int i = 1; i < sameDateKLines.size(); i ++) {
                if (KLineDateUtils.isSameDay(sameDateKLines.get(i - 1).getDate(), sameDateKLines.get(i).getDate())) {
                    removedKLines.add(sameDateKLines.get(i));
                }
            }
            // Removes from the passed list itself, so when it is called with klines those bars are
            // gone from klines too.
            source.removeAll(removedKLines);

        }

        // The returned list is a new copy of what remains.
        result.addAll(source);
        return result;
    }

    private void refreshTradeInfos() {
        if (mKLineChart != null) {
            // For "ff" only the cached trade list is used, and only when it is non-empty.
            if ("ff".equals(exchangeId)) {
                List<TradeInfo> tradeInfos = ForeignTradeCache.tradeInfos.get(instrumentId);
                if (tradeInfos != null && tradeInfos.size() > 0) {
                    mKLineChart.setTradeInfos(tradeInfos);
                }
            } else if ("fe".equals(exchangeId)) {
                // For "fe" closed trades (flattened) and open positions are combined, and each
                // part is also passed to the chart on its own. Empty results do not clear what the
                // chart already shows.
                List<TradeInfo> tradeInfos = new ArrayList<>();
                List feList = ForeignTradeCache.getTransitionTradeInfos(instrumentId);
                if (feList != null && feList.size() > 0) {
                    mKLineChart.setCloseFeList(feList);
                    tradeInfos.addAll(ForeignTradeCache.flattenTradeInfos(feList));
                }
                List<TradeInfo> positionInfos = ForeignTradeCache.getPositionsByIid(TradeCache.ForeignPositionCache.getForeignPositions(), instrumentId);
                if (positionInfos != null && positionInfos.size() > 0) {
                    tradeInfos.addAll(positionInfos);
                    mKLineChart.setUnCloseFeList(positionInfos);
                }
                if (tradeInfos.size() > 0) {
                    mKLineChart.setTradeInfos(tradeInfos);
                }
            }
        }
    }

    private void refreshForeignTradeInfos() {
        // Unlike refreshTradeInfos it always pushes lists, using empty ones for null, so trades
        // and positions that disappeared are cleared from the chart; it reads
        // getPositionTradeInfos and ignores the exchange id. Its one caller, the position-update
        // event, wraps it in a try block.
        List<TradeInfo> tradeInfos = new ArrayList<>();
        List feList = ForeignTradeCache.getTransitionTradeInfos(instrumentId);
        if (feList == null) {
            feList = new ArrayList<>();
        }
        mKLineChart.setCloseFeList(feList);

        tradeInfos.addAll(ForeignTradeCache.flattenTradeInfos(feList));

        List<TradeInfo> positionList = ForeignTradeCache.getPositionTradeInfos(instrumentId);
        if (positionList == null) {
            positionList = new ArrayList<>();
        }

        tradeInfos.addAll(positionList);
        mKLineChart.setUnCloseFeList(positionList);
        mKLineChart.setTradeInfoList(tradeInfos);
    }

    /**
     * 更新最新K线
     */
    public void setLastKLine(PriceKLinesModel.KLinesModel kLine) {
        // Any exception from the chart update is caught and printed here, so it does not reach the
        // bus handler.
        try {
            if (mKLineChart != null) {
                mKLineChart.updateLastKLine(kLine, exchangeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setDigits() {
        try {
            if (mKLineChart != null) {
                // For "ff" precision is looked up by product id (klineType); for "fe" by
                // instrument, falling back to 6 digits when the product is not cached.
                if ("ff".equals(exchangeId)) {
                    int digits = CommCache.ProductCache.getFfDecimalPointDigit(klineType);
                    mKLineChart.setDigits(digits);
                } else if ("fe".equals(exchangeId)) {
                    FEProductModel feProduct = CommCache.ProductCache.getFeProduct(instrumentId);
                    if (feProduct != null) {
                        int digits = feProduct.getDigits();
                        mKLineChart.setDigits(digits);
                    } else {
                        mKLineChart.setDigits(6);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onScrollToEnd() {
        // Asks for the next 499 bars before lastDate from the same endpoint as requestData,
        // without the local load; the result arrives in setKline and is prepended.
        if ("ff".equals(exchangeId)) {
            presenter.loadKLines(instrumentId, IntervalUtils.getCode(loader), 499, lastDate);
        } else if ("fe".equals(exchangeId)) {
            presenter.loadLatestKLines(instrumentId, IntervalUtils.getCode(loader), 499, lastDate);
        }
    }

    /**
     * Last stock price push that was applied, kept to drop repeats.
     */
    private MqPriceModel lastPrice;

    private void subscribeEvents() {
        // observeOn puts every handler below on the Android main thread.
        addSubscription(RxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusSubscriber<Object>() {
                    @Override
                    public void onEvent(Object event) {
                        // Setting changes are applied to the chart straight from the event; this
                        // event also sets the MACD periods, while the candle event below sets the
                        // candle-line flag instead.
                        if (event instanceof KlineSettingChangeEvent) {
                            KlineSettingChangeEvent klineSettingChangeEvent = (KlineSettingChangeEvent) event;
                            if (mKLineChart != null) {
                                mKLineChart.setIndicatorVisibility(klineSettingChangeEvent.isTipEnabled(),
                                        klineSettingChangeEvent.isDeputeShakeEnabled(),
                                        klineSettingChangeEvent.isDealVoiceEnabled(),
                                        klineSettingChangeEvent.isDeputeVoiceEnabled());
                                mKLineChart.setBollPeriods(klineSettingChangeEvent.getPrimaryValue(),
                                        klineSettingChangeEvent.getSecondaryValue());
                                mKLineChart.setMacdPeriods(klineSettingChangeEvent.getFirstExtraValue(),
                                        klineSettingChangeEvent.getSecondExtraValue(),
                                        klineSettingChangeEvent.getThirdExtraValue());
                                mKLineChart.setMaPeriods(klineSettingChangeEvent.getMa1Period(),
                                        klineSettingChangeEvent.getMa2Period(),
                                        klineSettingChangeEvent.getMa3Period(),
                                        klineSettingChangeEvent.getMa4Period(),
                                        klineSettingChangeEvent.getMa5Period());
                            }
                        } else if (event instanceof KlineCandleSettingChangeEvent) {
                            KlineCandleSettingChangeEvent klineSettingChangeEvent = (KlineCandleSettingChangeEvent) event;
                            if (mKLineChart != null) {
                                mKLineChart.setIndicatorVisibility(klineSettingChangeEvent.isTipEnabled(),
                                        klineSettingChangeEvent.isDeputeShakeEnabled(),
                                        klineSettingChangeEvent.isDealVoiceEnabled(),
                                        klineSettingChangeEvent.isDeputeVoiceEnabled());
                                mKLineChart.setBollPeriods(klineSettingChangeEvent.getPrimaryValue(),
                                        klineSettingChangeEvent.getSecondaryValue());
                                mKLineChart.setShowCandleLine(klineSettingChangeEvent.isShowCandleLine());
                                mKLineChart.setMaPeriods(klineSettingChangeEvent.getMa1Period(),
                                        klineSettingChangeEvent.getMa2Period(),
                                        klineSettingChangeEvent.getMa3Period(),
                                        klineSettingChangeEvent.getMa4Period(),
                                        klineSettingChangeEvent.getMa5Period());
                            }
                        } else if (event instanceof MqPriceModel) {/**推送K线数据**/
                            try {
                                MqPriceModel mqPrice = (MqPriceModel) event;
                                // A push is applied only for this instrument and only when there
                                // is no previous one, the volume changed, or the update time moved
                                // to another minute. Example: volume 1200 at 10:05:10 then 1200 at
                                // 10:05:40 is skipped, while 1210 at 10:05:40 is applied.
                                if (instrumentId.equals(mqPrice.getCode())) {
                                    if (lastPrice == null || lastPrice.getVolume() != mqPrice.getVolume() || !DateComparer.isSameMinute(lastPrice.getUpdatetime(), mqPrice.getUpdatetime())) {
                                        lastPrice = mqPrice;
                                        PriceKLinesModel.KLinesModel kLine = convertToKLine(mqPrice);
                                        if (kLine != null) {
                                            setLastKLine(kLine);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (event instanceof MqForeignPriceModel) {/**推送K线数据**/

                            // Foreign pushes for this instrument are applied every time, with no
                            // repeat check.
                            MqForeignPriceModel mqPrice = (MqForeignPriceModel) event;

                            if (instrumentId.equals(mqPrice.getCode())) {
                                PriceKLinesModel.KLinesModel kLine = convertForeignToKLine(mqPrice);
                                if (kLine != null) {
                                    setLastKLine(kLine);
                                }
                            }
                        } else if (event instanceof TradeInfoListEvent) {
                            // The event's list is passed to the chart as the trade info list.
                            List<TradeInfo> tradeInfos = ((TradeInfoListEvent) event).getTradeInfos();
                            if (mKLineChart != null) {
                                mKLineChart.setTradeInfoList(tradeInfos);
                            }
                        } else if (event instanceof ForeignPositionUpdateEvent) {
                            try {
                                refreshForeignTradeInfos();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (event instanceof AppBackEvent) {/**前后台切换**/
                            // In the foreground the load state is reset so the next setKline and
                            // setKlineFromMemory follow the initial path; memoryKLines keeps its
                            // old value until setKlineFromMemory receives a new result.
                            if (!((AppBackEvent) event).isBack()) { //在前台
                                if (mKLineChart != null) {
                                    loadedFlags[0] = false;
                                    loadedFlags[1] = false;
                                    lastDate = -1;
                                    klines.clear();
                                    mKLineChart.resetDisplayState();
                                    mKLineChart.clearKLines();
                                    requestData();
                                }
                            }

                        } else if (event instanceof ChangeTradeDayEvent) {
                            // A trading-day change reloads only the trading times; the bars are
                            // kept.
                            presenter.loadTradeTimes(instrumentId, exchangeId);
                        }
                    }
                }));

    }


    /**
     * Turns a stock push into a one-bar snapshot: open and close are both the latest price, and
     * high and low are the push's high and low. A zero latest price or an unparsable update time
     * gives null, which the caller skips.
     */
    private PriceKLinesModel.KLinesModel convertToKLine(MqPriceModel mqPrice) {
        PriceKLinesModel.KLinesModel kLine = null;
        try {
            PriceKLinesModel.KLinesModel temp = new PriceKLinesModel.KLinesModel();
            float lastPrice = mqPrice.getNew();
            if (lastPrice != 0) {
                temp.setCode(mqPrice.getCode());
                temp.setOpen(lastPrice);
                temp.setHigh(mqPrice.getHighPirce());
                temp.setClose(lastPrice);
                temp.setLow(mqPrice.getLowPrice());
                temp.setVolume(mqPrice.getVolume());
                temp.setLastVol(mqPrice.getLastvol());
                // Interval in seconds of the chart's current period, cast to int.
                temp.setInterval((int) IntervalUtils.getSeconds(loader));
                temp.setDate(TimeOffsetUtils.parseToLocalMillis(mqPrice.getUpdatetime()));
                kLine = temp;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return kLine;
    }

    /**
     * Same as convertToKLine but priced from the sell side, with volume and last volume set to 0.
     */
    private PriceKLinesModel.KLinesModel convertForeignToKLine(MqForeignPriceModel mqPrice) {
        PriceKLinesModel.KLinesModel kLine = null;
        try {
            PriceKLinesModel.KLinesModel temp = new PriceKLinesModel.KLinesModel();
            float lastPrice = (float) mqPrice.getSellPrice();
            if (lastPrice != 0) {
                temp.setCode(mqPrice.getCode());
                temp.setOpen(lastPrice);
                temp.setHigh((float) mqPrice.getHighSellPrice());
                temp.setClose(lastPrice);
                temp.setLow((float) mqPrice.getLowSellPrice());
                temp.setVolume(0);
                temp.setLastVol(0);
                temp.setInterval((int) IntervalUtils.getSeconds(loader));
                temp.setDate(TimeOffsetUtils.parseToLocalMillis(mqPrice.getTime()));
                kLine = temp;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return kLine;
    }
}
