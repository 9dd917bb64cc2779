/*
 * Fetches the account's balance and credit info through TradeApi, keyed by the uid, FfAid and Lc
 * values held by AuthManager. Each non-null result goes to the view, and any failure goes to
 * showError. The two loads are separate requests, and the activity starts both.
 */
package com.zlw.superbroker.view.me.view.account;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.CreditInfoModel;

public class AccountPresenter extends MvpPresenter<AccountView>
{

    public void loadBalanceInfo()
    {
        TradeApi.getBalanceInfo2((int)AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc()).subscribe(new LoadingSubscriber<BalanceInfoModel>() {

            @Override
            public void onNext(BalanceInfoModel balanceinfomodel)
            {
                // A null result is dropped, and the view keeps what it showed before.
                if(balanceinfomodel != null)
                {
                    view.setBalanceInfo(balanceinfomodel);
                }
            }

            @Override
            public void onError(Throwable throwable)
            {
                // Failures are passed to showError with the original throwable.
                AccountPresenter.this.showError(throwable);
            }
        });
    }

    /**
     * Package-private, unlike loadBalanceInfo; AccountActivity in the same package calls it.
     */
    void loadCreditInfo()
    {
        TradeApi.fetchCreditInfo((int)AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc()).subscribe(new LoadingSubscriber<CreditInfoModel>() {

            @Override
            public void onNext(CreditInfoModel creditinfomodel)
            {
                if(creditinfomodel != null)
                {
                    view.setCreditInfo(creditinfomodel);
                }
            }

            @Override
            public void onError(Throwable throwable)
            {
                AccountPresenter.this.showError(throwable);
            }
        });
    }
}
