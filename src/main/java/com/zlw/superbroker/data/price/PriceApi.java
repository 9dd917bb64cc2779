/*
 * Wraps each price, quotation, K-line, trade-time, optional-list and search request of the
 * Retrofit PriceService in an RxJava Observable through static methods. Most methods start from
 * the map returned by AppIdParams.getJranParams(), add their own query entries, and pass it with
 * an AppConfig key or a caller-supplied path as the first argument. The other methods send a body
 * model or plain strings instead. Each call asks RetrofitConnection for its client and creates
 * PriceService again, so no service instance is held between calls. The request itself starts only
 * when the returned Observable is subscribed.
 */
package com.zlw.superbroker.data.price;

import android.support.annotation.NonNull;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.foreign.AppIdParams;
import com.zlw.superbroker.data.price.model.AllListOptionalV2Model;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.ForeignPlatesModel;
import com.zlw.superbroker.data.price.model.ForeignPriceListModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceListModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.PriceModel;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.QuotationCheckedPlatesModel;
import com.zlw.superbroker.data.price.model.QuotationPlatesAllModel;
import com.zlw.superbroker.data.price.model.QuotationPlatesModel;
import com.zlw.superbroker.data.price.model.SearchHotModel;
import com.zlw.superbroker.data.price.model.SearchModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.price.model.body.PutAddOptionalBodyModel;
import com.zlw.superbroker.data.price.model.body.PutCheckedPlateModel;
import com.zlw.superbroker.data.price.model.body.PutDeleteAllOptionalsModel;
import com.zlw.superbroker.data.price.model.body.PutLastTickBodyModel;
import com.zlw.superbroker.data.price.model.body.PutOrderOptionalBodyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 价格相关的api.
 */
