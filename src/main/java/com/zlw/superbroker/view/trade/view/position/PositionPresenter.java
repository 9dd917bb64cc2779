/*
 * Drives the PositionFragment list for the account from AuthManager.getFfAid(). It fetches
 * position info through TradeApi, caches it in TradeCache.PositionCache and shows it.
 * closePosition sends pending-order ids to cancelMultiplePendingOrder2 and then places an order.
 * bindRxBus must be called first, because loadCachedPositions, handlePositionInfo and the
 * subscribers use the rxBus it sets. The bus subscription refetches on login and reconnection,
 * patches single rows from pushed UpdposibalModel messages, redraws from the cache on
 * GetPositionEvent and rebinds all rows on quote events.
 */
package com.zlw.superbroker.view.trade.view.position;

import android.text.TextUtils;
import android.util.Log;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.event.GetPositionEvent;
import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.event.UpdatePageTitleEvent;
import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.GetPointValResultModel;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.PendingDetailInfoModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.data.trade.model.PositionInfoModel;
import com.zlw.superbroker.data.trade.model.mq.UpdposibalModel;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.me.event.ForeignQuoteEvent;
import com.zlw.superbroker.view.me.event.RiseEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PositionPresenter {

    /**
     * Null until bindRxBus runs; loadCachedPositions and handlePositionInfo post on it directly.
     */
    private RxBus rxBus;
    PositionFragment view;

    public PositionPresenter(PositionFragment view) {
        this.view = view;
    }

    public void bindRxBus(RxBus rxBus) {
        this.rxBus = rxBus;
        // Observed on the Android main thread, so the adapter can be changed and notified right
        // here.
        Subscription subscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {

                    @Override
                    public void onNext(Object obj) {
                        if (obj instanceof LoginEvent) {
                            requestPositionInfo();
                            return;
                        }
                        // Only a reconnect shows the content and refetches; a disconnect is
                        // consumed with no action.
                        if (obj instanceof NetWorkEvent) {
                            NetWorkEvent event = (NetWorkEvent) obj;
                            if (event.isConnected()) {
                                view.showContent();
                                requestPositionInfo();
                            }
                            return;
                        }

                        // MQ推送的持仓更新
                        if (obj instanceof UpdposibalModel) {
                            UpdposibalModel event = (UpdposibalModel) obj;
                            // Rows are patched only when the adapter holds data and the pushed aid
                            // equals the one from getFfAid.
                            if (view.adapter.getData() != null && event.getAid() == AuthManager.getFfAid()) {
                                // A linear scan by iid; the break means only the first row with a
                                // matching iid is updated.
                                for (int i = 0; i < view.adapter.getData().size(); i++) {
                                    PositionDetailInfoModel info = (PositionDetailInfoModel) view.adapter.getData().get(i);
                                    if (TextUtils.equals(event.getIid(), info.getIid())) {
                                        info.setSide(event.getSide());
                                        info.setVol(event.getVol());
                                        info.setSpr(event.getSpr());
                                        info.setPr(event.getPr());
                                        info.setProt(event.getProt());
                                        info.setSprot(event.getSprot());
                                        info.setUprot(event.getUprot());
                                        info.setUsprot(event.getUsprot());
                                        info.setDeposit(event.getDeposit());
                                        info.setAvai(event.getAvai());
                                        // 展开行之后的条目位置后移一位
                                        if (view.adapter.getSelectedPosition() != -1 && i >= view.adapter.getSelectedPosition()) {
                                            view.adapter.notifyItemChanged(i + 1);
                                        } else {
                                            view.adapter.notifyItemChanged(i);
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        if (obj instanceof GetPositionEvent) {
                            Log.d("", "GetPositionEvent: ");
                            // Redraws from the cache without a network call.
                            showPositionInfo(TradeCache.PositionCache.getPositionInfo());
                        }


                        // Quote events rebind every row without changing the data.
                        if (obj instanceof RiseEvent
                                || obj instanceof ForeignQuoteEvent) {
                            view.adapter.notifyDataSetChanged();
                        }
                    }
                });
        view.addSubscription(subscription);
    }

    /**
     * Passes the cached value to the view as it is, null included, because showPositionInfo has no
     * null check.
     */
    void loadCachedPositions() {
        showPositionInfo(TradeCache.PositionCache.getPositionInfo());
        rxBus.post(new UpdatePageTitleEvent("ff", "position"));
    }

    void requestPositionInfo() {
        Log.d("", "getPositionInfo: ");
        // Skipped when there is no ff account. The result goes to handlePositionInfo and errors go
        // to showError.
        if (AuthManager.hasFfAid()) {
            TradeApi.getPositionInfo2((int) AuthManager.getUid(), AuthManager.getFfAid(),
                    AuthManager.getLc()).subscribe(new LoginAwareSubscriber(rxBus) {
                @Override
                public void onNext(Object o) {
                    handlePositionInfo((PositionInfoModel) o);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showError(e);
                }
            });
        }
    }

    /**
     * Collects the order ids of every cached pending order whose instrumentId matches, and sends
     * them through fetchPointValues even when the list is empty. placeOrder is then called right
     * away, not from that request's result handler.
     */
    void closePosition(
            String instrumentName, String instrumentId, String time, int quantity, double price) {
        List<PendingDetailInfoModel> data = TradeCache.PendingCache.getPending().getData();
        List<String> list = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            PendingDetailInfoModel model = data.get(i);
            if (TextUtils.equals(instrumentId, model.getInstrumentId())) {
                list.add(model.getOrderId());
            }
        }
        fetchPointValues(list);
        placeOrder(instrumentName, instrumentId, time, quantity, price);
    }

    private void placeOrder(
            String instrumentName, String instrumentId, String time, int quantity, double price) {
        // If the instrument is missing from TradeCache.InstrumentCache, no order is sent: the view
        // shows the is_trade message and the positions are refetched.
        if (TradeCache.InstrumentCache.findInstrument(instrumentId) == null) {
            view.showMessage(view.getString(R.string.is_trade));
            requestPositionInfo();
        } else {
            // The empty string fills the argument after time. Both outcomes hide the loading
            // indicator, and on success the OrderOrderReturnModel reaches the view through
            // showOrderResult.
            TradeApi.placeOrder((int) AuthManager.getUid(), AuthManager.getFfAid(),
                    AuthManager.getLc(), instrumentName, instrumentId, time, "", quantity, price)
                    .subscribe(new LoginAwareSubscriber(rxBus) {
                        @Override
                        public void onNext(Object object) {
                            handleOrderResult((OrderOrderReturnModel) object);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.hideLoading();
                            view.showError(e);
                        }

                        public void handleOrderResult(OrderOrderReturnModel model) {
                            view.hideLoading();
                            showOrderResult(model);
                        }
                    });
        }
    }

    /**
     * The reply is cast to GetPointValResultModel and passed to handlePointValues; errors fall
     * through to LoginAwareSubscriber's own handling.
     */
    private void fetchPointValues(List<String> list) {
        TradeApi.cancelMultiplePendingOrder2(list).subscribe(
                new LoginAwareSubscriber(rxBus) {
                    @Override
                    public void onNext(Object object) {
                        handlePointValues((GetPointValResultModel) object);
                    }

                    public void handlePointValues(GetPointValResultModel model) {

                    }
                }
        );
    }

    /**
     * Caches before showing, so a later GetPositionEvent or loadCachedPositions redraws the same
     * data. It then posts the title update with "ff" and "position".
     */
    void handlePositionInfo(PositionInfoModel model) {
        TradeCache.PositionCache.setPositionInfo(model);
        showPositionInfo(model);
        rxBus.post(new UpdatePageTitleEvent("ff", "position"));
    }

    public void showPositionInfo(PositionInfoModel model) {
        view.setPositionInfo(model);
    }

    public void showError(Throwable e) {
        view.showError(e);
    }

    public void showOrderResult(OrderOrderReturnModel model) {
        view.onOrderReturned(model);
    }


}
