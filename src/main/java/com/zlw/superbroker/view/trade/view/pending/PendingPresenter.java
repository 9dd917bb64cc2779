/*
 * Loads pending orders and condition orders for the "ff" account, stores them in TradeCache and
 * pushes them to PendingFragment after converting times and sorting newest first. subscribeEvents
 * stores the RxBus and must run first, since every request passes eventBus to LoginAwareSubscriber
 * and the load and cache paths post UpdatePageTitleEvent on it. Network results and cached reads
 * both pass through onPendingLoaded or onConditionLoaded, so the view gets data in the same
 * prepared form either way. Bus update events for the matching account redraw from the cache, and
 * a reconnect triggers a full reload.
 */
package com.zlw.superbroker.view.trade.view.pending;

import android.text.TextUtils;

import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.event.UpdateConditionEvent;
import com.zlw.superbroker.base.event.UpdatePageTitleEvent;
import com.zlw.superbroker.base.event.UpdatePendingEvent;
import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.factory.Transform;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.CancelOrderReturnModel;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.ConditionModel;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.PendingDetailInfoModel;
import com.zlw.superbroker.data.trade.model.PendingModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PendingPresenter {

    private RxBus eventBus;

    PendingFragment view;

    public PendingPresenter(PendingFragment view) {
        this.view = view;
    }

    void subscribeEvents(RxBus eventBus) {
        this.eventBus = eventBus;

        // Observed on the main thread because every handler updates views; the view owns the
        // subscription so it ends with the fragment.
        Subscription subscription = eventBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginAwareSubscriber<Object>(eventBus) {
                    @Override
                    public void onNext(Object event) {
                        if (event instanceof UpdatePendingEvent) {
                            UpdatePendingEvent updatePendingEvent = (UpdatePendingEvent) event;
                            // Only updates whose bc is "ff" and whose aid equals the current ff
                            // account id are used; events for other accounts are ignored.
                            if (TextUtils.equals(updatePendingEvent.getBc(), "ff")
                                    && updatePendingEvent.getAid() == AuthManager.getFfAid()) {
                                onPendingLoaded(TradeCache.PendingCache.getPending());
                            }
                        }
                        if (event instanceof UpdateConditionEvent) {
                            UpdateConditionEvent updateConditionEvent = (UpdateConditionEvent) event;
                            if (TextUtils.equals(updateConditionEvent.getBc(), "ff")
                                    && updateConditionEvent.getAid() == AuthManager.getFfAid()) {
                                onConditionLoaded(TradeCache.ConditionCache.getCondition());
                            }
                        }
                        // Only a reconnect restores the content and reloads both lists; a
                        // disconnect is ignored.
                        if (event instanceof NetWorkEvent) {
                            if (((NetWorkEvent) event).isConnected()) {
                                view.showContent();
                                loadAll();
                            }
                        }
                    }
                });
        view.addSubscription(subscription);
    }

    /**
     * The two requests run independently, and either may finish first, each filling its own part
     * of the adapter.
     */
    void loadAll() {
        loadPendingOrders();
        loadConditions();
    }

    /**
     * Reads both caches on the calling thread; a null cached model is skipped by the loaded
     * handlers, but each title event is still posted.
     */
    void loadCached() {
        loadCachedOrders();
        loadCachedConditions();
    }

    private void loadPendingOrders() {
        // Without an ff account id no request is sent and no error reaches the view.
        if (AuthManager.hasFfAid()) {
            int uid = (int) AuthManager.getUid();

            TradeApi.getPending2(uid, AuthManager.getFfAid(), AuthManager.getLc())
                    .subscribe(new LoginAwareSubscriber(eventBus) {
                        @Override
                        public void onNext(Object obj) {
                            PendingModel pendingModel = (PendingModel) obj;
                            handlePending(pendingModel);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            onLoadError(throwable);
                        }

                        public void handlePending(PendingModel pendingModel) {
                            // The server model is cached first and then prepared and shown; the
                            // title event follows so the page title can reflect the new data.
                            TradeCache.PendingCache.setPending(pendingModel);
                            onPendingLoaded(pendingModel);

                            eventBus.post(new UpdatePageTitleEvent("ff", "pending"));
                        }
                    });
        }
    }

    /**
     * Same flow as loadPendingOrders, but for condition orders, with failures going to
     * onConditionLoadError.
     */
    private void loadConditions() {
        if (AuthManager.hasFfAid()) {
            int uid = (int) AuthManager.getUid();

            TradeApi.getCondition2(uid, AuthManager.getFfAid(), AuthManager.getLc())
                    .subscribe(new LoginAwareSubscriber(eventBus) {
                        @Override
                        public void onNext(Object obj) {
                            ConditionModel conditionModel = (ConditionModel) obj;
                            handleCondition(conditionModel);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            onConditionLoadError(throwable);
                        }

                        public void handleCondition(ConditionModel conditionModel) {
                            TradeCache.ConditionCache.setCondition(conditionModel);
                            onConditionLoaded(conditionModel);

                            eventBus.post(new UpdatePageTitleEvent("ff", "pending"));
                        }
                    });
        }
    }

    private void loadCachedOrders() {
        onPendingLoaded(TradeCache.PendingCache.getPending());
        eventBus.post(new UpdatePageTitleEvent("ff", "pending"));
    }

    private void loadCachedConditions() {
        onConditionLoaded(TradeCache.ConditionCache.getCondition());
        eventBus.post(new UpdatePageTitleEvent("ff", "pending"));
    }

    /**
     * A null model is skipped. Each order's date goes through Transform.translatePendingDate
     * before the list is sorted and given to the view.
     */
    public void onPendingLoaded(PendingModel pendingModel) {
        if (pendingModel != null) {
            for (PendingDetailInfoModel order : pendingModel.getData()) {
                Transform.translatePendingDate(order);
            }
            sortOrders(pendingModel.getData());
            view.setPending(pendingModel);
        }
    }

    public void onLoadError(Throwable throwable) {
        view.onPendingError(throwable);
    }

    public void onConditionLoaded(ConditionModel conditionModel) {
        if (conditionModel != null) {
            for (ConditionDetailModel conditionDetail : conditionModel.getData()) {
                // A ctime of 0 is left unchanged. If conversion throws, the trace is printed and
                // that entry keeps its original ctime, while the rest of the list still converts.
                if (conditionDetail.getCtime() != 0) {
                    try {
                        conditionDetail.setCtime(TimeOffsetUtils.toLocalMillis(conditionDetail.getCtime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            sortConditions(conditionModel.getData());
            view.setCondition(conditionModel);
        }
    }

    public void onConditionLoadError(Throwable throwable) {
        view.onConditionError(throwable);
    }

    public void onCancelOrderResult(CancelOrderReturnModel cancelOrdernModel) {
        view.onCancelOrderResult(cancelOrdernModel);
    }

    public void onAmendOrderResult(OrderOrderReturnModel orderReturnModel) {
        view.onAmendOrderResult(orderReturnModel);
    }

    /**
     * Sends the cancel for one order id; the result goes to view.onCancelOrderResult, and a
     * failure is shown through view.showError after the base subscriber has handled it.
     */
    void cancelOrder(String pendingOrderId) {
        int uid = (int) AuthManager.getUid();

        TradeApi.cancelOrder2(uid, AuthManager.getFfAid(), AuthManager.getLc(), pendingOrderId)
                .subscribe(new LoginAwareSubscriber(eventBus) {
                    @Override
                    public void onNext(Object obj) {
                        CancelOrderReturnModel cancelOrderReturnModel = (CancelOrderReturnModel) obj;
                        handleCancelResult(cancelOrderReturnModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showError(throwable);
                    }

                    public void handleCancelResult(CancelOrderReturnModel cancelOrderReturnModel) {
                        onCancelOrderResult(cancelOrderReturnModel);
                    }
                });
    }

    /**
     * Sends deleteCondition2 for the condition identified by cord and iid; the result goes to
     * view.onAmendOrderResult, and a failure is shown through view.showError.
     */
    void amendOrder(String cord, String iid) {
        int uid = (int) AuthManager.getUid();

        TradeApi.deleteCondition2(uid, AuthManager.getFfAid(), AuthManager.getLc(), cord, iid)
                .subscribe(new LoginAwareSubscriber(eventBus) {
                    @Override
                    public void onNext(Object obj) {
                        OrderOrderReturnModel orderOrderReturnModel = (OrderOrderReturnModel) obj;
                        handleAmendResult(orderOrderReturnModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showError(throwable);
                    }

                    public void handleAmendResult(OrderOrderReturnModel orderOrderReturnModel) {
                        onAmendOrderResult(orderOrderReturnModel);
                    }
                });
    }

    /**
     * A null or empty list returns at once; since the sort is stable, orders with equal depute
     * times keep their server order.
     */
    private void sortOrders(List<PendingDetailInfoModel> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        Collections.sort(result, new Comparator<PendingDetailInfoModel>() {
            @Override
            public int compare(PendingDetailInfoModel lhs, PendingDetailInfoModel rhs) {
                return compareByDeputeTime(lhs, rhs);
            }

            public int compareByDeputeTime(PendingDetailInfoModel lhs, PendingDetailInfoModel rhs) {
                // Newest depute time first: 2000 against 1000 is greater, so -1
                // puts 2000 ahead; equal times give 0.
                return lhs.getDeputeTime() > rhs.getDeputeTime() ? -1
                        : (lhs.getDeputeTime() < rhs.getDeputeTime() ? 1 : 0);
            }
        });
    }

    /**
     * Orders by ctime, newest first: ctimes 5000, 0 and 9000 come out as 9000, 5000, 0, so an
     * unset ctime of 0 sorts after any positive time.
     */
    private void sortConditions(List<ConditionDetailModel> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        Collections.sort(result, new Comparator<ConditionDetailModel>() {
            @Override
            public int compare(ConditionDetailModel lhs, ConditionDetailModel rhs) {
                return compareByCtime(lhs, rhs);
            }

            public int compareByCtime(ConditionDetailModel lhs, ConditionDetailModel rhs) {
                return lhs.getCtime() > rhs.getCtime() ? -1
                        : (lhs.getCtime() < rhs.getCtime() ? 1 : 0);
            }
        });
    }
}
