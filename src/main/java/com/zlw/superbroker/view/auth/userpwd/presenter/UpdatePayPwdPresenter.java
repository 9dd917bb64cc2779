/*
 * updatePayPwd shows loading and sends both passwords through PayRepository.updatePayPwd. It tells
 * the view only on a non-null result with SUCCESS status.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.data.pay.model.PayPwdBaseResult;
import com.zlw.superbroker.view.auth.userpwd.view.UpdatePayPwdView;

/**
 * Changes the pay password, given the current one.
 */
public class UpdatePayPwdPresenter extends MvpPresenter<UpdatePayPwdView> {

    public void updatePayPwd(String oldPwd, String newPwd) {
        showLoading();
        // The repository call takes the new password first and the old one second, the reverse of
        // this method's own parameter order.
        PayRepository.updatePayPwd(newPwd, oldPwd).subscribe(new LoadingSubscriber<PayPwdBaseResult>() {

            @Override
            public void onNext(PayPwdBaseResult result) {
                if (result != null && PayPwdBaseResult.SUCCESS.equals(result.getStatus())) {
                    view.setUpdatePayPwdSuccess();
                }
            }
        });
    }
}
