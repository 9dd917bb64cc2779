/*
 * Shows a vertical candlestick chart and a quote tape for one instrument, configured by the
 * exchange id "ff" or "fe". initData reads the arguments, asks the presenter for trade times, bars
 * and quotes, and subscribes to the bus. Two bar loads meet through loadFlags: setKline brings the
 * first network page and setKlineFromMemory brings held bars, and only when both have arrived are
 * the newer held bars appended and the chart filled. Later pages come from onScrollToEnd, keyed by
 * lastDate, and are prepended. Live quotes from the bus redraw the tape and the last bar, and
 * order-line and condition events drive condition-order entry from the chart.
 */
package com.zlw.superbroker.view.comm.kline.vertical;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.event.AppBackEvent;
import com.zlw.superbroker.base.event.ClearOrderLine;
import com.zlw.superbroker.base.event.ConditionOrderConfirmEvent;
import com.zlw.superbroker.base.event.ForeignPositionUpdateEvent;
import com.zlw.superbroker.base.event.GetConditionEvent;
import com.zlw.superbroker.base.event.OrderDirect;
import com.zlw.superbroker.base.event.OrderLineEvent;
import com.zlw.superbroker.base.event.OrderVolume;
import com.zlw.superbroker.base.event.UpdateConditionEvent;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.DateComparer;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.comm.common.KLineDateUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.base.event.BusSubscriber;
import com.zlw.superbroker.data.base.factory.Transform;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.foreign.ForeignTradeCache;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceListModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.TradeInfo;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.ConditionModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingListModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.view.auth.event.TradeInfoListEvent;
import com.zlw.superbroker.view.comm.kline.BaseKLineFragment;
import com.zlw.superbroker.view.comm.kline.vertical.injection.VerticalKLineComponent;
import com.zlw.superbroker.view.comm.kline.vertical.injection.VerticalKLineComponentImpl;
import com.zlw.superbroker.view.comm.kline.vertical.injection.VerticalKLineModule;
import com.zlw.superbroker.view.comm.kline.widget.KLineChart;
import com.zlw.superbroker.view.me.event.ForeignQuoteEvent;
import com.zlw.superbroker.view.me.event.RiseEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The chart calls back onScrollToEnd when the user scrolls to its oldest bar, which pages in older
 * bars.
 */
public class VerticalKLineFragment extends BaseKLineFragment implements KLineChart.OnScrollToEndListener {
    @Bind(R.id.k_view_vertical) KLineChart mKLineChart;
    @Bind(R.id.layout_tape) LinearLayout layoutTape;
    @Bind(R.id.tv_tape_price) TextView tvPrice;  //最新成交价
    @Bind(R.id.tv_tape_chg) TextView tvTapeChg;  //涨跌
    @Bind(R.id.tv_tape_rate) TextView tvTapeRate; //涨跌幅
    @Bind(R.id.tv_tape_sell) TextView tvTapeSell; //卖出价
    @Bind(R.id.tv_tape_sell_hand_now) TextView tvTapeSellHandNow; //卖出量
    @Bind(R.id.tv_tape_buy) TextView tvTapeBuy; //买入价
    @Bind(R.id.tv_tape_buy_hand_now) TextView tvTapeBuyHandNow; //买出量
    @Bind(R.id.text_store) TextView tvSTore; //持仓
    @Bind(R.id.tv_tape_store) TextView tvTapeSTore; //持仓数
    @Bind(R.id.tv_tape_store_hand_now) TextView tvTapeSToreHandNow; //持仓手数
    /**
     * presenter is not assigned in this class; initComponent must inject it before initData calls
     * it.
     */
    VerticalKLineComponent component;
    VerticalKLinePresenter presenter;
    /**
     * Reference price for change and change rate; it stays 0 until setHandicap or setForeignTick
     * sets it.
     */
    private float ySettle;
    /**
     * Last accepted domestic quote, compared with each new one to drop repeats.
     */
    private MqPriceModel lastQuote;
    /**
     * Bars shown on the chart. The merge code treats the last element as the newest bar.
     */
    private List<PriceKLinesModel.KLinesModel> kLines = new ArrayList<>();
    /**
     * Stays null until setKlineFromMemory gets a non-null list. It is read newest first.
     */
    private List<PriceKLinesModel.KLinesModel> memoryKLines = null;
    /**
     * Scratch list reused by each merge and cleared before the merge begins.
     */
    private List<PriceKLinesModel.KLinesModel> mergedKLines = new ArrayList<>();
    /**
     * Index 0 is set by the first network page and index 1 by the memory load. The chart is filled
     * only when both are true, whichever arrives second.
     */
    private boolean[] loadFlags = new boolean[]{false, false};
    /**
     * DecimalFormat pattern for tape prices. "0" shows whole numbers until initDigits replaces it.
     */
    private String priceFormat = "0";
    /**
     * Paging cursor; -1 marks that the first network page has not arrived. It is volatile because
     * it is written in result callbacks and read when loads are requested.
     */
    private volatile long lastDate = -1;
    /**
     * Kept so that a repeated initData does not subscribe to the bus a second time.
     */
    private Subscription eventSubscription;

