/*
 * Presenter for the card fragment. It inherits session and price-line loading from
 * TsLineDataLoader and forwards both results to the fragment. It also adds or removes the code
 * from the optional list over the network and reports success to the fragment's heart state. All
 * callbacks go to the fragment passed to its constructor.
 */
package com.zlw.superbroker.view.comm.tsline.card;

import com.zlw.superbroker.base.comm.NetClouds;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.view.comm.tsline.TsLineDataLoader;

public class TsLineCardPresenter extends TsLineDataLoader {

    private TsLineCardFragment fragment;

    /**
     * Only onNext reports back; errors get LoadDataSubscriber's default handling, so the
     * fragment's optional flag stays as it was on failure.
     */
    void addOptional(String market, String code) {
        NetClouds.addOptional(market, code).subscribe(new LoadDataSubscriber<OptionalReturnModel>() {

            @Override
            public void onNext(OptionalReturnModel optionalReturnModel) {
                handleAdded(optionalReturnModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void handleAdded(OptionalReturnModel result) {
                onOptionalAdded(result);
            }
        });
    }

    void deleteOptional(String market, String code) {
        NetClouds.deleteOptional(market, code).subscribe(new LoadDataSubscriber<OptionalReturnModel>() {

            @Override
            public void onNext(OptionalReturnModel result) {
                handleDeleted(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void handleDeleted(OptionalReturnModel result) {
                onOptionalRemoved(result);
            }
        });
    }

    public TsLineCardPresenter(TsLineCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Routes the loader's callbacks to the fragment, which draws only while its chart is bound.
     */
    @Override
    public void showPriceTsLine(PriceTsLineModel priceTsLine) {
        fragment.showPriceTsLine(priceTsLine);
    }

    @Override
    public void setTradeTime(TradeTimeModel tradeTimeModel) {
        fragment.setTradeTime(tradeTimeModel);
    }

    /**
     * Success callbacks from the add and delete requests, passed on so the fragment updates its
     * flag and heart.
     */
    public void onOptionalAdded(OptionalReturnModel result) {
        fragment.onOptionalAdded(result);
    }

    public void onOptionalRemoved(OptionalReturnModel result) {
        fragment.onOptionalRemoved(result);
    }

}
