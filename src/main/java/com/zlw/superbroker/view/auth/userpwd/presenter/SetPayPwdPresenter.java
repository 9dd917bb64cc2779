/*
 * addPayPwd shows loading and calls PayRepository.addPayPwd. It calls the view back only when a
 * non-null result carries the SUCCESS status.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.data.pay.model.PayPwdBaseResult;
import com.zlw.superbroker.view.auth.userpwd.view.AddPayPwdView;

/**
 * Sets the pay password for the first time.
 */
public class SetPayPwdPresenter extends MvpPresenter<AddPayPwdView> {

    public void addPayPwd(String pwd) {
        showLoading();
        PayRepository.addPayPwd(pwd).subscribe(new LoadingSubscriber<PayPwdBaseResult>() {

            @Override
            public void onNext(PayPwdBaseResult result) {
                // A null result or any other status leaves the view without a callback. Errors go
                // to the inherited LoadingSubscriber handling rather than here.
                if (result != null && PayPwdBaseResult.SUCCESS.equals(result.getStatus())) {
                    view.setAddPayPwdSuccess();
                }
            }
        });
    }
}
