package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.view.auth.userpwd.view.TradePwdView;

import java.util.HashMap;

/**
 * Sets the trade password for the first time; AuthCloudDs marks the account authorized on success.
 */
public class SettingTradePwdPresenter extends MvpPresenter<TradePwdView> {

    public void addTradePwd(String pwd) {
        showLoading();
        AuthCloudDs.addTradePwd(pwd).subscribe(new LoadingSubscriber<HashMap<String, String>>() {

            @Override
            public void onNext(HashMap<String, String> result) {
                view.showPayPwdSuccess();
            }
        });
    }
}
