/*
 * Builds and sends the app's trading HTTP requests for domestic and foreign-prefixed accounts,
 * with each static method returning an RxJava Observable. Every method takes the same path. It
 * gathers its arguments into either a query map started from AppIdParams.getJranParams() or a body
 * model object. It then gets a TradeService from RetrofitConnection's client and calls one
 * endpoint, using AppConfig.tradeUrl or AppConfig.tradeUrlAlt as the base. Some methods take uid,
 * aid and lc as arguments, while others read them from AuthManager at call time, so their requests
 * reflect whatever session AuthManager holds then.
 */
package com.zlw.superbroker.data.trade;

import android.text.TextUtils;
import android.util.Log;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.AidResult;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.foreign.AppIdParams;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.CancelOrderReturnModel;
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
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.PendingModel;
import com.zlw.superbroker.data.trade.model.PositionInfoModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;
import com.zlw.superbroker.data.trade.model.StopLossAndStopProfitModel;
import com.zlw.superbroker.data.trade.model.TradeAccountInfoModel;
import com.zlw.superbroker.data.trade.model.TransitionModel;
import com.zlw.superbroker.data.trade.model.body.CancelMultiplePendingOrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.ConditionOrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.ConditionUpdateBodyModel;
import com.zlw.superbroker.data.trade.model.body.CreditInfoBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignCloseBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignLeverBody;
import com.zlw.superbroker.data.trade.model.body.ForeignLimitPriceBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignOrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignUpdateLeverBodyModel;
import com.zlw.superbroker.data.trade.model.body.ForeignUpdateOrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.HeartBodyModel;
import com.zlw.superbroker.data.trade.model.body.OrderBodyModel;
import com.zlw.superbroker.data.trade.model.body.StopLossAndStopProfitBodyModel;
import com.zlw.superbroker.data.trade.model.mq.TradeFlashModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Has no fields and keeps nothing between calls; each method asks
 * RetrofitConnection.getRetrofitClient() for a TradeService anew.
 */
public class TradeApi {