    /**
     * The four argument keys written here are the ones initData reads back; interval selects the
     * loader.
     */
    public static VerticalKLineFragment newInstance(final String bc, final String pid, final String code,
                                                    final int interval) {
        VerticalKLineFragment fragment = new VerticalKLineFragment();
        Bundle args = new Bundle();
        args.putString("bc", bc);
        args.putString("pid", pid);
        args.putString("code", code);
        args.putInt("interval", interval);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_vertical_kline;
    }

    /**
     * Builds the injection component around this fragment and injects its fields, which fills
     * presenter.
     */
    @Override public void initComponent() {
        component = VerticalKLineComponentImpl.builder()
                .setModule(new VerticalKLineModule(this)).build();
        component.inject(this);
    }

    /**
     * Also run again by the AppBackEvent handler after it resets the loading state, so every
     * request here must be safe to repeat.
     */
    @Override public void initData() {
        exchangeId = getArguments().getString("bc");
        klineType = getArguments().getString("pid");
        instrumentId = getArguments().getString("code");
        // loader fixes the bar interval for every later load, merge and live-bar conversion.
        loader = IntervalUtils.getLoader(exchangeId, getArguments().getInt("interval"));
        // Digits come first so that priceFormat is ready before any quote reaches the tape.
        initDigits();
        presenter.loadTradeTimes(instrumentId, exchangeId);
        if ("ff".equals(exchangeId)) {
            presenter.loadKLinesFromMemory(instrumentId, IntervalUtils.toCode(loader));
            // lastDate is -1 here on first load and after a reset, so this asks for the newest 499
            // bars and setKline treats the result as the first page.
            presenter.loadKLines(instrumentId, IntervalUtils.toCode(loader), 499, lastDate);
            presenter.loadFivePrice(instrumentId);
            presenter.loadHandicap(instrumentId);
            presenter.loadCondition();

        } else if ("fe".equals(exchangeId)) {
            presenter.loadKLinesCached(instrumentId, IntervalUtils.toCode(loader));
            // The "fe" path uses its own presenter calls, but the results still arrive through
            // setKline and the chart is drawn only when both load flags are set.
            presenter.loadLatestKLines(instrumentId, IntervalUtils.toCode(loader), 499, lastDate);
            presenter.loadForeignTick(instrumentId);
        }
        updateTradeInfos();
        // subscribeEvents returns at once if a live subscription exists, so reloads do not add
        // handlers.
        subscribeEvents();

    }

    /**
     * "ff" shows volume, indicators and candle lines. "fe" hides volume, indicators and the
     * bid/ask price views, relabels the position caption, and colours the two volume views as buy
     * and sell, because updateForeignTape writes prices into those views.
     */
    @Override public void setupView() {
        if (mKLineChart != null) {
            mKLineChart.setBc(exchangeId);
            if ("ff".equals(exchangeId)) {
                mKLineChart.setShowVolume(true);
                mKLineChart.setKLineStyle("ff");
                mKLineChart.setBollParams("ff");
                mKLineChart.setMACDParams("ff");
                mKLineChart.setMAParams("ff");
                mKLineChart.setShowCandleLine(true);
                mKLineChart.setShowIndicator(true);
            } else if ("fe".equals(exchangeId)) {
                mKLineChart.setShowVolume(false);
                mKLineChart.setKLineStyle("fe");
                mKLineChart.setBollParams("fe");
                mKLineChart.setMACDParams("fe");
                mKLineChart.setMAParams("fe");
                // For "fe" the candle-line setting comes from the stored chart settings, not a
                // fixed value.
                mKLineChart.setShowCandleLine(KlineSettingManager2.isCancelShakeEnabled("fe"));
                mKLineChart.setShowIndicator(false);
                tvTapeSell.setVisibility(View.GONE);
                tvTapeBuy.setVisibility(View.GONE);
                tvTapeSTore.setVisibility(View.GONE);
                tvSTore.setText(getString(R.string.diff));
                tvTapeBuyHandNow.setTextColor(ContextCompat.getColor(getContext(), R.color.buy_in_button));
                tvTapeSellHandNow.setTextColor(ContextCompat.getColor(getContext(), R.color.sell_out_button));
            }
            mKLineChart.setEnableOperate(true);
            mKLineChart.setOnScrollToEndListener(this);
        }
    }

