/*
 * Routes events arriving on the app-wide RxBus to cache updates, follow-up bus events and
 * callbacks on MainActivity, and reloads trading data from the server. subscribeEvents stores the
 * bus and installs one main-thread subscriber whose onNext tests the event's type and, per type,
 * writes TradeCache or ForeignTradeCache, posts refresh events such as UpdatePageTitleEvent, and
 * calls a handler on the activity. The private loaders fetch positions, pending orders, conditions
 * and foreign data through TradeApi and replace the cached copies. loadData, an AppBackEvent
 * returning to the foreground and a connected NetWorkEvent all trigger them. The rxBus field
 * shared by these paths is set only in subscribeEvents, so that call must come before loadData or
 * the foreign reloads.
 */
package com.zlw.superbroker.view.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zlw.superbroker.base.cache.AppCacheCleaner;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.event.AppBackEvent;
import com.zlw.superbroker.base.event.CrashEvent;
import com.zlw.superbroker.base.event.FinishMainEvent;
import com.zlw.superbroker.base.event.ForeignPositionUpdateEvent;
import com.zlw.superbroker.base.event.GetPositionEvent;
import com.zlw.superbroker.base.event.MessageEvent;
import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.event.OptionalEvent;
import com.zlw.superbroker.base.event.UpdateConditionEvent;
import com.zlw.superbroker.base.event.UpdateDeputeEvent;
import com.zlw.superbroker.base.event.UpdateForeignPendingEvent;
import com.zlw.superbroker.base.event.UpdatePageTitleEvent;
import com.zlw.superbroker.base.event.UpdatePendingEvent;
import com.zlw.superbroker.base.event.UpdateTransitionEvent;
import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.factory.Transform;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.base.model.OrderRecordModel;
import com.zlw.superbroker.data.comm.CommRequests;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.comm.model.H5ApiModel;
import com.zlw.superbroker.data.comm.model.SetRelationModel;
import com.zlw.superbroker.data.comm.model.ShareWordModel;
import com.zlw.superbroker.data.foreign.ForeignTradeCache;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ConditionModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionListModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionListModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.data.trade.model.ForeignVarieyBeanListModel;
import com.zlw.superbroker.data.trade.model.PendingModel;
import com.zlw.superbroker.data.trade.model.PositionInfoModel;
import com.zlw.superbroker.data.trade.model.message.CommMessageModel;
import com.zlw.superbroker.data.trade.model.message.MessageModel;
import com.zlw.superbroker.data.trade.model.mq.AddDeputeModel;
import com.zlw.superbroker.data.trade.model.mq.AddOrdModel;
import com.zlw.superbroker.data.trade.model.mq.AddPositionModel;
import com.zlw.superbroker.data.trade.model.mq.AddTradeModel;
import com.zlw.superbroker.data.trade.model.mq.AddconModel;
import com.zlw.superbroker.data.trade.model.mq.DelPositionModel;
import com.zlw.superbroker.data.trade.model.mq.DelconModel;
import com.zlw.superbroker.data.trade.model.mq.DelordModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPendingModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddTradeModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignChangeSymModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignDelPendingModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignDelPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignMsgModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPendingModel;
import com.zlw.superbroker.data.trade.model.mq.MsgModel;
import com.zlw.superbroker.data.trade.model.mq.UpdPositionModel;
import com.zlw.superbroker.data.trade.model.mq.UpdposiconModel;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.auth.event.LoginOutEvent;
import com.zlw.superbroker.view.auth.event.ReLoginEvent;
import com.zlw.superbroker.view.auth.event.VisitorLogin;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.me.event.MyFacadePresenter;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds no data caches of its own: updates go to static caches (TradeCache, ForeignTradeCache,
 * AppConfig, RetrofitConnection.H5) or to the activity it was built with.
 */
public class MainPresenter {
    /**
     * Package-visible reference; the event handler reads the activity's priceService,
     * tradeService, mainTabHost and subscriptions fields directly and calls its on... callbacks.
     */
    MainActivity activity;
    /**
     * Null until subscribeEvents runs; loadPositions and loadForeignPositions post to it when
     * their results arrive, which would throw a NullPointerException if it were still null, and
     * loadConditions hands it to its subscriber.
     */
    private RxBus rxBus;
    /**
     * Written only by the AppBackEvent branch; while true, each handler that begins with an
     * inBackground check returns before touching caches or the activity, so those messages are
     * dropped, not queued.
     */
    private boolean inBackground = false;//处于后台时，不接收某些消息广播

