/*
 * Declares the callbacks a foreign order screen receives: market price lists, balance, point
 * value, two kinds of tick data, and loading, empty, retry and no-network states.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.price.model.ForeignPriceModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceModel;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.GetPointValResultModel;

import java.util.List;

public interface ForeignOrderView extends MvpView {

    void setForeignMarket(List<ForeignPriceModel> foreignPriceModels);

    void setNoNetConnect();

    /**
     * Takes the inner balance entry rather than the whole ForeignBalanceModel.
     */
    void setBalance(ForeignBalanceModel.BalanceEntity balance);

    void setPointVal(GetPointValResultModel getPointValResultModel);

    void showLoading3();

    void hideLoading3();

    void showEmpty();

    void showRetry();

    //外汇更新下单金额最大最小值所需要的tick数据
    void setFeLastTickPriceForMaxToOrder(final  ForeignTickPriceModel foreignTickPriceModel);
    //外汇持仓盈利成本 tick数据
    void setFePrice(ForeignTickPriceModel foreignTickPriceModelp);

}
