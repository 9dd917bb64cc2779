/*
 * Card-sized time-sharing chart for one instrument, with a heart toggle for the optional list and
 * buttons that open the landscape detail page. After a one-second delay it reads its arguments and
 * asks the presenter for trading sessions; the session callback then requests the price line, and
 * the fetched points, reversed into oldest-first order, become priceList. Pushed MqPriceModel
 * events for the same code are then merged into priceList minute by minute against the stored
 * sessions, and the whole list is redrawn after each merge. The optional flag and the heart
 * image's selected state are kept in step.
 */
package com.zlw.superbroker.view.comm.tsline.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.callback.PositionListener;
import com.zlw.superbroker.base.event.OptionalEvent;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.data.base.event.BusSubscriber;
import com.zlw.superbroker.data.base.factory.Transform;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.view.comm.tsline.BaseTsLineFragment;
import com.zlw.superbroker.view.comm.tsline.card.di.DaggerTsLineCardComponent;
import com.zlw.superbroker.view.comm.tsline.card.di.TsLineCardComponent;
import com.zlw.superbroker.view.comm.tsline.card.di.TsLineCardModule;
import com.zlw.superbroker.view.comm.tsline.widget.TimeTrendChart;
import com.zlw.superbroker.view.me.event.RiseEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class TsLineCardFragment extends BaseTsLineFragment implements PositionListener {

    @Bind(R.id.view_time_date)
    TimeTrendChart mTimeTrendChart;

    @Bind(R.id.heart_layout)
    LinearLayout heartLayout;
    @Bind(R.id.heart_image)
    ImageView heartImageView;
    TsLineCardComponent component;
    /**
     * Set by component.inject in initComponent through TsLineCardFragmentInjector; every load and
     * optional call goes through it.
     */
    TsLineCardPresenter presenter;

    private String title;

    /**
     * Whether code is in the optional list; it decides the heart click's action and is set from
     * PriceCache, OptionalEvent and presenter results.
     */
    private boolean optional = false;

    /**
     * Chart points, oldest first; replaced by the loaded list in showPriceTsLine and appended to
     * in place by mergePriceEntity, which ignores pushes while this is empty.
     */
    private List<PriceTsLineModel.DataEntity> priceList = new ArrayList<>();
    /**
     * Sessions from the last setTradeTime, read by findSessionOpenTime; while empty, every pushed
     * tick is dropped.
     */
    private List<TradeTimeModel.TradeTime> tradeTimes = new ArrayList<>();

    /**
     * Each value goes under the key that initData's timer reads it back with, so a key must change
     * in both places together.
     */
    public static TsLineCardFragment newInstance(String market, String code, String productId, String title, int type) {
        TsLineCardFragment fragment = new TsLineCardFragment();
        Bundle args = new Bundle();
        args.putString("", market);
        args.putString("code", code);
        args.putString("pid", productId);
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ts_line;
    }

    @Override
    public void initComponent() {
        component = DaggerTsLineCardComponent.builder()
                .tsLineCardModule(new TsLineCardModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // Arguments, optional state and the load chain start one second later on the main thread,
        // so market, code, productId, title and type keep their defaults until the timer fires.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        handleTimer(aLong);
                    }

                    public void handleTimer(Long aLong) {
                        market = getArguments().getString("");
                        title = getArguments().getString("title");
                        code = getArguments().getString("code");
                        productId = getArguments().getString("pid");
                        type = getArguments().getInt("type");

                        // judge optional selected or not
                        optional = PriceCache.OptionalCache.containsCode(code);
                        heartImageView.setSelected(optional);

                        // Starts the chain: sessions reach setTradeTime, which then requests the
                        // price line, so prices load after sessions.
                        presenter.loadTradeTime(code);

                        // Subscribed only after code is set, because the event handler compares
                        // pushes against it.
                        subscribeEvents();
                    }
                });
    }

    @Override
    public void setupView() {
        // the card only displays the chart, touch operations are disabled
        mTimeTrendChart.setEnableOperate(false);
        // callback when click graph
        mTimeTrendChart.setOnSkipListener(this);

        heartImageView.setSelected(optional);

        setDigits();
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public void showPriceTsLine(PriceTsLineModel priceTsLine) {
        if (priceTsLine != null) {
            if (mTimeTrendChart != null) {
                //设置基线
                mTimeTrendChart.setPreSettlement(priceTsLine.getYClose());
                // priceList now refers to the model's own list, and the reverse below works in
                // place, so the last element is the newest point that mergePriceEntity extends.
                priceList = priceTsLine.getData();
                //借口的数据上次是倒过来的，但是分时图是顺过来的，用分时图
                Collections.reverse(priceList);
                mTimeTrendChart.setData(priceList);
            }
        }
    }

    @Override
    public void setTradeTime(TradeTimeModel tradeTimeModel) {
        if (mTimeTrendChart != null) {
            // Only the first session group is used, so getData() must hold at least one entry. Two
            // back-to-back sessions such as 09:00 to 11:30 and 11:30 to 15:00 are merged in place
            // into one 09:00 to 15:00 session; any other shape passes through unchanged.
            List<TradeTimeModel.TradeTime> times = tradeTimeModel.getData().get(0);
            if (times != null && times.size() == 2) {
                TradeTimeModel.TradeTime tradeTime = new TradeTimeModel.TradeTime();
                if (times.get(0).getCloseTime() == times.get(1).getOpenTime()) {
                    tradeTime.setOpenTime(times.get(0).getOpenTime());
                    tradeTime.setCloseTime(times.get(1).getCloseTime());
                    times.clear();
                    times.add(tradeTime);
                }
            }
            // The chart receives times even when it is null, but in that case tradeTimes keeps its
            // previous sessions.
            mTimeTrendChart.setTradeTime(times);
            // keep the sessions for merging pushed prices
            if (times != null) {
                tradeTimes = times;
            }
            // The price line is requested only now, with the current period's interval, so it
            // arrives after the sessions are known.
            presenter.loadPriceTsLine(code, IntervalUtils.getIntervalParam(period));
        }
    }

    /**
     * Reads decimal places for productId from the product cache; any exception is printed and the
     * chart keeps its previous digit setting.
     */
    public void setDigits() {
        try {
            int digits = CommCache.ProductCache.getFfDecimalPointDigit(productId);
            if (mTimeTrendChart !=null) {
                mTimeTrendChart.setDigits(digits);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Folds one pushed tick into the newest minute point. It returns unchanged when no history is
     * loaded, the chart is unbound, the tick is null, lies in no known session, or is older than
     * the last point. The gap between tick and last point picks the case: under 60 s updates the
     * last point, 60 to 120 s appends the next minute, and larger gaps pad skipped minutes before
     * appending the tick.
     */
    public void mergePriceEntity(PriceTsLineModel.DataEntity priceEntity) {
        if(priceList.size() == 0 || mTimeTrendChart == null || priceEntity == null) {
            return;
        }
        try {
            long newPriceTime = priceEntity.getDate();
            long opTime = findSessionOpenTime(newPriceTime);
            if (opTime == -1) {
                return;
            }
            PriceTsLineModel.DataEntity oldPriceEntity = priceList.get(priceList.size()-1);
            long oldPriceTime = oldPriceEntity.getDate();
            if (newPriceTime - oldPriceTime < 0) {
                return;
            }
            int volume = oldPriceEntity.getVolume();
            // Same minute, for example a last point at 10:00:00 with volume 50 and a tick at
            // 10:00:40 with lastVol 3 and a larger volumeTotal give a 10:00 point with volume 53,
            // the tick's close and a widened high and low. The tick object replaces the last point
            // but takes its date and open.
            if (newPriceTime - oldPriceTime >= 0 && newPriceTime - oldPriceTime < 60*1000) {
                // TODO 折线图需要注意下上一个点的lastVol的处理
                oldPriceEntity.setClose(priceEntity.getClose());
                if (oldPriceEntity.getLow() > priceEntity.getLow()) {
                    oldPriceEntity.setLow(priceEntity.getLow());
                }

                if (oldPriceEntity.getHigh() < priceEntity.getHigh()) {
                    oldPriceEntity.setHigh(priceEntity.getHigh());
                }
                // Volume grows by lastVol only when the cumulative total rose, so a repeated tick
                // adds nothing; the tick's own volumeTotal becomes the point's total for the next
                // comparison.
                if (priceEntity.getVolumeTotal() > oldPriceEntity.getVolumeTotal()) {
                    priceEntity.setVolume(volume + priceEntity.getLastVol());
                } else {
                    priceEntity.setVolume(oldPriceEntity.getVolume());
                }
                priceEntity.setDate(oldPriceEntity.getDate());
                priceEntity.setOpen(oldPriceEntity.getOpen());
                priceEntity.setHigh(oldPriceEntity.getHigh());
                priceEntity.setLow(oldPriceEntity.getLow());
                priceList.set(priceList.size()-1, priceEntity);
            } else if (newPriceTime - oldPriceTime >= 60*1000 && newPriceTime - oldPriceTime < 60*1000*2){
                // Next minute: the date snaps to one minute after the last point, so a last point
                // at 10:00:00 and a tick at 10:01:20 give 10:01:00, and volume restarts from
                // lastVol with the total zeroed.
                priceEntity.setDate(oldPriceTime + 60 * 1000);

                // bug 可能存在加倍问题
                priceEntity.setVolume(priceEntity.getLastVol());
                priceEntity.setVolumeTotal(0);
                priceList.add(priceEntity);
            }else {
                // Gap of two minutes or more. If both times share a session, diff minus one flat
                // copies of the last point fill the skipped minutes: 10:00 and a tick at 10:03:10
                // give diff 3, fillers at 10:01 and 10:02, then the tick at its own time.
                long oldOpTime = findSessionOpenTime(oldPriceTime);
                long newOpTime = findSessionOpenTime(newPriceTime);
                if (oldOpTime == newOpTime) {
                    int diff = (int) ((newPriceTime - oldPriceTime) / (60 * 1000));
                    if (diff > 1) {
                        for (int count = 1; count < diff; count ++) {
                            PriceTsLineModel.DataEntity temp = new PriceTsLineModel.DataEntity();
                            temp.setDate(oldPriceEntity.getDate() + 60 * 1000 * count);
                            temp.setCode(oldPriceEntity.getCode());
                            temp.setVolume(oldPriceEntity.getVolume());
                            temp.setClose(oldPriceEntity.getClose());
                            temp.setHigh(oldPriceEntity.getHigh());
                            temp.setLow(oldPriceEntity.getLow());
                            temp.setOpen(oldPriceEntity.getOpen());
                            temp.setInterval(oldPriceEntity.getInterval());
                            priceList.add(temp);
                        }
                    }
                    priceList.add(priceEntity);
                } else {
                    // The tick lies in a different session from the last point, or the last point
                    // lies in none. A tick exactly at the session open is appended alone;
                    // otherwise copies of the last point fill each minute from the open, so an
                    // open at 13:00 and a tick at 13:02:30 give fillers at 13:00 and 13:01.
                    if (newPriceTime == newOpTime) {
                        priceList.add(priceEntity);
                    } else {
                        int diff = (int) ((newPriceTime - newOpTime) / (60 * 1000));
                        if (diff > 0) {
                            for (int count = 0; count < diff; count ++) {
                                PriceTsLineModel.DataEntity temp = new PriceTsLineModel.DataEntity();
                                temp.setDate(newOpTime + count * 60000L);
                                temp.setCode(oldPriceEntity.getCode());
                                temp.setVolume(oldPriceEntity.getVolume());
                                temp.setClose(oldPriceEntity.getClose());
                                temp.setHigh(oldPriceEntity.getHigh());
                                temp.setLow(oldPriceEntity.getLow());
                                temp.setOpen(oldPriceEntity.getOpen());
                                temp.setInterval(oldPriceEntity.getInterval());
                                priceList.add(temp);
                            }
                        }
                        priceList.add(priceEntity);
                    }
                }
            }
            // The chart gets the whole list after every accepted tick.
            mTimeTrendChart.setData(priceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the open of the first session with open ≤ time ≤ close, or -1 when none matches or
     * no sessions are loaded; mergePriceEntity drops ticks on -1 and compares open times to tell
     * sessions apart.
     */
    private long findSessionOpenTime(long priceTime) {
        if (tradeTimes.size() > 0) {
            for (TradeTimeModel.TradeTime tradeTime : tradeTimes) {
                long openTime = tradeTime.getOpenTime();
                long closeTime = tradeTime.getCloseTime();
                if (openTime <= priceTime && priceTime <= closeTime) {
                    return openTime;
                }
            }

            return -1;
        }
        return -1;
    }


    private void subscribeEvents() {
        // Listens on the bus on the main thread for three event types, registering the
        // subscription through addSubscription.
        this.addSubscription(RxBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusSubscriber<Object>() {
                    @Override
                    public void onEvent(Object event) {
                        if (event instanceof MqPriceModel) {
                            try {
                                MqPriceModel mqPriceModel = (MqPriceModel) event;
                                // Only pushes for this card's code are merged, after conversion to
                                // a chart point with the current period's interval.
                                if (code.equals(mqPriceModel.getCode())) {
                                    mergePriceEntity(Transform.translatePriceTsLineModel(mqPriceModel, (int) IntervalUtils.getInterval(period)));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (event instanceof RiseEvent) {
                            RiseEvent riseEvent = (RiseEvent) event;
                            if (mTimeTrendChart != null) {
                                mTimeTrendChart.setRise(riseEvent.getRise());
                            }
                        } else if (event instanceof OptionalEvent) {
                            OptionalEvent optionalEvent = (OptionalEvent) event;
                            // Optional changes made elsewhere update this card only when they are
                            // for its code.
                            if (TextUtils.equals(optionalEvent.getCode(), code)) {
                                optional = optionalEvent.isOptional();
                                heartImageView.setSelected(optionalEvent.isOptional());
                            }
                        }
                    }
                }));
    }

    /**
     * Heart clicks ask the presenter to add or remove according to the current flag; the flag and
     * heart change only when the presenter reports success. A click on imb_portrait matches no
     * case and does nothing.
     */
    @OnClick({ R.id.heart_layout, R.id.heart_image, R.id.imb_portrait, R.id.imb_landscape })

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.heart_layout:
            case R.id.heart_image:
                if (optional) {
                    presenter.deleteOptional(market , code);
                } else {
                    presenter.addOptional(market, code);
                }
                break;
            case R.id.imb_landscape:
                // go to product details in landscape mode
                startActivity(ActivityIntents.verticalLineIntent(getContext(), "", title,
                        code, productId, IntervalUtils.getInterval(IntervalUtils.Fen_SHi),
                        type, false));
                break;
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // Registered as the chart's skip listener in setupView; only position 1 opens the
        // landscape detail page, with the same intent as the landscape button.
        if (position == 1) {
            // go to product details in landscape mode
            startActivity(ActivityIntents.verticalLineIntent(getContext(), "", title,
                    code, productId, IntervalUtils.getInterval(IntervalUtils.Fen_SHi),
                    type, false));
        }
    }

    /**
     * Called by the presenter after a successful add; setting the flag and heart together makes
     * the next click a removal.
     */
    public void onOptionalAdded(OptionalReturnModel result) {
        optional = true;
        heartImageView.setSelected(true);
    }

    public void onOptionalRemoved(OptionalReturnModel result) {
        optional = false;
        heartImageView.setSelected(false);
    }
}
