/*
 * Callbacks that LightOrderPresenter's subscribers use to show the balance, the loaded light
 * settings, an update reply and the point value.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.GetPointValResultModel;

public interface LightOrderView extends MvpView {
    /**
     * Called by BalanceSubscriber just before the light load starts.
     */
    void setBalance(ForeignBalanceModel.BalanceEntity balanceEntity);

    void setLight(FeFTResult data);

    void setUpdateLightSuccess(FeFTResult data);

    void setPointVal(GetPointValResultModel data);
}
