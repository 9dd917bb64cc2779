/*
 * Carries out the search screen's network calls and passes the results back to SearchActivity.
 * Searching, loading hot keywords and adding or removing optional instruments each subscribe to an
 * API observable, and their success paths call a show* method that forwards to the matching
 * activity setter. Add and delete update PriceCache.OptionalCache before the activity is told, so
 * rows drawn later see the new state. placeLimitOrder rounds the price to two decimals, and the
 * volume, stop loss and stop gain to priceDecimal, before sending. subscribeEvents hands its bus
 * subscription to the activity and refreshes the list on position events.
 */
package com.zlw.superbroker.view.price.view.search;

import com.zlw.superbroker.base.comm.NetClouds;
import com.zlw.superbroker.base.event.ForeignPositionUpdateEvent;
import com.zlw.superbroker.base.event.GetPositionEvent;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.price.model.SearchHotModel;
import com.zlw.superbroker.data.price.model.SearchModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SearchPresenter {

    /**
     * Set once in the constructor and used by every callback to reach the view.
     */
    SearchActivity activity;

    public SearchPresenter(SearchActivity activity) {
        this.activity = activity;
    }

    void subscribeEvents(RxBus rxBus) {
        // observeOn moves bus events to the main thread, because refreshList changes the adapter.
        activity.addSubscription(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Only GetPositionEvent and ForeignPositionUpdateEvent trigger a refresh;
                        // every other bus event is ignored.
                        if (o instanceof GetPositionEvent || o instanceof ForeignPositionUpdateEvent) {
                            refreshList();
                        }
                    }
                }));
    }

    public void search(String word) {
        // On success the results go to setSearchView. On failure the base subscriber's onError
        // runs first, then the activity shows the error.
        PriceApi.getSearchList2((int) AuthManager.getUid(), AuthManager.getLc(), word)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleSearchResult((SearchModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.showError(e);
                    }

                    public void handleSearchResult(SearchModel model) {
                        showSearchResult(model);
                    }
                });
    }

    /**
     * 获取热搜关键词
     */
    void loadHotKeywords() {
        // Asks for hot keywords with the argument "all"; the reply is handled in
        // handleHotKeywords.
        PriceApi.searchHot2("all")
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleHotKeywords((SearchHotModel) o);
                    }

                    // Copies each entry's keyword, in server order, into a list for setHotTags.
                    // Three entries give three tags, and an empty data list gives no tags.
                    public void handleHotKeywords(SearchHotModel hot) {
                        List<String> result = new ArrayList<String>();
                        for (SearchHotModel.HotEntity entity : hot.getData()) {
                            result.add(entity.getKeyWord());
                        }
                        showHotTags(result);
                    }
                });
    }

    /**
     * 删除自选
     */
    void deleteOptional(String number, String marketNumber) {
        NetClouds.deleteOptional(number, marketNumber)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((OptionalReturnModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the loading state that the activity showed before calling
                        // deleteOptional. On success it is cleared in setDeleteOptional instead.
                        activity.hideLoading();
                        super.onError(e);
                    }

                    public void handleDeleteResult(OptionalReturnModel model) {
                        // The cache entry removed is the instrument id returned by the server, not
                        // the number argument.
                        PriceCache.OptionalCache.removeCode(model.getInstrumentId());
                        showDeleteOptional(model);
                    }
                });
    }

    /**
     * 增加自选
     */
    void addOptional(String number, String marketNumber) {
        NetClouds.addOptional(number, marketNumber)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleAddResult((OptionalReturnModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the loading state that the activity showed before calling
                        // addOptional.
                        activity.hideLoading();
                        super.onError(e);
                    }

                    public void handleAddResult(OptionalReturnModel model) {
                        // The cache is updated before the activity is told, so setSearchView and
                        // other rows see the code as optional from this point.
                        PriceCache.OptionalCache.addCode(model.getInstrumentId());
                        showAddOptional(model);
                    }
                });
    }

    /**
     * 下单
     */
    void placeMarketOrder(String instrumentId, String marketNumber, String direction, int amount, double payPrice) {
        // Sends the order with the user id, the account id from getFfAid and the value from getLc,
        // followed by the instrument, market and direction. An empty string goes between direction
        // and amount.
        TradeApi.placeOrder(
                (int) AuthManager.getUid(),
                AuthManager.getFfAid(),
                AuthManager.getLc(),
                instrumentId,
                marketNumber,
                direction,
                "",
                amount,
                payPrice
        ).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                handleOrderResult((OrderOrderReturnModel) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void handleOrderResult(OrderOrderReturnModel result) {

            }
        });
    }

    /**
     * 下单
     */
    void placeLimitOrder(String instrumentId,
                         String marketId,
                         double price,
                         double volume,
                         double stopLoss,
                         double stopGain,
                         int priceDecimal) {
        // 发起订单请求
        TradeApi.foreignOrder2(
                AppConfig.currentAid,
                instrumentId,
                marketId,
                AppConfig.OrderType.LIMIT,
                PriceFormatter.round(price, 2),
                PriceFormatter.round(volume, priceDecimal),
                PriceFormatter.round(stopLoss, priceDecimal),
                PriceFormatter.round(stopGain, priceDecimal),
                0L
        ).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                handleReturn((ReturnModel) o);
            }

            public void handleReturn(ReturnModel model) {
            }
        });
    }

    /**
     * The show* methods are the paths from the presenter's network callbacks into the activity's
     * setters. The API subscriptions above add no observeOn of their own, so these methods run on
     * the thread the API observable delivers on.
     */
    public void showSearchResult(SearchModel model) {
        activity.setSearchView(model);
    }

    public void showAddOptional(OptionalReturnModel model) {
        activity.setAddOptional(model);
    }

    public void showDeleteOptional(OptionalReturnModel model) {
        activity.setDeleteOptional(model);
    }

    /**
     * Reached from bus position events and refreshes every row of the search results.
     */
    public void refreshList() {
        activity.refreshAdapter();
    }

    /**
     * Receives the keyword list built in loadHotKeywords.
     */
    public void showHotTags(List<String> tags) {
        activity.setHotTags(tags);
    }
}
