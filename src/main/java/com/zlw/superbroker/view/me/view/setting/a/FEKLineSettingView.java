/*
 * Callbacks the FE observers call on update success, update failure and reset success.
 */
package com.zlw.superbroker.view.me.view.setting.a;

import com.zlw.superbroker.base.view.MvpView;

public interface FEKLineSettingView extends MvpView {
    //更新
    void setUpdateKLineSettingSuccess();
    void setUpdateKLineSettingFail();

    void setResetKLineSettingSuccess();
}
