/*
 * Declares the trading HTTP API as a Retrofit interface, so Retrofit generates the implementation
 * at runtime from the annotations. Each method returns an RxJava Observable, and with Retrofit's
 * RxJava adapter the request is sent when the Observable is subscribed, not when the method is
 * called. Every method takes a version string as a path segment after the first prefix: /all/ for
 * shared calls, and /ff/ or /fe/ for the two endpoint families. Read-style and delete calls pass
 * parameters through a query map, while create and update calls send a body that the configured
 * converter serializes.
 */
package com.zlw.superbroker.data.trade;

import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.CancelOrderReturnModel;
import com.zlw.superbroker.data.trade.model.ClosePositionMaxSizeModel;
import com.zlw.superbroker.data.trade.model.ConditionModel;
import com.zlw.superbroker.data.trade.model.CreditInfoModel;
import com.zlw.superbroker.data.trade.model.EntrustModel;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingListModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionListModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionListModel;
import com.zlw.superbroker.data.trade.model.ForeignUpdateLeverModel;
import com.zlw.superbroker.data.trade.model.ForeignVarieyBeanListModel;
import com.zlw.superbroker.data.trade.model.GetPointValRequest;
import com.zlw.superbroker.data.trade.model.GetPointValResultModel;
import com.zlw.superbroker.data.trade.model.HeartBeatReturnModel;
import com.zlw.superbroker.data.trade.model.OpenAccountModel;
import com.zlw.superbroker.data.trade.model.OpenAccountRequest;
import com.zlw.superbroker.data.trade.model.OpenFeAccountRequest;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.PendingModel;
import com.zlw.superbroker.data.trade.model.PositionInfoModel;
import com.zlw.superbroker.data.trade.model.QueryAccountInfoRequest;
import com.zlw.superbroker.data.trade.model.QueryFeAccountInfoModel;
import com.zlw.superbroker.data.trade.model.QueryFfAccountInfoModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;
import com.zlw.superbroker.data.trade.model.StopLossAndStopProfitModel;
import com.zlw.superbroker.data.trade.model.TradeAccountInfoModel;
import com.zlw.superbroker.data.trade.model.TradeMqAddress;
import com.zlw.superbroker.data.trade.model.TradeableInstrumentModel;
import com.zlw.superbroker.data.trade.model.TransitionModel;
import com.zlw.superbroker.data.trade.model.body.CancelMultiplePendingOrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.ClosePositionMaxSizeBodyModel;
import com.zlw.superbroker.data.trade.model.body.ConditionOrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.ConditionUpdateBodyModel;
import com.zlw.superbroker.data.trade.model.body.CreditInfoBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignCloseBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignLimitPriceBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignOrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignUpdateLeverBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignUpdateOrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.HeartBodyModel;
import com.zlw.superbroker.data.trade.model.body.OrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.StopLossAndStopProfitBodyModel;
import com.zlw.superbroker.data.trade.model.mq.TradeFlashModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Each version argument replaces {version} in the path, so a version string such as "v1" turns the
 * first GET below into /ff/v1/trade/deputes.
 */
public interface TradeService {
    /**
     * This is the only call besides getAccountInfo that sits under the shared /all/ prefix.
     */
    @POST("/all/{version}/user/heart-beat")
    Observable<HeartBeatReturnModel> sendHeartBeat(@Path("version") String version, @Body HeartBodyModel heartBodyModel);

