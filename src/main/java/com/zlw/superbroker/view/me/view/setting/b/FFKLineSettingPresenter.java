/*
 * Sends FF setting updates and resets through KlineSettingCloudDs and routes each outcome to the
 * attached view through a matching observer.
 */
package com.zlw.superbroker.view.me.view.setting.b;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.setting.KlineSettingCloudDs;
import com.zlw.superbroker.data.setting.request.UpdateFFSettingRequest;
import com.zlw.superbroker.view.me.view.setting.a.FFKLineSettingView;

public class FFKLineSettingPresenter extends MvpPresenter<FFKLineSettingView> {

    /**
     * Each call subscribes a fresh observer bound to this presenter, so the result reaches the
     * view attached when it arrives.
     */
    public void updateKLineSetting(UpdateFFSettingRequest request) {
        KlineSettingCloudDs.updateFFSetting(request)
                .subscribe(new FFKLineSettingUpdateObserver(this));
    }
    public void resetKLineSetting() {
        KlineSettingCloudDs.resetFFSetting()
                .subscribe(new FFKLineSettingResetObserver(this));
    }
}
