/*
 * Foreign-exchange order screen whose mode, 1 to 5, comes from the launching intent and decides
 * which action rows, account buttons and content fragment appear. initData reads the intent, picks
 * the trading account and lays out the mode. It then loads the variety and asks the presenter for
 * tick price, balance and cross data, and the presenter callbacks fill the views and the
 * class-level OrderContext. Throttled taps pass an auth and trade-password check and are posted to
 * rxBus as an OrderEvent, while bus events switch the mode or push live prices. finishWithResult
 * publishes a changed account before the screen closes.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.VarietyBeanModel;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.model.ForeignPriceModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceModel;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.GetPointValResultModel;
import com.zlw.superbroker.data.trade.model.message.CommMessageModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignChangeSymModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPositionModel;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userauth.view.fragment.DummyAccountlFragment;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.price.view.search.SearchActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponentImpl;
import com.zlw.superbroker.view.trade.view.order.feorder.event.ActionCode;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderEvent;
import com.zlw.superbroker.view.trade.view.order.feorder.state.OrderContext;
import com.zlw.superbroker.view.trade.view.order.feorder.state.PendingOrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.state.PositionOrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.ForeignOrderView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding.view.RxView;

/**
 * 描述:外汇下单
 */
public class FeOrderActivity extends LoadDataMvpActivity<FePendOrderPresenter, FeOrderComponent>
        implements ForeignOrderView {

    /**
     * These fields are filled by the view binder, and each id must exist in activity_fe_order or
     * binding fails.
     */
    @Bind(R.id.toolbar_back)
    ImageButton toolbarBack;
    @Bind(R.id.bt_senior_acc)
    Button btSeniorAcc;
    @Bind(R.id.bt_standard_acc)
    Button btStandardAcc;
    @Bind(R.id.bt_mini_acc)
    Button btMiniAcc;
    @Bind(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @Bind(R.id.iv_acc_icon)
    ImageView ivAccIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_balance_title)
    TextView tvBalanceTitle;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_margin_title)
    TextView tvMarginTitle;
    @Bind(R.id.tv_margin)
    TextView tvMargin;
    @Bind(R.id.rl_fe_acc_content)
    RelativeLayout rlFeAccContent;
    @Bind(R.id.v_line_top)
    View vLineTop;
    @Bind(R.id.tv_sym_title)
    TextView tvSymTitle;
    @Bind(R.id.tv_cn_title)
    TextView tvCnTitle;
    @Bind(R.id.iv_search_fe)
    ImageView ivSearchFe;
    @Bind(R.id.tv_buy_title)
    TextView tvBuyTitle;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.ll_buy)
    LinearLayout llBuy;
    @Bind(R.id.tv_sell_title)
    TextView tvSellTitle;
    @Bind(R.id.tv_sell)
    TextView tvSell;
    @Bind(R.id.ll_sell)
    LinearLayout llSell;
    @Bind(R.id.tv_diff_title)
    TextView tvDiffTitle;
    @Bind(R.id.tv_diff)
    TextView tvDiff;
    @Bind(R.id.ll_diff)
    LinearLayout llDiff;
    @Bind(R.id.rl_buy_sell_spr)
    LinearLayout rlBuySellSpr;
    @Bind(R.id.tv_order_mess_type)
    TextView tvOrderMessType;
    @Bind(R.id.tv_volume_title)
    TextView tvVolumeTitle;
    @Bind(R.id.tv_volume)
    TextView tvVolume;
    @Bind(R.id.ll_volume)
    LinearLayout llVolume;
    @Bind(R.id.tv_direction_title)
    TextView tvDirectionTitle;
    @Bind(R.id.tv_direction)
    TextView tvDirection;
    @Bind(R.id.ll_direction)
    LinearLayout llDirection;
    @Bind(R.id.ll_order_mess)
    LinearLayout llOrderMess;
    @Bind(R.id.activity_fe_order)
    RelativeLayout activityFeOrder;
    @Bind(R.id.buy_layout)
    RelativeLayout buyLayout;
    @Bind(R.id.sell_layout)
    RelativeLayout sellLayout;
    @Bind(R.id.ll_buy_sell_pend)
    LinearLayout llBuySellPend;
    @Bind(R.id.ll_buy_sell_market_price)
    LinearLayout llBuySellMarketPrice;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_buy_value)
    TextView tvBuyValue;
    @Bind(R.id.tv_sell_value)
    TextView tvSellValue;
    @Bind(R.id.rl_empty_view)
    RelativeLayout emptyView;
    @Bind(R.id.ll_close_position)
    RelativeLayout llClosePosition;
    @Bind(R.id.tv_close_position_market_price)
    TextView tvClosePositionPrice;

    /**
     * Screen mode: 1 is a market order, 2 reuses mode 1's intent extras and shows the spread row
     * and confirm button, 3 edits a pending order, 4 edits stop-loss and take-profit, and 5 closes
     * positions. It is set from the intent and replaced by ActionCode events arriving on the bus.
     */
    public int orderType;
    /**
     * Id of the selected trading account; it is 0 when AuthManager has no account of the chosen
     * type, in which case the empty view is shown.
     */
    public int accountId;
    public String instrumentId;
    public double buyValue,
            sellValue;
    public ForeignTickPriceModel tickPrice;
    /**
     * Filled only in mode 5, from the position cache for instrumentId.
     */
    public List<ForeignPositionModel> positions;
    public VarietyBeanModel variety;
    public String cnName;
    /**
     * selectedAccount and initialAccount hold account type codes (1000, 1001, 1002), not ids, and
     * finishWithResult compares the two to decide whether the account changed. userId is the
     * global account id read at the latest selectAccount call.
     */
    private int userId, selectedAccount, initialAccount;

    /**
     * Created on the first post and reused for every later one; see sendOrderAction.
     */
    private OrderEvent orderAction;
    public String orderTitle;
    public List<ForeignPriceModel> priceList;
    public String orderRef;

    /**
     * Click kinds recorded in clickType and passed to checkAccountAndProceed. They are separate
     * from the mode numbers in orderType, even though the values 3 and 4 coincide.
     */
    private final int TYPE_BUY = 1;
    private final int TYPE_SELL = 2;
    private final int TYPE_CONFIRM = 3;
    private final int TYPE_CLOSE = 4;
    private int clickType = -1;


    /**
     * Mode 1 launcher. The action codes written by the four factories (1, 3, 4, 5) must match the
     * cases in parseIntent, which falls back to 1 when the extra is absent.
     */
    public static Intent createIntent(Context context, String instrumentId, boolean isBuy) {
        Intent intent = new Intent(context, FeOrderActivity.class);
        intent.putExtra(AppConfig.IntentExtras.ACTION_TYPE, 1);
        intent.putExtra(AppConfig.OrderDefaults.INSTRUMENT_ID, instrumentId);
        intent.putExtra(AppConfig.OrderDefaults.IS_BUY, isBuy);
        return intent;
    }

    /**
     * Mode 3: the pending order travels as a Parcelable extra, and parseIntent reads its
     * instrument and direction from it.
     */
    public static Intent createIntent(Context context, ForeignPendingModel foreignPendingModel) {
        Intent intent = new Intent(context, FeOrderActivity.class);
        intent.putExtra(AppConfig.IntentExtras.ACTION_TYPE, 3);
        intent.putExtra(AppConfig.OrderDefaults.PENDING_MODEL, foreignPendingModel);
        return intent;
    }

    /**
     * Mode 4: the position is parcelled, and its side gives the direction.
     */
    public static Intent createIntent(Context context, ForeignPositionModel foreignPositionModel) {
        Intent intent = new Intent(context, FeOrderActivity.class);
        intent.putExtra(AppConfig.IntentExtras.ACTION_TYPE, 4);
        intent.putExtra(AppConfig.OrderDefaults.POSITION_MODEL, foreignPositionModel);
        return intent;
    }


    /**
     * Mode 5: only the instrument and the order reference are sent; positions are looked up in the
     * cache when the screen starts.
     */
    public static Intent createIntent(Context context, String instrumentId, String orderRef) {
        Intent intent = new Intent(context, FeOrderActivity.class);
        intent.putExtra(AppConfig.IntentExtras.ACTION_TYPE, 5);
        intent.putExtra(AppConfig.OrderDefaults.INSTRUMENT_ID, instrumentId);
        intent.putExtra(AppConfig.OrderDefaults.ORDER_REF, orderRef);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fe_order;
    }


    /**
     * Order matters here. parseIntent sets orderType and instrumentId, which selectAccount needs
     * for its variety check. selectAccount sets accountId before loadVariety requests the balance
     * for it. updateViewForType runs before any price arrives, so only the rows for the mode are
     * visible.
     */
    @Override
    public void initData() {
        parseIntent();
        // Starts on the account type of the globally current account id. Because selectedAccount
        // is still 0 at this point, the first selectAccount call always enters its branch for a
        // known type.
        initialAccount = AuthManager.getAccountType(AppConfig.currentAid);
        selectAccount(initialAccount);
        updateViewForType(orderType);
        loadVariety();
        subscribePrices();
    }

    /**
     * Reads the instrument's variety for the global account from the cache, and it must be
     * present, since getCn and showSymbolTitle dereference it. OrderContext.digits is read only
     * after applyVariety has run, and the three presenter requests answer asynchronously through
     * the view callbacks. showLoading3 also reruns this method.
     */
    private void loadVariety() {
        //加载variety
        variety = TradeCache.varietyCache.findVariety(AppConfig.currentAid, instrumentId);
        OrderContext.applyVariety(variety);
        presenter.setDecimalPlaces(OrderContext.digits);
        cnName = variety.getCn();
        showSymbolTitle();
        presenter.loadLastTickPrice(OrderContext.getDisplaySymbol());
        presenter.loadBalance(accountId);
        presenter.loadDirectCross();
    }

    /**
     * Shows the Chinese name with 兑 replaced by a slash, so a name A兑B reads A/B, and shows the
     * symbol in parentheses beside it. A null name or symbol leaves that text view untouched, and
     * cnName itself is overwritten with the replaced form.
     */
    private void showSymbolTitle() {
        if (cnName != null) {
            if (cnName.contains("兑")) {
                cnName = cnName.replace("兑", "/");
                tvSymTitle.setText(cnName);
            } else {
                tvSymTitle.setText(cnName);
            }
        }
        if (variety.getSym() != null) {
            tvCnTitle.setText("(" + variety.getSym() + ")");
        }
    }

    /**
     * Listens on rxBus on the main thread, since every branch updates views. An ActionCode
     * switches the mode and lays out the screen again without replacing the fragment. A price
     * event is applied only when its code equals instrumentId, so quotes for other instruments are
     * ignored.
     */
    private void subscribePrices() {
        Subscription wsSubscription = rxBus.toObservable().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object event) {
                        if (event instanceof ActionCode) {
                            ActionCode action = ((ActionCode) event);
                            orderType = action.code;
                            updateViewForType(orderType);
                        } else if (event instanceof MqForeignPriceModel) {
                            MqForeignPriceModel itemData = (MqForeignPriceModel) event;
                            if (itemData != null && instrumentId.equals(itemData.getCode())) {
                                updatePrices(itemData.getBuyPrice(), itemData.getSellPrice(), itemData.getCode());
                            }
                        } else if (event instanceof ForeignUpdPositionModel) {
                            ForeignUpdPositionModel itemData = (ForeignUpdPositionModel) event;
                            if (itemData == null) return;
                            if (orderType == 5) {
                            }
                        }
                    }
                });

        addSubscription(wsSubscription);
    }

    /**
     * Fills instrumentId and the direction for the chosen mode, then writes both to OrderContext.
     * isBuy starts true and stays true when a pending order or position has a null direction, and
     * also in mode 5, which reads no direction. An unknown action code matches no case and leaves
     * instrumentId null before setCurrency runs.
     */
    private void parseIntent() {
        //Intent Extras
        Intent intent = getIntent();
        orderType = intent.getIntExtra(AppConfig.IntentExtras.ACTION_TYPE, 1);
        boolean isBuy = true;
        switch (orderType) {
            case 1://下单 进场
            case 2:
                instrumentId = intent.getStringExtra(AppConfig.OrderDefaults.INSTRUMENT_ID);
                isBuy = intent.getBooleanExtra(AppConfig.OrderDefaults.IS_BUY, true);
                break;
            case 3://修改挂单
                // getParcelableExtra returns null when the extra is missing, and the next line
                // would then throw, so mode 3 requires the pending model.
                ForeignPendingModel foreignPendingModel = intent.getParcelableExtra(AppConfig.OrderDefaults.PENDING_MODEL);
                instrumentId = foreignPendingModel.getInstrumentId();
                if (foreignPendingModel.getDirect() != null)
                    isBuy = foreignPendingModel.getDirect().equals(AppConfig.OrderDefaults.BUY_DIRECTION) ? true : false;
                // The pending order's fields go into PendingOrderState, which updateViewForType
                // reads for the volume shown in mode 3.
                PendingOrderState.populate(foreignPendingModel);
                break;
            case 4://修改止盈止损
                ForeignPositionModel foreignPositionModel = intent.getParcelableExtra(AppConfig.OrderDefaults.POSITION_MODEL);
                instrumentId = foreignPositionModel.getIid();
                if (foreignPositionModel.getSide() != null)
                    isBuy = foreignPositionModel.getSide().equals(AppConfig.OrderDefaults.BUY_DIRECTION) ? true : false;
                // Likewise, PositionOrderState supplies volume3 for mode 4.
                PositionOrderState.populate(foreignPositionModel);
                break;
            case 5://清仓
                instrumentId = intent.getStringExtra(AppConfig.OrderDefaults.INSTRUMENT_ID);
                // Every cached position on this instrument, read once when the screen starts.
                positions = TradeCache.foreignPositionCache.getForeignPositionsByInstrument(instrumentId);
                orderRef = intent.getStringExtra(AppConfig.OrderDefaults.ORDER_REF);
                break;
        }

        OrderContext.setCurrency(instrumentId);
        // setEnabled carries the direction, true for buy and false for sell, as tvDirection's text
        // shows in modes 3 to 5.
        OrderContext.setEnabled(isBuy);
    }

    /**
     * Shows the nickname, or the user name when the nickname is empty (getNickName must not return
     * null), then subscribes to the four order controls. throttleFirst passes the first click and
     * drops the rest for one second; for example, taps at 0.0 s, 0.4 s and 1.2 s yield two events.
     * Each event records its kind in clickType and goes through checkAccountAndProceed.
     */
    @Override
    public void setupView() {
        String tvName_str = !AuthManager.getNickName().equals("") ? AuthManager.getNickName() : AuthManager.getUserName();
        tvName.setText(tvName_str);
        //外汇下单  市价下单 点击限制
        //重点这里使用的事RxJava 解决按钮连续点击问题，还可以解决暴力点击问题
        RxView.clicks(buyLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                // RxView.clicks emits null Void items, so this cast cannot fail.
                onClick((Void) o);
            }

            public void onClick(Void aVoid) {
                clickType = TYPE_BUY;
                Log.d(tag, "buyLayout onNext: ");
                checkAccountAndProceed(clickType);
            }
        });

        RxView.clicks(sellLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                onClick((Void) o);
            }

            public void onClick(Void aVoid) {
                clickType = TYPE_SELL;
                Log.d(tag, "sellLayout onNext: ");
                checkAccountAndProceed(clickType);
            }
        });

        RxView.clicks(tvConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                onClick((Void) o);
            }

            public void onClick(Void aVoid) {
                clickType = TYPE_CONFIRM;
                Log.d(tag, "tvConfirm onNext: ");
                checkAccountAndProceed(clickType);
            }
        });


        //清仓
        RxView.clicks(llClosePosition).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                onClick((Void) o);
            }

            public void onClick(Void aVoid) {
                clickType = TYPE_CLOSE;
                Log.d(tag, "llClosePosition onNext: ");
                checkAccountAndProceed(clickType);
            }
        });
    }

    /**
     * Disabled views receive no clicks, so the throttled subscriptions from setupView stop
     * emitting until these controls are enabled again.
     */
    public void onRequestStart() {
        buyLayout.setEnabled(false);
        sellLayout.setEnabled(false);
        tvConfirm.setEnabled(false);
        llClosePosition.setEnabled(false);
    }

    /**
     * Keeps the latest tick and seeds OrderContext's buy and sell prices. It then replaces the
     * content fragment for the current mode and refreshes the price texts. Every call creates and
     * commits a fresh fragment.
     */
    @Override
    public void setFePrice(ForeignTickPriceModel ftp) {
        tickPrice = ftp;
        buyValue = computeDiff(ftp.getBuyPrice(), ftp.getBuyPrice(), ftp.getCode());
        sellValue = ftp.getSellPrice();

        OrderContext.setBuyPrice(computeDiff(ftp.getBuyPrice(), ftp.getBuyPrice(), ftp.getCode()));
        OrderContext.setSellPrice(ftp.getSellPrice());

        switchFragment(orderType);
        updatePrices(ftp.getBuyPrice(), ftp.getSellPrice(), ftp.getCode());
    }

    /**
     * Balance callback: stores bal and lever in OrderContext and shows fbal and the ratio. It then
     * requests the point value for the same account and instrument, which returns through
     * setPointVal.
     */
    @Override
    public void setBalance(ForeignBalanceModel.BalanceEntity balance) {
        OrderContext.setMarketAsk(balance.getBal());
        OrderContext.setLeverage(balance.getLever());
        OrderContext.setBalanceEntity(balance);
        showBalance(balance.getFbal(), balance.getRatio());
        //获取可用点价值
        presenter.loadPointValue(accountId, instrumentId);
    }


    /**
     * The balance is shown with two decimals, and margin is a fraction shown as a percentage, so
     * 0.1234 becomes "12.34%".
     */
    private void showBalance(double balance, double margin) {
        tvBalance.setText(PriceFormatter.format(balance, 2));
        tvMargin.setText(PriceFormatter.format(margin * 100, 2) + "%");
    }

    /**
     * Used both for the first tick and for live bus quotes. The point count from ForeignPointUtils
     * (called with sell before buy) goes to OrderContext.setOrderType and into tvDiff as a whole
     * number. The displayed buy price is computeDiff of the quote rather than the raw buy price.
     * Both price rows, tvBuy/tvSell and tvBuyValue/tvSellValue, show the same strings at the
     * variety's digits.
     */
    private void updatePrices(double buyPriceDb, double sellPriceDb, String fiCode) {
        int point = ForeignPointUtils.getPoint(fiCode, sellPriceDb, buyPriceDb);
        OrderContext.setOrderType(point);
        double diffValue = computeDiff(buyPriceDb, sellPriceDb, fiCode);
        setTextData(tvDiff, String.valueOf(point));
        String buyPrice = formatPrice(diffValue);
        String sellPrice = formatPrice(sellPriceDb);
        setTextData(tvBuy, buyPrice);
        setTextData(tvSell, sellPrice);
        setTextData(tvBuyValue, buyPrice);
        setTextData(tvSellValue, sellPrice);
    }

    /**
     * Alternate price callback that stores both prices in OrderContext and refreshes its current
     * price without touching the views or the fragment.
     */
    @Override
    public void setFeLastTickPriceForMaxToOrder(ForeignTickPriceModel ftp) {
        OrderContext.setPrices(ftp.getBuyPrice(), ftp.getSellPrice());
        OrderContext.refreshCurrentPrice();
    }

    @Override
    public void setForeignMarket(List<ForeignPriceModel> foreignMarket) {
        this.priceList = foreignMarket;
    }


    /**
     * Shows the rows for a mode. Mode 1 shows only market buy and sell; mode 2 shows the spread
     * row and confirm. Modes 3 and 4 show the spread row, the order info with title, volume and
     * direction, and confirm, and they lock the account buttons. Mode 5 shows the spread row and
     * the close-position button and also locks the account buttons. Other values change nothing,
     * and nothing in this class re-enables the account buttons.
     */
    private void updateViewForType(int type) {
        switch (type) {
            case 1://下单 进场
                rlBuySellSpr.setVisibility(View.GONE);
                llOrderMess.setVisibility(View.GONE);
                llBuySellMarketPrice.setVisibility(View.VISIBLE);
                llBuySellPend.setVisibility(View.GONE);
                llClosePosition.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;
            case 2:
                rlBuySellSpr.setVisibility(View.VISIBLE);
                llOrderMess.setVisibility(View.GONE);
                llBuySellMarketPrice.setVisibility(View.GONE);
                llBuySellPend.setVisibility(View.GONE);
                llClosePosition.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                break;
            case 3://修改挂单 确定
                orderTitle = getString(R.string.update_pending);

                rlBuySellSpr.setVisibility(View.VISIBLE);
                llOrderMess.setVisibility(View.VISIBLE);
                llBuySellMarketPrice.setVisibility(View.GONE);
                llBuySellPend.setVisibility(View.GONE);
                llClosePosition.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvOrderMessType.setText(orderTitle);
                // Read from PendingOrderState, which only parseIntent fills, in mode 3.
                tvVolume.setText(String.valueOf(PendingOrderState.volume2));
                tvDirection.setText(OrderContext.enabled ? getString(R.string.buy) : getString(R.string.sell));
                //禁止选中账户
                disableAccountButtons();
                break;
            case 4://更新持仓 修改止盈止损
                orderTitle = getString(R.string.update_stop_loss_profit);

                rlBuySellSpr.setVisibility(View.VISIBLE);
                llOrderMess.setVisibility(View.VISIBLE);
                llBuySellMarketPrice.setVisibility(View.GONE);
                llBuySellPend.setVisibility(View.GONE);
                llClosePosition.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvOrderMessType.setText(orderTitle);
                tvVolume.setText(String.valueOf(PositionOrderState.volume3));
                tvDirection.setText(OrderContext.enabled ? getString(R.string.buy) : getString(R.string.sell));
                //禁止选中账户
                disableAccountButtons();
                break;

            case 5://平全部仓
                rlBuySellSpr.setVisibility(View.VISIBLE);
                llOrderMess.setVisibility(View.GONE);
                tvOrderMessType.setText(getString(R.string.close_position));
                llBuySellMarketPrice.setVisibility(View.GONE);
                llBuySellPend.setVisibility(View.GONE);
                llClosePosition.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                tvDirection.setText(OrderContext.enabled ? getString(R.string.buy) : getString(R.string.sell));
                //禁止选中账户
                disableAccountButtons();
                break;
        }
    }

    private void disableAccountButtons() {
        btMiniAcc.setEnabled(false);
        btSeniorAcc.setEnabled(false);
        btStandardAcc.setEnabled(false);
    }

    /**
     * Handles the ids wired by the binder. The account buttons map to the type codes 1000 senior,
     * 1002 standard and 1001 mini used by selectAccount. Back finishes without finishWithResult,
     * so an account changed on this screen is not published.
     */
    @OnClick({R.id.toolbar_back,
            R.id.bt_senior_acc,
            R.id.bt_standard_acc,
            R.id.bt_mini_acc,
            R.id.iv_search_fe,
            R.id.tv_empty_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                FeOrderActivity.this.finish();
                break;
            case R.id.bt_senior_acc:
                selectAccount(1000);
                break;
            case R.id.bt_standard_acc:
                selectAccount(1002);
                break;
            case R.id.bt_mini_acc:
                selectAccount(1001);
                break;
            case R.id.iv_search_fe:
                startActivity(new Intent(FeOrderActivity.this, SearchActivity.class));
                break;
            case R.id.tv_empty_link:
                startActivity(ActivityIntents.browserIntent(getContext(), getString(R.string.app_name), "https://www.company.example/"));
                break;
        }
    }

    /**
     * Gate for every order control. Auth status 3 opens account opening, 4 opens trade-password
     * setup, and 5 either asks for the trade password or runs the action. Any other status does
     * nothing. Only onClose is handled on the password dialog, and closing it finishes the screen;
     * the requested action is not run from that path.
     */
    public void checkAccountAndProceed(final int actionType) {
        switch (AuthManager.getAuthStatus()) {
            case 3:
                startActivity(new Intent(FeOrderActivity.this, OpenAccountActivity.class));
                break;
            case 4:
                startActivity(new Intent(FeOrderActivity.this, SettingTradePwdActivity.class));
                break;
            case 5:
                if (TradePwdChecker.needsPwdInput()) {
                    showDialogFragment(DialogFactory.createInputTradePwdDialog(new InputTradePwdDialogFragment.OnTradePwdListener() {
                        @Override
                        public void onClose() {
                            FeOrderActivity.this.finish();
                        }
                    }));
                } else {
                    handleAction(actionType);
                }
                break;
        }
    }

    /**
     * Runs a click only if it fits the mode: buy and sell act only in mode 1, confirm maps modes
     * 2, 3 and 4 to an event of the same number, and close acts only in mode 5. Anything else is
     * dropped silently. Market buy and sell differ only in the direction written to OrderContext
     * before the event is posted.
     */
    private void handleAction(int actionType) {
        switch (actionType) {
            case TYPE_BUY:
                if (orderType == 1) {
                    OrderContext.setEnabled(true);
                    sendOrderAction(TYPE_BUY);
                }
                break;
            case TYPE_SELL:
                if (orderType == 1) {
                    OrderContext.setEnabled(false);
                    sendOrderAction(TYPE_BUY);
                }
                break;
            case TYPE_CONFIRM:
                switch (orderType) {
                    case 3:
                        sendOrderAction(3);
                        break;
                    case 4:
                        sendOrderAction(4);
                        break;
                    case 2:
                        sendOrderAction(2);
                        break;
                }
                break;
            case TYPE_CLOSE:
                if (orderType == 5) {
                    sendOrderAction(5);
                }
                break;
        }
    }

    /**
     * Picks the content fragment for a mode and replaces whatever is in fl_fe_order_content; an
     * unmatched mode gets a DummyAccountlFragment. It is called from setFePrice, so a mode change
     * through ActionCode does not swap the fragment by itself.
     */
    private void switchFragment(int type) {
        BaseFragment fragment = new DummyAccountlFragment();
        switch (type) {
            case 1://下单
            case 2:
                fragment = FeOrderActionFragment.newInstance();
                break;
            case 3://修改挂单
                fragment = UpdateFePendingFragment.subscribePrices();
                break;
            case 4:
                fragment = UpdateStopLossProfitFragment.newInstance();
                break;
            case 5://清仓
                fragment = FeClosePositionFragment.subscribePrices();
                break;
        }
        // commit is asynchronous, so the fragment is attached later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fe_order_content, fragment).commit();
    }

    //1000 senior 1002 standard 1001 mini
    private void selectAccount(int accountType) {
        // Switches account type only if it differs from selectedAccount, recording the global id
        // in userId first. With id 0 the button is selected, the empty view is shown and the type
        // is kept. With a real id the instrument must be tradable there, or both fields revert.
        // Example: senior (1000) is selected and the user taps mini while getAccountId(1001)
        // returns 0, giving selectedAccount 1001, accountId 0 and a visible empty view.
        // OrderContext.setCount receives the resulting accountId on every call, unknown types
        // included.
        userId = AppConfig.currentAid;
        String errMess = getString(R.string.no_trade_code);
        switch (accountType) {
            case 1001:
                if (selectedAccount != accountType) {
                    int previousAccountId = accountId, previousSelected = selectedAccount;
                    accountId = AuthManager.getAccountId(1001);
                    boolean isMiniVarietiesEmpty = TradeCache.varietyCache.containsVariety(accountId, instrumentId);
                    selectedAccount = accountType;
                    if (accountId != 0) {
                        // Here a true result from containsVariety means the instrument can be traded on
                        // this account. Otherwise a toast is shown and the button selection is
                        // left as it was.
                        if (isMiniVarietiesEmpty) {//mini account
                            btMiniAcc.setSelected(true);
                            btSeniorAcc.setSelected(false);
                            btStandardAcc.setSelected(false);
                            presenter.loadVarieties(accountId);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            showToast(String.format(errMess, instrumentId, getString(R.string.mini_account)));
                            // Reverting both fields keeps them in step, so finishWithResult does
                            // not see an account change that was refused.
                            accountId = previousAccountId;
                            selectedAccount = previousSelected;
                        }
                    } else {
                        btMiniAcc.setSelected(true);
                        btSeniorAcc.setSelected(false);
                        btStandardAcc.setSelected(false);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1000:
                if (selectedAccount != accountType) {
                    int previousAccountId = accountId, previousSelected = selectedAccount;
                    accountId = AuthManager.getAccountId(1000);
                    boolean isSeniorVarietiesEmpty = TradeCache.varietyCache.containsVariety(accountId, instrumentId);
                    selectedAccount = accountType;
                    if (accountId != 0) {
                        if (isSeniorVarietiesEmpty) {//senior account
                            btSeniorAcc.setSelected(true);
                            btStandardAcc.setSelected(false);
                            btMiniAcc.setSelected(false);
                            presenter.loadVarieties(accountId);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            showToast(String.format(errMess, instrumentId, getString(R.string.senior_account)));
                            accountId = previousAccountId;
                            selectedAccount = previousSelected;
                        }
                    } else {
                        btSeniorAcc.setSelected(true);
                        btStandardAcc.setSelected(false);
                        btMiniAcc.setSelected(false);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1002:
                if (selectedAccount != accountType) {
                    int previousAccountId = accountId, previousSelected = selectedAccount;
                    accountId = AuthManager.getAccountId(1002);
                    boolean isStandardVarietiesEmpty = TradeCache.varietyCache.containsVariety(accountId, instrumentId);
                    selectedAccount = accountType;
                    if (accountId != 0) {
                        if (isStandardVarietiesEmpty) {//standard account
                            btStandardAcc.setSelected(true);
                            btSeniorAcc.setSelected(false);
                            btMiniAcc.setSelected(false);
                            presenter.loadVarieties(accountId);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            showToast(String.format(errMess, instrumentId, getString(R.string.standard_account)));
                            accountId = previousAccountId;
                            selectedAccount = previousSelected;
                        }
                    } else {
                        btStandardAcc.setSelected(true);
                        btSeniorAcc.setSelected(false);
                        btMiniAcc.setSelected(false);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        OrderContext.setCount(accountId);
    }


    /**
     * Presenter callback that reloads the variety and issues the price, balance and cross requests
     * again.
     */
    @Override
    public void showLoading3() {
        loadVariety();
    }

    /**
     * One OrderEvent is created lazily and reused. Each post overwrites its type, so a subscriber
     * that keeps the object sees the latest type, not the one it was posted with.
     */
    private void sendOrderAction(int action) {
        if (null == orderAction) orderAction = new OrderEvent();
        orderAction.setType(action);
        rxBus.post(orderAction);
    }

    /**
     * Rounds to the variety's digits, so it must not run before loadVariety has set variety.
     */
    public String formatPrice(double value) {
        return PriceFormatter.format(value, variety.getDigits());
    }

    /**
     * direction must be non-null, and any value other than BUY_DIRECTION reads as sell.
     */
    public String getDirectionText(String direction) {
        return direction.equals(AppConfig.OrderDefaults.BUY_DIRECTION) ? getString(R.string.buy) : getString(R.string.sell);
    }

    //customized action click for order,pending,position

    public class ActionClickListener implements View.OnClickListener {

        /**
         * actionType (1 to 5) picks which presenter call onClick makes, and the constructor used
         * must match it. Fields a constructor does not set stay 0 or null; for example, the
         * symbol/price/bidPrice constructor leaves stopLoss at 0.
         */
        int actionType, accountId;
        double bidPrice, askPrice, stopLoss, takeProfit, price, stopPrice;
        long timestamp;
        String instrumentCode, direction,
                extraId,
                symbol;

        //new order click constructor
        public ActionClickListener(int actionType, int accountId, String instrumentCode,
                                   String direction, String extraId, double bidPrice,
                                   double askPrice, double stopLoss, double takeProfit) {
            // New order with bid and ask plus stop-loss and take-profit; with actionType 1,
            // onClick sends a timestamp of 0.
            this.actionType = actionType;
            this.accountId = accountId;
            this.instrumentCode = instrumentCode;
            this.direction = direction;
            this.extraId = extraId;
            this.bidPrice = bidPrice;
            this.askPrice = askPrice;
            this.stopLoss = stopLoss;
            this.takeProfit = takeProfit;
        }

        /**
         * Stop-price order that carries a timestamp; with actionType 2, stopPrice fills the slot
         * of placeOrder that the ask fills in case 1.
         */
        public ActionClickListener(int actionType, int accountId, String instrumentCode,
                                   String direction, String extraId, double bidPrice,
                                   double stopPrice, double stopLoss, double takeProfit,
                                   long timestamp) {
            this.actionType = actionType;
            this.accountId = accountId;
            this.instrumentCode = instrumentCode;
            this.direction = direction;
            this.extraId = extraId;
            this.bidPrice = bidPrice;
            this.stopPrice = stopPrice;
            this.stopLoss = stopLoss;
            this.takeProfit = takeProfit;
            this.timestamp = timestamp;
        }

        /**
         * Carries a price and a bid price for the cancelOrder call made in case 5.
         */
        public ActionClickListener(int actionType, int accountId, String symbol, double price, double bidPrice) {
            this.actionType = actionType;
            this.accountId = accountId;
            this.symbol = symbol;
            this.price = price;
            this.bidPrice = bidPrice;
        }

        /**
         * Carries the stop price, stop-loss, take-profit and timestamp for the submitOrder call
         * made in case 3.
         */
        public ActionClickListener(int actionType, int accountId, String symbol, double stopPrice, double stopLoss,
                                   double takeProfit, long timestamp) {
            this.actionType = actionType;
            this.accountId = accountId;
            this.symbol = symbol;
            this.stopPrice = stopPrice;
            this.stopLoss = stopLoss;
            this.takeProfit = takeProfit;
            this.timestamp = timestamp;
        }

        //position order modify click constructor
        public ActionClickListener(int accountId, String symbol, double stopLoss,
                                   double takeProfit) {
            // Fixed to action 4, so this constructor always leads to modifyOrder.
            this.actionType = 4;
            this.accountId = accountId;
            this.symbol = symbol;
            this.stopLoss = stopLoss;
            this.takeProfit = takeProfit;
        }

        /**
         * Dispatches on actionType alone, so a value outside 1 to 5 makes the click do nothing.
         */
        @Override
        public void onClick(View v) {
            switch (actionType) {
                case 1:
                    presenter.placeOrder(accountId, instrumentCode, direction, extraId, bidPrice,
                            askPrice, stopLoss, takeProfit, 0);
                    break;
                case 2:
                    presenter.placeOrder(accountId, instrumentCode, direction, extraId, bidPrice,
                            stopPrice, stopLoss, takeProfit, timestamp);
                    break;
                case 3:
                    presenter.submitOrder(accountId, symbol, stopPrice, stopLoss, takeProfit, timestamp);
                    break;
                case 4:
                    presenter.modifyOrder(accountId, symbol, stopLoss, takeProfit);
                    break;
                case 5:
                    presenter.cancelOrder(accountId, symbol, price, bidPrice);
                    break;
            }

        }
    }

    //算出diff的值
    public double computeDiff(double buyPriceDb, double sellPriceDb, String code) {
        // Takes the point count from ForeignPointUtils (sell price before buy in the argument
        // list). FormatUtils.addScaled then combines the sell price with that count at the
        // variety's digits, and updatePrices shows the result as the buy price. variety must
        // already be loaded.
        int point = ForeignPointUtils.getPoint(code, sellPriceDb, buyPriceDb);
        double sellPriceDbBei = FormatUtils.addScaled(sellPriceDb, point, variety.getDigits());
        return sellPriceDbBei;
    }

    /**
     * Both this method and showEmpty end the screen through finishWithResult, so a changed account
     * is published either way.
     */
    @Override
    public void hideLoading3() {
        finishWithResult();
    }

    @Override
    public void showEmpty() {
        finishWithResult();
    }

    /**
     * Accepted only for the business code "fe" and the currently selected account id, so a reply
     * for an account the user has since left is ignored; getBc must not return null.
     */
    @Override
    public void setPointVal(GetPointValResultModel pointValModel) {
        if (pointValModel.getBc().equals("fe")) {
            if (pointValModel.getAid() == accountId) {
                OrderContext.setMarketBid(pointValModel.getValue());
            }
        }
    }

    /**
     * Posts a CommMessageModel with the no-connection text as both arguments, then closes without
     * publishing an account change.
     */
    @Override
    public void setNoNetConnect() {
        Log.d("dev", "setNoNetConnect: ");
        rxBus.post(new CommMessageModel(getString(R.string.no_connect), getString(R.string.no_connect)));
        finish();
    }

    /**
     * Only a changed account is pushed back. The global account id and trade type are written
     * before switchTradeAccount, which also receives userId, the global id recorded in
     * selectAccount before this write. With no change the activity just finishes.
     */
    private void finishWithResult() {
        if (initialAccount != selectedAccount) {
            // account has changed, broadcast event
            AppConfig.currentAid = accountId;
            AppConfig.currentBc = "fe";
            switchTradeAccount(userId, AppConfig.currentAid);
            // Posted after AppConfig is updated, so listeners that read the globals see the new
            // account.
            rxBus.post(new ForeignChangeSymModel());
        }
        finish();
    }

    /**
     * Closes without publishing an account change.
     */
    @Override
    public void showRetry() {
        finish();
    }

    /**
     * Builds the component from the application component and this activity's module, then injects
     * this activity's members.
     */
    @Override
    public void initPresenter() {
        component = FeOrderComponentImpl.builder()
                .setNetworkModule(getApplicationComponent())
                .setAppModule(getActivityModule())
                .build();
        component.inject(this);
    }
}
