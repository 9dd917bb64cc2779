/*
 * Callbacks through which the account presenter passes balance info and credit info to the screen.
 */
package com.zlw.superbroker.view.me.view.account;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.CreditInfoModel;

public interface AccountView extends MvpView
{

    public abstract void setBalanceInfo(BalanceInfoModel balanceInfoModel);

    public abstract void setCreditInfo(CreditInfoModel creditInfoModel);
}