    @Override public String getTitle() {
        return "竖屏K线图";
    }

    /**
     * Trade-session times let the chart place bars; nothing is drawn if the chart view is already
     * unbound.
     */
    @Override public void setTradeTime(TradeTimeModel tradeTime) {
        if (mKLineChart != null) {
            mKLineChart.setTradeTimes(tradeTime);
        }
    }

    /**
     * Returns false at the first unset flag and true only when every flag in loadFlags is set.
     */
    private boolean isDataLoaded() {
        boolean flag = false;
        for (boolean next : loadFlags) {
            if (!next) {
                return flag;
            }
        }
        flag = true;
        return flag;
    }

    /**
     * Marks the memory load done. If the network page has not come yet, the merge is left to
     * setKline, which reads memoryKLines. A null model changes nothing, so the chart then waits.
     */
    @Override public void setKlineFromMemory(PriceKLinesModel model) {
        if (mKLineChart != null && model != null) {
            memoryKLines = model.getData();
            if (memoryKLines != null) {
                // When the network page is still missing, these bars stay in mergedKLines until a
                // merge clears the list.
                mergedKLines.addAll(memoryKLines);
                loadFlags[1] = true;
                if (isDataLoaded()) {
                    mergedKLines.clear();
                    // memoryKLines is read newest first: bars dated after the last loaded bar (all
                    // of them if kLines is empty) are taken until the first bar that is not newer.
                    // They are then reversed to oldest first and appended. E.g. kLines ending at
                    // 10:05 and memory [10:08, 10:07, 10:06, 10:05] append 10:06, 10:07, 10:08.
                    long latest = kLines.isEmpty() ? Long.MIN_VALUE : kLines.get(kLines.size() - 1).getDate();
                    int i = 0;
                    while (i < memoryKLines.size() && latest < memoryKLines.get(i).getDate()) {
                        mergedKLines.add(memoryKLines.get(i));
                        i++;
                    }
                    if (mergedKLines.size() > 1) {
                        Collections.reverse(mergedKLines);
                    }
                    kLines.addAll(mergedKLines);
                    List<PriceKLinesModel.KLinesModel> tempList = kLines;
                    // Month bars go through mergeMonthKLines, which rewrites kLines itself, before
                    // the chart receives the copy it returns.
                    if (loader == IntervalUtils.Month) {
                        tempList = mergeMonthKLines(kLines);
                    }
                    mKLineChart.setKLineData(tempList, IntervalUtils.toMillis(loader));
                }
            } else {
                // A model with no data still counts as loaded, so the network page alone can be
                // drawn.
                loadFlags[1] = true;
                if (isDataLoaded()) {
                    List<PriceKLinesModel.KLinesModel> tempList = kLines;
                    if (loader == IntervalUtils.Month) {
                        tempList = mergeMonthKLines(kLines);
                    }
                    mKLineChart.setKLineData(tempList, IntervalUtils.toMillis(loader));
                }
            }

        }
    }

    /**
     * The first call after a reset loads the newest page and may merge memory bars; later calls
     * bring older pages from onScrollToEnd and are prepended to the chart. model.getData() is used
     * without a null check.
     */
    @Override public void setKline(PriceKLinesModel model) {
        if (mKLineChart != null) {
            List<PriceKLinesModel.KLinesModel> tempModels = model.getData();
            if (lastDate == -1) {
                kLines.addAll(tempModels);
                loadFlags[0] = true;
                if (isDataLoaded()) {
                    // The merge runs here only when the memory bars arrived first. Otherwise
                    // setKlineFromMemory performs it when it arrives second.
                    if (memoryKLines != null && memoryKLines.size() > 0) {
                        mergedKLines.clear();
                        // This is the same merge as in setKlineFromMemory. Only memory bars newer
                        // than the last loaded bar are appended, in oldest-first order. An empty
                        // kLines takes all of them.
                        long latest = kLines.isEmpty() ? Long.MIN_VALUE : kLines.get(kLines.size() - 1).getDate();
                        int i = 0;
                        while (i < memoryKLines.size() && latest < memoryKLines.get(i).getDate()) {
                            mergedKLines.add(memoryKLines.get(i));
                            i++;
                        }
                        if (mergedKLines.size() > 1) {
                            Collections.reverse(mergedKLines);
                        }
                        kLines.addAll(mergedKLines);
                    }
                    List<PriceKLinesModel.KLinesModel> tempList = kLines;
                    if (loader == IntervalUtils.Month) {
                        tempList = mergeMonthKLines(kLines);
                    }
                    mKLineChart.setKLineData(tempList, IntervalUtils.toMillis(loader));
                }
            } else if (!tempModels.isEmpty()) {
                // Older pages go to the chart alone, not into kLines, so the merges above see only
                // the first page plus memory bars.
                mKLineChart.prependKLines(tempModels);
            }
            // This is the paging cursor. The date of this batch's first bar is sent with the next
            // load, so each scroll to the end asks for bars before it. An empty batch leaves it
            // unchanged.
            if (!tempModels.isEmpty()) {
                lastDate = tempModels.get(0).getDate();
            }
        }

    }

