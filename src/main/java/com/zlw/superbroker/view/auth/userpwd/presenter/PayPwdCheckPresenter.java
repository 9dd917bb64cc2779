/*
 * Shows loading and sends the entered pay password to PayRepository for checking.
 * PayPwdCheckSubscriber turns the reply into a pass or fail on the PayPwdCheckView.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.view.auth.userpwd.view.PayPwdCheckView;

public class PayPwdCheckPresenter extends MvpPresenter<PayPwdCheckView> {

    public void checkPayPwd(String payPwd) {
        showLoading();
        PayRepository.checkPayPwd(payPwd).subscribe(new PayPwdCheckSubscriber(this));

    }
}
