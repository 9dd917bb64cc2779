/*
 * Drives the logo screen's startup requests and sends each outcome to a method on the held
 * LogoActivity. Each load method subscribes a LoadDataSubscriber to one request: server status,
 * version check, stored-credential login, third-party login or the ad list. The subscriber casts
 * the emitted Object to the expected model and passes it through a small handle method to a public
 * presenter method, which calls the activity. Where an error is handled, the subscriber's own
 * onError runs first and the matching failure method runs after it. The activity reference, set
 * once in the constructor, is the only state the calls share.
 */
package com.zlw.superbroker.view.me.view.logo;

import android.content.Context;

import com.zlw.superbroker.comm.common.AppInfoUtils;
import com.zlw.superbroker.comm.common.util.AppParamUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.CommRequests;
import com.zlw.superbroker.data.comm.model.AdImageUrlModel;
import com.zlw.superbroker.data.comm.model.VersionModel;
import com.zlw.superbroker.data.server.ServerStatusLoader;
import com.zlw.superbroker.data.server.model.ServerStatus;

import java.util.List;

public class LogoPresenter {
    /**
     * Set only by the constructor; every request callback reaches the screen through this
     * reference.
     */
    LogoActivity activity;

    public LogoPresenter(LogoActivity activity) {
        this.activity = activity;
    }

    void loadServerData() {
        ServerStatusLoader.loadServerStatus()
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The request must emit a ServerStatus; any other type throws
                        // ClassCastException here.
                        ServerStatus serverStatus = (ServerStatus) o;
                        handleServerStatus(serverStatus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs before the screen hears of the
                        // failure.
                        super.onError(e);
                        onServerFailed();
                    }

                    public void handleServerStatus(ServerStatus serverStatus) {
                        showServerData(serverStatus);
                    }

                });
    }

    void loadVersionInfo() {
        // Sends the installed version code and the app parameters, so the answer is specific to
        // this build.
        CommRequests.fetchVersion(AppInfoUtils.getVersionCode(activity), AppParamUtils.getAppParam(activity)).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                VersionModel versionModel = (VersionModel) o;
                handleVersionModel(versionModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onVersionFailed();
            }

            public void handleVersionModel(VersionModel versionModel) {
                showVersionInfo(versionModel);
            }
        });
    }

    public void showVersionInfo(VersionModel versionModel) {
        activity.setVersionInfo(versionModel);
    }

    public void onVersionFailed() {
        activity.showNetworkErrorDialog();
    }

    void autoLogin(Context context) {
        // Logs in with the account name and password that AuthManager currently holds.
        AuthCloudDs.login(context, AuthManager.getAccountName(), AuthManager.getPassword()).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                LoginResultV2 loginResult = (LoginResultV2) o;
                handleLoginResult(loginResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A finishing activity is left alone, so an error that arrives after the screen
                // closes changes nothing.
                if(!activity.isFinishing()){
                    onAutoLoginFailed();
                }
            }

            public void handleLoginResult(LoginResultV2 loginResult) {
                // Same guard as the error path: success is reported only while the activity is not
                // finishing.
                if(!activity.isFinishing()){
                    onAutoLoginSuccess();
                }
            }
        });
    }

    void thirdPartyLogin(Context context, int login_type, String token, String accessToken, String tag) {
        // Maps login_type to the platform name sent to the server: 5 gives weixin, 4 gives sina
        // and 3 gives qq. Any other value leaves it null, and null is passed to thirdLogin.
        String loginPlatForm = null;
        switch (login_type){
            case 5:
                loginPlatForm = "weixin";
                break;
            case 4:
                loginPlatForm = "sina";
                break;
            case 3:
                loginPlatForm = "qq";
                break;
        }
        AuthCloudDs.thirdLogin(context, loginPlatForm, token, accessToken, tag).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                LoginResultV2 loginResultV2 = (LoginResultV2) o;
                handleLoginResult(loginResultV2);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onAutoLoginFailed();
            }

            public void handleLoginResult(LoginResultV2 loginResult) {
                onAutoLoginSuccess();
            }
        });
    }

    void loadAds() {
        CommRequests.fetchAdUrls().subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // Unchecked cast: the request must emit a list of AdImageUrlModel.
                List<AdImageUrlModel> list = (List<AdImageUrlModel>) o;
                handleAdUrls(list);
            }

            public void handleAdUrls(List<AdImageUrlModel> list) {
                // Only the first entry is shown; an empty list makes no activity call.
                if (!list.isEmpty()) {
                    showAd(list.get(0));
                }
            }

        });
    }

    public void onServerFailed(){
        activity.showLoadingState();
    }

    public void showServerData(ServerStatus serverStatus) {
        activity.handleServerError(serverStatus);
    }

    public void showAd(AdImageUrlModel adImageUrlModel) {
        activity.setAds(adImageUrlModel);
    }

    public void onAutoLoginSuccess() {
        activity.showRetryButton();
    }

    public void onAutoLoginFailed() {
        activity.onLoginRequired();
    }
}
