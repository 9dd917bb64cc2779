/*
 * Connects MarketOrderFragment to the trading API and the event bus: it loads the account balance,
 * listens for balance events and sends orders, calling back into the fragment for display.
 * subscribeBalance must run before loadBalance or placeOrder, because it stores the bus those
 * requests hand to their LoginAwareSubscriber. Results reach the fragment through showBalance,
 * showMaxSize and onOrderPlaced.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.market;

import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.factory.Transform;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.mq.GetbalanceModel;

import rx.android.schedulers.AndroidSchedulers;

public class MarketOrderPresenter {
    MarketOrderFragment fragment;
    /**
     * Set by subscribeBalance and null until then.
     */
    private RxBus balanceSource;

    public MarketOrderPresenter(MarketOrderFragment frag) {
        fragment = frag;
    }

    void subscribeBalance(RxBus subscription) {
        balanceSource = subscription;
        // The subscription is registered with the fragment, and events are delivered on the
        // Android main thread because the handlers update views.
        fragment.addSubscription(subscription.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object event) {
                        if (event instanceof GetbalanceModel) {
                            GetbalanceModel model = (GetbalanceModel) event;
                            // Only balance events for the account from AuthManager.getFfAid are
                            // used, and they refresh the max size alone, not the funds texts.
                            if (model.getAid() == AuthManager.getFfAid()) {
                                BalanceInfoModel balanceInfo = Transform.translateBalanceInfoModel(model);
                                showMaxSize(balanceInfo);
                            }
                        }
                    }
                }));
    }

    void loadBalance() {
        TradeApi.getBalanceInfo2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc())
                .subscribe(new LoginAwareSubscriber(balanceSource) {
                    @Override
                    public void onNext(Object balanceInfo) {
                        updateBalance((BalanceInfoModel) balanceInfo);
                    }

                    public void updateBalance(BalanceInfoModel balanceInfo) {
                        // The loaded balance is cached in TradeCache before it is displayed.
                        TradeCache.BalanceCache.setBalanceInfo(balanceInfo);
                        showBalance(balanceInfo);
                    }
                });
    }

    void placeOrder(String code, String account, String tradeSide, int volume, double price) {
        // The loading dialog opened here is hidden on both the success path and the error path.
        fragment.showLoadingDialog();
        TradeApi.placeOrder((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(),
                code, account, tradeSide, "", volume, price)
                .subscribe(new LoginAwareSubscriber(balanceSource) {
                    @Override
                    public void onNext(Object orderModel) {
                        handleOrderReturn((OrderOrderReturnModel) orderModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        fragment.hideLoading();
                        fragment.showError(throwable);
                    }


                    public void handleOrderReturn(OrderOrderReturnModel order) {
                        fragment.hideLoading();
                        onOrderPlaced(order);
                    }
                });
    }

    /**
     * Called after a successful order reply once loading is hidden; it takes no action on the
     * returned order.
     */
    public void onOrderPlaced(OrderOrderReturnModel order) {
    }

    public void showBalance(BalanceInfoModel data) {
        fragment.setBalance(data);
    }

    public void showMaxSize(BalanceInfoModel data) {
        fragment.setMaxSizeTextImpl(data);
    }
}
