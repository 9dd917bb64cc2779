/*
 * updatePwd runs two requests in a row. AuthCloudDs.verifyPwd checks the old password, and only
 * when it emits does savePwd send the new one for the account name from AuthManager. The view
 * learns of success through showPayPwdSuccess.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.UpdatePwdResult;
import com.zlw.superbroker.data.auth.model.VerifyPwdResult;
import com.zlw.superbroker.view.auth.userpwd.view.PayPwdResetView;

/**
 * Changes the login password of the signed-in account: the old password is checked first, then
 * the new one is saved.
 */
public class ResetPwdPresenter extends MvpPresenter<PayPwdResetView> {

    public void updatePwd(String oldPwd, final String newPwd) {
        showLoading();
        // The result is not read, so any emitted VerifyPwdResult leads to saving. An error in
        // place of a result never reaches onNext, so nothing is saved.
        AuthCloudDs.verifyPwd(view.getContext(), oldPwd).subscribe(new LoadingSubscriber<VerifyPwdResult>() {

            @Override
            public void onNext(VerifyPwdResult result) {
                savePwd(newPwd);
            }
        });
    }

    private void savePwd(String newPwd) {
        showLoading();
        AuthCloudDs.updatePassword(view.getContext(), AuthManager.getAccountName(), newPwd)
                .subscribe(new LoadingSubscriber<UpdatePwdResult>() {

                    @Override
                    public void onNext(UpdatePwdResult result) {
                        view.showPayPwdSuccess();
                    }
                });
    }
}
