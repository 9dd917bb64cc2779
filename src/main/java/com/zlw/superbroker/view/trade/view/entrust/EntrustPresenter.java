/*
 * Loads the signed-in user's order (entrust) list for the FfAid account, sorts it newest first,
 * converts its timestamps to local time and hands it to the fragment. The fetched model goes into
 * TradeCache.EntrustCache, so an UpdateDeputeEvent for the same account can re-render from the
 * cache without another request. A network-reconnect event triggers a fresh load. subscribeEvents
 * should run before loadEntrusts, because the load's subscriber is built with the eventBus field
 * that subscribeEvents sets.
 */
package com.zlw.superbroker.view.trade.view.entrust;

import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.event.UpdateDeputeEvent;
import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.EntrustDetailInfoModel;
import com.zlw.superbroker.data.trade.model.EntrustModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class EntrustPresenter {

    /**
     * Fragment that receives the results, errors and the event subscription. It is set once in the
     * constructor.
     */
    EntrustFragment view;
    private RxBus eventBus;

    public EntrustPresenter(EntrustFragment view) {
        this.view = view;
    }

    /**
     * Stores the bus for later loads and listens on the main thread. The subscription is handed to
     * the view so the view can release it with its other subscriptions.
     */
    void subscribeEvents(RxBus eventBus) {
        this.eventBus = eventBus;
        Subscription subscription = eventBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object event) {
                        if (event instanceof UpdateDeputeEvent) {
                            // Events for another account are ignored. A match re-renders whatever
                            // model the cache currently holds.
                            if (((UpdateDeputeEvent) event).getAid() == AuthManager.getFfAid()) {
                                onEntrustLoaded(TradeCache.EntrustCache.getEntrust());
                            }
                        } else if (event instanceof NetWorkEvent) {
                            // Only a reconnect acts. Disconnect events are dropped here.
                            if (((NetWorkEvent) event).isConnected()) {
                                view.showContent();
                                loadEntrusts();
                            }
                        }
                    }
                });
        view.addSubscription(subscription);
    }

    void loadEntrusts() {
        // With no FfAid account nothing is requested, and the view gets neither data nor an error.
        if (AuthManager.hasFfAid()) {
            TradeApi.getEntrust2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc())
                    .subscribe(new LoginAwareSubscriber(eventBus) {
                        @Override
                        public void onNext(Object o) {
                            handleEntrust((EntrustModel) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Lets the login-aware base handle the error first, then reports it to
                            // the view.
                            super.onError(e);
                            onLoadError(e);
                        }

                        public void handleEntrust(EntrustModel entrust) {
                            // Cached before display so a later UpdateDeputeEvent re-renders this
                            // same model.
                            TradeCache.EntrustCache.setEntrust(entrust);
                            onEntrustLoaded(entrust);
                        }
                    });

        }
    }


    /**
     * Expects a non-null model. Sorting happens before the time conversion, so the order is set by
     * the raw depute times.
     */
    public void onEntrustLoaded(EntrustModel entrust) {
        sortByDeputeTime(entrust.getData());
        // A null list (no orders) has no times to convert.
        for (EntrustDetailInfoModel info : entrust.getData() != null ? entrust.getData() : Collections.<EntrustDetailInfoModel>emptyList()) {
            // A zero time means the field is unset and stays zero. If a conversion throws, the
            // original value is kept and the trace is printed.
            if (info.getDeadLine() != 0){
                try {
                    info.setDeadLine(TimeOffsetUtils.toLocalMillis(info.getDeadLine()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (info.getDeputeTime() != 0){
                try {
                    info.setDeputeTime(TimeOffsetUtils.toLocalMillis(info.getDeputeTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (info.getCancelTime() != 0){
                try {
                    info.setCancelTime(TimeOffsetUtils.toLocalMillis(info.getCancelTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        view.setEntrust(entrust);
    }

    public void onLoadError(Throwable e) {
        view.onError(e);
    }

    /**
     * Sorts the list in place, newest depute time first. A null or empty list is left as is.
     */
    private void sortByDeputeTime(List<EntrustDetailInfoModel> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        Collections.sort(data, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByDeputeTime((EntrustDetailInfoModel) lhs, (EntrustDetailInfoModel) rhs);
            }

            // latest depute time first
            public int compareByDeputeTime(EntrustDetailInfoModel lhs, EntrustDetailInfoModel rhs) {
                long lhsTime = lhs.getDeputeTime();
                long rhsTime = rhs.getDeputeTime();
                // Returns 1 when lhs is older, so older items go later. For times 100 and 200,
                // compare(100, 200) is 1 and the list becomes [200, 100]. Equal times return 0,
                // and Collections.sort keeps their existing order.
                return lhsTime < rhsTime ? 1 : (lhsTime == rhsTime ? 0 : -1);
            }
        });
    }
}
