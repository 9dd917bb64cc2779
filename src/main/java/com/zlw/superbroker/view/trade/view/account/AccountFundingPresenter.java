/*
 * Loads account balance and credit details for the signed-in user through TradeApi and passes each
 * reply to the AccountFundingActivity it holds. loadData starts only the balance request;
 * loadCreditInfo is a separate entry point. Each subscriber casts the reply, hands it to a show
 * method that calls the matching activity setter, and hides the loading indicator on both success
 * and failure. Both requests use the uid from AuthManager cast to int, plus the FfAid and lc
 * values.
 */
package com.zlw.superbroker.view.trade.view.account;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.CreditInfoModel;

/**
 * 交易-资金
 */

public class AccountFundingPresenter {
    AccountFundingActivity activity;

    public AccountFundingPresenter(AccountFundingActivity activity) {
        this.activity = activity;
    }

    void loadData() {
        loadBalance();
    }

    private void loadBalance() {
        activity.showLoading();
        TradeApi.getBalanceInfo2((int) AuthManager.getUid(), AuthManager.getFfAid(),
                AuthManager.getLc())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        // The reply arrives as Object and is cast here. A reply of any other type
                        // throws ClassCastException.
                        handleBalance((BalanceInfoModel) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first. Hiding the indicator
                        // afterwards keeps it from staying on screen after a failed request.
                        super.onError(e);
                        activity.hideLoading();
                    }

                    public void handleBalance(BalanceInfoModel result) {
                        showBalanceInfo(result);
                        activity.hideLoading();
                    }
                });
    }

    void loadCreditInfo() {
        TradeApi.fetchCreditInfo((int) AuthManager.getUid(), AuthManager.getFfAid(),
                AuthManager.getLc())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        handleCreditInfo((CreditInfoModel) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.hideLoading();
                        // Unlike the balance request, a failed credit request also shows the
                        // network error string to the user.
                        activity.showError(activity.getString(R.string.net_error));
                    }

                    public void handleCreditInfo(CreditInfoModel result) {
                        activity.hideLoading();
                        showCreditInfo(result);
                    }
                });
    }

    public void showBalanceInfo(BalanceInfoModel balanceInfo) {
        activity.setBalanceInfo(balanceInfo);
    }

    public void showCreditInfo(CreditInfoModel creditInfoModel) {
        activity.setCreditInfo(creditInfoModel);
    }
}
