/*
 * The view drives two separate calls. verifyTradePwd checks the current trade password and reports
 * true or false through showVerifyResult. updateTradePwd sends the old and new passwords and calls
 * showPwdUpdated on success.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.view.auth.userpwd.view.TradePwdVerifyView;

/**
 * Changes the trade password: the current one is checked first, then replaced.
 */
public class UpdateTradePwdPresenter extends MvpPresenter<TradePwdVerifyView> {

    public void verifyTradePwd(String pwd) {
        showLoading();
        // With this subscriber a failed check reaches the onError override below and becomes a
        // false result. On success, loading is hidden explicitly before the view is told.
        AuthCloudDs.checkTradePwd(pwd).subscribe(new ErrorLoggingSubscriber<Object>() {

            @Override
            public void onNext(Object o) {
                hideLoading();
                view.showVerifyResult(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showVerifyResult(false);
            }
        });
    }

    public void updateTradePwd(String oldPwd, String newPwd) {
        showLoading();
        AuthCloudDs.updateTradePwd(oldPwd, newPwd).subscribe(new LoadingSubscriber<Object>() {

            @Override
            public void onNext(Object o) {
                view.showPwdUpdated();
            }
        });
    }
}
