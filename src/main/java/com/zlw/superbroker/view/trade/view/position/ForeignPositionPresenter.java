/*
 * Drives the position list shown by PositionForeignFragment. It fetches positions from TradeApi,
 * stores them in TradeCache, rewrites each depute time to local time, sorts the list newest first
 * and hands it to the view. bindRxBus must run before requestPositions, modifyPosition or
 * handlePositions, because it sets the rxBus field they pass on or post to. The bus subscription
 * refetches on login, reconnection and account-open events, and redraws from the cache on
 * position-update events. It also forwards pushed single-position updates to the adapter.
 */
package com.zlw.superbroker.view.trade.view.position;

import com.zlw.superbroker.base.event.ForeignPositionUpdateEvent;
import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.event.UpdatePageTitleEvent;
import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignPositionListModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPositionModel;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountInitFinishEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ForeignPositionPresenter {

    /**
     * Stays null until bindRxBus runs; handlePositions posts on it directly.
     */
    private RxBus rxBus;
    PositionForeignFragment view;

    public ForeignPositionPresenter(PositionForeignFragment view) {
        this.view = view;
    }

    void bindRxBus(RxBus rxBus) {
        this.rxBus = rxBus;
        // Events are observed on the Android main thread, so the handlers below can touch the view
        // directly.
        Subscription subscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(Object obj) {
                        // A login triggers a fresh fetch, and the return skips the remaining type
                        // checks.
                        if (obj instanceof LoginEvent) {
                            requestPositions();
                            return;
                        }
                        if (obj instanceof NetWorkEvent) {
                            NetWorkEvent event = (NetWorkEvent) obj;
                            // Only a reconnect restores the content view and refetches; a
                            // disconnect event is consumed with no action.
                            if (event.isConnected()) {
                                view.showContent();
                                requestPositions();
                            }
                            return;
                        }

                        // MQ推送的持仓更新
                        if (obj instanceof ForeignUpdPositionModel && view.adapter != null) {
                            ForeignUpdPositionModel event = (ForeignUpdPositionModel) obj;
                            view.adapter.setUpdPositionModel(event);
                        }
                        if (obj instanceof ForeignPositionUpdateEvent) {
                            // Redraws from the cached list instead of asking the server again.
                            showPositions(TradeCache.ForeignPositionCache.getForeignPositionList());
                        }
                        if (obj instanceof OpenAccountInitFinishEvent) {
                            requestPositions();
                        }

                    }
                });
        view.addSubscription(subscription);
    }

    void loadCachedPositions() {
        // Does nothing when AuthManager.hasFeAid() is false, so the view keeps whatever it showed
        // before.
        if (AuthManager.hasFeAid()) {
            showPositions(TradeCache.ForeignPositionCache.getForeignPositionList());
        }
    }

    void requestPositions() {
        if (AuthManager.hasFeAid()) {
            // The uid is cast to int for the call; the list arrives in handlePositions, and
            // failures reach the view through showError.
            TradeApi.getForeignPosition((int) AuthManager.getUid(), AppConfig.currentAid,
                    AuthManager.getLc()).subscribe(new LoginAwareSubscriber(rxBus) {
                @Override
                public void onNext(Object object) {
                    handlePositions((ForeignPositionListModel) object);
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
     * Sends pendingOrderId with sl and tp through foreignClose2; the reply is cast to ReturnModel
     * and passed to handleCloseResult.
     */
    void modifyPosition(String pendingOrderId, double sl, double tp) {
        TradeApi.foreignClose2((int) AuthManager.getUid(), AppConfig.currentAid,
                AuthManager.getLc(), pendingOrderId, sl, tp).subscribe(
                new LoginAwareSubscriber(rxBus) {
                    @Override
                    public void onNext(Object o) {
                        handleCloseResult((ReturnModel) o);
                    }
                }
        );
    }

    void handleCloseResult(ReturnModel rtn) {

    }

    /**
     * Caches the fresh list first, then rewrites each deputeTime in place through
     * TimeOffsetUtils.toLocalMillis, so the sort and the view work on local times. Afterwards it
     * posts an UpdatePageTitleEvent with an empty first argument and "position".
     */
    void handlePositions(ForeignPositionListModel model) {
        TradeCache.ForeignPositionCache.setForeignPositionList(model);
        //委托时间转换为本地时间
        List<ForeignPositionModel> list = model.getData();
        if (list.size() > 0) {
            for (ForeignPositionModel posiModel : list) {
                posiModel.setDeputeTime(TimeOffsetUtils.toLocalMillis(posiModel.getDeputeTime()));
            }
        }
        showPositions(model);
        rxBus.post(new UpdatePageTitleEvent("", "position"));
    }

    /**
     * A null model is ignored. The list is sorted in place before setPositionInfo, so the model
     * the view receives is already ordered.
     */
    public void showPositions(ForeignPositionListModel model) {
        if (model != null) {
            List<ForeignPositionModel> datum = model.getData();
            sortByDeputeTime(datum);
            view.setPositionInfo(model);
        }
    }

    public void showError(Throwable e) {
        view.showError(e);
    }

    /**
     * Sorts newest first, because a larger deputeTime compares as smaller: times 100, 300, 200
     * become 300, 200, 100. Equal times return 0 and keep their order, since Collections.sort is
     * stable. A null or empty list returns at once.
     */
    private void sortByDeputeTime(List<ForeignPositionModel> datum) {
        if (datum == null || datum.size() == 0) {
            return;
        }

        Collections.sort(datum, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareDeputeTime((ForeignPositionModel) lhs, (ForeignPositionModel) rhs);
            }

            public int compareDeputeTime(ForeignPositionModel lhs, ForeignPositionModel rhs) {
                return lhs.getDeputeTime() < rhs.getDeputeTime() ? 1 : (lhs.getDeputeTime() > rhs.getDeputeTime() ? -1 : 0);
            }
        });
    }
}