    /**
     * Collapses bars that share a day into one. Every bar that shares a day with its next
     * neighbour goes into one group with no duplicates, even when several days have such pairs.
     * The first group member is kept unless a later member is dated earlier than it, in which case
     * the last such member is kept. The group is removed from list and the kept bar is appended at
     * its end. E.g. [A 1st 10:00, B 1st 12:00, C 2nd] groups A and B, keeps A and gives [C, A].
     * The input list is changed and a copy is returned; an empty list gives an empty copy.
     */
    private List<PriceKLinesModel.KLinesModel> mergeMonthKLines(List<PriceKLinesModel.KLinesModel> list) {
        if (list.size() == 1) {
            return list;
        }
        List<PriceKLinesModel.KLinesModel> result = new ArrayList<>();
        List<PriceKLinesModel.KLinesModel> tempList = new ArrayList<>();
        for (int i = 0; i < list.size() - 1; i++) {
            if (KLineDateUtils.isSameDay(list.get(i).getDate(), list.get(i + 1).getDate())) {
                if (!tempList.contains(list.get(i))) {
                    tempList.add(list.get(i));
                }
                if (!tempList.contains(list.get(i + 1))) {
                    tempList.add(list.get(i + 1));
                }
            }
        }
        if (tempList.size() > 1) {
            PriceKLinesModel.KLinesModel tempModel = tempList.get(0);
            long date = tempList.get(0).getDate();
            for (int j = 1; j < tempList.size(); j++) {
                if (date > tempList.get(j).getDate()) {
                    tempModel = tempList.get(j);
                }
            }
            list.removeAll(tempList);
            list.add(tempModel);
        }
        result.addAll(list);
        return result;
    }

    /**
     * "ff" sends the cached trade markers for this instrument. "fe" joins flattened closed-trade
     * records with open positions. setTradeInfos is called only when there is something to show,
     * so an empty result leaves the previous markers.
     */
    private void updateTradeInfos() {
        if (mKLineChart != null) {
            if ("ff".equals(exchangeId)) {
                List<TradeInfo> list = ForeignTradeCache.tradeInfos.get(instrumentId);
                if (list != null && list.size() > 0) {
                    mKLineChart.setTradeInfos(list);
                }
            } else if ("fe".equals(exchangeId)) {
                List temp = new ArrayList<>();
                //过渡单
                List orderRecordsModelList = ForeignTradeCache
                        .getTransitionTradeInfos(instrumentId);
                if (orderRecordsModelList != null && orderRecordsModelList.size() > 0) {
                    mKLineChart.setCloseFeList(orderRecordsModelList);
                    temp.addAll(ForeignTradeCache.flattenTradeInfos(orderRecordsModelList));
                }

                //持仓
                List<TradeInfo> infos = ForeignTradeCache.getPositionsByIid(
                        TradeCache.ForeignPositionCache.getForeignPositions(), instrumentId);
                if (infos != null && infos.size() > 0) {
                    temp.addAll(infos);
                    mKLineChart.setUnCloseFeList(infos);
                }

                //设置
                if (temp.size() > 0) {
                    mKLineChart.setTradeInfos(temp);
                }
            }
        }
    }

    /**
     * 刷新已平仓和持仓的成交标记
     */
    private void refreshOrderLines() {

        List temp = new ArrayList<>();
        //已平仓
        List orderRecordsModels = ForeignTradeCache
                .getTransitionTradeInfos(instrumentId);
        if (orderRecordsModels == null) {
            orderRecordsModels = new ArrayList<>();
        }
        mKLineChart.setCloseFeList(orderRecordsModels);
        temp.addAll(ForeignTradeCache.flattenTradeInfos(orderRecordsModels));

        //持仓
        List<TradeInfo> l1 = ForeignTradeCache.getPositionTradeInfos(instrumentId);
        if (l1 == null) {
            l1 = new ArrayList<>();
        }
        temp.addAll(l1);

        mKLineChart.setUnCloseFeList(l1);
        mKLineChart.setTradeInfoList(temp);
    }

