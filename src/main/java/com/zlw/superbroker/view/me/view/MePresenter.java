/*
 * Drives the me screen. Once a bus is supplied, account events posted on it trigger reloads of the
 * user info, the real name state and the id card status. Each of these is fetched through
 * AuthCloudDs and passed to the view only when the result is non-null. setBus both stores the bus
 * and opens the one subscription that onDestroy later cancels, so setBus must run before the
 * presenter is destroyed. loadUserInfo starts loadRealNameInfo and loadIdCardInfo after the user
 * info arrives, so one full refresh issues three requests.
 */
package com.zlw.superbroker.view.me.view;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.GetIdCardImgInfoResult;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.auth.model.UserInfo;
import com.zlw.superbroker.data.base.event.BusSubscriber;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountSuccessEvent;
import com.zlw.superbroker.view.auth.event.RealNameSuccessEvent;
import com.zlw.superbroker.view.auth.event.SaveIdCardImageInfoSuccessEvent;
import com.zlw.superbroker.view.auth.event.VisitorLogin;
import com.zlw.superbroker.view.me.event.UpdateUserInfoEvent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MePresenter extends MvpPresenter<MeView>
{
    /**
     * Log tag shared by every Log.d call in this presenter.
     */
    private final String TAG = "MyFacade";

    /**
     * Assigned only in subscribeEventBus and kept so onDestroy can cancel it.
     */
    private Subscription subscription;

    private RxBus bus;

    /**
     * Storing the bus and subscribing happen together, so a presenter that never gets setBus never
     * reacts to events.
     */
    public void setBus(RxBus bus)
    {
        this.bus = bus;
        subscribeEventBus();
    }

    // Reacts to account related events posted on the bus, on the main thread
    private void subscribeEventBus()
    {
        Log.d(TAG, "subscribeEventBus: ");
        subscription = bus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusSubscriber<Object>()
                {
                    @Override
                    public void onEvent(Object event)
                    {
                        // Events are matched by type in this order, and any other type is ignored.
                        // UpdateUserInfoEvent, SaveIdCardImageInfoSuccessEvent and
                        // OpenAccountSuccessEvent all lead to the same full reload.
                        if (event instanceof UpdateUserInfoEvent)
                        {
                            refreshUserInfo();
                        }
                        else if (event instanceof LoginEvent)
                        {
                            Log.d(TAG, "subscribeEventBus: LoginEvent");
                            // After a login only the retry view is hidden; no data is reloaded
                            // here.
                            view.hideRetryView();
                        }
                        else if (event instanceof VisitorLogin)
                        {
                            Log.d(TAG, "subscribeEventBus: VisitorLogin");
                            view.showVisitor();
                        }
                        else if (event instanceof SaveIdCardImageInfoSuccessEvent)
                        {
                            Log.d(TAG, "subscribeEventBus: SaveIdCardImageInfoSuccessEvent");
                            refreshUserInfo();
                        }
                        else if (event instanceof OpenAccountSuccessEvent)
                        {
                            Log.d(TAG, "subscribeEventBus: OpenAccountSuccessEvent");
                            refreshUserInfo();
                        }else if(event instanceof RealNameSuccessEvent){
                            Log.d(TAG, "subscribeEventBus: RealNameSuccessEvent");
                            // A real name success rechecks only the real name state, not the user
                            // info or the id card status.
                            loadRealNameInfo();
                        }
                    }
                });
    }

    /**
     * Single entry point for event-driven reloads; it does exactly what loadUserInfo does.
     */
    private void refreshUserInfo()
    {
        loadUserInfo();
    }

    // Loads the user info, then the real name and id card states
    public void loadUserInfo()
    {
        Log.d(TAG, "loadUserInfo: ");
        AuthCloudDs.loadCurrentUserInfo()
                .subscribe(new LoadingSubscriber<UserInfo>()
                {
                    @Override
                    public void onNext(UserInfo userInfo)
                    {
                        Log.d(TAG, "onNext: ");
                        // A null user info skips the view update, but the two status requests
                        // below still run.
                        if (userInfo != null)
                        {
                            MePresenter.this.view.showUserInfo(userInfo);
                        }
                        // Both status requests start only after the user info has arrived, not
                        // alongside it.
                        loadRealNameInfo();
                        loadIdCardInfo();
                    }
                });
    }

    public void loadRealNameInfo(){
        AuthCloudDs.getRealNameInfo().subscribe(new LoadingSubscriber<RealNameAuthInfoResult>() {
            @Override
            public void onNext(RealNameAuthInfoResult realNameAuthInfoResult) {
                // Any non-null result marks the user as real-name verified without its contents
                // being inspected. A null result leaves the view as it was.
                if (realNameAuthInfoResult!=null){
                    view.setIsRealName();
                }
            }
        });
    }

    public void loadIdCardInfo(){
        AuthCloudDs.getIdCardImgInfo().subscribe(new LoadingSubscriber<GetIdCardImgInfoResult>() {
            @Override
            public void onNext(GetIdCardImgInfoResult getIdCardImgInfoResult) {
                if(getIdCardImgInfoResult!=null){
                    // Only the status inside the result's data is passed on; the view decides what
                    // each status value means.
                    view.setIsIdCardInfo(getIdCardImgInfoResult.getData().getStatus());
                }
            }
        });
    }

    // Same request as loadIdCardInfo, but the view treats the status as a reload
    public void loadIdCardInfoForReload(){
        AuthCloudDs.getIdCardImgInfo().subscribe(new LoadingSubscriber<GetIdCardImgInfoResult>() {
            @Override
            public void onNext(GetIdCardImgInfoResult getIdCardImgInfoResult) {
                if (getIdCardImgInfoResult!=null){
                    view.setReloadIdCardInfo(getIdCardImgInfoResult.getData().getStatus());
                }
            }
        });
    }


    @Override
    public void onDestroy()
    {
        // Base cleanup runs first. The bus subscription is then cancelled if it is still live, so
        // no later event reaches this presenter's view.
        super.onDestroy();
        if(!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
