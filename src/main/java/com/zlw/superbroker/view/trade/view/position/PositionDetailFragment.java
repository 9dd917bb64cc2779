/*
 * Shows the detail of one held position: average price, currency, floating profit, margin,
 * available and total volume, and the take-profit and stop-loss prices. The position arrives as
 * the "data" argument and is read in initData. initData also listens on the event bus, on the main
 * thread, for position and stop-price updates that match the position's instrument id, and writes
 * them into the same model. setupView needs the product for its decimal count and takes it from
 * the product cache, or fetches and caches it. All text except the stop prices is written only by
 * bindProduct, so those fields stay empty until a product is known.
 */
package com.zlw.superbroker.view.trade.view.position;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import rx.android.schedulers.AndroidSchedulers;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.CommRequests;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.comm.model.FFProductModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.data.trade.model.mq.UpdposibalModel;
import com.zlw.superbroker.data.trade.model.mq.UpdposiconModel;

public class PositionDetailFragment extends BaseFragment {

    @Bind(R.id.position_avg_price_text)
    TextView positionAvgPriceText;
    @Bind(R.id.currency_text)
    TextView currencyText;
    @Bind(R.id.stop_profit_price_text)
    TextView stopProfitPriceText;
    @Bind(R.id.market_float_profit_text)
    TextView marketFloatProfitText;
    @Bind(R.id.margin_text)
    TextView marginText;
    @Bind(R.id.stop_loss_price_text)
    TextView stopLossPriceText;
    @Bind(R.id.all_available_text)
    TextView allAvailableText;
    @Bind(R.id.all_position_text)
    TextView allPositionText;

    /**
     * Read from the arguments in initData. Bus updates write into it, so any later bindProduct
     * shows the newest values.
     */
    private PositionDetailInfoModel positionInfo;
    /**
     * Stays null until the cache or the fetch supplies it. While it is null, bindProduct does
     * nothing.
     */
    private FFProductModel productInfo;

    public static PositionDetailFragment newInstance(PositionDetailInfoModel positionDetailInfoModel) {

        PositionDetailFragment fragment = new PositionDetailFragment();
        Bundle bundle = new Bundle();
        // The key "data" must match the one initData reads.
        bundle.putParcelable("data", positionDetailInfoModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_position_detail;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        positionInfo = getArguments().getParcelable("data");

        addSubscription(rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (o instanceof UpdposibalModel) {
                    UpdposibalModel model = (UpdposibalModel) o;
                    // Only events for this instrument are applied; other events on the shared bus
                    // pass through.
                    if (TextUtils.equals(model.getIid(), positionInfo.getIid())) {
                        positionInfo.setVol(model.getVol());
                        positionInfo.setSpr(model.getSpr());
                        positionInfo.setPr(model.getPr());
                        positionInfo.setProt(model.getProt());
                        positionInfo.setSprot(model.getSprot());
                        positionInfo.setDeposit(model.getDeposit());
                        // Rebinds every field from the updated model. If the product has not
                        // loaded yet this does nothing, and the values appear once the product
                        // arrives.
                        bindProduct(productInfo);
                    }
                }

                if (o instanceof UpdposiconModel) {
                    UpdposiconModel model = (UpdposiconModel) o;
                    if (TextUtils.equals(model.getIid(), positionInfo.getIid())) {
                        positionInfo.setProsign(model.getProsign());
                        positionInfo.setProv(model.getProv());
                        positionInfo.setStopsign(model.getStopsign());
                        positionInfo.setStopv(model.getStopv());
                        // Falls back to 2 decimals while the product is not yet known, for example
                        // before the fetch completes.
                        int decimals = 2;
                        if (productInfo != null) {
                            decimals = productInfo.getDecimalPointDigit();
                        }
                        updateStopPrices(model.getProsign(), model.getProv(), model.getStopsign(), model.getStopv(), decimals);
                    }
                }
            }
        }));
    }

    @Override
    public void setupView() {
        // Reads positionInfo, so initData must already have run.
        productInfo = CommCache.ProductCache.getFfProduct(positionInfo.getPid());
        if (productInfo == null) {
            loadProduct(positionInfo.getPid());
        } else {
            bindProduct(productInfo);
        }
    }

    @Override
    public String getTitle() {
        return "持仓明细";
    }

    private void loadProduct(String pid) {
        // The raw subscriber hands onNext an Object, so the value is cast to FFProductModel.
        CommRequests.fetchFfProduct(pid).subscribe(new LoadDataSubscriber(){
            @Override public void onNext(Object ffProduct) {
                onProductLoaded((FFProductModel) ffProduct);
            }

            public void onProductLoaded(FFProductModel productModel) {
                productInfo = productModel;
                // Caching the product lets later lookups of the same product id skip the fetch.
                CommCache.ProductCache.putFfProduct(productModel);
                bindProduct(productModel);
            }
        });
    }

    private void updateStopPrices(int stopSignProfit, double stopProf, int stopSignLoss, double stopLoss, int decimals) {
        // While the fragment is not visible the views are left as they are. An update that arrives
        // then is only shown at the next bind.
        if (!isVisible()) {
            return;
        }
        String unsetPrice;
        // profit
        if (stopSignProfit == 1) {
            // A sign of 1 shows the price with the given decimals. Any other sign shows the
            // default_price string instead.
            unsetPrice = PriceFormatter.formatPrice(stopProf, decimals);
        } else {
            unsetPrice = getString(R.string.default_price);
        }
        setTextData(stopProfitPriceText, unsetPrice);
        // loss
        if (stopSignLoss == 1) {
            unsetPrice = PriceFormatter.formatPrice(stopLoss, decimals);
        } else {
            unsetPrice = getString(R.string.default_price);
        }
        setTextData(stopLossPriceText, unsetPrice);
    }

    private void bindProduct(FFProductModel productModel) {
        if (productModel != null) {
            int decimals = productModel.getDecimalPointDigit();
            // Example: if getDecimalPointDigit returns 3, the average price is formatted to 3
            // places, while floating profit and margin below stay at 2.
            String avgPriceText = PriceFormatter.formatPrice(positionInfo.getSpr(), decimals);
            setTextData(positionAvgPriceText, avgPriceText);
            setTextData(currencyText, String.valueOf(positionInfo.getCurrency()));
            setTextData(marketFloatProfitText, PriceFormatter.formatPrice(positionInfo.getSprot(), 2));
            setTextData(marginText, PriceFormatter.formatPrice(positionInfo.getDeposit(), 2));
            setTextData(allAvailableText, String.valueOf(positionInfo.getAvai()));
            setTextData(allPositionText, String.valueOf(positionInfo.getVol()));
            // Stop prices use the same product decimals as the average price.
            updateStopPrices(positionInfo.getProsign(), positionInfo.getProv(), positionInfo.getStopsign(), positionInfo.getStopv(), decimals);
        }
    }
}