    /**
     * Passes the exchange id so the chart can apply that exchange's rules when updating the newest
     * bar.
     */
    private void updateLastKLine(PriceKLinesModel.KLinesModel model) {
        if (mKLineChart != null) {
            mKLineChart.updateLastKLine(model, exchangeId);
        }
    }

    /**
     * "ff" takes decimal places by product type (klineType) and "fe" by instrument. When the chart
     * is not bound, neither the chart digits nor priceFormat are set.
     */
    private void initDigits() {
        if (mKLineChart != null) {

            if ("ff".equals(exchangeId)) {
                int digit = CommCache.ProductCache.getFfDecimalPointDigit(klineType);
                mKLineChart.setDigits(digit);
                setPriceFormat(digit);
            } else if ("fe".equals(exchangeId)) {
                FEProductModel modelTemp = CommCache.ProductCache.getFeProduct(instrumentId);
                if (modelTemp != null) {
                    int digit = modelTemp.getDigits();
                    mKLineChart.setDigits(digit);
                    setPriceFormat(digit);
                } else {
                    // Without product info, a 'fe' chart falls back to 5 decimal places.
                    mKLineChart.setDigits(5);
                    setPriceFormat(5);
                }
            }
        }
    }

    /**
     * The zero formatted with the given number of places becomes the DecimalFormat pattern, so
     * tape prices show that many decimals.
     */
    private void setPriceFormat(int digit) {
        priceFormat = PriceFormatter.formatPrice(0.0F, digit);
    }

    /**
     * Asks for up to 499 bars keyed by lastDate, the date of the oldest bar loaded so far; the
     * reply comes back through setKline and is prepended.
     */
    @Override public void onScrollToEnd() {
        if ("ff".equals(exchangeId)) {
            presenter.loadKLines(instrumentId, IntervalUtils.toCode(loader), 499, lastDate);
        } else if ("fe".equals(exchangeId)) {
            presenter.loadLatestKLines(instrumentId, IntervalUtils.toCode(loader), 499, lastDate);
        }
    }

