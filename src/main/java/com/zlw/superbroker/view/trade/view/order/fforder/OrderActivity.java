/*
 * Shows an order screen for one instrument. It reads the order parameters from the launching
 * intent, checks the account's trade status, and keeps the latest, buy and sell price labels
 * current from two one-off requests plus the live price stream on rxBus. The three order buttons
 * and the pager stay in step: the market button goes with page 0, limit with page 1 and condition
 * with page 2. initData fills orderParams and digits, which setupView and every price callback
 * then read, so it must run first.
 */
package com.zlw.superbroker.view.trade.view.order.fforder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.InstrumentModel;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.price.view.search.SearchActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.adapter.OrderViewPagerAdapter;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;
import com.zlw.superbroker.view.widget.NoScrollViewPager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)//titlePanel
    TextView toolbarTitle;
    @Bind(R.id.price_text)//最新成交价  卖出价  买入价
    TextView priceText;
    @Bind(R.id.sell_price_text)
    TextView sellPriceText;
    @Bind(R.id.buy_price_text)
    TextView buyPriceText;
    @Bind(R.id.limit_order_button)//买卖-限价按钮
    Button limitOrderButton;
    @Bind(R.id.market_order_button)//买卖-市价按钮
    Button marketOrderButton;
    @Bind(R.id.condition_order_button)//买卖-条件单按钮
    Button conditionOrderButton;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewPager;
    /**
     * Decimal places passed to PriceFormatter for every price label. It is set once in initData,
     * and is 2 when the instrument is not in the cache.
     */
    int digits;

    /**
     * The parcelable read from the intent extra "data"; every other method assumes it is present.
     */
    private OrderModel orderParams;//下单参数
    private InstrumentModel instrument;//标的实例

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the label itself, so callers get the last formatted price shown, not a raw number.
     */
    public String getPriceText() {
        return priceText.getText().toString().trim();
    }

    public String getToolbarTitle() {
        return toolbarTitle.getText().toString().trim();
    }

    public OrderModel getOrderParams() {
        return orderParams;
    }

    /**
     * Null when the instrument id is not in TradeCache. digits already covers that case, but other
     * callers must check for it.
     */
    public InstrumentModel getInstrument() {
        return instrument;
    }

    public int getDigits() {
        return digits;
    }

    //释放-关闭Activity
    public void close() {
        // A public wrapper around finish() for callers outside the activity.
        finish();
    }

    /**
     * Needs a parcelable under the intent extra "data", otherwise getIid() throws. It fills
     * orderParams and digits, checks the account, requests the handicap and five prices, and then
     * subscribes to live prices. A screen opened by the account check does not stop the later
     * steps.
     */
    @Override
    public void initData() {
        //下单参数
        orderParams = getIntent().getParcelableExtra("data");
        //标的信息
        instrument = TradeCache.InstrumentCache.findInstrument(orderParams.getIid());
        //标的实例未获取到
        if (instrument == null) {
            // Example: an instrument missing from TradeCache falls back to 2, so a new price
            // arriving later is formatted with 2 digits.
            digits = 2;
        } else {
            digits = instrument.getDigits();
        }

        //检查账户状态
        checkAccountStatus();

        //获取品种详情信息：例如：最新成交价Last 手开
        PriceApi.getHandicap2(orderParams.getIid())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object data) {
                        // The handicap reply sets only the latest price label, and live updates
                        // may overwrite it later.
                        handleHandicap((HandicapModel) data);
                    }

                    public void handleHandicap(HandicapModel data) {
                        //标的品种最新价
                        setTextData(priceText,
                                PriceFormatter.format(
                                        data.getNewPrice(),
                                        digits));
                    }
                });

        //获取买卖5档数据-同时更新买入价和卖出价
        PriceApi.getFivePrice2(orderParams.getIid())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object data) {
                        // Sets the buy label from bid1 and the sell label from ask1, the same
                        // fields that live updates use.
                        handleFivePrice((FivePriceModel) data);
                    }

                    public void handleFivePrice(FivePriceModel data) {
                        //买入最优价=买1档的价格
                        setTextData(buyPriceText,
                                PriceFormatter.format(
                                        data.getBid1(),
                                        digits));
                        //卖出最低价=卖1档的价格
                        setTextData(sellPriceText,
                                PriceFormatter.format(
                                        data.getAsk1(),
                                        digits));
                    }
                });

        //消息订阅-实时更新-价格
        Subscription priceSubscription = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    // Every rxBus event arrives here on the main thread because of observeOn, so
                    // it filters first by type and then by code.
                    @Override
                    public void onNext(Object data) {

                        //行情数据属实
                        if (data instanceof MqPriceModel) {

                            // Prices whose code differs from the order's iid are ignored;
                            // TextUtils.equals counts two nulls as equal.
                            MqPriceModel priceModel = (MqPriceModel) data;
                            //当期品种匹配
                            if (TextUtils.equals(priceModel.getCode(), orderParams.getIid())) {
                                //标的品种最新  成交价
                                setTextData(priceText,
                                        PriceFormatter.format(
                                                priceModel.getNew(),
                                                digits));
                                //买入最优价=买1档的价格
                                setTextData(buyPriceText,
                                        PriceFormatter.format(
                                                priceModel.getBid1(),
                                                digits));
                                //卖出最低价=卖1档的价格
                                setTextData(sellPriceText,
                                        PriceFormatter.format(
                                                priceModel.getAsk1(),
                                                digits));
                            }
                        }
                    }
                });
        // Kept with the activity's other subscriptions rather than held in a field.
        subscriptions.add(priceSubscription);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(orderParams.getName());
        // Selects the market button before the adapter is attached, matching the pager's starting
        // page 0.
        selectTab(0);
        viewPager.setAdapter(new OrderViewPagerAdapter(getSupportFragmentManager()));
        viewPager.setNoScroll(true);

        //条件单
        if (orderParams.getConditionDetail() != null) {
            // Example: an order model with a condition detail opens on page 2 with the condition
            // button selected; without one, it stays on the market page.
            viewPager.setCurrentItem(2);
            selectTab(2);
        }
    }

    private void checkAccountStatus() {
        int tradeStatus = AuthManager.getTradeStatus();
        // Only statuses 3, 4 and 5 act; any other value leaves the screen as it is.
        switch (tradeStatus) {
            case 3:
                startActivity(new Intent(this, OpenAccountActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, SettingTradePwdActivity.class));
                break;
            case 5:
                // The dialog appears only when TradePwdChecker.check() returns true, and
                // cancelling it closes this activity.
                if (TradePwdChecker.check()) {
                    showDialogFragment(DialogFactory.createInputTradePwdDialog(new InputTradePwdDialogFragment.OnTradePwdListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }));
                }
                break;
        }
    }

    //买卖-限价或市价按钮的切换
    private void selectTab(int index) {
        // The index matches the pager page: 0 selects only the market button, 1 only the limit
        // button and 2 only the condition button, and other indexes change nothing.
        switch (index) {
            case 0:
                limitOrderButton.setSelected(false);//限价
                marketOrderButton.setSelected(true);//市价
                conditionOrderButton.setSelected(false);//条件单
                break;
            case 1:
                limitOrderButton.setSelected(true);
                marketOrderButton.setSelected(false);
                conditionOrderButton.setSelected(false);
                break;
            case 2:
                limitOrderButton.setSelected(false);
                marketOrderButton.setSelected(false);
                conditionOrderButton.setSelected(true);
                break;
        }
    }

    @OnClick({R.id.search_button,//搜索
            R.id.toolbar_back,//返回
            R.id.market_order_button,//市价下单
            R.id.limit_order_button,//限价下单
            R.id.condition_order_button})//条件单
    public void onClick(View v) {
        // Each order button sets its tab and the same pager index; for example, the limit button
        // selects tab 1 and shows page 1.
        switch (v.getId()) {
            case R.id.search_button:
                // Opens search without passing this order's data.
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.market_order_button:
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.limit_order_button:
                selectTab(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.condition_order_button:
                selectTab(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
