/*
 * Declares the quote HTTP endpoints as Retrofit methods, each returning an rx Observable that
 * Retrofit's generated implementation fills with the parsed reply; requests run when that
 * Observable is subscribed. Every path carries a {version} segment filled from the version
 * argument, under an ff, fe or all prefix or a {bc} prefix taken from the bc argument. Filters
 * travel as @QueryMap query parameters, while writes send a model object as the @Body, which needs
 * a body converter registered on the Retrofit instance. Two methods take a full @Url instead of a
 * fixed path.
 */
package com.zlw.superbroker.data.price;

import com.zlw.superbroker.data.price.model.AllListOptionalV2Model;
import com.zlw.superbroker.data.price.model.ConfigModel;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.ForeignPlatesModel;
import com.zlw.superbroker.data.price.model.ForeignPriceListModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceListModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.OptionalBusinessModel;
import com.zlw.superbroker.data.price.model.OptionalListModel;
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

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 功能: 请求最新行情相关的接口定义.
 */

public interface PriceService {

    /**
     * Takes no query map; only the version segment varies.
     */
    @GET("/ff/{version}/tape/indices")
    Observable<PriceModel> getProductIndices(@Path("version") String version);

    /**
     * Each map entry becomes a query parameter; Retrofit throws IllegalArgumentException for a
     * null map, key or value when the request is created.
     */
    @GET("/ff/{version}/tapes")
    Observable<HandicapModel> getHandicap(@Path("version") String version, @QueryMap Map<String, Object> map);

    @GET("/ff/{version}/tape/five-prices")
    Observable<FivePriceModel> getFivePrice(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * Path parameters bind by name, so bc fills the first segment even though it is the second
     * argument.
     */
    @GET("/{bc}/{version}/hot-searchs")
    Observable<SearchHotModel> searchHot(@Path("version") String version, @Path("bc") String bc);

    /**
     * Posts the PutAddOptionalBodyModel body to the optionals path under the bc prefix;
     * deleteOptional targets the same path.
     */
    @POST("/{bc}/{version}/optionals")
    Observable<OptionalReturnModel> addOptional(@Path("version") String version, @Path("bc") String bc,
                                         @Body PutAddOptionalBodyModel body);

    /**
     * Removal uses the same path with DELETE, and its selection goes in the query string rather
     * than a body.
     */
    @DELETE("/{bc}/{version}/optionals")
    Observable<OptionalReturnModel> deleteOptional(@Path("version") String version, @Path("bc") String bc,
                                            @QueryMap Map<String, Object> map);

    /********外盘********/

    @GET
    Observable<ForeignPriceListModel> getForeignMarket(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Plate config for the fe prefix, parallel to getQuotationPlates on the ff side.
     */
    @GET("/fe/{version}/config/plates")
    Observable<ForeignPlatesModel> getForeignPlates(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * Uses POST with PutLastTickBodyModel, so its input travels in the body rather than the query
     * string.
     */
    @POST("/fe/{version}/kline/last-tick-price")
    Observable<ForeignTickPriceListModel> getFELastTickPrice(@Path("version") String version, @Body PutLastTickBodyModel body);

    /**
     * Returns the same PriceKLinesModel as getFEHistoryKLines and the ff kline methods, so one
     * reply type covers every k-line call.
     */
    @GET("/fe/{version}/klines")
    Observable<PriceKLinesModel> getFEKLines(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * Trading times for fe; getFFTradeTimes gives the same TradeTimeModel for ff, under a path
     * without the kline segment.
     */
    @GET("/fe/{version}/kline/trading-times")
    Observable<TradeTimeModel> getFETradeTimes(@Path("version") String version, @QueryMap Map<String, Object> map);

    @GET("/fe/{version}/kline/history-kline")
    Observable<PriceKLinesModel> getFEHistoryKLines(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * Lists optionals for the ff prefix only; getAllOptionals covers the all prefix with a
     * different model.
     */
    @GET("/ff/{version}/optionals")
    Observable<OptionalListModel> getOptionals(@Path("version") String version,
                                        @QueryMap Map<String, Object> queryMap);

    @GET("/ff/{version}/config/plates")
    Observable<QuotationPlatesModel> getQuotationPlates(@Path("version") String version,
                                                 @QueryMap Map<String, Object> map);

    @GET("/ff/{version}/config/checked-plates")
    Observable<QuotationCheckedPlatesModel> getQuotationCheckedPlates(@Path("version") String version,
                                                               @QueryMap Map<String, Object> map);

    /**
     * Replies with QuotationPlatesModel, the type getQuotationPlates returns, not the
     * checked-plates model that the matching GET yields.
     */
    @PUT("/ff/{version}/config/checked-plates")
    Observable<QuotationPlatesModel> putQuotationCheckedPlates(@Path("version") String version, @Body PutCheckedPlateModel body);

    @GET("/fe/{version}/market/indices")
    Observable<ForeignPriceListModel> getForeignPrice(@Path("version") String version);

    /********期货********/
    @GET("/ff/{version}/klines")
    Observable<PriceKLinesModel> getFFKLines(@Path("version") String version,
                                      @QueryMap Map<String, Object> queryMap);

    /**
     * Same query map and reply type as getFFKLines, but it hits the klines_memery path.
     */
    @GET("/ff/{version}/klines_memery")
    Observable<PriceKLinesModel> getFFKLinesFromMemory(@Path("version") String version,
                                                @QueryMap Map<String, Object> queryMap);

    @GET("/ff/{version}/trading-times")
    Observable<TradeTimeModel> getFFTradeTimes(@Path("version") String version,
                                        @QueryMap Map<String, Object> queryMap);

    @GET("/ff/{version}/kline/tsklines")
    Observable<PriceTsLineModel> getFFTsKLines(@Path("version") String version,
                                        @QueryMap Map<String, Object> queryMap);

    @GET("/all/{version}/config/businesses")
    Observable<ConfigModel> getBusinessConfig(@Path("version") String version);

    @GET("/all/{version}/config/optional-businesses")
    Observable<OptionalBusinessModel> getAllOptionalBusiness(@Path("version") String version);

    /**
     * Reads the combined optionals list; deleteAllOptionals and orderAllOptionals reply with the
     * same AllListOptionalV2Model, so a caller can refresh its list from any of the three.
     */
    @GET("/all/{version}/optionals")
    Observable<AllListOptionalV2Model> getAllOptionals(@Path("version") String version,
                                                @QueryMap Map<String, Object> queryMap);

    @GET("/all/{version}/search")
    Observable<SearchModel> getSearchList(@Path("version") String version,
                                   @QueryMap Map<String, Object> map);

    /**
     * Deletion here is a PUT to the optionals path with PutDeleteAllOptionalsModel as the body,
     * not an HTTP DELETE.
     */
    @PUT("/all/{version}/optionals")
    Observable<AllListOptionalV2Model> deleteAllOptionals(@Path("version") String version,
                                                   @Body PutDeleteAllOptionalsModel model);

    /**
     * Sends PutOrderOptionalBodyModel to order-optionals, and the reply carries the list in the
     * same model as getAllOptionals.
     */
    @PUT("/all/{version}/order-optionals")
    Observable<AllListOptionalV2Model> orderAllOptionals(@Path("version") String version,
                                                  @Body PutOrderOptionalBodyModel model);

    /**
     * The annotation has no path, so the url argument supplies it: a relative url is resolved
     * against the Retrofit base URL and an absolute one replaces it.
     */
    @GET
    Observable<QuotationPlatesAllModel> getQuotationPlatesAll(@Url String url,
                                                       @QueryMap Map<String, Object> map);
}