    /**
     * Only stores the activity; no subscription exists until subscribeEvents is called.
     */
    public MainPresenter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the bus for later posts, then subscribes once to all bus traffic; the Subscription is
     * added to activity.subscriptions, so its lifetime is tied to that collection.
     */
    void subscribeEvents(RxBus bus) {
        rxBus = bus;
        // observeOn moves delivery to the Android main thread, so the handler may touch views and
        // the activity directly and never runs concurrently with itself.
        Subscription subscribe = bus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    // Dispatch is by instanceof, partly in else-if chains and partly in separate
                    // if blocks; a return inside any branch leaves onNext entirely, so no later
                    // test runs for that event.
                    @Override
                    public void onNext(Object event) {
                        // A crash event only finishes the activity; no cache is cleared here.
                        if (event instanceof CrashEvent) {//崩溃，直接退出
                            activity.finish();
                        } else if (event instanceof LoginEvent)//登录成功，获取交易商户
                        {

                            // The reset runs on every login, even when the user has no foreign
                            // account.
                            TradePwdChecker.reset();

                            // Same restore logic as restoreAccount: only accounts with a foreign
                            // id read the saved record, kept in preferences under the uid followed
                            // by ":fe", for example "1234:fe" for uid 1234.
                            if (AuthManager.hasFeAid()) {//加载点差
                                String recordString = PreferenceUtils.getString(activity, AuthManager.getUid() + ":fe");
                                Gson gson = new Gson();
                                // Gson returns null when given a null string, which sends a
                                // missing record down the fetch branch below.
                                OrderRecordModel orderRecord = gson.fromJson(recordString, OrderRecordModel.class);
                                // The stored record is reused only when it belongs to the current
                                // uid; a record from another user, or no record, falls back to
                                // ForeignPointUtils.getForeignTrade().
                                if (orderRecord == null || AuthManager.getUid() != orderRecord.getUid()) {
                                    ForeignPointUtils.getForeignTrade();
                                } else {
                                    // currentBc takes the stored value even when the next test
                                    // decides to fetch again, and keeps it until something else
                                    // assigns it.
                                    AppConfig.currentBc = orderRecord.getBc();
                                    // Only an empty stored bc lets the stored aid be reused; any
                                    // non-empty bc triggers a fresh fetch instead, and currentAid
                                    // is then not restored here.
                                    if (TextUtils.equals(AppConfig.currentBc, "")) {
                                        AppConfig.currentAid = orderRecord.getAid();
                                    } else {
                                        ForeignPointUtils.getForeignTrade();
                                    }
                                }
                                // 注册外汇报价通道。
                                ((SuperBrokerApplication) activity.getApplication()).registerForeignTradeServices(TradeCache.tradeMqAddressCache.mqAddressMap);
                            }

                        } else if (event instanceof LoginOutEvent)//注销成功
                        {
                            // Logout is delegated to the activity; inBackground is left unchanged.
                            activity.logout();
                        } else if (event instanceof ReLoginEvent)//已在其他地方登录，请重新登录
                        {
                            // Order matters: logout runs first, then the login screen is started
                            // with the extra to_login set to 2, and only then is this activity
                            // finished.
                            activity.logout();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra("to_login", 2);
                            activity.startActivity(intent);
                            activity.finish();

                        } else if (event instanceof VisitorLogin)//游客登录，重新连接行情与交易通道
                        {
                            // Clearing topics before reconnecting drops the price service's
                            // previous subscriptions; the trade service is reconnected without
                            // clearing anything.
                            activity.priceService.clearTopic();
                            activity.priceService.reconnect();
                            activity.tradeService.reconnect();
                        } else if (event instanceof AddOrdModel) {//添加挂单，处于后台时不处理
                            // Returns from onNext, so a background pending-order add neither
                            // updates the pending cache nor reaches the activity; the foreground
                            // loadData later replaces that cache through loadPendingOrders.
                            if (inBackground) return;
                            AddOrdModel model = (AddOrdModel) event;
                            // The cache is updated before the refresh events are posted, so a
                            // subscriber that reads TradeCache on UpdatePendingEvent finds the new
                            // order.
                            TradeCache.pendingCache.addPending(Transform.transformAddPending(model));
                            rxBus.post(new UpdatePageTitleEvent("ff", "pending"));
                            // Records activity for the ff account, using the logged-in uid
                            // narrowed to int as every request in this class does.
                            TradeCache.orderRecordCache.createOrderRecord("ff", (int) AuthManager.getUid(), AuthManager.getFfAid());
                            rxBus.post(new UpdatePendingEvent("ff", model.getAid()));
                            activity.onAddOrd(model);
                        }
                        // Not gated by inBackground, so pending removals keep the cache current
                        // even in the background; the UpdatePendingEvent carries the account from
                        // AuthManager rather than one from the message.
                        if (event instanceof DelordModel) {//删除挂单
                            DelordModel model = (DelordModel) event;
                            TradeCache.pendingCache.removePending(model.getOrd());
                            rxBus.post(new UpdatePageTitleEvent("ff", "pending"));
                            rxBus.post(new UpdatePendingEvent("ff", AuthManager.getFfAid()));
                        }
                        // Condition adds are applied in the background as well; only condition
                        // removals further down are skipped while inBackground.
                        if (event instanceof AddconModel) {//添加条件单
                            AddconModel model = (AddconModel) event;
                            TradeCache.conditionCache.updateConditionDetail(Transform.transformCondition(model));
                            rxBus.post(new UpdateConditionEvent("ff", model.getAid()));
                            rxBus.post(new UpdatePageTitleEvent("ff", "pending"));
                            TradeCache.orderRecordCache.createOrderRecord("ff", (int) AuthManager.getUid(), AuthManager.getFfAid());//添加挂单记录
                        }
                        if (event instanceof DelconModel) //删除条件单
                        {
                            // A background removal returns early, so the removed condition stays
                            // cached until loadConditions stores a fresh ConditionModel on return
                            // to the foreground.
                            if (inBackground) return;
                            DelconModel model = (DelconModel) event;
                            TradeCache.conditionCache.removeCondition(model);
                            rxBus.post(new UpdateConditionEvent("ff", model.getAid()));
                            activity.onDelcon(model);
                        }
                        // Each of the three position branches changes TradeCache.positionCache
                        // first and then posts GetPositionEvent and a position title update for
                        // ff; none of them is gated by inBackground.
                        if (event instanceof AddPositionModel)//添加持仓
                        {
                            TradeCache.positionCache.addPosition(Transform.translateAddPositionModel((AddPositionModel) event));
                            rxBus.post(new GetPositionEvent());
                            rxBus.post(new UpdatePageTitleEvent("ff", "position"));
                        }
                        if (event instanceof DelPositionModel)//删除持仓
                        {
                            // Removal is keyed by getIid() from the message.
                            TradeCache.positionCache.removePosition(((DelPositionModel) event).getIid());
                            rxBus.post(new GetPositionEvent());
                            rxBus.post(new UpdatePageTitleEvent("ff", "position"));
                        }
                        if (event instanceof UpdPositionModel)//更新持仓
                        {
                            TradeCache.positionCache.updatePosition((UpdPositionModel) event);
                            rxBus.post(new GetPositionEvent());
                            rxBus.post(new UpdatePageTitleEvent("ff", "position"));
                        }
                        // Gated by inBackground; the status check below only chooses which
                        // activity callback fires, and the entrust cache update and
                        // UpdateDeputeEvent follow in every case.
                        if (event instanceof AddDeputeModel)//添加委托，处于后台时不处理
                        {
                            if (inBackground) return;
                            AddDeputeModel model = (AddDeputeModel) event;
                            // Status "6" or "5" goes to onAddDepute and adds an order record, "9"
                            // or an empty status goes to onDelconDepute, and any other value goes
                            // to onDeputeNotice; TextUtils.equals treats a null status as unequal
                            // to all four, so null lands in onDeputeNotice.
                            if (TextUtils.equals(model.getOrdstat(), "6") || TextUtils.equals(model.getOrdstat(), "5"))//已成交
                            {
                                activity.onAddDepute(model);
                                //添加交易记录
                                TradeCache.orderRecordCache.createOrderRecord("ff", (int) AuthManager.getUid(), AuthManager.getFfAid());
                            } else if (TextUtils.equals(model.getOrdstat(), "9") || TextUtils.equals(model.getOrdstat(), ""))
                            {
                                activity.onDelconDepute(model);
                            } else {
                                activity.onDeputeNotice(model);
                            }
                            // Runs after whichever callback fired, so those callbacks see the
                            // entrust cache before this depute is added.
                            TradeCache.entrustCache.addEntrustDetail(Transform.translateEntrustModel(model));
                            rxBus.post(new UpdateDeputeEvent("ff", model.getAid()));
                        } else if (event instanceof AddTradeModel)//添加成交记录
                        {
                            // Chained with else to the depute branch; trade records are appended
                            // whether or not the app is in the background.
                            AddTradeModel addTradeModel = (AddTradeModel) event;
                            TradeCache.transitionCache.addTransitionDetail(Transform.translateTransitionDetailModel(addTradeModel));
                            rxBus.post(new UpdateTransitionEvent("ff", addTradeModel.getAid()));
                        }
                        if (event instanceof UpdposiconModel)//修改持仓条件
                        {
                            UpdposiconModel model = (UpdposiconModel) event;
                            // Condition changes on an existing position update the cache only; no
                            // refresh event is posted from here.
                            TradeCache.positionCache.updatePositionCondition(model);
                        }
                        if (event instanceof MsgModel)//推送消息
                        {
                            // Push messages and the MessageEvent toasts below are both dropped in
                            // the background, not deferred.
                            if (inBackground) return;
                            MsgModel model = (MsgModel) event;
                            activity.onMsg(model);
                        } else if (event instanceof MessageEvent)//下单结果等消息
                        {
                            if (inBackground) return;
                            MessageEvent msg = (MessageEvent) event;
                            // isSuccess only picks the toast style; the message text is shown as
                            // given.
                            if (msg.isSuccess()) {
                                activity.showSuccessToast(msg.getMessage());
                            } else {
                                activity.showFailToast(msg.getMessage());
                            }
                        }
                        /*******************外汇Mq消息通知**********************/
                        if (event instanceof ForeignAddPositionModel) //外汇添加持仓
                        {
                            // The activity callback fires before the cache insert here, the
                            // reverse of the futures branches; the one converted position object
                            // is then shared by TradeCache.foreignPositionCache and the per-symbol
                            // lists in ForeignTradeCache.
                            ForeignAddPositionModel model = (ForeignAddPositionModel) event;
                            activity.onForeignAddPosition(model);
                            ForeignPositionModel position = Transform.translateForeignPositionModel(model);
                            TradeCache.foreignPositionCache.addForeignPosition(position);
                            //将新增的持仓添加到缓存
                            ForeignTradeCache.addPosition(model.getSym(), position);
                            // The order record uses AppConfig.currentAid, which the login branch
                            // and restoreAccount may set, rather than an id from the message.
                            TradeCache.orderRecordCache.createOrderRecord("", (int) AuthManager.getUid(), AppConfig.currentAid);//添加挂单记录
                            rxBus.post(new ForeignPositionUpdateEvent());
                            rxBus.post(new UpdatePageTitleEvent("", "position"));
                        } else if (event instanceof ForeignDelPositionModel)//外汇清仓
                        {
                            // Removes by order id from TradeCache only; the per-symbol lists in
                            // ForeignTradeCache are left as they are.
                            ForeignDelPositionModel model = (ForeignDelPositionModel) event;
                            TradeCache.foreignPositionCache.removeForeignPosition(model.getOrd());
                            rxBus.post(new ForeignPositionUpdateEvent());
                            rxBus.post(new UpdatePageTitleEvent("", "position"));
                        } else if (event instanceof ForeignAddTradeModel)//外汇成交消息
                        {
                            // Background trades are dropped, so ForeignTradeCache keeps the old
                            // position and lacks the trade until a foreground loadData rebuilds
                            // both maps.
                            if (inBackground) return;
                            ForeignAddTradeModel model = (ForeignAddTradeModel) event;
                            activity.onForeignAddTrade(model);
                            ForeignTransitionModel transition = Transform.translateForeignAddTradeModel(model);
                            //将新增的成交添加到缓存
                            ForeignTradeCache.removePosition(model.getSym(), model.getOrd());
                            // The symbol's position carrying this trade's order id is removed just
                            // before the trade is added; TradeCache.foreignPositionCache is not
                            // changed in this branch.
                            ForeignTradeCache.addTransition(model.getSym(), transition);
                            TradeCache.orderRecordCache.createOrderRecord("", (int) AuthManager.getUid(), AppConfig.currentAid);//添加挂单记录
                        } else if (event instanceof ForeignMsgModel)//外汇消息通知
                        {
                            if (inBackground) return;
                            ForeignMsgModel model = (ForeignMsgModel) event;
                            activity.onForeignMsg(model);
                        } else if (event instanceof ForeignChangeSymModel)//**同步外汇品种、持仓、成交
                        {
                            // The three requests start together and finish in any order, each
                            // replacing its own cache; varieties are reloaded only here, not in
                            // loadData.
                            loadForeignVarieties();
                            loadForeignPositions();
                            loadForeignTransitions();
                        } else if (event instanceof ForeignUpdPendingModel)//外汇挂单更新
                        {
                            ForeignUpdPendingModel model = (ForeignUpdPendingModel) event;
                            // Updates are applied even in the background; only deletions below
                            // check inBackground.
                            TradeCache.foreignPendingCache.updateForeignPending(model);
                            rxBus.post(new UpdateForeignPendingEvent());
                        } else if (event instanceof ForeignDelPendingModel)//外汇删除挂单
                        {
                            // A background deletion returns before touching foreignPendingCache or
                            // the activity.
                            if (inBackground) return;
                            ForeignDelPendingModel model = (ForeignDelPendingModel) event;
                            TradeCache.foreignPendingCache.removeForeignPending(model.getOrd());
                            rxBus.post(new UpdatePageTitleEvent("", "pending"));
                            activity.onForeignDelPending(model);
                            rxBus.post(new UpdateForeignPendingEvent());
                        } else if (event instanceof ForeignAddPendingModel)  //外汇添加挂单
                        {
                            ForeignAddPendingModel model = (ForeignAddPendingModel) event;
                            TradeCache.foreignPendingCache.addForeignPending(Transform.translateForeignPendingModel(model));
                            rxBus.post(new UpdatePageTitleEvent("", "pending"));
                            activity.onForeignAddPending(model);
                            rxBus.post(new UpdateForeignPendingEvent());
                        } /*********************外汇Mq消息通知***********************/
                        // An instance of MyFacadePresenter is used here as an event carrying a
                        // page type and a frequency; only a type equal to AppConfig.ffPageType
                        // changes the price service's rate, other types are ignored.
                        if (event instanceof MyFacadePresenter)//更改行情刷新频率
                        {
                            MyFacadePresenter frequencyEvent = (MyFacadePresenter) event;
                            if (AppConfig.ffPageType == frequencyEvent.getType())//ff页面
                            {
                                activity.priceService.changeFrequency(frequencyEvent.getFrequency());
                            }
                        }
                        // Both message types below are dropped while in the background.
                        if (event instanceof MessageModel)//获取消息通知,适用于post消息请求
                        {
                            if (inBackground) return;
                            MessageModel model = (MessageModel) event;
                            activity.onMessage(model);
                        }
                        if (event instanceof CommMessageModel)//公告等通知
                        {
                            if (inBackground) return;
                            CommMessageModel model = (CommMessageModel) event;
                            activity.onCommMessage(model);
                        }
                        if (event instanceof AppBackEvent)//进入后台，丢弃频繁收到的成交委托单等消息
                        {
                            AppBackEvent appBackEvent = (AppBackEvent) event;
                            // isBack sets the flag both ways; only a foreground event triggers
                            // loadData, and each repeated foreground event reloads again.
                            inBackground = appBackEvent.isBack();
                            if (!inBackground) {
                                loadData();//及时更新数据
                            }
                        }
                        if (event instanceof TradeAccountEvent)//外汇点差交易账户切换
                        {
                            // The event is stored in the static AppCacheCleaner.tradeAccountEvent,
                            // replacing any earlier one, and tab index 1 is selected; no cache is
                            // cleared here.
                            AppCacheCleaner.tradeAccountEvent = (TradeAccountEvent) event;
                            activity.mainTabHost.setCurrentTab(1);
                        }
                        if (event instanceof FinishMainEvent)//关闭MainActivity
                        {
                            activity.finish();
                        }
                        if (event instanceof OptionalEvent)//登录状态改变, 自选列表需要更新
                        {
                            OptionalEvent optionalEvent = (OptionalEvent) event;
                            // The event is passed to the activity unchanged.
                            activity.onOptionalEvent(optionalEvent);
                        }
                        if (event instanceof NetWorkEvent)//网络连接成功，更新数据
                        {
                            NetWorkEvent networkEvent = (NetWorkEvent) event;
                            // A disconnected event is ignored; each connected event runs a full
                            // loadData, so repeated reconnects issue repeated requests.
                            if (networkEvent.isConnected()) {
                                loadData();
                            }
                        }
                    }
                });
        activity.subscriptions.add(subscribe);
    }

    /**
     * Repeats the foreign account restore from the LoginEvent branch without the TradePwdChecker
     * reset, so a change to one usually belongs in the other as well.
     */
    void restoreAccount() {
        if (AuthManager.hasFeAid()) {//外汇点差手续
            String recordString = PreferenceUtils.getString(activity, AuthManager.getUid() + ":fe");
            Gson gson = new Gson();
            OrderRecordModel orderRecord = gson.fromJson(recordString, OrderRecordModel.class);
            if (orderRecord == null || AuthManager.getUid() != orderRecord.getUid()) {
                ForeignPointUtils.getForeignTrade();
            } else {
                AppConfig.currentBc = orderRecord.getBc();
                if (TextUtils.equals(AppConfig.currentBc, "")) {
                    AppConfig.currentAid = orderRecord.getAid();
                } else {
                    ForeignPointUtils.getForeignTrade();
                }
            }
            // 注册外汇报价通道。
            ((SuperBrokerApplication) activity.getApplication()).registerForeignTradeServices(TradeCache.tradeMqAddressCache.mqAddressMap);
        }
    }

    /**
     * Fetches pending orders for the ff account and replaces pendingCache with the result; unlike
     * the position loaders it posts no refresh event.
     */
    private void loadPendingOrders() {
        TradeApi.getPending2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onPendingLoaded((PendingModel) o);
                    }

                    public void onPendingLoaded(PendingModel pendingModel) {
                        TradeCache.pendingCache.setPending(pendingModel);
                    }
                });
    }

    /**
     * Reloads futures data only when the user has an ff account and foreign data only when there
     * is a foreign account; the requests are independent and complete in any order, and neither
     * varieties nor foreign pending orders are part of this reload.
     */
    void loadData() {
        if (AuthManager.hasFfAid()) {
            loadPositions();
            loadPendingOrders();
            loadConditions();
        }

        if (AuthManager.hasFeAid()) {
            loadForeignPositions();
            loadForeignTransitions();
        }
    }

    private void loadForeignVarieties() {//品种
        // The result is stored under AppConfig.currentAid, read again when the response arrives.
        TradeApi.foreignUpdateVariety2((int) AuthManager.getUid(), AppConfig.currentAid, AuthManager.getLc())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onVarietiesLoaded((ForeignVarieyBeanListModel) o);
                    }

                    public void onVarietiesLoaded(ForeignVarieyBeanListModel listModel) {
                        TradeCache.varietyCache.putVarieties(AppConfig.currentAid, listModel.getData());
                    }
                });
    }

    private void loadForeignPositions() {
        // Uses the foreign account in AppConfig.currentAid, not an id from AuthManager.
        TradeApi.getForeignPosition((int) AuthManager.getUid(), AppConfig.currentAid, AuthManager.getLc())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onForeignPositionsLoaded((ForeignPositionListModel) o);
                    }

                    public void onForeignPositionsLoaded(ForeignPositionListModel listModel) {
                        // The result is stored in TradeCache before the null check, so a null
                        // result is stored as it is.
                        TradeCache.foreignPositionCache.setForeignPositionList(listModel);
                        //对持仓数据进行操作
                        if (listModel != null) {
                            List<ForeignPositionModel> positions = listModel.getData();
                            // ForeignTradeCache.positions is rebuilt from scratch: cleared here,
                            // then refilled per instrument; with an empty list it stays empty.
                            ForeignTradeCache.positions.clear();
                            if (positions.size() > 0) {
                                //转换时间参数
                                for (ForeignPositionModel model : positions) {
                                    // Converts each depute time in place, so the same objects held
                                    // by TradeCache also carry the local time.
                                    model.setDeputeTime(TimeOffsetUtils.toLocalMillis(model.getDeputeTime()));
                                }
                                // ls collects every iid in list order and iids keeps only the
                                // first occurrence of each, a frequency below 1 acting as a
                                // contains test; for example positions with iids A, B, A give ls
                                // [A, B, A] and iids [A, B].
                                List<String> ls = new ArrayList<>();
                                List<String> iids = new ArrayList<>();
                                //循环变存入品种Id数据
                                for (ForeignPositionModel model : positions) {
                                    ls.add(model.getIid());
                                }
                                if (ls.size() > 0) {
                                    for (String ent : ls) {
                                        if (Collections.frequency(iids, ent) < 1) {
                                            iids.add(ent);
                                        }
                                    }
                                }

                                // Each unique iid scans the whole list, so grouping costs
                                // positions times unique ids; continuing the example, A maps to
                                // the first and third positions and B to the second, each list in
                                // original order.
                                for (String iid : iids) {
                                    List<ForeignPositionModel> mlds = new ArrayList<>();
                                    for (ForeignPositionModel mld : positions) {
                                        if (iid.equals(mld.getIid())) {
                                            mlds.add(mld);
                                        }
                                    }
                                    // put would replace an existing list for that iid, but the map
                                    // was cleared above and iids holds no duplicates, so each key
                                    // is written once.
                                    ForeignTradeCache.positions.put(iid, mlds);
                                }
                            }
                        }
                        // Both events are posted even when the result was null, so listeners
                        // refresh either way.
                        rxBus.post(new ForeignPositionUpdateEvent());
                        rxBus.post(new UpdatePageTitleEvent("", "position"));
                    }
                });
    }

    private void loadPositions() {
        TradeApi.getPositionInfo2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onPositionInfoLoaded((PositionInfoModel) o);
                    }

                    // Replaces the futures position info, then posts the same pair of events as
                    // the position message branches.
                    public void onPositionInfoLoaded(PositionInfoModel positionInfoModel) {
                        TradeCache.positionCache.setPositionInfo(positionInfoModel);
                        rxBus.post(new GetPositionEvent());
                        rxBus.post(new UpdatePageTitleEvent("ff", "position"));
                    }
                });
    }

    /**
     * Unlike loadForeignPositions, transitions are not stored in TradeCache and no event is posted
     * when they arrive.
     */
    private void loadForeignTransitions() {
        TradeApi.getForeignHistoryTransition((int) AuthManager.getUid(), AppConfig.currentAid, AuthManager.getLc())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onForeignTransitionsLoaded((ForeignTransitionListModel) o);
                    }

                    public void onForeignTransitionsLoaded(ForeignTransitionListModel listModel) {
                        //对成交数据进行操作
                        if (listModel != null) {
                            List<ForeignTransitionModel> transitions = listModel.getData();
                            // Cleared only when a result arrived; a null result leaves the
                            // previous per-instrument map in place.
                            ForeignTradeCache.transitions.clear();
                            if (transitions.size() > 0) {
                                //转换时间参数
                                for (ForeignTransitionModel model : transitions) {
                                    // Each record's conversion is caught on its own, so one
                                    // unparsable time does not stop the rest; if the trade time
                                    // fails after the open time succeeded, that record keeps a
                                    // converted open time and an unconverted trade time.
                                    try {
                                        model.setOpenTime(TimeOffsetUtils.parseToLocalMillis(model.getOpenTime()));
                                        model.setTradeTime(TimeOffsetUtils.parseToLocalMillis(model.getTradeTime()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Same first-occurrence grouping as loadForeignPositions, keyed by
                                // getInstrumentId() instead of getIid().
                                List<String> ls = new ArrayList<>();
                                List<String> iids = new ArrayList<>();
                                //循环变存入品种Id数据
                                for (ForeignTransitionModel model : transitions) {
                                    ls.add(model.getInstrumentId());
                                }
                                if (ls.size() > 0) {
                                    for (String ent : ls) {
                                        if (Collections.frequency(iids, ent) < 1) {
                                            iids.add(ent);
                                        }
                                    }
                                }

                                for (String iid : iids) {
                                    List<ForeignTransitionModel> mlds = new ArrayList<>();
                                    for (ForeignTransitionModel mld : transitions) {
                                        if (iid.equals(mld.getInstrumentId())) {
                                            mlds.add(mld);
                                        }
                                    }
                                    ForeignTradeCache.transitions.put(iid, mlds);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the share texts and stores them in CommCache.shareWordCache; no event is posted.
     */
    void loadShareWords() {
        CommRequests.fetchShareWords().subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                onShareWordsLoaded((ShareWordModel) o);
            }

            public void onShareWordsLoaded(ShareWordModel model) {
                CommCache.shareWordCache.setShareWords(model);
            }
        });
    }

    void registerPush() {
        // A null or empty registration ID sends nothing, and the call is not retried from here.
        String registrationID = JPushInterface.getRegistrationID(activity);
        if (!TextUtils.isEmpty(registrationID))//注册极光
        {
            CommRequests.postJPushInfo2((int) AuthManager.getUid(), AuthManager.getLc(), registrationID)
                    .subscribe(new LoadDataSubscriber() {
                        @Override
                        public void onNext(Object object) {
                            onPushRegistered((SetRelationModel) object);
                        }

                        // Success is only logged; failures are left to LoadDataSubscriber's own
                        // handling.
                        public void onPushRegistered(SetRelationModel model) {
                            Log.d("MainPresenter", "注册极光成功");
                        }
                    });
        }
    }

    private void loadConditions() {
        // The only loader using LoginAwareSubscriber, constructed with rxBus, so subscribeEvents
        // must have set that field first.
        TradeApi.getCondition2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc())
                .subscribe(new LoginAwareSubscriber(rxBus) {
                    @Override
                    public void onNext(Object object) {
                        onConditionsLoaded((ConditionModel) object);
                    }

                    public void onConditionsLoaded(ConditionModel model) {
                        TradeCache.conditionCache.setCondition(model);
                    }
                });
    }

    /**
     * Fetches the H5 page list and copies each known key's url into a static field of
     * RetrofitConnection.H5, overwriting earlier values.
     */
    void loadH5Urls() {
        CommRequests.fetchH5ServerPath().subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object object) {
                onH5UrlsLoaded((H5ApiModel) object);
            }

            public void onH5UrlsLoaded(final H5ApiModel model) {
                // Iterates the map's keys and looks each entry up again; switch on a String
                // compares with equals, so keys must match exactly, and unknown keys match no case
                // and are ignored.
                for (String key : model.getData().keySet()) {
                    switch (key) {
                        case "trader-webapi-user-login": //登陆
                            RetrofitConnection.H5.H5_LOGIN = model.getData().get(key).getUrl();
                            break;
                        case "trader-userapi-summary": //行情
                            RetrofitConnection.H5.SUMMARY = model.getData().get(key).getUrl();
                            break;
                        case "trader-userapi-history": //历史
                            RetrofitConnection.H5.HISTORY = model.getData().get(key).getUrl();
                            break;
                        case "trader-info-dynamic": //行情-最新
                            RetrofitConnection.H5.NEWS_URL = model.getData().get(key).getUrl();
                            break;
                        case "m-notice-service-term": //协议
                            RetrofitConnection.H5.SERVICE_CLAUSE = model.getData().get(key).getUrl();
                            break;
                        case "m-notice-risk-warn": //风险提示
                            RetrofitConnection.H5.RISK_WARNING = model.getData().get(key).getUrl();
                            break;
                        case "m-notice-escape-clause": //风险免责
                            RetrofitConnection.H5.ESCAPE_CLAUSE = model.getData().get(key).getUrl();
                            break;
                        case "trader-userapi-experience":
                            RetrofitConnection.H5.EXPERIENCE = model.getData().get(key).getUrl();
                            break;
                        case "trader-userapi-guide": //用户指南
                            RetrofitConnection.H5.USER_GUIDE = model.getData().get(key).getUrl();
                            break;
                        // This key and main-upload-head-picture are recognised but set nothing,
                        // the same effect as an unknown key.
                        case "trader-trade-establish-account":
                            break;
                        case "trader-outer-adv":
                            RetrofitConnection.H5.ADV = model.getData().get(key).getUrl();
                            break;
                        case "trader-outer-share": //分享url
                            RetrofitConnection.H5.SHARE_URL = model.getData().get(key).getUrl();
                            break;
                        case "trader-api-payment-out": //出金链接
                            RetrofitConnection.H5.OUT_MONEY = model.getData().get(key).getUrl();
                            break;
                        case "trader-api-payment-pay": //入金
                            RetrofitConnection.H5.PAY_MONEY = model.getData().get(key).getUrl();
                            break;
                        case "trader-api-userfund": //账户资金
                            RetrofitConnection.H5.USER_FUND = model.getData().get(key).getUrl();
                            break;
                        case "trader-userapi-crj":
                            RetrofitConnection.H5.USER_CRJ = model.getData().get(key).getUrl();
                            break;
                        case "main-upload-head-picture": //头像图片上传
                            break;
                        case "trader-api-userapi-realname": //实名认证
                            RetrofitConnection.H5.USER_REALNAME = model.getData().get(key).getUrl();
                            break;
                        case "trader-api-payment-addcard": //添加银行卡
                            RetrofitConnection.H5.PAY_ADD_CARD = model.getData().get(key).getUrl();
                            break;
                        case "trader-api-payment-modcard": //修改银行卡
                            RetrofitConnection.H5.PAY_UPDATE_CARD = model.getData().get(key).getUrl();
                            break;
                    }
                }
            }
        });
    }
}
