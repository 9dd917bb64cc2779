/*
 * Callbacks used by FfLightPresenter's subscribers: setFFLightn after a load, and showUpdateResult
 * after an update.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.FfFTResult;

public interface FfLightView extends MvpView {

    void showUpdateResult(FfFTResult data);

    void setFFLightn(FfFTResult data);
}
