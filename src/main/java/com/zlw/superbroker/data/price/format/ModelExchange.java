/*
 * Converts quote models into MarketBannerModel objects and fills derived values on OptionalModel.
 * Each list method loops over the source list and calls the matching single-item overload. The
 * foreign conversions and changeOptionalModel look up cn by code in the shared
 * CommCache.ProductCache. That cache must be filled before they run, or the item gets an empty cn.
 */
package com.zlw.superbroker.data.price.format;

import android.text.TextUtils;

import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.ForeignPriceListModel;
import com.zlw.superbroker.data.price.model.ForeignPriceModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceModel;
import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.data.price.model.PriceModel;
import com.zlw.superbroker.data.price.model.view.MarketBannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ListModel 转换
 */
public class ModelExchange {

    /**
     * Keeps one banner per item, in source order. getData() must be non-null, or the loop throws
     * NullPointerException.
     */
    public static List<MarketBannerModel> changeMarketBannerModelList(PriceModel listModel) {
        List<MarketBannerModel> list = new ArrayList<>();
        for (OptionalModel model : listModel.getData()) {
            list.add(changeMarketBannerModel(model));
        }
        return list;
    }

    public static MarketBannerModel changeMarketBannerModel(OptionalModel model) {
        MarketBannerModel bannerModel = new MarketBannerModel();
        bannerModel.setBc(model.getBc());
        bannerModel.setCn(model.getCn());
        // Only a positive ySettle gives a change. For example, newPrice 10.5 and ySettle 10.0 give
        // netChg 0.5, while ySettle 0 gives 0.0. Markup is copied as received, not recomputed.
        if (model.getySettle() > 0) {
            bannerModel.setNetChg(model.getNewPrice() - model.getySettle());
        } else {
            bannerModel.setNetChg(0.0d);
        }
        bannerModel.setCode(model.getCode());
        bannerModel.setMarkup(model.getMarkup());
        bannerModel.setNewPrice(model.getNewPrice());
        bannerModel.setySettle(model.getySettle());
        bannerModel.setIsMast(model.getIsMast());
        return bannerModel;
    }

    public static List<MarketBannerModel> changeMarketBannerModelList(ForeignPriceListModel data) {
        List<MarketBannerModel> list = new ArrayList<>();
        for (ForeignPriceModel model : data.getData()) {
            MarketBannerModel bannerModel = changeMarketBannerModel(model);
            // TextUtils.isEmpty is true for a null or empty cn. So three prices, one of whose
            // codes is missing from the product cache, yield two banners.
            if (!TextUtils.isEmpty(bannerModel.getCn())) {
                list.add(bannerModel);
            }
        }
        return list;
    }

    public static MarketBannerModel changeMarketBannerModel(ForeignPriceModel model) {
        MarketBannerModel bannerModel = new MarketBannerModel();
        bannerModel.setBc("fe");
        FEProductModel product = CommCache.ProductCache.getFeProduct(model.getCode());
        if (product == null) {
            bannerModel.setCn("");
        } else {
            bannerModel.setCn(product.getCn());
        }
        // The buy price is both the new price and the change base. For example, buy 105 and yClose
        // 100 give netChg 5 and markup 0.05. With yClose 0, netChg equals the buy price and markup
        // is 0.0.
        double chg = model.getBuyPrice() - model.getyClose();
        bannerModel.setNetChg(chg);
        bannerModel.setCode(model.getCode());
        bannerModel.setNewPrice(model.getBuyPrice());
        bannerModel.setySettle(model.getyClose());
        bannerModel.setBuyPrice(model.getBuyPrice());
        bannerModel.setSellPrice(model.getSellPrice());
        // Only an exact zero skips the division, which in double arithmetic would give Infinity or
        // NaN.
        if (model.getyClose() == 0) {
            bannerModel.setMarkup(0.0d);
        } else {
            bannerModel.setMarkup(chg / model.getyClose());
        }
        return bannerModel;
    }

    /**
     * Yields the same values as the ForeignPriceModel overload, and also sets the old buy and sell
     * fields before the new ones.
     */
    public static MarketBannerModel changeMarketBannerModel(ForeignTickPriceModel model) {
        MarketBannerModel bannerModel = new MarketBannerModel();
        bannerModel.setBc("fe");
        FEProductModel product = CommCache.ProductCache.getFeProduct(model.getCode());
        if (product == null) {
            bannerModel.setCn("");
        } else {
            bannerModel.setCn(product.getCn());
        }
        double chg = model.getBuyPrice() - model.getyClose();
        bannerModel.setNetChg(chg);
        bannerModel.setCode(model.getCode());
        bannerModel.setNewPrice(model.getBuyPrice());
        bannerModel.setySettle(model.getyClose());
        bannerModel.setOldBuyPrice(bannerModel.getBuyPrice());
        bannerModel.setOldSellPrice(bannerModel.getSellPrice());
        bannerModel.setBuyPrice(model.getBuyPrice());
        bannerModel.setSellPrice(model.getSellPrice());
        if (model.getyClose() == 0) {
            bannerModel.setMarkup(0.0d);
        } else {
            bannerModel.setMarkup(chg / model.getyClose());
        }
        return bannerModel;
    }

    /**
     * Changes the given model in place and returns that same instance. On a cache miss, cn is
     * overwritten with an empty string.
     */
    public static OptionalModel changeOptionalModel(OptionalModel model) {
        FEProductModel feProduct = CommCache.ProductCache.getFeProduct(model.getCode());
        String chineseName = "";
        if (feProduct != null) {
            chineseName = feProduct.getCn();
        }
        // The sell price is the base here, and a zero or negative yClose gives 0.0. For example,
        // sell 99 and yClose 100 give -0.01.
        if (model.getyClose() <= 0) {
            model.setMarkup(0.0);
        } else {
            model.setMarkup((model.getSellPrice() - model.getyClose()) / model.getyClose());
        }
        model.setNewPrice(model.getSellPrice());
        model.setCn(chineseName);
        return model;
    }
}
