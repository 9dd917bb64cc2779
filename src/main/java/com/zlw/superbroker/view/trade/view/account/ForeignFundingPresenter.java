/*
 * Sends the forex account's balance request and lever-change request through TradeApi and passes
 * the replies to the ForeignFundingActivity it holds. loadBalance shows the loading indicator and
 * hides it on either reply or error. updateLever is started from the activity's lever picker and
 * reports back through setLever. Both requests use the uid from AuthManager cast to int,
 * AppConfig.currentAid and the lc value.
 */
package com.zlw.superbroker.view.trade.view.account;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.ForeignUpdateLeverModel;

/**
 * 交易-资金-外汇
 */

public class ForeignFundingPresenter {
    ForeignFundingActivity activity;

    public ForeignFundingPresenter(ForeignFundingActivity activity) {
        this.activity = activity;
    }

    void loadBalance() {
        activity.showLoading();
        // Uses AppConfig.currentAid, the same id the activity uses to look up the offset bean,
        // rather than an id from AuthManager.
        TradeApi.getForeignBalance((int) AuthManager.getUid(), AppConfig.currentAid,
                AuthManager.getLc())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        handleBalance((ForeignBalanceModel) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.hideLoading();
                    }

                    public void handleBalance(ForeignBalanceModel result) {
                        showBalance((ForeignBalanceModel) result);
                        activity.hideLoading();
                    }
                });
    }

    /**
     * No loading indicator is shown and onError is not overridden, so a failed update is left to
     * LoadDataSubscriber's own handling and the activity's lever stays unchanged.
     */
    void updateLever(int lever) {
        TradeApi.foreignUpdateLever2((int) AuthManager.getUid(), AppConfig.currentAid,
                AuthManager.getLc(), lever)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        // The reply is cast to ForeignUpdateLeverModel, and setLever then checks
                        // the rc of its first entry.
                        handleLever((ForeignUpdateLeverModel) result);
                    }

                    public void handleLever(ForeignUpdateLeverModel result) {
                        showLever(result);
                    }
                });
    }

    public void showBalance(ForeignBalanceModel balanceInfo) {
        activity.setBalance(balanceInfo);
    }

    public void showLever(ForeignUpdateLeverModel lever) {
        activity.setLever(lever);
    }
}
