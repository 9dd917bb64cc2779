/*
 * Connects the limit-order fragment to the trade and price APIs. subscribeBalanceUpdates must run
 * first, because it stores the RxBus that every later subscriber receives. A fetched balance is
 * shown, cached and used to recompute the maximum size, while a pushed balance only recomputes the
 * maximum size. Quote and order results are routed back through the fragment's public setters and
 * its loading and error helpers.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.limit;

import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.factory.Transform;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.mq.GetbalanceModel;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 限价单下单器Presenter类。
 */
public class LimitOrderPresenter {

    /**
     * The fragment given at construction; every result is written back through it.
     */
    LimitOrderFragment fragment;
    private RxBus dataSource;

    public LimitOrderPresenter(LimitOrderFragment fragment) {
        this.fragment = fragment;
    }

    void subscribeBalanceUpdates(RxBus dataSource) {
        this.dataSource = dataSource;
        // The subscription is registered with the fragment. Events are moved to the main thread
        // because the handler ends in view updates.
        fragment.addSubscription(dataSource.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginAwareSubscriber<Object>(dataSource) {
            @Override
            public void onNext(Object o) {
                if (o instanceof GetbalanceModel) {
                    GetbalanceModel getbalanceModel = (GetbalanceModel) o;
                    // Pushes for other accounts are ignored; only balances for the current account
                    // id from AuthManager are used.
                    if (getbalanceModel.getAid() == AuthManager.getFfAid()) {
                        BalanceInfoModel balanceInfo = Transform.translateBalanceInfoModel(getbalanceModel);
                        updateMaxSize(balanceInfo);
                    }
                }
            }
        }));
    }

    /**
     * 获取账户余额
     */
    void loadBalance() {
        TradeApi.getBalanceInfo2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc()).subscribe(new LoginAwareSubscriber(dataSource) {
            @Override
            public void onNext(Object o) {
                BalanceInfoModel balanceInfo = (BalanceInfoModel) o;
                handleBalance(balanceInfo);
            }

            public void handleBalance(BalanceInfoModel balanceInfo) {
                showBalance(balanceInfo);
                // The display is updated first, then the cache, then the maximum-size
                // recomputation.
                TradeCache.BalanceCache.setBalanceInfo(balanceInfo);
                updateMaxSize(balanceInfo);
            }
        });
    }

    /**
     * 获取盘口信息
     *
     * @param iid 合约ID
     */
    void loadHandicap(String iid) {
        PriceApi.getHandicap2(iid).subscribe(new LoginAwareSubscriber(dataSource) {
            @Override
            public void onNext(Object o) {
                handleHandicap((HandicapModel) o);
            }

            public void handleHandicap(HandicapModel handicapModel) {
                showHandicap(handicapModel);
            }
        });
    }

    /**
     * 下单
     *
     * @param pid    产品ID
     * @param iid    合约ID
     * @param side   买卖方向
     * @param volume 手数
     * @param price  价格
     */
    void placeOrder(String pid, String iid, String side, int volume, double price) {
        // The loading dialog shown here is hidden on both the success and the error path below.
        fragment.showLoadingDialog();
        TradeApi.placeOrder((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(),
                pid, iid, side, "", volume, price).subscribe(new LoginAwareSubscriber(dataSource) {
            @Override
            public void onNext(Object o) {
                handleOrderReturn((OrderOrderReturnModel) o);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the loading dialog is hidden and the error
                // is passed to the fragment.
                super.onError(e);
                fragment.hideLoading();
                fragment.handleError(e);
            }

            public void handleOrderReturn(OrderOrderReturnModel orderReturn) {
                fragment.hideLoading();
                onOrderPlaced(orderReturn);
            }
        });
    }

    public void showBalance(BalanceInfoModel balance) {
        fragment.setBalance(balance);
    }

    public void showHandicap(HandicapModel handicap) {
        fragment.setHandicap(handicap);
    }


    public void onOrderPlaced(OrderOrderReturnModel order) {

    }

    public void updateMaxSize(BalanceInfoModel balance) {
        // Goes through the fragment so the calculation in updateMaxSize uses its order parameters
        // and instrument.
        fragment.setMaxSizeTextImpl(balance);
    }
}