    /**
     * Each map entry becomes a query parameter. Retrofit rejects a null key or value with an
     * IllegalArgumentException, so callers must leave absent parameters out of the map instead of
     * putting nulls in it.
     */
    @GET("/ff/{version}/trade/deputes")
    Observable<EntrustModel> getEntrust(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/ff/{version}/trade/orders")
    Observable<TransitionModel> getTransition(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/ff/{version}/trade/queryOrders")
    Observable<PendingModel> getPending(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/ff/{version}/trade/historyTrade")
    Observable<TradeFlashModel> getHisTradeFlashModels(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/ff/{version}/trade/queryConditionOrders")
    Observable<ConditionModel> getCondition(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/ff/{version}/trade/getBalanceInfo")
    Observable<BalanceInfoModel> getBalanceInfo(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/ff/{version}/trade/getPositionInfo")
    Observable<PositionInfoModel> getPositionInfo(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * This shares its path with setCreditInfo. GET reads the value with query parameters, and PUT
     * writes it with a body, and both return a CreditInfoModel.
     */
    @GET("/ff/{version}/credinfo")
    Observable<CreditInfoModel> getCreditInfo(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/ff/{version}/trade/tradable-instruments")
    Observable<TradeableInstrumentModel> getTradableInstruments(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/all/{version}/trade/account")
    Observable<TradeAccountInfoModel> getAccountInfo(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/ff/{version}/trade/net-infos")
    Observable<TradeMqAddress> getNetInfo(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * openFfAccount and openFeAccount hit the same path under different prefixes and take
     * different request types, but both return an OpenAccountModel.
     */
    @POST("/ff/{version}/trade/openAccount")
    Observable<OpenAccountModel> openFfAccount(@Path("version") String version, @Body OpenAccountRequest openAccountRequest);

    @POST("/fe/{version}/trade/openAccount")
    Observable<OpenAccountModel> openFeAccount(@Path("version") String version, @Body OpenFeAccountRequest openFeAccountRequest);

    /**
     * This and queryFeAccountInfo send the same QueryAccountInfoRequest type. Only the prefix and
     * the response model tell them apart.
     */
    @POST("/ff/{version}/trade/accountInfo")
    Observable<QueryFfAccountInfoModel> queryFfAccountInfo(@Path("version") String version, @Body QueryAccountInfoRequest queryAccountInfoRequest);

    @POST("/fe/{version}/trade/accountInfo")
    Observable<QueryFeAccountInfoModel> queryFeAccountInfo(@Path("version") String version, @Body QueryAccountInfoRequest queryAccountInfoRequest);

    @POST("/ff/{version}/trade/placeOrder")
    Observable<OrderOrderReturnModel> order(@Path("version") String version, @Body OrderBodyModel orderBodyModel);

    /**
     * DELETE carries no body, so the identifiers of the order to cancel must go in the query map.
     */
    @DELETE("/ff/{version}/trade/cancelOrder")
    Observable<CancelOrderReturnModel> cancelOrder(@Path("version") String version, @QueryMap Map<String, Object> params);

    @POST("/fe/{version}/trade/pointVal")
    Observable<GetPointValResultModel> getPointVal(@Path("version") String version, @Body GetPointValRequest getPointValRequest);

    /**
     * This uses the same path as cancelOrder, but Retrofit tells them apart by HTTP method. Here
     * it is POST with a body, so several orders can be described at once.
     */
    @POST("/ff/{version}/trade/cancelOrder")
    Observable<GetPointValResultModel> cancelMultiplePendingOrder(@Path("version") String version, @Body CancelMultiplePendingOrderBodyModel cancelMultiplePendingOrderBodyModel);

    /**
     * The stop-loss and stop-profit body is posted to updPosicon, and the result is read as a
     * StopLossAndStopProfitModel.
     */
    @POST("/ff/{version}/trade/updPosicon")
    Observable<StopLossAndStopProfitModel> orderUpd(@Path("version") String version, @Body StopLossAndStopProfitBodyModel stopLossAndStopProfitBodyModel);

    /**
     * Both conditionOrder overloads post to the same endpoint and differ only in body type. Java
     * picks the overload from the static type of the third argument, so passing a bare null there
     * does not compile because the call is ambiguous.
     */
    @POST("/ff/{version}/trade/conditionOrder")
    Observable<ReturnModel> conditionOrder(@Path("version") String version, @Body ConditionOrderBodyModel conditionOrderBodyModel);

    @POST("/ff/{version}/trade/conditionOrder")
    Observable<ReturnModel> conditionOrder(@Path("version") String version, @Body ConditionUpdateBodyModel conditionUpdateBodyModel);

    @PUT("/ff/{version}/credinfo")
    Observable<CreditInfoModel> setCreditInfo(@Path("version") String version, @Body CreditInfoBodyModel creditInfoBodyModel);

    /**
     * Deleting a condition order takes its parameters from the query map and reads the result as
     * an OrderOrderReturnModel, the same type that order returns.
     */
    @DELETE("/ff/{version}/trade/delConditionOrder")
    Observable<OrderOrderReturnModel> deleteCondition(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * The body is posted to sellOrder, and the response is read as a ClosePositionMaxSizeModel.
     */
    @POST("/ff/{version}/trade/sellOrder")
    Observable<ClosePositionMaxSizeModel> closePositionMaxSize(@Path("version") String version, @Body ClosePositionMaxSizeBodyModel closePositionMaxSizeBodyModel);

    /**
     * From here on, the /fe/ calls mirror several /ff/ query paths (queryOrders, orders,
     * historyTrade, getPositionInfo) but deserialize into the Foreign* models.
     */
    @GET("/fe/{version}/trade/queryOrders")
    Observable<ForeignPendingListModel> foreignPending(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/fe/{version}/trade/orders")
    Observable<ForeignTransitionListModel> foreignTransition(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * This returns the same ForeignTransitionListModel as foreignTransition, so code that handles
     * one response can handle the other; only the path differs.
     */
    @GET("/fe/{version}/trade/historyTrade")
    Observable<ForeignTransitionListModel> foreignHistoryTransition(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/fe/{version}/trade/getPositionInfo")
    Observable<ForeignPositionListModel> foreignPosition(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * The /fe/ balance path is "balance", not the /ff/ "getBalanceInfo", so the two families
     * cannot be switched by changing the prefix alone.
     */
    @GET("/fe/{version}/trade/balance")
    Observable<ForeignBalanceModel> foreignBalance(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/fe/{version}/trade/variety")
    Observable<ForeignVarieyBeanListModel> foreignUpdateVariety(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * foreignUpdateOrder, foreignOrder, foreignCancelPending, foreignClose and
     * foreignSetLimitPrice all return a plain ReturnModel.
     */
    @POST("/fe/{version}/trade/updateOrder")
    Observable<ReturnModel> foreignUpdateOrder(@Path("version") String version, @Body ForeignUpdateOrderBodyModel foreignUpdateOrderBodyModel);

    @POST("/fe/{version}/trade/placeOrder")
    Observable<ReturnModel> foreignOrder(@Path("version") String version, @Body ForeignOrderBodyModel foreignOrderBodyModel);

    /**
     * The leverage update uses PUT with a body and, unlike the other /fe/ write calls, returns its
     * own ForeignUpdateLeverModel.
     */
    @PUT("/fe/{version}/trade/updlever")
    Observable<ForeignUpdateLeverModel> foreignUpdateLever(@Path("version") String version, @Body ForeignUpdateLeverBodyModel foreignUpdateLeverBodyModel);

    /**
     * As with the /ff/ cancelOrder, the order is identified only through query parameters, because
     * the DELETE sends no body.
     */
    @DELETE("/fe/{version}/trade/cancelOrder")
    Observable<ReturnModel> foreignCancelPending(@Path("version") String version, @QueryMap Map<String, Object> params);

    @POST("/fe/{version}/trade/closeTrade")
    Observable<ReturnModel> foreignClose(@Path("version") String version, @Body ForeignCloseBodyModel foreignCloseBodyModel);

    /**
     * The limit-price body is sent with PUT to setPosLimStop.
     */
    @PUT("/fe/{version}/trade/setPosLimStop")
    Observable<ReturnModel> foreignSetLimitPrice(@Path("version") String version, @Body ForeignLimitPriceBodyModel foreignLimitPriceBodyModel);
}
