/*
 * Drives a forex order screen: each public method builds a TradeApi or PriceApi request and sends
 * the result to the attached ForeignOrderView. Most trade requests also carry the uid and lc from
 * AuthManager. Prices are rounded with the decimalPlaces field, so setDecimalPlaces should be
 * called before any order, close or modify request. The four write requests (cancelOrder,
 * placeOrder, submitOrder, modifyOrder) first pass through checkNetConnect, which tells the view
 * when the device is offline and stops the request. The read requests skip that check.
 * loadPointValue chains into loadFePrice.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.ForeignPriceListModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceListModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.ForeignVarieyBeanListModel;
import com.zlw.superbroker.data.trade.model.GetPointValResultModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.ForeignOrderView;

import javax.inject.Inject;

import rx.Subscription;

public class FePendOrderPresenter extends MvpPresenter<ForeignOrderView> {

    /**
     * Scale passed to PriceFormatter.round for prices; it stays at the int default 0 until
     * setDecimalPlaces is called.
     */
    private int decimalPlaces;

    @Inject
    public FePendOrderPresenter() {
        //空构造
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    /**
     * 外汇平仓请求
     */
    public void cancelOrder(int offerGroup, final String varietyCode, double price, double bid) {
        // When offline, checkNetConnect has already notified the view and no request is sent.
        if (checkNetConnect()) {
            // price is rounded with decimalPlaces, while bid always uses a scale of 2.
            TradeApi.foreignClose2((int) AuthManager.getUid(), offerGroup, AuthManager.getLc(), varietyCode, PriceFormatter.round(price, decimalPlaces), PriceFormatter.round(bid, 2)).subscribe(new LoadingSubscriber<ReturnModel>() {
                @Override
                public void onNext(ReturnModel data) {
                    handleCancelled(data);
                };
                private void handleCancelled(ReturnModel returnModel) {
                    // The returned model is not inspected, so any onNext only hides the loading
                    // state.
                    view.hideLoading3();
                }
                @Override
                public void onError(Throwable e) {
                    // The base subscriber's error handling runs before the view is switched to its
                    // retry state.
                    super.onError(e);
                    view.showRetry();
                }
            });
        }
    }
    /*查询账户余额*/
    public void loadBalance(int offerGroup) {
        // No connectivity check and no onError override here, so failures get only
        // LoadingSubscriber's default handling.
        TradeApi.getForeignBalance((int) AuthManager.getUid(), offerGroup, AuthManager.getLc()).subscribe(new LoadingSubscriber<ForeignBalanceModel>() {

            @Override
            public void onNext(ForeignBalanceModel data) {
                handleBalance(data);
            }

            private void handleBalance(ForeignBalanceModel data) {
                // The balance reaches the view only when both the response and its payload are
                // non-null; otherwise the view is left unchanged.
                if (data != null && data.getData() != null) {
                    view.setBalance(data.getData());
                }
            }
        });

    }

    /*查询最新行情*/
    public void loadLastTickPrice(String varietyCode) {
        // Uses the same endpoint as loadFePrice, but the tick goes to
        // setFeLastTickPriceForMaxToOrder instead of setFePrice.
        PriceApi.getFELastTickPrice(varietyCode).subscribe(new LoadingSubscriber<ForeignTickPriceListModel>() {
            @Override
            public void onNext(ForeignTickPriceListModel data) {
                handleLastTick(data);
            }

            private void handleLastTick(ForeignTickPriceListModel data) {
                if (data != null && data.getData() != null) {
                    // Only the first tick in the list is used, and an empty list makes get(0)
                    // throw.
                    view.setFeLastTickPriceForMaxToOrder(data.getData().get(0));
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showRetry();
            }
        });
    }

    /*获取实时行情*/
    public void loadFePrice(String varietyCode) {
        PriceApi.getFELastTickPrice(varietyCode).subscribe(new LoadingSubscriber<ForeignTickPriceListModel>() {
            @Override
            public void onNext(ForeignTickPriceListModel data) {
                handleFePrice(data);
            }

            private void handleFePrice(ForeignTickPriceListModel data) {
                if (data != null && data.getData() != null) {
                    // As in loadLastTickPrice, only element 0 is used, so a non-null but empty
                    // list throws here.
                    view.setFePrice(data.getData().get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showRetry();
            }

        });
    }

    /**
     * 外汇交叉报价
     */
    public void loadDirectCross() {
        // Unlike the other requests, this subscription is passed to addSubscription, so the
        // presenter keeps a handle on it.
        Subscription subscription = PriceApi.getForeignMarket2("/fe/v1/market/direct-cross", "1").subscribe(new LoadingSubscriber<ForeignPriceListModel>() {

            @Override
            public void onNext(ForeignPriceListModel data) {
                handleMarket(data);
            }

            private void handleMarket(ForeignPriceListModel data) {
                // Only the response is null-checked, so a null payload is still passed to
                // setForeignMarket.
                if (data != null) {
                    view.setForeignMarket(data.getData());
                }
            }
        });
        addSubscription(subscription);
    }

    /*查询所有品种*/
    public void loadVarieties(int offerGroup) {
        TradeApi.foreignUpdateVariety2((int) AuthManager.getUid(), offerGroup, AuthManager.getLc()).subscribe(new LoadingSubscriber<ForeignVarieyBeanListModel>() {

            @Override
            public void onNext(ForeignVarieyBeanListModel data) {
                handleVarieties(data);
            }

            private void handleVarieties(ForeignVarieyBeanListModel data) {
                // The list is cached under the AppConfig.currentAid key before the view is notified.
                TradeCache.VarietyCache.putVarieties(AppConfig.currentAid, data.getData());
                // data is not null-checked, so a null response throws at getData() before the
                // cache or the view is touched.
                view.showLoading3();
            }
        });

    }

    /**
     * 外汇下单
     */
    public void placeOrder(int offerGroup, final String varietyCode, String orderProperty, String orderUpDown, double quantity, double price, double bid, double offer, long effectiveDate) {
        if (checkNetConnect()) {

            // Quantity is rounded to 2 places and all three prices to decimalPlaces. Unlike the
            // other trade calls, no uid or lc is passed.
            TradeApi.foreignOrder2(offerGroup, varietyCode, orderProperty, orderUpDown, PriceFormatter.round(quantity, 2),
                    PriceFormatter.round(price, decimalPlaces),
                    PriceFormatter.round(bid, decimalPlaces),
                    PriceFormatter.round(offer, decimalPlaces), effectiveDate).subscribe(new LoadingSubscriber<ReturnModel>() {

                @Override
                public void onNext(ReturnModel data) {
                    handleOrderPlaced(data);
                }

                private void handleOrderPlaced(ReturnModel data) {
                    view.hideLoading3();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.showRetry();
                }
            });
        }
    }

    /**
     * Sends an order update with quantity, limit and stop prices. Here the quantity is rounded to
     * decimalPlaces, not the fixed 2 used by placeOrder.
     */
    public void submitOrder(int offerGroup, String varietyCode, double quantity, double limitPrice, double stopPrice, long effectiveDate) {
        if (checkNetConnect()) {

            TradeApi.foreignUpdateOrder2((int) AuthManager.getUid(), offerGroup, AuthManager.getLc(), varietyCode, PriceFormatter.round(quantity, decimalPlaces),
                    PriceFormatter.round(limitPrice, decimalPlaces),
                    PriceFormatter.round(stopPrice, decimalPlaces), effectiveDate)
                    .subscribe(new LoadDataSubscriber() {
                        @Override
                        public void onNext(Object data) {
                            // The plain LoadDataSubscriber delivers Object, so this cast throws
                            // ClassCastException if the emitted value is not a ReturnModel.
                            onSubmitted((ReturnModel) data);
                        }

                        public void onSubmitted(ReturnModel data) {
                            view.showEmpty();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showRetry();
                        }
                    });
        }
    }

    /**
     * 修改止损即止盈
     */
    public void modifyOrder(int offerGroup, final String varietyCode, double limitPrice, double stopPrice) {
        if (checkNetConnect()) {
            // Sends the new limit and stop prices for the variety, both rounded to decimalPlaces.
            TradeApi.foreignSetLimitPrice2((int) AuthManager.getUid(), offerGroup, AuthManager.getLc(), varietyCode,
                    PriceFormatter.round(limitPrice, decimalPlaces),
                    PriceFormatter.round(stopPrice, decimalPlaces)).subscribe(new LoadingSubscriber<ReturnModel>() {

                        @Override
                        public void onNext(ReturnModel data) {
                            handleModified(data);
                        }

                        private void handleModified(ReturnModel data) {
                            view.showEmpty();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showRetry();
                        }
                    });
        }
    }
    /*查询点值*/
    public void loadPointValue(int offerGroup, final String varietyCode) {
        // No network check and no null check, so the view receives whatever model arrives,
        // including null.
        TradeApi.getPointVal2(offerGroup, varietyCode).subscribe(new LoadingSubscriber<GetPointValResultModel>() {

            @Override
            public void onNext(GetPointValResultModel data) {
                handlePointValue(data);
            }

            private void handlePointValue(GetPointValResultModel data) {
                view.setPointVal(data);
                // The price request starts only after the point value has reached the view, so the
                // view sees the point value before the price.
                loadFePrice(varietyCode);
            }
        });

    }
    /*校验是否联网*/
    private boolean checkNetConnect() {
        // Reads the global AppConfig.connected flag; nothing in this class updates it.
        Log.d("dev", "checkNetConnect: "+AppConfig.connected);
        // Returns false after notifying the view, so callers can simply skip the request.
        if (!AppConfig.connected) {
            view.setNoNetConnect();
            return false;
        }
        return true;
    }
}