    /**
     * Events are handled on the main thread because every branch touches views or chart state.
     * Unknown event types are ignored.
     */
    private void subscribeEvents() {
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            return;
        }
        Subscription subscription = RxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusSubscriber<Object>() {
                    @Override public void onEvent(Object o) {
                        if (o instanceof RiseEvent) {
                            RiseEvent event = (RiseEvent) o;
                            if (mKLineChart != null) {
                                mKLineChart.setIndicatorVisibility(event.getIndicatorVisibility1(),
                                        event.getIndicatorVisibility2(), event.getIndicatorVisibility3(),
                                        event.getIndicatorVisibility4());
                                mKLineChart.setBollPeriods(event.getBollPeriod(), event.getBollWidth());
                                mKLineChart.setMacdPeriods(event.getMacdShortPeriod(), event.getMacdLongPeriod(),
                                        event.getMacdSignalPeriod());
                                mKLineChart.setMaPeriods(event.getMaPeriod1(), event.getMaPeriod2(),
                                        event.getMaPeriod3(), event.getMaPeriod4(), event.getMaPeriod5());
                                mKLineChart.setShowDetail(false);
                            }
                        } else if (o instanceof ForeignQuoteEvent) {
                            ForeignQuoteEvent event = (ForeignQuoteEvent) o;
                            if (mKLineChart != null) {
                                mKLineChart.setIndicatorVisibility(event.getIndicatorVisibility1(),
                                        event.getIndicatorVisibility2(), event.getIndicatorVisibility3(),
                                        event.getIndicatorVisibility4());
                                mKLineChart.setBollPeriods(event.getBollPeriod(), event.getBollWidth());
                                mKLineChart.setShowCandleLine(event.isShowCandleLine());
                                mKLineChart.setMaPeriods(event.getMaPeriod1(), event.getMaPeriod2(),
                                        event.getMaPeriod3(), event.getMaPeriod4(), event.getMaPeriod5());
                                mKLineChart.setShowDetail(false);
                            }
                        } else if (o instanceof MqPriceModel) {
                            MqPriceModel model = (MqPriceModel) o;
                            // Quotes for other instruments are dropped.
                            if (instrumentId.equals(model.getCode())) {
                                // A quote is used only if it is the first, its volume changed, or
                                // its update time is in another minute. E.g. a quote at 10:01:40
                                // with the same volume as one at 10:01:05 is skipped.
                                if (lastQuote == null
                                        || lastQuote.getVolume() != model.getVolume()
                                        || !DateComparer.isSameMinute(lastQuote.getUpdatetime(), model.getUpdatetime())) {
                                    // The quote is stored before conversion, so one that converts
                                    // to null still counts as the last quote.
                                    lastQuote = model;
                                    PriceKLinesModel.KLinesModel tempModel = Transform
                                            .translatePriceKLineData(model, loader);
                                    // When the quote cannot be turned into a bar for this
                                    // interval, neither the tape nor the bar is updated.
                                    if (tempModel != null) {
                                        updateTape(model);
                                        updateLastKLine(tempModel);
                                    }
                                }
                            }
                        } else if (o instanceof MqForeignPriceModel) {
                            // Foreign quotes are not filtered for repeats; each matching one
                            // redraws the tape and bar.
                            MqForeignPriceModel model = (MqForeignPriceModel) o;
                            if (instrumentId.equals(model.getCode())) {
                                PriceKLinesModel.KLinesModel tempModel = Transform
                                        .translatePriceKLineData(model, loader);
                                if (tempModel != null) {
                                    updateForeignTape(model);
                                    updateLastKLine(tempModel);
                                }
                            }
                        } else if (o instanceof ForeignPositionUpdateEvent) {
                            refreshOrderLines();
                        } else if (o instanceof TradeInfoListEvent) {
                            if (mKLineChart != null) {
                                List<TradeInfo> tradeInfoList = ((TradeInfoListEvent) o).getTradeInfos();
                                mKLineChart.setTradeInfoList(tradeInfoList);
                            }
                        } else if (o instanceof AppBackEvent) {
                            // When isBack() is false, all paging and merge state is reset and the
                            // chart cleared before initData reloads everything. memoryKLines and
                            // mergedKLines are not reset here.
                            if (!((AppBackEvent) o).isBack()) {
                                if (mKLineChart != null) {
                                    loadFlags[0] = false;
                                    loadFlags[1] = false;
                                    lastDate = -1;
                                    kLines.clear();
                                    mKLineChart.resetDisplayState();
                                    mKLineChart.clearKLines();
                                    initData();
                                }
                            }
                        } else if (o instanceof OrderLineEvent) {
                            if (mKLineChart != null) {
                                // The edit flag switches the app-wide crosshair mode, and both
                                // branches hide the detail view and redraw.
                                if (((OrderLineEvent) o).isEdit()) {
                                    AppConfig.crosshairMode = true;
                                    mKLineChart.setShowDetail(false);
                                    mKLineChart.postInvalidate();
                                } else {
                                    AppConfig.crosshairMode = false;
                                    mKLineChart.setShowDetail(false);
                                    mKLineChart.postInvalidate();
                                }
                            }

                        } else if (o instanceof ConditionOrderConfirmEvent) {
                            submitConditionOrder();

                        } else if (o instanceof OrderDirect) {
                            if (mKLineChart != null) {
                                OrderDirect direct = (OrderDirect) o;
                                mKLineChart.setDirect(direct.getDirect());
                                mKLineChart.postInvalidate();
                            }
                        } else if (o instanceof OrderVolume) {
                            if (mKLineChart != null) {
                                OrderVolume volume = (OrderVolume) o;
                                mKLineChart.setOrderVolume(volume.getVolume());
                                mKLineChart.postInvalidate();
                            }
                        } else if (o instanceof UpdateConditionEvent || (o instanceof GetConditionEvent)) {
                            refreshCondition();
                        }

                    }
                });
        // Stored for the repeat check above and handed to the base class through addSubscription.
        eventSubscription = subscription;
        addSubscription(subscription);
    }

    /**
     * Clears the order direction and volume first, then redraws the condition lines from the
     * cached ConditionModel.
     */
    private void refreshCondition() {
        clearOrderInput();
        ConditionModel conditionModel = TradeCache.ConditionCache.getCondition();
        setCondition(conditionModel);
    }

    /**
     * Sends a condition order from the chart's order line. Only "ff" submits, and only when the
     * chart has a ConditionDetailModel. An order volume that fails to parse stays 1.
     */
    private void submitConditionOrder() {
        if (mKLineChart != null) {
            double orderLinePrice = mKLineChart.getPrice();
            String buyDirect = mKLineChart.getDirect();
            int orderVolume = 1;
            try {
                orderVolume = Integer.valueOf(mKLineChart.getOrderVolume());
            } catch (Exception e) {
            }
            //注意：小数位
            int digit = CommCache.ProductCache.getFfDecimalPointDigit(klineType);
            double price = 0;
            try {
                // The current price is read back from the tape text. If it does not parse, a toast
                // is shown and nothing is sent.
                price = Double.valueOf(tvPrice.getText().toString());
            } catch (Exception e) {
                showToast(R.string.price_error);
                return;
            }

            // price1 and price2 are both the order-line price rounded to the product's decimals.
            double price1 = Double.valueOf(PriceFormatter.formatPrice(orderLinePrice, digit));
            double price2 = Double.valueOf(PriceFormatter.formatPrice(orderLinePrice, digit));
            if ("ff".equals(exchangeId)) {
                ConditionDetailModel conditionDetailModel = mKLineChart.getConditionDetailModel();
                int buyDirectFutureCondition = 1;
                // Condition direction: 1 when the current price is below the line, otherwise 2.
                // E.g. current 100.0 with the line at 101.5 gives 1.
                if (price < price1) {
                    buyDirectFutureCondition = 1;
                } else {
                    buyDirectFutureCondition = 2;
                }
                if (null != conditionDetailModel) {
                    // When conditionStatus is 2 the selected condition's cord is passed; otherwise
                    // the cord is an empty string.
                    if (AppConfig.conditionStatus == 2) {
                        String cord = conditionDetailModel.getCord();
                        presenter.submitOrder(cord, instrumentId, klineType, buyDirectFutureCondition,
                                price1, 1, price2, buyDirect, orderVolume, 0);

                    } else {
                        presenter.submitOrder("", instrumentId, klineType, buyDirectFutureCondition,
                                price1, 1, price2, buyDirect, orderVolume, 0);
                    }
                }
            }
        }

    }

    /**
     * Fills the tape from a domestic quote. Change is the last price minus ySettle and rate is
     * change / ySettle * 100. E.g. last 105 with ySettle 100 gives change 5 and rate 5.
     */
    private void updateTape(MqPriceModel model) {
        if (layoutTape == null) {
            return;
        }
        float current = model.getNew();
        tvPrice.setText(
                new DecimalFormat(priceFormat).format(current));
        float change = current - ySettle;//涨跌
        String chg = "0.0";
        if (change != 0) {
            chg = new DecimalFormat(priceFormat).format(change);
        }
        tvTapeChg.setText(chg);

        float rate = change / ySettle * 100;//涨跌幅
        String st = "0.0%";
        // When ySettle is 0 a non-zero change gives an infinite rate, and the text then stays
        // 0.0%.
        if (rate != 0 && !Float.isInfinite(rate)) {
            st = PriceFormatter.formatPrice(rate, 2) +
                    "%";
        }
        tvTapeRate.setText(st);

        //卖价，卖量
        tvTapeSell.setText(
                new DecimalFormat(priceFormat).format(model.getAsk1()));
        tvTapeSellHandNow.setText(String.valueOf(model.getAskVol1()));
        //买入
        tvTapeBuy.setText(
                new DecimalFormat(priceFormat).format(model.getBid1()));
        tvTapeBuyHandNow.setText(String.valueOf(model.getBidVol1()));
        //持仓
        String tempAmount = "0";

        // The position figure is the amount with no decimals, and only for futures codes; other
        // products show "0".
        if (FormatUtils.isFuturesCode(klineType)) {
            tempAmount = PriceFormatter.formatPrice(model.getAmount(), 0);
        }
        tvTapeSTore.setText(tempAmount);
        tvTapeSToreHandNow.setText(getResources().getString(R.string.default_price));
    }


    /**
     * Fills the tape from a foreign quote, with the sell price used as the last price. When
     * ySettle is not positive, only price and change are written; the rate, price and spread views
     * keep their old text.
     */
    private void updateForeignTape(MqForeignPriceModel model) {
        if (layoutTape == null) {
            return;
        }
        tvPrice.setText(
                new DecimalFormat(priceFormat).format(model.getSellPrice()));
        float change = (float) (model.getSellPrice() - ySettle);//涨跌
        String chg = "0.0";
        if (change != 0) {
            chg = new DecimalFormat(priceFormat).format(change);
        }
        tvTapeChg.setText(chg);

        if (ySettle <= 0) {
            return;
        }
        float rate = change / ySettle * 100;//涨跌幅
        String st = "0.0%";
        if (rate != 0) {
            st = PriceFormatter.formatPrice(rate, 2) +
                    "%";
        }
        tvTapeRate.setText(st);

        // In the "fe" layout the former volume views hold prices, sell here and the buy price
        // derived by ForeignPointUtils below, while tvTapeSToreHandNow holds the point spread.
        tvTapeSellHandNow.setText(
                new DecimalFormat(priceFormat).format(model.getSellPrice()));
        int point = ForeignPointUtils.getPoint(model.getCode(), model.getSellPrice(),
                model.getBuyPrice());
        double newSellPrice = ForeignPointUtils.getBuyPrice(model.getCode(), model.getSellPrice(),
                model.getBuyPrice());
        tvTapeBuyHandNow.setText(new DecimalFormat(priceFormat).format(newSellPrice));
        tvTapeSToreHandNow.setText(String.valueOf(point));
    }

    /**
     * Changing it affects only the next tape update; text already shown is not recalculated.
     */
    public void setYSettle(float ySettle) {
        this.ySettle = ySettle;
    }

    /**
     * A null condition leaves the chart untouched. Otherwise old condition lines are cleared and
     * only details whose iid equals instrumentId are drawn, so an empty result removes every line.
     */
    public void setCondition(ConditionModel condition) {
        if (mKLineChart != null) {
            if (condition != null) {
                mKLineChart.clearConditionDetails();
                mKLineChart.clearConditionYs();
                List<ConditionDetailModel> l = new ArrayList<>();
                List<ConditionDetailModel> data = condition.getData();

                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getIid().equals(instrumentId)) {
                            l.add(data.get(i));
                        }
                    }
                }
                mKLineChart.setConditionDetailModelList(l);
                mKLineChart.postInvalidate();
            }

        }
    }

    /**
     * Sets ySettle from the handicap before computing change, so later quotes use the same
     * reference. A zero change or rate shows the default price text.
     */
    public void setHandicap(HandicapModel model) {
        if (layoutTape == null) {
            return;
        }
        tvPrice.setText(new DecimalFormat(priceFormat).format(model.getNewPrice()));
        setYSettle(model.getySettle());
        float change = model.getNewPrice() - ySettle; //涨跌

        String chg = getString(R.string.default_price);
        if (change != 0) {
            chg = new DecimalFormat(priceFormat).format(change);
        }
        tvTapeChg.setText(chg);

        float rate = change / ySettle * 100; //涨跌幅
        String st = getString(R.string.default_price);
        if (rate != 0) {
            st = PriceFormatter.formatPrice(rate, 2)
                    + "%";
        }
        tvTapeRate.setText(st);

        String tempAmount = "0";

        if (FormatUtils.isFuturesCode(klineType)) {
            tempAmount = PriceFormatter.formatPrice(model.getAmount(), 0);
        }
        tvTapeSTore.setText(tempAmount);

        tvTapeSToreHandNow.setText(getResources().getString(R.string.default_price));
    }


    /**
     * The first tick's previous close becomes the reference price for "fe" quotes. An empty or
     * missing list leaves ySettle unchanged.
     */
    public void setForeignTick(ForeignTickPriceListModel tick) {
        if (tick == null || tick.getData() == null || tick.getData().size() <= 0) {
            return;
        }
        setYSettle((float) ((ForeignTickPriceModel) tick.getData().get(0)).getyClose());
    }

    /**
     * Writes the best ask and bid with their volumes. The values are read as given, with no
     * instrument check.
     */
    public void setFivePrice(FivePriceModel fivePrice) {
        if (layoutTape == null) {
            return;
        }

        tvTapeSell.setText(new DecimalFormat(priceFormat).format(fivePrice.getAsk1()));
        tvTapeSellHandNow.setText(String.valueOf(fivePrice.getAskVol1()));
        tvTapeBuy.setText(new DecimalFormat(priceFormat).format(fivePrice.getBid1()));
        tvTapeBuyHandNow.setText(String.valueOf(fivePrice.getBidVol1()));
    }

    /**
     * Clears pending orders first so that orders no longer listed disappear, then draws only those
     * for this instrument. pending itself is used without a null check.
     */
    public void setPending(ForeignPendingListModel pending) {
        if (mKLineChart != null) {
            mKLineChart.clearPendingOrders();
            List<ForeignPendingModel> pendingModelList = new ArrayList<>();
            List<ForeignPendingModel> data = pending.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getInstrumentId().equals(instrumentId)) {
                        pendingModelList.add(data.get(i));
                    }
                }
            }
            mKLineChart.setForeignPendingModelList(pendingModelList);
            mKLineChart.postInvalidate();

        }
    }

    /**
     * Resets the chart's direction and volume and posts ClearOrderLine for other subscribers; this
     * fragment's own bus handler has no branch for that event.
     */
    public void clearOrderInput() {
        if (mKLineChart != null) {
            mKLineChart.setDirect("");
            mKLineChart.setOrderVolume("");
            RxBus.post(new ClearOrderLine());
        }
    }
}
