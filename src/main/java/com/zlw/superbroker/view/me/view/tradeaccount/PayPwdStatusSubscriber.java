/*
 * Receives the pay-password status reply and tells the view whether a password exists, carrying
 * the deposit-or-withdraw flag captured when the query started.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.pay.model.PayPwdBaseResult;

class PayPwdStatusSubscriber extends MvpPresenter<TradeAccountView>.LoadingSubscriber<PayPwdBaseResult> {

    final TradeAccountPresenter presenter;

    final boolean inMoney;     //标记用户单击事件是否为入金，为了是否有支付密码情况下使用

    PayPwdStatusSubscriber(TradeAccountPresenter presenter,boolean inMoney) {
        // LoadingSubscriber is an inner class of MvpPresenter, so the enclosing presenter instance
        // must be supplied here.
        presenter.super();
        this.presenter = presenter;
        this.inMoney = inMoney;
    }

    @Override public void onNext(PayPwdBaseResult result) {
        onPayPwdStatus(result);
    }

    public void onPayPwdStatus(PayPwdBaseResult result) {
        // Only the status "0" counts as a password being set; any other value is reported as not
        // set.
        if(result.getStatus().equals("0")){
            presenter.view.setIsSetPayPwd(true,inMoney);
        }else{
            presenter.view.setIsSetPayPwd(false,inMoney);
        }
    }
}
