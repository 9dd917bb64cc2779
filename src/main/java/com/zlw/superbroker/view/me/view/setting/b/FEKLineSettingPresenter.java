/*
 * Sends FE setting updates and resets through KlineSettingCloudDs and routes each outcome to the
 * attached view through a matching observer.
 */
package com.zlw.superbroker.view.me.view.setting.b;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.setting.KlineSettingCloudDs;
import com.zlw.superbroker.data.setting.request.UpdateFESettingRequest;
import com.zlw.superbroker.view.me.view.setting.a.FEKLineSettingView;

public class FEKLineSettingPresenter extends MvpPresenter<FEKLineSettingView> {

    /**
     * Each call subscribes a fresh observer bound to this presenter, so the result reaches the
     * view attached when it arrives.
     */
    public void updateKLineSetting(UpdateFESettingRequest request) {
        KlineSettingCloudDs.updateFESetting(request)
                .subscribe(new FEKLineSettingUpdateObserver(this));
    }
    public void resetKLineSetting() {
        KlineSettingCloudDs.resetFESetting()
                .subscribe(new FEKLineSettingResetObserver(this));
    }
}
