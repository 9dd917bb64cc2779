/*
 * Starts the profile requests on AuthCloudDs and subscribes a separate subscriber for each call,
 * each holding this presenter so it can reach its view. loadUserInfo, uploadAvatar and
 * updateUserInfo show loading first; the two auth-status loads do not.
 */
package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.request.UpdateUserInfoRequest;

import java.io.File;

public class MyInfoPresenter extends MvpPresenter<MyInfoView> {

    private final String TAG = "MyInfoPresenter";

    public MyInfoPresenter() {
    }

    public void loadUserInfo() {
        showLoading();
        AuthCloudDs.loadCurrentUserInfo().subscribe(new GetUserInfoSubscriber(this));
    }

    public void uploadAvatar(File file) {
        showLoading();
        AuthCloudDs.uploadAvatar(file).subscribe(new UploadAvatarSubscriber(this));
    }

    public void updateUserInfo(UpdateUserInfoRequest body) {
        showLoading();
        AuthCloudDs.updateUserInfo(body).subscribe(new UpdateUserInfoSubscriber(this));
    }

    public void loadAuthStatus(){
        // Starts both lookups one after the other, and each result updates the view on its own.
        loadRealNameAuthInfo();
        loadIdCardInfo();
    }

    public void loadRealNameAuthInfo(){
        AuthCloudDs.getRealNameInfo().subscribe(new RealNameAuthSubscriber(this));
    }

    public void loadIdCardInfo(){
        AuthCloudDs.getIdCardImgInfo().subscribe(new IdCardInfoSubscriber(this));
    }

}
