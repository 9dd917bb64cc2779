/*
 * Drives the foreign pending-order list shown by a PendingForeignFragment. It listens on the
 * shared RxBus and fetches the list through TradeApi when the user has a foreign account id. It
 * sorts the entries newest first and hands them to the view. subscribeEvents must run before
 * loadPendingList or cancelOrder, because both pass the stored eventBus to LoginAwareSubscriber
 * and the load path posts a page title event on it. Each loaded list is written into
 * TradeCache.ForeignPendingCache, and a later UpdateForeignPendingEvent redraws from that cache
 * rather than the network, while price pushes on the bus go to the view unchanged.
 */
package com.zlw.superbroker.view.trade.view.pending;

import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.event.UpdateForeignPendingEvent;
import com.zlw.superbroker.base.event.UpdatePageTitleEvent;
import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignPendingListModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;
import com.zlw.superbroker.view.auth.event.LoginEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ForeignPendingPresenter {

    PendingForeignFragment view;
    /**
     * Set only by subscribeEvents and null until then, so any request made earlier would hand a
     * null bus to its subscriber.
     */
    private RxBus eventBus;

    public ForeignPendingPresenter(PendingForeignFragment view) {
        this.view = view;
    }

    void subscribeEvents(RxBus eventBus) {
        this.eventBus = eventBus;

        // Events are observed on the Android main thread because every branch ends in view calls,
        // and the subscription is handed to the view so it is released along with the fragment.
        Subscription subscription =
                eventBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object event) {
                        // A login event only triggers a fresh fetch; because of the else, a
                        // LoginEvent never reaches the network, cache or price branches.
                        if (event instanceof LoginEvent) {
                            loadPendingList();
                        } else {
                            if (event instanceof NetWorkEvent) {
                                // Only a reconnect shows the content again and reloads; a
                                // disconnect event falls through with no effect here.
                                if (((NetWorkEvent) event).isConnected()) {
                                    view.showContent();
                                    loadPendingList();
                                }
                            }

                            // Redraws from the cache without a request, so the view shows whatever
                            // list was last stored there.
                            if (event instanceof UpdateForeignPendingEvent) {
                                onPendingLoaded(TradeCache.ForeignPendingCache.getForeignPendingList());
                            } else if (event instanceof MqForeignPriceModel) {
                                final MqForeignPriceModel model = (MqForeignPriceModel) event;
                                onPriceUpdated(model);
                            }
                        }
                    }
                });
        view.addSubscription(subscription);
    }

    void loadPendingList() {
        // With no foreign account id no request is made, and the view keeps what it already shows.
        if (AuthManager.hasFeAid()) {
            int uid = (int) AuthManager.getUid();

            // The account id comes from AppConfig.currentAid, while the uid and lc come from
            // AuthManager.
            TradeApi.getForeignPending(uid, AppConfig.currentAid, AuthManager.getLc())
                    .subscribe(new LoginAwareSubscriber(eventBus) {
                        @Override
                        public void onNext(Object obj) {
                            ForeignPendingListModel foreignPending = (ForeignPendingListModel) obj;
                            handleLoaded(foreignPending);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // The base subscriber handles the error first, and only then is the
                            // view told through onLoadError.
                            super.onError(throwable);
                            onLoadError(throwable);
                        }

                        // onPendingLoaded sorts the list in place before it is given to the cache.
                        // The title event posted afterwards lets the page title follow the new
                        // list.
                        public void handleLoaded(ForeignPendingListModel foreignPending) {
                            onPendingLoaded(foreignPending);
                            TradeCache.ForeignPendingCache.setForeignPendingList(foreignPending);
                            eventBus.post(new UpdatePageTitleEvent("fe", "pending"));
                        }
                    });
        }
    }

    /**
     * On success the view reloads instead of dropping the row locally. There is no onError
     * override, so a failed cancel gets only LoginAwareSubscriber's own handling.
     */
    void cancelOrder(String orderId) {
        int uid = (int) AuthManager.getUid();

        TradeApi.cancelForeignPending(uid, AppConfig.currentAid, AuthManager.getLc(), orderId)
                .subscribe(new LoginAwareSubscriber(eventBus) {
                    @Override
                    public void onNext(Object obj) {
                        ReturnModel returnModel = (ReturnModel) obj;
                        handleCancelled(returnModel);
                    }

                    public void handleCancelled(ReturnModel returnModel) {
                        view.reload();
                    }
                });
    }

    /**
     * Sorting works in place, so the list inside the passed model is reordered for every holder of
     * that model.
     */
    public void onPendingLoaded(ForeignPendingListModel foreignPending) {
        sortByDeputeTime(foreignPending.getData());
        view.setPending(foreignPending);
    }

    public void onLoadError(Throwable throwable) {
        view.onError(throwable);
    }

    public void onPriceUpdated(MqForeignPriceModel model) {
        view.updatePrice(model);
    }

    /**
     * A null or empty list returns at once. Collections.sort is stable, so entries with equal
     * depute times keep their incoming order.
     */
    private void sortByDeputeTime(List<ForeignPendingModel> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        Collections.sort(result, new Comparator<ForeignPendingModel>() {
            @Override
            public int compare(ForeignPendingModel lhs, ForeignPendingModel rhs) {
                return compareByDeputeTime(lhs, rhs);
            }

            public int compareByDeputeTime(ForeignPendingModel lhs, ForeignPendingModel rhs) {
                // Newest depute time first: 2000 against 1000 gives -1, so 2000 sorts ahead;
                // equal times give 0.
                return lhs.getDeputeTime() < rhs.getDeputeTime() ? 1 : (lhs.getDeputeTime() > rhs.getDeputeTime() ? -1 : 0);
            }
        });
    }
}