public class PriceApi {
    /**
     * Subscribes on the scheduler from Schedulers.io() and delivers on the Android main thread, so
     * subscribers may update views directly. Every method in this class ends with the same two
     * scheduler calls.
     */
    public static Observable<PriceModel> getProductIndices2() {
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getProductIndices(AppConfig.PRODUCT_INDEX_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<QuotationPlatesModel> getQuotationPlates2(int uid, String lc) {
        // uid and lc go on top of the base parameters from getJranParams;
        // getQuotationCheckedPlates2, getForeignPlates2 and getAllOptionals2 build their maps the
        // same way but call other service methods.
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("uid", uid);
        jranParams.put("lc", lc);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getQuotationPlates(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<QuotationCheckedPlatesModel> getQuotationCheckedPlates2(int uid, String lc) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("uid", uid);
        jranParams.put("lc", lc);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getQuotationCheckedPlates(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body is sent as given, with no jran parameters added, and the result is typed
     * QuotationPlatesModel, not QuotationCheckedPlatesModel.
     */
    public static Observable<QuotationPlatesModel> putQuotationCheckedPlates2(PutCheckedPlateModel body) {
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).putQuotationCheckedPlates(AppConfig.PRICE_KEY, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The endpoint argument is the caller's path rather than an AppConfig constant, and param is
     * sent under the key "param"; getForeignMarket2 follows the same pattern.
     */
    public static Observable<QuotationPlatesAllModel> getQuotationPlatesAll2(String path, String param) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("param", param);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getQuotationPlatesAll(path, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No parameters at all, and it uses the same PRODUCT_INDEX_KEY as getProductIndices2 rather
     * than PRICE_KEY.
     */
    public static Observable<ForeignPriceListModel> getForeignPrice2() {
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getForeignPrice(AppConfig.PRODUCT_INDEX_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ForeignPriceListModel> getForeignMarket2(String path, String param) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("param", param);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getForeignMarket(path, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ForeignPlatesModel> getForeignPlates2(int uid, String lc) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("uid", uid);
        jranParams.put("lc", lc);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getForeignPlates(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PriceKLinesModel> getFFKLinesFromMemory2(String code, String period) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        // code and period are joined with an underscore, so code "ABC" with period "5" is sent as
        // klName "ABC_5". This variant sends only that name, while getFFKLines2 adds amount and
        // startDate.
        jranParams.put("klName", code + "_" + period);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getFFKLinesFromMemory(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PriceKLinesModel> getFFKLines2(String code, String period, int amount, long startDate) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("klName", code + "_" + period);
        jranParams.put("amount", amount);
        // startDate goes through TimeOffsetUtils.toUtcMillis before sending, so callers pass the
        // value they hold locally and the map gets the converted one.
        jranParams.put("startDate", TimeOffsetUtils.toUtcMillis(startDate));
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getFFKLines(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PriceTsLineModel> getFFTsKLines2(String code, String period) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        // Same klName joining as getFFKLinesFromMemory2, but the result is parsed as
        // PriceTsLineModel instead of PriceKLinesModel.
        jranParams.put("klName", code + "_" + period);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getFFTsKLines(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PriceKLinesModel> getFEHistoryKLines2(String code, String interval, int amount, long startDate) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        // Unlike the FF K-line methods, code and interval go as separate entries and the start key
        // is the lower-case "startdate"; keys are sent exactly as typed, so each method's spelling
        // must be kept as it is.
        jranParams.put("code", code);
        jranParams.put("interval", interval);
        jranParams.put("amount", amount);
        jranParams.put("startdate", TimeOffsetUtils.toUtcMillis(startDate));
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getFEHistoryKLines(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PriceKLinesModel> getFEKLines2(String code, String period) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        // The key here is "klname" in lower case, unlike "klName" in the FF methods, although the
        // value is built the same way.
        jranParams.put("klname", code + "_" + period);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getFEKLines(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HandicapModel> getHandicap2(String code) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        // getHandicap2, getFFTradeTimes2, getFETradeTimes2 and getFivePrice2 each send only the
        // code on top of the base parameters and differ only in the service method they call.
        jranParams.put("code", code);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getHandicap(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TradeTimeModel> getFFTradeTimes2(String code) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("code", code);
        // The result is a TradeTimeModel, the type PriceCache.TradeTimeCache stores per code.
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getFFTradeTimes(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TradeTimeModel> getFETradeTimes2(String code) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("code", code);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getFETradeTimes(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<FivePriceModel> getFivePrice2(String code) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("code", code);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getFivePrice(AppConfig.PRICE_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AllListOptionalV2Model> getAllOptionals2(int uid, String lc) {
        Map<String, Object> jranParams = AppIdParams.getJranParams();
        jranParams.put("uid", uid);
        jranParams.put("lc", lc);
        // Uses OPTIONAL_KEY, like deleteAllOptionals2 and orderAllOptionals2, whereas addOptional2
        // and deleteOptional2 use PRICE_KEY.
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getAllOptionals(AppConfig.OPTIONAL_KEY, jranParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<OptionalReturnModel> addOptional2(String lc, PutAddOptionalBodyModel body) {
        // lc travels as its own argument beside the body, and no jran parameters are added.
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).addOptional(AppConfig.PRICE_KEY, lc, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<OptionalReturnModel> deleteOptional2(String uc, int uid, String lc, String instrumentId) {
        // The map carries uid, lc and instrumentId, while uc is passed to deleteOptional as a
        // separate argument.
        Map<String, Object> headMap = AppIdParams.getJranParams();
        headMap.put("uid", uid);
        headMap.put("lc", lc);
        headMap.put("instrumentId", instrumentId);
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).deleteOptional(AppConfig.PRICE_KEY, uc, headMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SearchModel> getSearchList2(int uid, String lc, String key) {
        Map<String, Object> headMap = AppIdParams.getJranParams();
        headMap.put("uid", uid);
        headMap.put("lc", lc);
        headMap.put("key", key);
        // The only method that uses SEARCH_KEY; the key argument is sent under "key" with uid and
        // lc.
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).getSearchList(AppConfig.SEARCH_KEY, headMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SearchHotModel> searchHot2(String lc) {
        // Sends lc alone, with no jran parameters.
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).searchHot(AppConfig.PRICE_KEY, lc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AllListOptionalV2Model> deleteAllOptionals2(PutDeleteAllOptionalsModel body) {
        // Both this method and orderAllOptionals2 send only a body and return the whole optional
        // list model.
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).deleteAllOptionals(AppConfig.OPTIONAL_KEY, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AllListOptionalV2Model> orderAllOptionals2(PutOrderOptionalBodyModel body) {
        return RetrofitConnection.getRetrofitClient().create(PriceService.class).orderAllOptionals(AppConfig.OPTIONAL_KEY, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ForeignTickPriceListModel> getFELastTickPrice(@NonNull String code) {
        PriceService priceService = RetrofitConnection.getRetrofitClient().create(PriceService.class);
        // PutLastTickBodyModel takes a list of codes, so the single code is wrapped in a
        // one-element list. The @NonNull mark is an annotation only and does not stop a null code
        // at run time.
        List<String> codes = new ArrayList<>();
        codes.add(code);
        PutLastTickBodyModel body = new PutLastTickBodyModel(codes);
        return priceService.getFELastTickPrice(AppConfig.PRICE_KEY,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
