/*
 * Fetches the day's forex trades for TransactionHistoryForeignFragment and hands them back newest
 * first. The fragment must call setEventSource before loadTodayTransaction, because the request's
 * LoginAwareSubscriber is built with that bus. A successful response is sorted in place and passed
 * to setTodayTransaction, and a failure goes through the subscriber's own onError and then to the
 * fragment's showError.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.ForeignTransitionListModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TransactionHistoryForeignPresenter {

    TransactionHistoryForeignFragment fragment;
    private RxBus eventSource;

    public TransactionHistoryForeignPresenter(TransactionHistoryForeignFragment fragment) {
        this.fragment = fragment;
    }

    void setEventSource(RxBus eventSource) {
        this.eventSource = eventSource;
    }

    void loadTodayTransaction() {
        // Without a forex account no request is made, and neither callback reaches the fragment.
        if (AuthManager.hasFeAid()) {
            // The uid is narrowed to int for the API, and the account comes from
            // AppConfig.currentAid rather than from AuthManager.
            TradeApi.getForeignTransition((int) AuthManager.getUid(), AppConfig.currentAid, AuthManager.getLc())
                    .subscribe(new LoginAwareSubscriber(eventSource) {
                        @Override
                        public void onNext(Object o) {
                            handleResult((ForeignTransitionListModel) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base handling runs first with the event bus, then the fragment
                            // shows the error and stops its spinner.
                            super.onError(e);
                            TransactionHistoryForeignPresenter.this.handleError(e);
                        }

                        public void handleResult(ForeignTransitionListModel transitionModel) {
                            // Sorting changes the response's own list, which is the same list that
                            // is then shown.
                            sortByTradeTime(transitionModel.getData());
                            showTodayTransaction(transitionModel);
                        }
                    });
        }
    }

    public void showTodayTransaction(ForeignTransitionListModel transitionModel) {
        fragment.setTodayTransaction(transitionModel);
    }

    public void handleError(Throwable throwable) {
        fragment.showError(throwable);
    }

    private void sortByTradeTime(List<ForeignTransitionModel> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Collections.sort(list, new Comparator<ForeignTransitionModel>() {
            @Override
            public int compare(ForeignTransitionModel lhs, ForeignTransitionModel rhs) {
                // Negating compareTo gives descending order: if lhs is earlier, compareTo is
                // negative and becomes positive, so the later trade comes first.
                return -lhs.getTradeTime().compareTo(rhs.getTradeTime());
            }
        });
    }
}
