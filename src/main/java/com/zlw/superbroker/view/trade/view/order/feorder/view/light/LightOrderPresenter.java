/*
 * Drives the light order screen. initialize loads the balance for AppConfig.currentAid, and
 * BalanceSubscriber shows it and then calls loadLight, whose reply reaches setLight. updateLight
 * and loadPointVal are separate requests, each answered through its own subscriber to the view.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.setting.KlineSettingCloudDs;
import com.zlw.superbroker.data.setting.request.UpdateFeLightRequest;
import com.zlw.superbroker.data.trade.TradeApi;

public class LightOrderPresenter extends MvpPresenter<LightOrderView> {
    /**
     * An instance field that LightLoadSubscriber reads for its log lines.
     */
    public final String TAG = "LightOrder";
    public void initialize() {
        Log.d(TAG, "initialize: view is null ?" + (view == null));
        loadBalance(AppConfig.currentAid);
    }

    /**
     * Kept package-level for BalanceSubscriber, which calls it once a balance arrives.
     */
    final void loadLight() {
        KlineSettingCloudDs.loadFELightWithFallback().subscribe(new LightLoadSubscriber(this));
    }

    public void loadBalance(int guid) {
        TradeApi.getForeignBalance((int) AuthManager.getUid(), guid, AuthManager.getLc())
                .subscribe(new BalanceSubscriber(this));
    }

    public void updateLight(UpdateFeLightRequest updateFeLightRequest) {
        // The context is read from view, so a view must be attached first.
        KlineSettingCloudDs.updateFELight(view.getContext(), updateFeLightRequest).subscribe
                (new LightUpdateSubscriber(this)
                );
    }

    public void loadPointVal(int id,String ac){
        TradeApi.getPointVal2(id,ac).subscribe(new PointValSubscriber(this));
    }
}
