/*
 * Fetches a five-level snapshot for a product through PriceApi and hands every emitted
 * FivePriceModel to its fragment's setFivePrice. Each loadData call starts a new subscription, and
 * each emission is cast to FivePriceModel, so an element of any other type makes onNext fail.
 */
package com.zlw.superbroker.view.price.view.card.five_price;

import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.FivePriceModel;

/**
 * 五档图 Presenter
 */
public class FivePricePresenter {
    FivePriceFragment fragment;

    public FivePricePresenter(FivePriceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 请求五档数据，并交给fragment显示
     */
    void loadData(String product) {
        PriceApi.getFivePrice2(product).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                FivePriceModel fivePriceModel = ((FivePriceModel) o);
                handleModel(fivePriceModel);
            }

            public void handleModel(FivePriceModel fivePriceModel) {
                updateFivePrice(fivePriceModel);
            }
        });
    }

    /**
     * 更新fivePrice数据，
     *
     * @param fivePriceModel fivePrice
     */
    public void updateFivePrice(FivePriceModel fivePriceModel) {
        fragment.setFivePrice(fivePriceModel);
    }

}
