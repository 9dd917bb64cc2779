/*
 * Shows a compact candlestick card for one instrument, for market type "ff" or "fe", with four
 * interval buttons, an optional (heart) toggle and, for "fe", sell and buy price labels. initData
 * injects the presenter, reads the arguments and picks the interval from AppConfig. setupView
 * configures the chart from KlineSettingManager2, and requestData issues two K-line requests. For
 * ff, loadedFlags holds back drawing until both replies (setKline and setKlineFromMemory) have
 * come, then appends the newer memory bars to the history. A main-thread bus subscription feeds
 * live ticks into the last bar, applies settings changes, refreshes trade marks and reloads on an
 * AppBackEvent. Interval choices are written back to AppConfig.
 */
package com.zlw.superbroker.view.comm.kline.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.callback.PositionListener;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.event.AppBackEvent;
import com.zlw.superbroker.base.event.ChangeIntervalEvent;
import com.zlw.superbroker.base.event.ForeignPositionUpdateEvent;
import com.zlw.superbroker.base.event.OptionalEvent;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.DateComparer;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.comm.common.KLineDateUtils;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.base.event.BusSubscriber;
import com.zlw.superbroker.data.base.factory.Transform;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.foreign.ForeignTradeCache;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel.KLinesModel;
import com.zlw.superbroker.data.price.model.TradeInfo;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignPendingListModel;
import com.zlw.superbroker.data.trade.model.mq.AddTradeModel;
import com.zlw.superbroker.data.trade.model.mq.TradeFlashModel;
import com.zlw.superbroker.view.auth.event.ChangeTradeDayEvent;
import com.zlw.superbroker.view.auth.event.TradeInfoListEvent;
import com.zlw.superbroker.view.comm.kline.BaseKLineFragment;
import com.zlw.superbroker.view.comm.kline.card.di.DaggerKLineCardComponent;
import com.zlw.superbroker.view.comm.kline.card.di.KLineCardComponent;
import com.zlw.superbroker.view.comm.kline.card.di.KLineCardModule;
import com.zlw.superbroker.view.comm.kline.widget.KLineChart;
import com.zlw.superbroker.view.me.event.ForeignQuoteEvent;
import com.zlw.superbroker.view.me.event.RiseEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class KLineCardFragment extends BaseKLineFragment implements PositionListener, KLineChart.OnScrollToEndListener {
    /**
     * Set by component.inject in initData; every load goes through it, so no request may be made
     * before initData has run.
     */
    KLineCardPresenter presenter;
    KLineCardComponent component;
    @Bind(R.id.btn_1_min)
    Button btn_1_min;
    @Bind(R.id.btn_5_min)
    Button btn_5_min;
    @Bind(R.id.btn_60_min)
    Button btn_60_min;
    @Bind(R.id.btn_day)
    Button btnDay;
    @Bind(R.id.k_view)
    KLineChart mKLineChart;
    @Bind(R.id.layout_fragment_card_kline)
    LinearLayout layoutMain;
    @Bind(R.id.layout_k_view)
    LinearLayout layoutKView;
    @Bind(R.id.imb_portrait)
    ImageButton imbPortrait;
    @Bind(R.id.layout_sell_buy)
    LinearLayout layoutBottom;
    @Bind(R.id.text_sell_out)
    TextView tvSell;
    @Bind(R.id.text_buy_in)
    TextView tvBuy;
    @Bind(R.id.imb_landscape)
    ImageButton imbLandscape;

    @Bind(R.id.heart_layout)
    LinearLayout heartLayout;
    @Bind(R.id.heart_image)
    ImageView heartImageView;

    private String title;
    private String marketType;
    private int digits;
    private int feDigits;
    /**
     * Tick that last rebuilt the bar; the MqPriceModel handler compares new ticks against it to
     * skip ones that change nothing.
     */
    private MqPriceModel lastPriceModel;
    /**
     * DecimalFormat pattern for the price labels, built by setPricePattern: digits 3 gives
     * "0.000". It stays "0" until applyDigits runs with a chart present.
     */
    private String pricePattern = "0";
    /**
     * History bars from setKline, plus any newer memory bars appended after both replies; this
     * list is what the chart is given.
     */
    private List<KLinesModel> klineList = new ArrayList<>();
    /**
     * Data of the memory reply; null until it arrives and again after each reset. The merge loop
     * reads it from index 0 and stops at the first bar not newer than the history, so it must run
     * newest first.
     */
    private List<KLinesModel> memoryKlineList = null;
    /**
     * Scratch list for the merge; it is cleared before each merge, so whatever setKlineFromMemory
     * adds first is discarded.
     */
    private List<KLinesModel> mergedKlineList = new ArrayList<>();
    //K线加载状态：[0] setKline，[1] setKlineFromMemory
    private boolean[] loadedFlags = new boolean[]{false, false};
    /**
     * Whether instrumentId is in PriceCache.OptionalCache; it decides whether a heart tap adds or
     * removes the instrument.
     */
    private boolean optional = false;

    /**
     * Packs the arguments for initData, which reads bc, title, code, pid and type; the interval
     * itself comes from AppConfig there, not from tagIndex.
     */
    public static KLineCardFragment newInstance(String bc, String code, String pid, String marketName, int tagIndex, int yOffset) {
        KLineCardFragment fragment = new KLineCardFragment();

        Bundle bundle = new Bundle();
        bundle.putString("bc", bc);
        bundle.putString("code", code);
        bundle.putString("pid", pid);//品种
        bundle.putString("title", marketName);
        bundle.putInt("interval", tagIndex);
        bundle.putInt("type", yOffset);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kline;
    }

    @Override
    public void initData() {
        // Injection comes first so that presenter is non-null before any load call in this or
        // later lifecycle methods.
        component = DaggerKLineCardComponent.builder()
                .module(new KLineCardModule(this))
                .build();
        component.inject(this);

        // instrumentId, klineType and period are inherited fields; the rest of the fragment keys
        // every cache lookup and request on instrumentId.
        marketType = getArguments().getString("bc");
        title = getArguments().getString("title");
        instrumentId = getArguments().getString("code");
        klineType = getArguments().getString("pid");
        period = getArguments().getInt("type");

        // A saved interval other than the four the buttons offer falls back to One_Min; for
        // example, a saved Month for ff starts this card on 1 minute.
        if ("ff".equals(marketType)) {
            if (AppConfig.ffInterval == IntervalUtils.One_Min || AppConfig.ffInterval == IntervalUtils.Five_Min ||
                    AppConfig.ffInterval == IntervalUtils.One_Hour || AppConfig.ffInterval == IntervalUtils.Day) {
                loader = AppConfig.ffInterval;
            } else {
                loader = IntervalUtils.One_Min;
            }
        } else if ("fe".equals(marketType)) {
            if (AppConfig.feInterval == IntervalUtils.One_Min || AppConfig.feInterval == IntervalUtils.Five_Min ||
                    AppConfig.feInterval == IntervalUtils.One_Hour || AppConfig.feInterval == IntervalUtils.Day) {
                loader = AppConfig.feInterval;
            } else {
                loader = IntervalUtils.One_Min;
            }
        }

        // Events can arrive while views are unbound, which is why the handlers check mKLineChart
        // or layoutBottom before use.
        subscribeEvents();
    }

    @Override
    public void requestData() {
        // Recomputed on every call, including the reload after an AppBackEvent, so a later
        // setupView shows the current state.
        optional = PriceCache.OptionalCache.containsCode(instrumentId);

        if ("ff".equals(marketType)) {
            // Each market type first loads trade marks, then issues a quick source request and a
            // 499-bar history request for the current interval code.
            initTrades();
            presenter.loadKLinesFromMemory(instrumentId, IntervalUtils.getCode(loader));
            presenter.loadKLines(instrumentId, IntervalUtils.getCode(loader), 499, -1);
        } else if ("fe".equals(marketType)) {
            initTrades();
            presenter.loadKLinesCached(instrumentId, IntervalUtils.getCode(loader));
            presenter.loadLatestKLines(instrumentId, IntervalUtils.getCode(loader), 499, -1);
        }
    }

    @Override
    public void setupView() {
        // Uses the flag computed in requestData; later changes come through onOptionalAdded,
        // onOptionalRemoved and OptionalEvent.
        heartImageView.setSelected(optional);

        // Digits must be known before the chart draws prices and before updatePriceLabels formats
        // with pricePattern.
        applyDigits();

        // Trade times are loaded again on ChangeTradeDayEvent; setTradeTime passes the reply to
        // the chart.
        presenter.loadTradeTimes(instrumentId, marketType);

        // ff shows volume, always draws candle lines and hides the sell/buy bar. fe hides volume,
        // takes candle-line visibility from the isCancelShakeEnabled setting and shows the bar.
        if (mKLineChart != null) {
            mKLineChart.setBc(marketType);
            if ("ff".equals(marketType)) {
                mKLineChart.setShowVolume(true);
                mKLineChart.setIndicatorVisibility(KlineSettingManager2.isTipEnabled("ff"),
                        KlineSettingManager2.isDeputeShakeEnabled("ff"),
                        KlineSettingManager2.isDealVoiceEnabled("ff"),
                        KlineSettingManager2.isDeputeVoiceEnabled("ff"));

                mKLineChart.setBollPeriods(KlineSettingManager2.getPrimaryValue("ff"), KlineSettingManager2.getSecondaryValue("ff"));

                mKLineChart.setMacdPeriods(KlineSettingManager2.getFfMacdSmall("ff"),
                        KlineSettingManager2.getFfMacdLarge("ff"), KlineSettingManager2.getFfMacdM("ff"));

                mKLineChart.setMaPeriods(KlineSettingManager2.getMa1Period("ff"),
                        KlineSettingManager2.getMa2Period("ff"), KlineSettingManager2.getMa3Period("ff"),
                        KlineSettingManager2.getMa4Period("ff"), KlineSettingManager2.getMa5Period("ff"));

                mKLineChart.setShowCandleLine(true);
                layoutBottom.setVisibility(View.GONE);
            } else if ("fe".equals(marketType)) {
                mKLineChart.setShowVolume(false);
                mKLineChart.setIndicatorVisibility(KlineSettingManager2.isTipEnabled("fe"),
                        KlineSettingManager2.isDeputeShakeEnabled("fe"),
                        KlineSettingManager2.isDealVoiceEnabled("fe"),
                        KlineSettingManager2.isDeputeVoiceEnabled("fe"));

                mKLineChart.setBollPeriods(KlineSettingManager2.getPrimaryValue("fe"), KlineSettingManager2.getSecondaryValue("fe"));

                mKLineChart.setMacdPeriods(KlineSettingManager2.getFfMacdSmall("fe"),
                        KlineSettingManager2.getFfMacdLarge("fe"), KlineSettingManager2.getFfMacdM("fe"));

                mKLineChart.setMaPeriods(KlineSettingManager2.getMa1Period("fe"),
                        KlineSettingManager2.getMa2Period("fe"), KlineSettingManager2.getMa3Period("fe"),
                        KlineSettingManager2.getMa4Period("fe"), KlineSettingManager2.getMa5Period("fe"));

                mKLineChart.setShowCandleLine(KlineSettingManager2.isCancelShakeEnabled("fe"));
                layoutBottom.setVisibility(View.VISIBLE);

                // feDigits is only set for fe; calcBuyPrice scales the buy label with it.
                feDigits = ForeignPointUtils.getFeDigits(instrumentId);
            }
            // The card turns off chart operation and the indicator pane, and routes scroll-to-end
            // and skip callbacks back to this fragment.
            mKLineChart.setEnableOperate(false);
            mKLineChart.setShowIndicator(false);
            mKLineChart.setOnScrollToEndListener(this);
            mKLineChart.setOnSkipListener(this);
        }

        // The highlight is read from the same AppConfig value initData used for loader, so the
        // selected button and the loaded data agree.
        int intervalType = getIntervalIndex();
        selectIntervalButton(intervalType);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Maps the saved interval to a button index from 0 to 3. Any other interval or market type
     * gives 0, which matches initData's One_Min fallback.
     */
    private int getIntervalIndex() {
        int idx = 0;
        if ("ff".equals(marketType)) {
            if (AppConfig.ffInterval == IntervalUtils.One_Min) {
                idx = 0;
            } else if (AppConfig.ffInterval == IntervalUtils.Five_Min) {
                idx = 1;
            } else if (AppConfig.ffInterval == IntervalUtils.One_Hour) {
                idx = 2;
            } else if (AppConfig.ffInterval == IntervalUtils.Day) {
                idx = 3;
            }
        } else if ("fe".equals(marketType)) {
            if (AppConfig.feInterval == IntervalUtils.One_Min) {
                idx = 0;
            } else if (AppConfig.feInterval == IntervalUtils.Five_Min) {
                idx = 1;
            } else if (AppConfig.feInterval == IntervalUtils.One_Hour) {
                idx = 2;
            } else if (AppConfig.feInterval == IntervalUtils.Day) {
                idx = 3;
            }
        }
        return idx;
    }

    /**
     * Resets every piece of merge state before reissuing the two requests of requestData, so the
     * new interval's replies start from empty lists. Trade marks and the chart itself are not
     * reset here.
     */
    private void reloadData() {
        klineList.clear();
        mergedKlineList.clear();
        memoryKlineList = null;
        loadedFlags[0] = false;
        loadedFlags[1] = false;
        if ("ff".equals(marketType)) {
            presenter.loadKLinesFromMemory(instrumentId, IntervalUtils.getCode(loader));
            presenter.loadKLines(instrumentId, IntervalUtils.getCode(loader), 499, -1);
        } else if ("fe".equals(marketType)) {
            presenter.loadKLinesCached(instrumentId, IntervalUtils.getCode(loader));
            presenter.loadLatestKLines(instrumentId, IntervalUtils.getCode(loader), 499, -1);
        }
    }

    /**
     * Requests trade marks from the presenter and at once draws whatever ForeignTradeCache already
     * holds for the instrument.
     */
    private void initTrades() {
        presenter.loadTradeFlash(marketType, instrumentId);
        applyTradeInfos();
    }

    @Override
    public String getTitle() {
        return "K线卡片";
    }

    /**
     * An interval button acts only when it changes the interval: it reloads, highlights and saves,
     * in that order. Landscape opens the vertical line screen with the current interval and
     * period. The heart only asks the presenter; optional flips later in onOptionalAdded or
     * onOptionalRemoved.
     */
    @OnClick({R.id.btn_1_min, R.id.btn_5_min, R.id.btn_60_min, R.id.btn_day, R.id.imb_landscape, R.id.imb_portrait, R.id.heart_image, R.id.heart_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1_min:
                if (IntervalUtils.One_Min != loader) {
                    loader = IntervalUtils.One_Min;
                    reloadData();
                    selectIntervalButton(0);
                    saveInterval(0);
                }
                break;
            case R.id.btn_5_min:
                if (IntervalUtils.Five_Min != loader) {
                    loader = IntervalUtils.Five_Min;
                    reloadData();
                    selectIntervalButton(1);
                    saveInterval(1);
                }
                break;
            case R.id.btn_60_min:
                if (IntervalUtils.One_Hour != loader) {
                    loader = IntervalUtils.One_Hour;
                    reloadData();
                    selectIntervalButton(2);
                    saveInterval(2);
                }
                break;
            case R.id.btn_day:
                if (IntervalUtils.Day != loader) {
                    loader = IntervalUtils.Day;
                    reloadData();
                    selectIntervalButton(3);
                    saveInterval(3);
                }
                break;
            case R.id.imb_landscape:
                startActivity(ActivityIntents.verticalLineIntent(getContext(), marketType, title, instrumentId,
                        klineType, IntervalUtils.getInterval(loader), period, false));
                break;
            case R.id.heart_layout:
            case R.id.heart_image:
                if (optional) {
                    presenter.removeOptionalInstrument(marketType, instrumentId);
                } else {
                    presenter.addOptionalInstrument(marketType, instrumentId);
                }
                break;
        }
    }

    /**
     * Writes the index back to the shared AppConfig field for this market type, so
     * getIntervalIndex and the next initData start on it; indexes outside 0..3 change nothing.
     */
    private void saveInterval(int idx) {
        if ("ff".equals(marketType)) {
            switch (idx) {
                case 0:
                    AppConfig.ffInterval = IntervalUtils.One_Min;
                    break;
                case 1:
                    AppConfig.ffInterval = IntervalUtils.Five_Min;
                    break;
                case 2:
                    AppConfig.ffInterval = IntervalUtils.One_Hour;
                    break;
                case 3:
                    AppConfig.ffInterval = IntervalUtils.Day;
                    break;
            }
        } else if ("fe".equals(marketType)) {
            switch (idx) {
                case 0:
                    AppConfig.feInterval = IntervalUtils.One_Min;
                    break;
                case 1:
                    AppConfig.feInterval = IntervalUtils.Five_Min;
                    break;
                case 2:
                    AppConfig.feInterval = IntervalUtils.One_Hour;
                    break;
                case 3:
                    AppConfig.feInterval = IntervalUtils.Day;
                    break;
            }
        }
    }

    /**
     * layoutMain is null while the views are unbound, so the call does nothing then. For 0..3
     * exactly one button ends up selected; other values leave all four as they were.
     */
    private void selectIntervalButton(int idx) {
        if (layoutMain == null) return;
        switch (idx) {
            case 0:
                btn_1_min.setSelected(true);
                btn_5_min.setSelected(false);
                btn_60_min.setSelected(false);
                btnDay.setSelected(false);
                break;
            case 1:
                btn_1_min.setSelected(false);
                btn_5_min.setSelected(true);
                btn_60_min.setSelected(false);
                btnDay.setSelected(false);
                break;
            case 2:
                btn_1_min.setSelected(false);
                btn_5_min.setSelected(false);
                btn_60_min.setSelected(true);
                btnDay.setSelected(false);
                break;
            case 3:
                btn_1_min.setSelected(false);
                btn_5_min.setSelected(false);
                btn_60_min.setSelected(false);
                btnDay.setSelected(true);
                break;
        }
    }

    /**
     * 设置交易时间
     *
     * @param model 数据对象
     */
    @Override
    public void setTradeTime(TradeTimeModel model) {
        if (mKLineChart != null) {
            mKLineChart.setTradeTimes(model);
        }
    }

    /**
     * Returns false at the first unset flag; only when both setKline and setKlineFromMemory have
     * reported does it return true.
     */
    private boolean isAllLoaded() {
        boolean isloaded = false;
        for (int i = 0; i < loadedFlags.length; i++) {
            boolean result = loadedFlags[i];
            if (!result) return isloaded;
        }
        return true;
    }

    @Override
    public void setKlineFromMemory(PriceKLinesModel model) {
        if (mKLineChart != null && model != null) {
            memoryKlineList = model.getData();
            if (memoryKlineList != null) {
                mergedKlineList.addAll(memoryKlineList);
                loadedFlags[1] = true;
                if (isAllLoaded()) {
                    mergedKlineList.clear();
                    // Takes the memory bars newer than the last history bar, stopping at the first
                    // one that is not newer. Example: history ends at date 100 and memory is [130,
                    // 120, 110, 100, 90]; 130, 120 and 110 are taken, and an empty history takes
                    // every bar.
                    long lastD = klineList.isEmpty() ? Long.MIN_VALUE : klineList.get(klineList.size() - 1).getDate();
                    for (int i = 0; i < memoryKlineList.size(); i++) {
                        if (lastD < memoryKlineList.get(i).getDate()) {
                            mergedKlineList.add(memoryKlineList.get(i));
                        } else {
                            break;
                        }
                    }
                    // Turns the taken bars into oldest-first order (110, 120, 130 in the example)
                    // so they follow the history bars in time.
                    if (mergedKlineList.size() > 1) {
                        Collections.reverse(mergedKlineList);
                    }
                    klineList.addAll(mergedKlineList);
                    // Month data goes through removeDuplicateDates before drawing; every other
                    // interval is drawn as is.
                    if (loader == IntervalUtils.Month) {
                        mKLineChart.setKLineData(removeDuplicateDates(klineList), IntervalUtils.getInterval(loader));
                    } else {
                        mKLineChart.setKLineData(klineList, IntervalUtils.getInterval(loader));
                    }

                }
            } else {
                // A reply with null data still counts as loaded, so the history is not held back
                // waiting for it.
                loadedFlags[1] = true;
                if (isAllLoaded()) {
                    if (loader == IntervalUtils.Month) {
                        mKLineChart.setKLineData(removeDuplicateDates(klineList), IntervalUtils.getInterval(loader));
                    } else {
                        mKLineChart.setKLineData(klineList, IntervalUtils.getInterval(loader));
                    }
                }
            }

        }
    }

    public void setPending(ForeignPendingListModel model) {
    }

    /**
     * History reply; it is appended, not assigned, so callers must clear klineList before a new
     * request, as reloadData and the AppBackEvent handler do. When the memory reply came first,
     * the same newer-than-last merge as in setKlineFromMemory runs here.
     */
    @Override
    public void setKline(PriceKLinesModel model) {
        if (mKLineChart != null) {
            List<KLinesModel> tempList = model.getData();
            klineList.addAll(tempList);
            loadedFlags[0] = true;
            if (isAllLoaded()) {
                // With no memory bars, the history alone is drawn.
                if (memoryKlineList != null && memoryKlineList.size() > 0) {
                    mergedKlineList.clear();
                    long lastD = klineList.isEmpty() ? Long.MIN_VALUE : klineList.get(klineList.size() - 1).getDate();
                    for (int i = 0; i < memoryKlineList.size(); i++) {
                        if (lastD < memoryKlineList.get(i).getDate()) {
                            mergedKlineList.add(memoryKlineList.get(i));
                        } else {
                            break;
                        }
                    }
                    if (mergedKlineList.size() > 1) {
                        Collections.reverse(mergedKlineList);
                    }
                    klineList.addAll(mergedKlineList);
                }
                if (loader == IntervalUtils.Month) {
                    mKLineChart.setKLineData(removeDuplicateDates(klineList), IntervalUtils.getInterval(loader));
                } else {
                    mKLineChart.setKLineData(klineList, IntervalUtils.getInterval(loader));
                }
            }
        }
    }

    /**
     * 防止月份线有重复
     *
     * @param klineList 原始数据
     */
    private List<KLinesModel> removeDuplicateDates(List<KLinesModel> klineList) {
        if (klineList.size() == 1) {
            return klineList;
        }
        List<KLinesModel> mList = new ArrayList<>();
        List<KLinesModel> tempList01 = new ArrayList<>();
        for (int k = 0; k < klineList.size() - 1; k++) {
            boolean isSameDay = KLineDateUtils.isSameDay(klineList.get(k).getDate(), klineList.get(k + 1).getDate());
            if (isSameDay) {
                // contains guards against adding the middle bar of a run twice; for dates A, A, A
                // the pool holds three bars, not four.
                if (!tempList01.contains(klineList.get(k))) {
                    tempList01.add(klineList.get(k));
                }
                if (!tempList01.contains(klineList.get(k + 1))) {
                    tempList01.add(klineList.get(k + 1));
                }
            }
        }
        // At least two pooled bars means some adjacent pair matched; with none, the list is only
        // copied.
        if (tempList01.size() > 1) {
            KLinesModel klinesModel = tempList01.get(0);
            long min = tempList01.get(0).getDate();
            for (int i = 1; i < tempList01.size(); i++) {
                if (min > tempList01.get(i).getDate()) {
                    klinesModel = tempList01.get(i);
                }
            }
            klineList.removeAll(tempList01);
            klineList.add(klinesModel);
        }
        mList.addAll(klineList);
        return mList;
    }


    /**
     * ff draws the cached trade list for the instrument. fe gives the closed pairs and the open
     * positions to the chart separately, then the flattened union to setTradeInfos. Empty sources
     * push nothing, so earlier marks stay on the chart.
     */
    private void applyTradeInfos() {
        if (mKLineChart != null) {
            if ("ff".equals(marketType)) {
                List<TradeInfo> tradeInfoList = ForeignTradeCache.tradeInfos.get(instrumentId);
                if (tradeInfoList != null && tradeInfoList.size() > 0) {
                    mKLineChart.setTradeInfos(tradeInfoList);
                }
            } else if ("fe".equals(marketType)) {
                List<TradeInfo> result = new ArrayList<>();
                List<TradeInfo[]> closeFeList = ForeignTradeCache.getTransitionTradeInfos(instrumentId);
                if (closeFeList != null && closeFeList.size() > 0) {
                    mKLineChart.setCloseFeList(closeFeList);
                    result.addAll(ForeignTradeCache.flattenTradeInfos(closeFeList));
                }
                List<TradeInfo> unCloseFeList = ForeignTradeCache.getPositionsByIid(TradeCache.ForeignPositionCache.getForeignPositions(), instrumentId);
                if (unCloseFeList != null && unCloseFeList.size() > 0) {
                    result.addAll(unCloseFeList);
                    mKLineChart.setUnCloseFeList(unCloseFeList);
                }
                if (result.size() > 0) {
                    mKLineChart.setTradeInfos(result);
                }
            }
        }
    }

    /**
     * Unlike applyTradeInfos, null sources become empty lists and all three setters are always
     * called, so marks missing from the cache are cleared from the chart. It does not check
     * mKLineChart; its only caller catches the exception.
     */
    private void applyForeignTrades() {
        List<TradeInfo> result = new ArrayList<>();
        List<TradeInfo[]> feCloseList = ForeignTradeCache.getTransitionTradeInfos(instrumentId);
        if (feCloseList == null) {
            feCloseList = new ArrayList<>();
        }
        mKLineChart.setCloseFeList(feCloseList);
        result.addAll(ForeignTradeCache.flattenTradeInfos(feCloseList));

        List<TradeInfo> unCloseFeList = ForeignTradeCache.getPositionTradeInfos(instrumentId);
        if (unCloseFeList == null) {
            unCloseFeList = new ArrayList<>();
        }
        result.addAll(unCloseFeList);
        mKLineChart.setUnCloseFeList(unCloseFeList);
        mKLineChart.setTradeInfoList(result);
    }


    /**
     * Replaces or extends the newest bar with a bar built from a live tick; marketType is passed
     * so the chart can treat the two feeds differently.
     */
    public void setLastKLine(KLinesModel model) {
        if (mKLineChart != null) {
            mKLineChart.updateLastKLine(model, marketType);
        }
    }

    /**
     * digits 0 gives "0" and digits 2 gives "0.00"; DecimalFormat rounds to that many decimals.
     */
    private void setPricePattern(int digits) {
        if (digits == 0) {
            pricePattern = "0";
        } else {
            StringBuilder builder = new StringBuilder("0.");
            for (int i = 0; i < digits; i++) {
                builder.append("0");
            }
            pricePattern = builder.toString();
        }
    }

    /**
     * ff digits come from the product named by klineType; fe digits from the product for this
     * instrument, or 5 when none is cached. An exception is only logged and leaves the previous
     * digits and pattern.
     */
    private void applyDigits() {
        try {
            if (mKLineChart != null) {
                if ("ff".equals(marketType)) {
                    digits = CommCache.ProductCache.getFfDecimalPointDigit(klineType);
                    mKLineChart.setDigits(digits);
                } else if ("fe".equals(marketType)) {
                    FEProductModel model = CommCache.ProductCache.getFeProduct(instrumentId);
                    if (model != null) {
                        digits = model.getDigits();
                        mKLineChart.setDigits(digits);
                    } else {
                        digits = 5;
                        mKLineChart.setDigits(digits);
                    }
                }
                // Runs only when the chart exists, so without a chart pricePattern keeps its old
                // value.
                setPricePattern(digits);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One subscription on the shared bus, delivered on the main thread and kept through
     * addSubscription; each event is dispatched by its runtime type.
     */
    private void subscribeEvents() {
        addSubscription(rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new BusSubscriber<Object>() {
            @Override
            public void onEvent(Object event) {
                // RiseEvent and ForeignQuoteEvent are applied whatever this card's market type is;
                // RiseEvent sets MACD periods, while ForeignQuoteEvent sets candle-line visibility
                // instead.
                if (event instanceof RiseEvent) {
                    RiseEvent riseEvent = (RiseEvent) event;
                    if (mKLineChart != null) {
                        mKLineChart.setIndicatorVisibility(riseEvent.getVisibility1(), riseEvent.getVisibility2(), riseEvent.getVisibility3(), riseEvent.getVisibility4());
                        mKLineChart.setBollPeriods(riseEvent.getBollPeriod1(), riseEvent.getBollPeriod2());
                        mKLineChart.setMacdPeriods(riseEvent.getMacdPeriod1(), riseEvent.getMacdPeriod2(), riseEvent.getMacdPeriod3());
                        mKLineChart.setMaPeriods(riseEvent.getMaPeriod1(), riseEvent.getMaPeriod2(), riseEvent.getMaPeriod3(), riseEvent.getMaPeriod4(), riseEvent.getMaPeriod5());
                        mKLineChart.setShowDetail(false);
                    }
                } else if (event instanceof ForeignQuoteEvent) {
                    ForeignQuoteEvent quoteEvent = (ForeignQuoteEvent) event;
                    if (mKLineChart != null) {
                        mKLineChart.setIndicatorVisibility(quoteEvent.getVisibility1(), quoteEvent.getVisibility2(), quoteEvent.getVisibility3(), quoteEvent.getVisibility4());
                        mKLineChart.setBollPeriods(quoteEvent.getBollPeriod1(), quoteEvent.getBollPeriod2());
                        mKLineChart.setShowCandleLine(quoteEvent.isCandleLineVisible());
                        mKLineChart.setMaPeriods(quoteEvent.getMaPeriod1(), quoteEvent.getMaPeriod2(), quoteEvent.getMaPeriod3(), quoteEvent.getMaPeriod4(), quoteEvent.getMaPeriod5());
                        mKLineChart.setShowDetail(false);
                    }
                } else if (event instanceof ChangeIntervalEvent) {
                    ChangeIntervalEvent intervalEvent = (ChangeIntervalEvent) event;
                    onIntervalChanged(intervalEvent);
                } else if (event instanceof MqPriceModel) {
                    try {
                        MqPriceModel priceModel = (MqPriceModel) event;
                        if (instrumentId.equals(priceModel.getCode())) {
                            if (lastPriceModel == null || lastPriceModel.getVolume() != priceModel.getVolume()
                                    || !DateComparer.isSameMinute(lastPriceModel.getUpdatetime(), priceModel.getUpdatetime())) {
                                lastPriceModel = priceModel;
                                // The bar is built for the current interval, so switching interval
                                // also changes how later ticks are bucketed.
                                KLinesModel kLinesModel = Transform.translateKlineModel(priceModel, (int) IntervalUtils.getInterval(loader));
                                if (null != kLinesModel) {
                                    KLineCardFragment.this.setLastKLine(kLinesModel);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (event instanceof MqForeignPriceModel) {
                    MqForeignPriceModel mqForeignPriceModel = (MqForeignPriceModel) event;
                    if (instrumentId.equals(mqForeignPriceModel.getCode())) {
                        updatePriceLabels(mqForeignPriceModel);
                        KLinesModel kLinesModel = Transform.translateKlineModel(mqForeignPriceModel, (int) IntervalUtils.getInterval(loader));
                        if (null != kLinesModel) {
                            KLineCardFragment.this.setLastKLine(kLinesModel);
                        }
                    }
                } else if (event instanceof AddTradeModel) {
                    try {
                        AddTradeModel addTradeModel = (AddTradeModel) event;
                        if (instrumentId.equals(addTradeModel.getIid())) {
                            TradeInfo tradeInfo = ForeignTradeCache.toTradeInfo(addTradeModel);
                            List<TradeInfo> tradeInfos = ForeignTradeCache.tradeInfos.get(instrumentId);
                            if (tradeInfos != null) {
                                tradeInfos.add(tradeInfo);
                            } else {
                                tradeInfos = new ArrayList<>();
                                tradeInfos.add(tradeInfo);
                                ForeignTradeCache.tradeInfos.put(instrumentId, tradeInfos);
                            }

                            if (mKLineChart != null) {
                                mKLineChart.setTradeInfoList(ForeignTradeCache.tradeInfos.get(instrumentId));
                            }

                            TradeInfoListEvent infoListEvent = new TradeInfoListEvent();
                            infoListEvent.setTradeInfos(ForeignTradeCache.tradeInfos.get(instrumentId));
                            rxBus.post(infoListEvent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (event instanceof ForeignPositionUpdateEvent) {
                    try {
                        applyForeignTrades();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (event instanceof ChangeTradeDayEvent) {
                    presenter.loadTradeTimes(instrumentId, marketType);
                } else if (event instanceof AppBackEvent) {
                    AppBackEvent backEvent = (AppBackEvent) event;
                    if (!backEvent.isBack()) {
                        if (mKLineChart != null) {
                            loadedFlags[0] = false;
                            loadedFlags[1] = false;
                            klineList.clear();
                            mergedKlineList.clear();
                            memoryKlineList = null;
                            mKLineChart.resetDisplayState();
                            mKLineChart.clearKLines();
                            requestData();
                        }
                    }
                } else if (event instanceof OptionalEvent) {
                    OptionalEvent optionalEvent = (OptionalEvent) event;
                    if (TextUtils.equals(optionalEvent.getCode(), instrumentId)) {
                        optional = optionalEvent.isOptional();
                        heartImageView.setSelected(optionalEvent.isOptional());
                    }
                }
            }
        }));
    }


    /**
     * Sell is shown as received and buy is derived by calcBuyPrice, both formatted with
     * pricePattern. Any exception is printed and leaves the labels as they were.
     */
    private void updatePriceLabels(MqForeignPriceModel model) {
        try {
            if (layoutBottom != null) {
                tvSell.setText(new DecimalFormat(pricePattern).format(model.getSellPrice()));
                double buyIn = calcBuyPrice(model.getBuyPrice(), model.getSellPrice(), model.getCode());
                tvBuy.setText(new DecimalFormat(pricePattern).format(buyIn));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes sellPrice, the point value that ForeignPointUtils.getPoint computes from code,
     * sellPrice and buyPrice, and feDigits to FormatUtils.getScaledDifference; buyPrice enters
     * only through getPoint.
     */
    private double calcBuyPrice(double buyPrice, double sellPrice, String code) {
        return FormatUtils.getScaledDifference(sellPrice, ForeignPointUtils.getPoint(code, sellPrice, buyPrice), feDigits);
    }

    /**
     * The position is mapped through IntervalUtils for this market type, and any result other than
     * 5 min, 1 hour or day loads One_Min with button 0. Unlike onClick, it reloads even when the
     * interval is unchanged and does not write AppConfig.
     */
    private void onIntervalChanged(ChangeIntervalEvent event) {
        int position = event.getPosition();
        IntervalUtils interval = IntervalUtils.getIntervalByPosition(marketType, position);
        if (interval == IntervalUtils.Five_Min || interval == IntervalUtils.One_Hour || interval == IntervalUtils.Day) {
            loader = interval;
        } else {
            loader = IntervalUtils.One_Min;
        }
        reloadData();
        int btnIdx = 0;
        if (interval == IntervalUtils.One_Min) {
            btnIdx = 0;
        } else if (interval == IntervalUtils.Five_Min) {
            btnIdx = 1;
        } else if (interval == IntervalUtils.One_Hour) {
            btnIdx = 2;
        } else if (interval == IntervalUtils.Day) {
            btnIdx = 3;
        }
        selectIntervalButton(btnIdx);
    }

    /**
     * The card requests no older history when the chart reaches its end.
     */
    @Override
    public void onScrollToEnd() {
    }

    /**
     * Only position 0 opens the vertical line screen, passing that 0 where onClick passes period.
     */
    @Override
    public void onPositionChanged(int position) {
        if (position == 0) {
            Intent intent = ActivityIntents.verticalLineIntent(getContext(), marketType, title, instrumentId,
                    klineType, IntervalUtils.getInterval(loader), position, false);
            startActivity(intent);
        }
    }

    /**
     * Sets the local flag and heart, then broadcasts an OptionalEvent so other views on the same
     * instrument follow.
     */
    public void onOptionalAdded(OptionalReturnModel result) {
        optional = true;
        heartImageView.setSelected(true);
        rxBus.post(new OptionalEvent(result.getInstrumentId(), true));
    }

    public void onOptionalRemoved(OptionalReturnModel result) {
        optional = false;
        heartImageView.setSelected(false);
        rxBus.post(new OptionalEvent(result.getInstrumentId(), false));
    }

    /**
     * Converts each trade time in place with TimeOffsetUtils.toLocalMillis, then stores the list
     * in the cache for the instrument. The old list is emptied first, so any holder of it sees it
     * empty. Null or empty data leaves the cache as it was, and the chart is not redrawn here.
     */
    public void setHisTradeFlashModels(TradeFlashModel tradeFlashModel) {
        List<TradeInfo> data = tradeFlashModel.getData();
        if (data != null && data.size() > 0) {
            for (TradeInfo tradeInfo : data) {
                tradeInfo.setDt(TimeOffsetUtils.toLocalMillis(tradeInfo.getDt()));
            }

            List<TradeInfo> tradeInfos = ForeignTradeCache.tradeInfos.get(instrumentId);
            if (tradeInfos != null) {
                tradeInfos.clear();
            }
            ForeignTradeCache.tradeInfos.put(instrumentId, data);
        }
    }
}
