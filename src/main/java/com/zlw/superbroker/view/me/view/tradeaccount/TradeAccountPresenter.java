/*
 * Runs the screen's three server requests and hands each reply to TradeAccountView: account info
 * and pay-password status go through LoadingSubscriber subclasses after showLoading, while the
 * lever update uses a plain LoadDataSubscriber with no loading call. The data row and position
 * pass through unchanged so the view can update that row.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.ForeignUpdateLeverModel;

public class TradeAccountPresenter extends MvpPresenter<TradeAccountView> {
    /**
     * 更新外汇杠杆
     */
    public void updateLever(int lever,final  TradeAccountData data, final int position) {
        // The lever goes to the server for the row's trade type; by this point the row has already
        // been given the new lever locally.
        TradeApi.foreignUpdateLever2((int) AuthManager.getUid(), data.getTradeType(), AuthManager.getLc(), lever)

                .subscribe(new LoadDataSubscriber<ForeignUpdateLeverModel>() {
                    @Override
                    public void onNext(ForeignUpdateLeverModel model) {
                        onLeverResult(model);
                    }

                    public void onLeverResult(ForeignUpdateLeverModel model) {
                        view.onLeverUpdated(model,data, position);
                    }
                });
    }

    /**
     * 获取交易账户信息
     */
    public void loadAccountInfo() {
        showLoading();
        TradeApi.getAccountInfo2()
                .subscribe(new TradeAccountInfoSubscriber(this));
    }

    /**
     * 查询是否设置了支付密码
     */
    public void loadPayPwdStatus(boolean inMoney) {
        showLoading();
        PayRepository.queryPayPwd()
                .subscribe(new PayPwdStatusSubscriber(this,inMoney));

    }

}
