/*
 * Starts the FfLight load and update requests, each with a fresh subscriber that delivers its
 * reply to this presenter's view.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.setting.KlineSettingCloudDs;
import com.zlw.superbroker.data.setting.request.UpdateFFLightRequest;

public class FfLightPresenter extends MvpPresenter<FfLightView> {

    public void loadFfLight() {
        KlineSettingCloudDs.loadFFLightWithFallback().subscribe(new FfLightLoadSubscriber(this));
    }

    public void updateFfLight(UpdateFFLightRequest request) {
        // The context is read from view, so a view must be attached before an update is requested.
        KlineSettingCloudDs.updateFFLight(view.getContext(), request).subscribe(new FfLightUpdateSubscriber(this));
    }
}
