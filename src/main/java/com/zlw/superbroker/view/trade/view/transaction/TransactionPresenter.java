/*
 * Loads the futures account's trade list for TransactionFragment and refreshes it from bus events.
 * setEventSource stores the RxBus and subscribes on the main thread. A matching
 * UpdateTransitionEvent redraws from TradeCache, and a reconnect restores content and calls
 * loadTransition. Every source of data goes through showTransition, which sorts trades newest
 * first and converts nonzero trade times with TimeOffsetUtils before calling
 * fragment.setTransition. Errors from the request go to fragment.showError.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.event.UpdateTransitionEvent;
import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.TransitionDetailModel;
import com.zlw.superbroker.data.trade.model.TransitionModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class TransactionPresenter {
    private TransactionFragment fragment;
    private RxBus eventSource;

    public TransactionPresenter(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call adds another bus subscription, and that subscription is not kept, so it should be
     * called once per presenter.
     */
    void setEventSource(RxBus eventSource) {
        this.eventSource = eventSource;
        eventSource.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object event) {
                        if (event instanceof UpdateTransitionEvent) {
                            // Updates for any other account id are ignored; for the futures
                            // account, the cached transition is shown without a network request.
                            if (((UpdateTransitionEvent) event).getAid() == AuthManager.getFfAid()) {
                                TransitionModel transitionModel = TradeCache.transitionCache.getTransition();
                                showTransition(transitionModel);
                            }
                        } else if (event instanceof NetWorkEvent && ((NetWorkEvent) event).isConnected()) {
                            fragment.showContent();
                            loadTransition();
                        }
                    }
                });
    }

    void loadTransition() {
        // Without a futures account, nothing is requested and the fragment gets no callback.
        if (AuthManager.hasFfAid()) {
            TradeApi.getTransition2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc())
                    .subscribe(new LoginAwareSubscriber(eventSource) {
                        @Override
                        public void onNext(Object o) {
                            handleTransition((TransitionModel) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The subscriber's base onError, which works with the bus, runs before
                            // the fragment is told.
                            super.onError(e);
                            TransactionPresenter.this.handleError(e);
                        }

                        public void handleTransition(TransitionModel transitionModel) {
                            showTransition(transitionModel);
                        }
                    });
        }
    }

    public void showTransition(TransitionModel transitionModel) {
        // A null model is ignored, so the fragment keeps whatever it showed before.
        if (transitionModel != null) {
            // Sorting comes before conversion, so the order is decided on the raw trade times.
            sortByTradeTime(transitionModel.getData());
            for (TransitionDetailModel transitionDetailModel : transitionModel.getData()) {
                // A zero trade time is left as it is; if conversion throws, the trace is printed
                // and that trade keeps its raw time.
                if (transitionDetailModel.getTradeTime() != 0) {
                    try {
                        transitionDetailModel
                                .setTradeTime(TimeOffsetUtils.toLocalMillis(transitionDetailModel.getTradeTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            fragment.setTransition(transitionModel);
        }
    }

    public void handleError(Throwable throwable) {
        fragment.showError(throwable);
    }

    private void sortByTradeTime(List<TransitionDetailModel> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Collections.sort(list, new Comparator<TransitionDetailModel>() {
            @Override
            public int compare(TransitionDetailModel lhs, TransitionDetailModel rhs) {
                // Explicit comparisons rather than subtraction avoid overflow; for times 5 and 3,
                // compare(5, 3) returns -1, so 5 sorts ahead and equal times give 0.
                return lhs.getTradeTime() < rhs.getTradeTime() ? 1 : (lhs.getTradeTime() > rhs.getTradeTime() ? -1 : 0);
            }
        });
    }
}