    // 信用选择
    public static Observable<CreditInfoModel> fetchCreditInfo(int uid, int aid, String lc) {
        // The credit query is a read: uid, aid and lc are added as query entries on top of
        // whatever the map from AppIdParams.getJranParams() already holds.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) lets subscribers touch the UI directly; every
        // method below ends with this same pair. With Retrofit's RxJava adapter, nothing is sent
        // until the returned Observable is subscribed.
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getCreditInfo(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

        // 信用选择
    public static Observable<CreditInfoModel> setCreditInfo2(int uid,int aid,String lc,int type,float numValue) {
        // Unlike fetchCreditInfo, the setting travels as a body model carrying type and numValue,
        // though both calls share CreditInfoModel as the response type.
        CreditInfoBodyModel bodyModel = new CreditInfoBodyModel(uid, aid, lc, type, numValue);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .setCreditInfo(AppConfig.tradeUrl, bodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 下单
     *
     * @param uid 用户id
     * @param aid 资金账号id
     * @param lc  验证码
     * @param iid 标的
     * @param exc 交易所
     * @param bos 方向 B S
     * @param tpy 订单类型，市价或现价
     * @param qty 数量（正数）
     * @param prc 价格
     */
    public static Observable<OrderOrderReturnModel> placeOrder(int uid, int aid, String lc, String iid, String exc, String bos, String tpy, int qty, double prc) {
        // Arguments go into OrderBodyModel in signature order without any checks here, so qty's
        // sign and the bos and tpy codes reach the server exactly as the caller passed them.
        OrderBodyModel bodyModel = new OrderBodyModel(uid, aid, lc, iid, exc, bos, tpy, qty, prc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .order(AppConfig.tradeUrl, bodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 止盈止损设置
     */
    public static Observable<StopLossAndStopProfitModel> updateStopLoss(int uid, int aid, String lc, String ord, int slTyp, double sl, int spfTyp, double spf, int isSl, int isSpf, double soff, int ktyp, double toff) {
        // StopLossAndStopProfitBodyModel takes aid, lc, uid first, unlike this method's uid, aid,
        // lc order, so keep the constructor's order when editing; the remaining values follow in
        // signature order.
        StopLossAndStopProfitBodyModel bodyModel = new StopLossAndStopProfitBodyModel(aid, lc, uid, ord, slTyp, sl, spfTyp, spf, isSl, isSpf, soff, ktyp, toff);
        // Sent to AppConfig.tradeUrlAlt rather than tradeUrl, as are getPositionInfo2 and
        // cancelMultiplePendingOrder2.
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .orderUpd(AppConfig.tradeUrlAlt, bodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *发送心跳，保存连接
     */
    public static  Observable<HeartBeatReturnModel> sendHeartBeat2() {
        // The heartbeat takes its identity from AuthManager, not from parameters; the uid is
        // narrowed with an int cast for the body.
        int uid1 = (int)AuthManager.getUid();
        int ffaid = AuthManager.getFfAid();
        String lc1 = AuthManager.getLc();
        List<Integer> aids = new ArrayList<>();
        // Copies each AidResult's aid in iteration order; for example, results holding aids 11 and
        // 12 produce the list [11, 12].
        if (AuthManager.getAidResults() != null && AuthManager.getAidResults().size() > 0) {
            for (AidResult result : AuthManager.getAidResults())
                aids.add(result.getAid());
        } else {
            // When AuthManager has no aid results, or only an empty list, aids becomes null
            // instead of an empty list, so the body carries a null aids field.
            aids = null;
        }
        // ffaid travels as its own field, separate from the aids list.
        HeartBodyModel heartBodyModel = new HeartBodyModel(uid1,ffaid,aids,lc1);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .sendHeartBeat(AppConfig.tradeUrl, heartBodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
    /**
     *添加/修改条件单
     */
    public static  Observable<ReturnModel> conditionOrder(int _uid, int _aid, String _lc, String _cod, String _iid, String _bos,
                                                   int _qty, double _prc, int _ttp, double _tpx, String _exp,int _prt,int _zt) {
        Observable<ReturnModel> observable;

        // One service instance serves both branches; only the body type differs.
        TradeService service = RetrofitConnection.getRetrofitClient().create(TradeService.class);
        // TextUtils.isEmpty is true for both null and "", so a missing condition id means create,
        // and any non-empty _cod means update that condition.
        if(TextUtils.isEmpty(_cod)){
            Log.i("conditionOrder","添加");
            // The create body has no condition id; all other fields match the update body.
            ConditionOrderBodyModel bodyModel = new ConditionOrderBodyModel(_uid,_aid,_lc,_iid,_bos,_qty,_prc,_ttp, _tpx, _exp, _prt, _zt);
            observable = service.conditionOrder(AppConfig.tradeUrl, bodyModel)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
        }
        else{
            Log.i("conditionOrder","修改");
            // The update body carries the same fields plus _cod after _lc; both branches call the
            // same TradeService method name, conditionOrder, with different body types.
            ConditionUpdateBodyModel bodyModel = new ConditionUpdateBodyModel(_uid,_aid,_lc,_cod,_iid,_bos,_qty,_prc,_ttp, _tpx, _exp, _prt, _zt);
            observable = service.conditionOrder(AppConfig.tradeUrl, bodyModel)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
        }

        return  observable;
    }

    /**
     * 删除条件单
     */
    public static Observable<OrderOrderReturnModel> deleteCondition2(int uid, int aid, String lc, String cord, String iid) {
        // The condition id goes under the query key "cord", not "cod", alongside the instrument
        // iid.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        params.put("cord", cord);
        params.put("iid", iid);
        AppConfig.DeviceInfo deviceInfo = null;
        String imei = deviceInfo.getImei();
        String mac = deviceInfo.getMac();
        params.put("imei", imei);
        params.put("mac", mac);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .deleteCondition(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 资金
     */
    public static Observable<BalanceInfoModel> getBalanceInfo2(int uid, int aid, String lc) {
        // The balance query sends only uid, aid and lc and is parsed as BalanceInfoModel.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getBalanceInfo(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 持仓
     */
    public static Observable<PositionInfoModel> getPositionInfo2(int uid, int aid, String lc) {
        // Identical to getBalanceInfo2 except for the response type and the tradeUrlAlt base.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getPositionInfo(AppConfig.tradeUrlAlt, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 历史委托
     */
    public static Observable<EntrustModel> getEntrust2(int uid, int aid, String lc) {
        // No date range or paging entries are sent, unlike getForeignHistoryTransition, so the
        // range returned is whatever the endpoint uses by default.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getEntrust(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 历史成交
     */
    public static Observable<TransitionModel> getTransition2(int uid, int aid, String lc) {
        // Same three query entries as the other reads; the response is parsed as TransitionModel.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getTransition(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 条件单
     */
    public static Observable<ConditionModel> getCondition2(int uid, int aid, String lc) {
        // Reads the condition-order list that conditionOrder creates and updates, using the same
        // three entries.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getCondition(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 当前委托
     */
    public static Observable<PendingModel> getPending2(int uid, int aid, String lc) {
        // Current pending orders, read with uid, aid and lc only, on the tradeUrl base.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getPending(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 撤单
     *
     * @param uid uid
     * @param aid 资金id
     * @param lc  lc
     * @param ord 撤销指令单号
     */
    public static Observable<CancelOrderReturnModel> cancelOrder2(int uid, int aid, String lc, String ord) {
        // The order number to cancel is added to the query map under "ord".
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        params.put("ord", ord);
        AppConfig.DeviceInfo deviceInfo = null;
        String imei = deviceInfo.getImei();
        String mac = deviceInfo.getMac();
        params.put("imei", imei);
        params.put("mac", mac);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .cancelOrder(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 历史快照
     * 返回历史快照数据
     *
     * @param uid uid
     * @param aid aid
     * @param lc  lc
     * @param iid 标的代码
     */
    public static Observable<TradeFlashModel> getHisTradeFlash(int uid, int aid, String lc, String iid) {
        // A start time of 0 is the epoch instant, so dt1 covers all history. SimpleDateFormat
        // renders it in the device's default time zone, giving "1970-01-01 00:00:00" at UTC and
        // "1970-01-01 08:00:00" at UTC+8.
        long startTime = 0;
        // The end time is fixed when this method runs, not when the Observable is subscribed.
        long endTime = System.currentTimeMillis();
        // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        // DateFormat.format(Object) accepts the boxed long as epoch milliseconds, so the two
        // bounds go out as local "yyyy-MM-dd HH:mm:ss" strings.
        params.put("dt1", df.format(startTime));
        params.put("dt2", df.format(endTime));
        params.put("iid", iid);

        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getHisTradeFlashModels(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交订单
     */
    public static Observable<ReturnModel> foreignOrder2(int aid, String symbol, String bos, String tpy, double tp, double tq, double sp, double pp, long exp) {
        // Only aid comes from the caller; uid and lc are read from AuthManager. The whole-hour
        // time zone offset from TimeOffsetUtils travels with the order next to the caller's exp
        // value.
        int offset = TimeOffsetUtils.getTimezoneOffsetHours();
        ForeignOrderBodyModel foreignOrderBodyModel = new ForeignOrderBodyModel(AuthManager.getUid(), aid, AuthManager.getLc(), symbol, bos, tpy, tp, tq, sp, pp, offset, exp);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignOrder(AppConfig.tradeUrl, foreignOrderBodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 外盘当前委托查询
     * 返回委托列表数据
     *
     * @param uid uid
     * @param aid aid
     * @param lc  验证码
     */
    public static Observable<ForeignPendingListModel> getForeignPending(int uid, int aid, String lc) {
        // The foreign pending list is a read with uid, aid and lc only, parsed as
        // ForeignPendingListModel.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignPending(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 外盘撤单接口
     *
     * @param uid uid
     * @param aid aid
     * @param lc  lc
     * @param ord 委托单号
     */
    public static Observable<ReturnModel> cancelForeignPending(int uid, int aid, String lc, String ord) {
        // The foreign cancel puts the order number under "ord", as cancelOrder2 does, but it calls
        // the foreignCancelPending endpoint and is parsed as ReturnModel.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        params.put("ord", ord);
        AppConfig.DeviceInfo deviceInfo = null;
        String imei = deviceInfo.getImei();
        String mac = deviceInfo.getMac();
        params.put("imei", imei);
        params.put("mac", mac);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignCancelPending(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * @param uid uid
     * @param aid aid
     * @param lc  lc
     * @return 修改订单
     */
    public static Observable<ReturnModel> foreignUpdateOrder2(int uid, int aid, String lc, String ord, double lps, double sl, double tp, long expr) {
        // Unlike foreignOrder2, the caller supplies uid and lc here; the time zone offset is
        // appended after expr in the body.
        int offset = TimeOffsetUtils.getTimezoneOffsetHours();
        ForeignUpdateOrderBodyModel foreignUpdateOrderBodyModel = new ForeignUpdateOrderBodyModel(uid, aid, lc, ord, lps, sl, tp, expr, offset);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignUpdateOrder(AppConfig.tradeUrl, foreignUpdateOrderBodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * @param uid uid
     * @param aid aid
     * @param lc  lc
     * @return 修改限价单限价价位
     */
    public static Observable<ReturnModel> foreignSetLimitPrice2(int uid, int aid, String lc, String ord, double prc, double trp) {
        // The limit-price change carries no time zone offset, unlike foreignUpdateOrder2 and
        // foreignClose2.
        ForeignLimitPriceBodyModel foreignLimitPriceBodyModel = new ForeignLimitPriceBodyModel(uid, aid, lc, ord, prc, trp);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignSetLimitPrice(AppConfig.tradeUrl, foreignLimitPriceBodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * @param uid uid
     * @param aid aid
     * @param lc  lc
     * @return 平仓
     */
    public static Observable<ReturnModel> foreignClose2(int uid, int aid, String lc, String ord, double prc,double lpq) {
        // The close body gets the time zone offset and System.currentTimeMillis(), both taken when
        // this method runs, so a late subscription still sends the build-time timestamp.
        int offset = TimeOffsetUtils.getTimezoneOffsetHours();
        ForeignCloseBodyModel foreignCloseBodyModel = new ForeignCloseBodyModel(uid, aid, lc, ord,prc,lpq, offset, System.currentTimeMillis());
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignClose(AppConfig.tradeUrl, foreignCloseBodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * @param uid uid
     * @param aid aid
     * @param lc  lc
     * @return 当日成交订单
     */
    public static Observable<ForeignTransitionListModel> getForeignTransition(int uid, int aid, String lc) {
        // Today's foreign trades, read with uid, aid and lc and parsed as
        // ForeignTransitionListModel.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignTransition(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * @param uid uid
     * @param aid aid
     * @param lc  lc
     * @return 持仓
     */
    public static Observable<ForeignPositionListModel> getForeignPosition(int uid, int aid, String lc) {
        // Foreign positions use the tradeUrl base, unlike the domestic getPositionInfo2, which
        // uses tradeUrlAlt.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignPosition(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * @param uid uid
     * @param aid aid
     * @param lc  lc
     * @return 历史委托
     */
    public static Observable<ForeignTransitionListModel> getForeignHistoryTransition(int uid, int aid, String lc) {
        // As in getHisTradeFlash, the range starts at the epoch and ends at the call time, both
        // formatted in the device's default time zone.
        long startTime = 0;
        long endTime = System.currentTimeMillis();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The zone offset is sent with the range so the bounds can be read as local times. Paging
        // is fixed at page 1 with size 500, so one call returns at most the first 500 records;
        // reaching later records means changing pageno.
        int offset = TimeOffsetUtils.getTimezoneOffsetHours();
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        params.put("dt1", df.format(startTime));
        params.put("dt2", df.format(endTime));
        params.put("zone",offset);
        params.put("pageno",1);
        params.put("pagesize",500);

        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignHistoryTransition(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * @param uid uid
     * @param aid aid
     * @param lc  lc
     * @return 资金
     */
    public static Observable<ForeignBalanceModel> getForeignBalance(int uid, int aid, String lc) {
        // The foreign balance read sends uid, aid and lc and is parsed as ForeignBalanceModel.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignBalance(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param fqid 变更杠杆
     * @return 变更杠杆
     */
    public static Observable<ForeignUpdateLeverModel> foreignUpdateLever2(int uid, int aid, String lc, int fqid) {
        // Builds a one-entry lever list pairing aid with fqid. aid appears both at the top level
        // and inside the entry, so changing several accounts would need more entries in this list.
        List<ForeignLeverBody> foreignLeverList = new ArrayList<>();
        foreignLeverList.add(new ForeignLeverBody(aid, fqid));
        ForeignUpdateLeverBodyModel foreignUpdateLeverBodyModel = new ForeignUpdateLeverBodyModel(uid, aid, lc, foreignLeverList);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignUpdateLever(AppConfig.tradeUrl, foreignUpdateLeverBodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求划转品种信息
     */
    public static Observable<ForeignVarieyBeanListModel> foreignUpdateVariety2(int uid, int aid, String lc) {
        // Despite the "update" in its name, this is a read of transferable varieties with the
        // usual three query entries.
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("lc", lc);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .foreignUpdateVariety(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the point value for a symbol. uid, narrowed to int, and lc come from AuthManager;
     * the caller supplies only aid and symbol. The request constructor's order is uid, symbol,
     * aid, lc.
     */
    public static Observable<GetPointValResultModel> getPointVal2(int aid, String symbol) {
        GetPointValRequest pointValRequest = new GetPointValRequest((int)AuthManager.getUid(), symbol, aid, AuthManager.getLc());
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getPointVal(AppConfig.tradeUrl, pointValRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Account info sends uid and lc from AuthManager with no aid. Here the uid goes into the map
     * without the int cast used elsewhere.
     */
    public static Observable<TradeAccountInfoModel> getAccountInfo2() {
        Map<String, Object> params = AppIdParams.getJranParams();
        params.put("uid", AuthManager.getUid());
        params.put("lc", AuthManager.getLc());
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .getAccountInfo(AppConfig.tradeUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Batch cancel ignores any caller account and always uses AuthManager.getFfAid() as aid, plus
     * the session uid and lc. The ords list is set on the body as given, including when it is
     * empty, and sent to tradeUrlAlt. The response is parsed as GetPointValResultModel.
     */
    public static Observable<GetPointValResultModel> cancelMultiplePendingOrder2(List<String> ords) {
        CancelMultiplePendingOrderBodyModel bodyModel = new CancelMultiplePendingOrderBodyModel();
        bodyModel.setAid(AuthManager.getFfAid());
        bodyModel.setUid(AuthManager.getUid());
        bodyModel.setLc(AuthManager.getLc());
        bodyModel.setOrd(ords);
        return RetrofitConnection.getRetrofitClient()
                .create(TradeService.class)
                .cancelMultiplePendingOrder(AppConfig.tradeUrlAlt, bodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
