/*
 * Loads one plate's products and places quick orders for the ProductListFragment it was built
 * with. loadPlates sends "ff" plates to the domestic all-plates request and "fe" plates to the
 * foreign market request; each result is cast in onNext and passed through a show method to the
 * matching fragment setter. placeOrder and placeForeignOrder send trade requests whose success
 * handlers do nothing, so no result reaches the fragment.
 */
package com.zlw.superbroker.view.price.view.market;

import android.util.Log;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.ForeignPriceListModel;
import com.zlw.superbroker.data.price.model.QuotationPlatesAllModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;

public class ProductListPresenter {
    private ProductListFragment fragment;



    public ProductListPresenter(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * bc must be non-null, because a switch on a null String throws; tag is the plate's path and
     * param its parameter.
     */
    void loadPlates(String bc, String tag, String param) {
Log.i("ProductListPresenter","path:"+tag);

        switch (bc) {
            case "ff":
                loadFFPlates(tag, param);
                break;
            case "fe":
                loadFEPlates(tag, param);
                break;
            default:
                break;
        }
    }


    private void loadFFPlates(String tag, String inst_cods) {
            // The path and param are sent as they are, and the result goes to
            // setFFQuotationPlates.
            PriceApi.getQuotationPlatesAll2(tag, inst_cods).subscribe(new LoadDataSubscriber() {
                @Override
                public void onNext(final Object o) {
                    handleFFPlates((QuotationPlatesAllModel) o);
                }

                public void handleFFPlates(QuotationPlatesAllModel allModel) {
                    showFFPlates(allModel);
                }
            });

    }

    private void loadFEPlates(String tag, String inst_cods) {

            // Same pattern for foreign plates, ending in setFEQuotationPlates.
            PriceApi.getForeignMarket2(tag, inst_cods).subscribe(new LoadDataSubscriber() {
                @Override
                public void onNext(final Object o) {
                    handleFEPlates((ForeignPriceListModel) o);
                }

                public void handleFEPlates(ForeignPriceListModel listModel) {
                    showFEPlates(listModel);
                }
            });

    }


    public void showFFPlates(QuotationPlatesAllModel allModel) {
        fragment.setFFQuotationPlates(allModel);
    }

    public void showFEPlates(ForeignPriceListModel listModel) {
        fragment.setFEQuotationPlates(listModel);
    }


    void placeOrder(String code, String exchange, String activeCode,int orderType,double buyprice) {
        // Sends the user id cast to int, the ff account id and the lc value together with the
        // product and price; activeCode fills the slot after exchange and an empty string the one
        // after that.
        TradeApi.placeOrder((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(), code, exchange,activeCode,"",orderType,buyprice).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(final Object o) {
                handleOrderReturn((OrderOrderReturnModel) o);
            }



            @Override
            public void onError(Throwable e) {
                // Only the base subscriber's error handling runs; the fragment is not told.
                super.onError(e);
            }

            public void handleOrderReturn(OrderOrderReturnModel returnModel) {
            }

        });
    }


    void placeForeignOrder(
            String code,
            String exchange,
            double orderPrice,
            double stopPrice,
            double profitLimitPrice,
            double size,
            int digits
    ) {

        // the lots are rounded to two decimals, the prices to the given digits
        TradeApi.foreignOrder2(AppConfig.currentAid, code, exchange,
                AppConfig.OrderType.QUICK, PriceFormatter.round(size, 2),
                PriceFormatter.round(orderPrice, digits), PriceFormatter.round(profitLimitPrice, digits),
                PriceFormatter.round(stopPrice, digits), 0L).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(final Object o) {
                handleReturn((ReturnModel) o);
            }

            public void handleReturn(ReturnModel model) {
            }


        });
    }


}
