/*
 * Callbacks the presenter uses to deliver account info, pay-password status with its deposit flag,
 * and lever update results with the row they belong to.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.trade.model.ForeignUpdateLeverModel;
import com.zlw.superbroker.data.trade.model.TradeAccountInfoModel;

public interface TradeAccountView extends MvpView {
    void setAccountInfo(TradeAccountInfoModel infoModel);

    void setIsSetPayPwd(boolean isSetPayPwd,boolean inMoney);

    void onLeverUpdated(ForeignUpdateLeverModel model,TradeAccountData data, int position);
}
