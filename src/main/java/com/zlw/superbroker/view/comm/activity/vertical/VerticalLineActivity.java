/*
 * Shows the charts for one instrument of an "ff" or "fe" market in portrait, with a vertical pager
 * of chart pages driven by a tag list. The screen also offers buy, sell and quick-order entries
 * and a line-drawing order panel. setupView needs the extras read by readIntentExtras and the
 * bound views, and the bus handler in initData uses the adapters that setupView creates. Events
 * from the app-wide bus move pages, show or hide the order panel, sync the buy/sell selection and
 * refresh the cached prices that submitOrder later uses. Flags shared through AppConfig
 * (paintLineClosed, lineDrawn, crosshairMode) decide what the back and order buttons do.
 */
package com.zlw.superbroker.view.comm.activity.vertical;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.event.ChangeIntervalEvent;
import com.zlw.superbroker.base.event.ClearOrderLine;
import com.zlw.superbroker.base.event.ConditionOrderConfirmEvent;
import com.zlw.superbroker.base.event.DownUpEvent;
import com.zlw.superbroker.base.event.DrawLine;
import com.zlw.superbroker.base.event.FinishEvent;
import com.zlw.superbroker.base.event.GetConditionEvent;
import com.zlw.superbroker.base.event.MessageEvent;
import com.zlw.superbroker.base.event.OrderDirect;
import com.zlw.superbroker.base.event.OrderLineEvent;
import com.zlw.superbroker.base.event.OrderVolume;
import com.zlw.superbroker.base.event.ShowMessage;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.auth.model.FfFTResult;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.ForeignTickPriceListModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.comm.activity.vertical.adapter.TagRecyclerAdapter;
import com.zlw.superbroker.view.comm.activity.vertical.adapter.VerticalViewpagerAdapter;
import com.zlw.superbroker.view.me.view.setting.KLineSettingActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.view.LightOrderActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;
import com.zlw.superbroker.view.widget.NoScrollVerticalViewPager;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 竖屏
 */
public class VerticalLineActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.imb_order)
    ImageButton imbOrder;
    @Bind(R.id.imb_title_right)
    ImageButton imbSet;
    @Bind(R.id.vertical_viewpager)
    NoScrollVerticalViewPager verticalViewpager;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.buy_layout)
    RelativeLayout buyLayout;
    @Bind(R.id.stop_profit_layout)
    RelativeLayout stopProfitLayout;
    @Bind(R.id.optional_layout)
    RelativeLayout optionalLayout;
    @Bind(R.id.layout_order)
    LinearLayout layoutOrder;
    @Bind(R.id.btn_order_buy)
    Button btnOrderBuy;
    @Bind(R.id.btn_order_sell)
    Button btnOrderSell;
    @Bind(R.id.et_volume)
    EditText etVolume;
    @Bind(R.id.btn_order_cancel)
    Button btnOrderCancel;
    @Bind(R.id.btn_order_affirm)
    Button btnOrderAffirm;
    @Bind(R.id.quick_text)
    TextView quickText;
    @Bind(R.id.buy_text)
    TextView buyText;
    @Bind(R.id.sell_text)
    TextView sellText;
    /**
     * Chart interval taken from the market's AppConfig setting; it stays 0 when the market is
     * neither ff nor fe.
     */
    private long interval;
    private String code;
    private String title;
    /**
     * Passed unchanged to the landscape chart intent.
     */
    private int chartType = 0;
    private String marketType;
    private String pid;

    /**
     * Latest fe quotes, first filled by loadFePrice and then by MqForeignPriceModel events, which
     * only overwrite them with positive values.
     */
    private double feBuyPrice;
    private double feSellPrice;
    /**
     * Latest ff price from loadFfPrice and MqPriceModel events; submitOrder reads it for light
     * orders.
     */
    private double ffPrice;
    /**
     * Page index matching the interval at start; onStop compares the selected tag against it.
     */
    private int savedPosition;
    /**
     * Number of chart pages and the upper bound for DownUpEvent paging; it stays 0 for an unknown
     * market, so paging forward never moves.
     */
    private int tabCount;
    /**
     * Page the pager shows, kept in step by tag taps, page swipes and bus events.
     */
    private int currentPage;
    private boolean showGuide;
    /**
     * True while line-drawing order mode is on; imb_order sets it and resetOrderState clears it.
     */
    private boolean orderEditing;
    TagRecyclerAdapter tagAdapter;
    VerticalViewpagerAdapter viewpagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vertical_line;
    }

    @Override
    public void readIntentExtras() {
        // The bc extra selects the market, and the market in turn selects which AppConfig interval
        // is converted.
        code = getIntent().getStringExtra("code");
        pid = getIntent().getStringExtra("pid");
        title = getIntent().getStringExtra("title");
        chartType = getIntent().getIntExtra("type", 0);
        marketType = getIntent().getStringExtra("bc");
        if ("ff".equals(marketType)) {
            interval = IntervalUtils.toInterval(AppConfig.ffInterval);
        } else if ("fe".equals(marketType)) {
            interval = IntervalUtils.toInterval(AppConfig.feInterval);
        }
        // If the activity starts already in landscape, it opens the horizontal chart with the same
        // instrument and interval; this screen itself stays open.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Intent intent = ActivityIntents.horizontalLineIntent(this, title, marketType, code, pid, interval, chartType, true);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts a FinishEvent of type 1. This screen's own bus handler only finishes
        // on type 0, so it does not close itself.
        FinishEvent finishEvent = new FinishEvent();
        finishEvent.setType(1);
        appComponent.post(finishEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Stores the selected tag as the market's interval setting and broadcasts it when the
            // selection differs from savedPosition, or whenever the last tag is selected. For
            // example, savedPosition 2 and selection 4 update the interval and post position 4.
            // The catch swallows any failure, including a null tagAdapter when setupView never
            // ran.
            int position = tagAdapter.getSelectedIndex();
            if (savedPosition != position || position == tagAdapter.getItemCount() - 1) {
                if ("ff".equals(marketType)) {
                    AppConfig.ffInterval = IntervalUtils.getIntervalSetting(marketType, position);
                } else if ("fe".equals(marketType)) {
                    AppConfig.feInterval = IntervalUtils.getIntervalSetting(marketType, position);
                }
                ChangeIntervalEvent changeIntervalEvent = new ChangeIntervalEvent();
                changeIntervalEvent.setPosition(position);
                appComponent.post(changeIntervalEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // The guide opens only for ff and only while the flag is set; the flag is cleared right
        // after the guide is launched, so later visits skip it.
        loadGuideFlag();
        if (showGuide && "ff".equals(marketType)) {
            Intent intent = new Intent(VerticalLineActivity.this, DrawOrderLineGuideActivity.class);
            startActivity(intent);
            saveGuideFlag(false);
        }
        // Loads an initial price so a light order has a price before any push event arrives.
        loadPriceByMarket(marketType);
        addSubscription(appComponent.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        if (obj instanceof DownUpEvent) {
                            // Type 1 moves one page forward and any other type moves one page
                            // back, clamped to 0..tabCount-1. For example, with 5 tabs and page 4
                            // showing, a forward event does nothing.
                            if (((DownUpEvent) obj).getType() == 1) {
                                if ((currentPage + 1) < tabCount) {
                                    currentPage = currentPage + 1;
                                    tagAdapter.setIndex(currentPage);
                                    verticalViewpager.setCurrentItem(currentPage);
                                }
                            } else {
                                if ((currentPage - 1) > -1) {
                                    currentPage = currentPage - 1;
                                    tagAdapter.setIndex(currentPage);
                                    verticalViewpager.setCurrentItem(currentPage);
                                }
                            }
                        } else if (obj instanceof ChangeIntervalEvent) {
                            // Guards against events that arrive before setupView has built the
                            // adapters or after the views are unbound.
                            if (verticalViewpager == null || tagAdapter == null) return;
                            ChangeIntervalEvent event = (ChangeIntervalEvent) obj;
                            verticalViewpager.setCurrentItem(event.getPosition());
                            tagAdapter.setIndex(event.getPosition());
                        } else if (obj instanceof FinishEvent) {
                            // Only type 0 closes the screen; the type 1 posted from onResume is
                            // ignored here.
                            if (((FinishEvent) obj).getType() == 0) {
                                VerticalLineActivity.this.finish();
                            }
                        } else if (obj instanceof DrawLine) {
                            // Before the panel is shown or hidden, the current volume text is
                            // posted again so listeners work with the value now in the field.
                            if (layoutOrder == null) return;
                            OrderVolume volume = new OrderVolume();
                            volume.setVolume(etVolume.getText().toString().trim());
                            appComponent.post(volume);
                            if (((DrawLine) obj).isDraw()) {
                                layoutOrder.setVisibility(View.VISIBLE);
                            } else {
                                layoutOrder.setVisibility(View.GONE);
                            }
                        } else if (obj instanceof OrderDirect) {
                            if (layoutOrder == null) return;
                            String direct = ((OrderDirect) obj).getDirect();
                            // A direction other than B or S leaves both buttons as they are.
                            if ("B".equals(direct)) {
                                btnOrderBuy.setSelected(true);
                                btnOrderSell.setSelected(false);
                            } else if ("S".equals(direct)) {
                                btnOrderBuy.setSelected(false);
                                btnOrderSell.setSelected(true);
                            }
                        } else if (obj instanceof ClearOrderLine) {
                            resetOrderState();
                        } else if (obj instanceof ShowMessage) {
                            ShowMessage showMessage = (ShowMessage) obj;
                            showMessage(showMessage.getMsg());
                        } else if (obj instanceof MqPriceModel) {
                            MqPriceModel mqPrice = (MqPriceModel) obj;
                            // Prices for the other market or another code are dropped, and a
                            // non-positive new price keeps the previous ffPrice.
                            if (!TextUtils.equals(marketType, "ff") || !TextUtils.equals(code, mqPrice.getCode()))
                                return;
                            if (mqPrice.getNew() > 0) ffPrice = mqPrice.getNew();
                        } else if (obj instanceof MqForeignPriceModel) {
                            MqForeignPriceModel mqForeignPrice = (MqForeignPriceModel) obj;
                            if (!TextUtils.equals(marketType, "fe") || !TextUtils.equals(code, mqForeignPrice.getCode()))
                                return;
                            // Each side updates independently; a zero or negative quote keeps the
                            // previous value for that side.
                            if (mqForeignPrice.getSellPrice() > 0)
                                feSellPrice = mqForeignPrice.getSellPrice();
                            if (mqForeignPrice.getBuyPrice() > 0)
                                feBuyPrice = mqForeignPrice.getBuyPrice();
                        } else if (obj instanceof OrderState) {
                            // Order status changes can flip the market's light state, so the
                            // labels are recomputed.
                            updateOrderLabels(marketType);
                        }
                    }
                })
        );
    }

    @Override
    public void setupView() {
        // optionalLayout is always hidden on this screen.
        optionalLayout.setVisibility(View.GONE);
        // Maps the interval read from the extras back to a tag index; that index becomes the
        // starting page.
        savedPosition = IntervalUtils.getPosition(marketType, interval);
        toolbarTitle.setText(title);
        imbSet.setVisibility(View.VISIBLE);
        viewpagerAdapter = new VerticalViewpagerAdapter(getSupportFragmentManager(), marketType, this.pid, this.code);
        // Tab titles and tabCount come from a per-market array, and only ff shows the order-line
        // button.
        if ("ff".equals(marketType)) {
            imbOrder.setVisibility(View.VISIBLE);
            String[] titles = getResources().getStringArray(R.array.market_ff_vertical_array);
            tabCount = titles.length;
            viewpagerAdapter.setTitles(titles);
        } else if ("fe".equals(marketType)) {
            imbOrder.setVisibility(View.GONE);
            String[] titles = getResources().getStringArray(R.array.market_fe_vertical_array);
            tabCount = titles.length;
            viewpagerAdapter.setTitles(titles);
        }
        verticalViewpager.setAdapter(viewpagerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a tag moves the pager, and the page listener below then sets the tag index again
        // from the selected page.
        tagAdapter = new TagRecyclerAdapter(viewpagerAdapter.getTitles(), this, new TagRecyclerAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                currentPage = position;
                verticalViewpager.setCurrentItem(position);
            }
        });
        recyclerView.setAdapter(tagAdapter);
        // Sets both the pager and the tag list by hand because the page listener is only attached
        // below, so this jump is not reported to it. currentPage is set here to match.
        currentPage = savedPosition;
        verticalViewpager.setCurrentItem(savedPosition);
        tagAdapter.setIndex(savedPosition);
        verticalViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                tagAdapter.setIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ff volume is whole lots starting at "1"; fe accepts decimals and starts empty.
        if ("ff".equals(marketType)) {
            etVolume.setInputType(InputType.TYPE_CLASS_NUMBER);
            etVolume.setText("1");
        } else if ("fe".equals(marketType)) {
            etVolume.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }
        etVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit posts the trimmed volume so the chart side works with the same
                // amount.
                OrderVolume orderVolume = new OrderVolume();
                orderVolume.setVolume(s.toString().trim());
                appComponent.post(orderVolume);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("fe".equals(marketType)) {
                    // at most two decimal places
                    String editable = s.toString();
                    // indexA > 0 skips a leading point. For "1.234", indexA is 1 and three digits
                    // follow, so the character at index 4 is deleted and "1.23" remains. The
                    // delete re-fires this watcher, so a longer tail is trimmed one character per
                    // pass.
                    int indexA = editable.indexOf(".");
                    if (indexA > 0 && (editable.length() - indexA - 1) > 2) {
                        s.delete(indexA + 3, indexA + 4);
                    }
                } else if ("ff".equals(marketType)) {
                    // no leading zero
                    String editable = s.toString().trim();
                    // For example, "05" becomes "5" while a lone "0" is kept; the zero-volume
                    // check on confirm catches that case.
                    if (editable.length() > 1 && editable.startsWith("0")) {
                        s.delete(1, 2);
                    }
                }
            }
        });
        // Sets the starting labels; OrderState events refresh them later.
        updateOrderLabels(marketType);
    }

    @Override
    public void onBackPressed() {
        // With a drawn line the user is asked whether to save. Save runs the same checks as the
        // affirm button and stays on the screen, while Cancel resets the order state and finishes.
        // In crosshair mode the state is reset before finishing.
        if (AppConfig.lineDrawn) {
            showChoiceDialog("提示", "要保存本次画线修改吗？", "保存", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an empty text or exactly "0" is rejected; other zero-valued text such
                    // as "00" does not match.
                    if (etVolume.getText().toString().trim().equals("") || etVolume.getText().toString().trim().equals("0")) {
                        showMessage(getString(R.string.input_volume_error));
                    } else {
                        if (!btnOrderBuy.isSelected() && !btnOrderSell.isSelected()) {
                            showMessage(getString(R.string.choice_direct));
                            btnOrderAffirm.setClickable(true);
                            btnOrderCancel.setClickable(true);
                        } else {
                            // Both buttons are disabled while a confirmation is pending, and
                            // resetOrderState re-enables them.
                            btnOrderAffirm.setClickable(false);
                            btnOrderCancel.setClickable(false);
                            appComponent.post(new ConditionOrderConfirmEvent());
                        }
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetOrderState();
                    VerticalLineActivity.this.finish();
                }
            }, false, false);
        } else if (AppConfig.crosshairMode) {
            resetOrderState();
            this.finish();
        } else {
            this.finish();
        }
    }

    private void submitOrder(String marketType, boolean buy) {
        // The direction code is 1 for buy and 3 for sell; only the ff full order page uses it.
        final int direction = buy ? 1 : 3;
        // Checks run in this order: login, then tradability, then the market's light-trading
        // state. An open light state places the order at once from cached prices and the stored
        // preset, through the trade password dialog when one is required; otherwise the full order
        // page opens.
        if (!AuthManager.isLoggedIn(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (!TradeCache.isTradable(marketType, code)) {
            MessageEvent event = new MessageEvent(false, getString(R.string.is_trade));
            appComponent.post(event);
            return;
        }
        switch (marketType) {
            case "ff":
                if (TradeCache.FtLightState.isOpen(marketType)) {
                    final FfFTResult ftResult = TradeCache.FtLightState.getFfResult();
                    // The preset hand goes through BigDecimal and is truncated by intValue, so 2.9
                    // becomes 2.
                    final int hand = new BigDecimal(ftResult.getHand()).intValue();
                    final String dir = buy ? "B" : "S";
                    if (TradePwdChecker.isRequired()) {
                        InputTradePwdDialogFragment dialog = DialogFactory.createInputTradePwdDialog(new InputTradePwdDialogFragment.OnTradePwdListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                        // The listener captures hand and price now, so a later price push does not
                        // change the order confirmed in the dialog.
                        dialog.setDialogConfirmListener(new FfOrderConfirmListener(pid, code, dir, hand, ffPrice));
                        this.showDialogFragment(dialog);
                    } else {
                        submitFfOrder(pid, code, dir, hand, ffPrice);
                    }
                } else {
                    openFfOrderPage(code, pid, title, direction);
                }
                break;
            case "fe":
                if (TradeCache.FtLightState.isOpen("fe")) {
                    int digits = ForeignPointUtils.getFeDigits(code);
                    FeFTResult ftResult = TradeCache.FtLightState.getFeResult();
                    String dir = buy ? "B" : "S";
                    // buyPrice is derived from both cached quotes; a buy uses it while a sell uses
                    // feSellPrice directly.
                    double buyPrice = ForeignPointUtils.getBuyPrice(code, feSellPrice, feBuyPrice);
                    double stop_win = 0;
                    double price = buy ? buyPrice : feSellPrice;
                    // Stop prices stay 0 unless the preset turns them on; they are derived from
                    // the same quotes, the preset distance and the instrument's digits.
                    if (ftResult.getHas_win() == 1)
                        stop_win = ForeignPointUtils.getStopWinPrice(feSellPrice, buyPrice, ftResult.getStop_win(), digits, buy);
                    double stop_lose = 0;
                    if (ftResult.getHas_lose() == 1) {
                        stop_lose = ForeignPointUtils.getStopLossPrice(feSellPrice, buyPrice, ftResult.getStop_lose(), digits, buy);
                    }
                    if (TradePwdChecker.isRequired()) {
                        InputTradePwdDialogFragment dialog = DialogFactory.createInputTradePwdDialog(new InputTradePwdDialogFragment.OnTradePwdListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.setDialogConfirmListener(new FeOrderConfirmListener(code, dir, ftResult.getHand(), price, stop_win, stop_lose, digits));
                        this.showDialogFragment(dialog);
                    } else {
                        submitFeOrder(code, dir, ftResult.getHand(), price, stop_win, stop_lose, digits);
                    }
                } else {
                    // When the light state is closed, the full fe order form opens with the
                    // direction preselected.
                    startActivity(FeOrderActivity.createIntent(this, code, buy));
                }
                break;
        }
    }

    private void openFfOrderPage(String code, String pid, String title, int direction) {
        Intent intent = ActivityIntents.orderIntent(this, new OrderModel(code, pid, title, direction));
        startActivity(intent);
    }

    /**
     * Carries an ff light order across the trade password dialog; it submits only once the
     * password is confirmed.
     */
    private class FfOrderConfirmListener implements InputTradePwdDialogFragment.OnTradePwdConfirmListener {
        private String pid;
        private String code;
        private String direction;
        private int hand;
        private double price;

        FfOrderConfirmListener(String pid, String code, String direction, int hand, double price) {
            this.pid = pid;
            this.code = code;
            this.direction = direction;
            this.hand = hand;
            this.price = price;
        }

        @Override
        public void onTradePwdConfirmed() {
            submitFfOrder(pid, VerticalLineActivity.this.code, direction, hand, price);
        }
    }

    /**
     * Carries an fe light order, with prices already derived, across the trade password dialog.
     */
    private class FeOrderConfirmListener implements InputTradePwdDialogFragment.OnTradePwdConfirmListener {
        String code;
        String direction;
        double volume;
        double price;
        double stopWinPrice;
        double stopLossPrice;
        int digits;

        FeOrderConfirmListener(String code, String dir, double vol, double price, double stopWin, double stopLoss, int digits) {
            this.code = code;
            this.direction = dir;
            this.volume = vol;
            this.price = price;
            this.stopWinPrice = stopWin;
            this.stopLossPrice = stopLoss;
            this.digits = digits;
        }

        @Override
        public void onTradePwdConfirmed() {
            submitFeOrder(code, direction, volume, price, stopWinPrice, stopLossPrice, digits);
        }
    }

    @OnClick({R.id.toolbar_back, R.id.btn_order_buy, R.id.btn_order_sell, R.id.btn_order_cancel,
            R.id.btn_order_affirm, R.id.buy_layout, R.id.sell_layout, R.id.quick_layout, R.id.imb_title_right, R.id.imb_order})//点击事件
    public void onClick(View view) {
        // One handler serves every bound clickable view and switches on the view id.
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_order_buy:
                setOrderDirection(true);
                break;
            case R.id.btn_order_sell:
                setOrderDirection(false);
                break;
            case R.id.btn_order_cancel:
                // Cancel announces that drawing is closed and posts GetConditionEvent; it does not
                // reset the local panel state itself.
                showToast(getString(R.string.paint_line_closed));
                appComponent.post(new GetConditionEvent());
                break;
            case R.id.btn_order_affirm:
                if (etVolume.getText().toString().trim().equals("") || etVolume.getText().toString().trim().equals("0")) {
                    showMessage(getString(R.string.input_volume_error));
                } else {
                    if (!btnOrderBuy.isSelected() && !btnOrderSell.isSelected()) {
                        showMessage(getString(R.string.choice_direct));
                        btnOrderAffirm.setClickable(true);
                        btnOrderCancel.setClickable(true);
                    } else {
                        btnOrderAffirm.setClickable(false);
                        btnOrderCancel.setClickable(false);
                        appComponent.post(new ConditionOrderConfirmEvent());
                    }
                }
                break;
            case R.id.buy_layout:
                // Buy and sell entries are blocked while line drawing is open, that is while
                // paintLineClosed is false.
                if (!AppConfig.paintLineClosed) {
                    showMessage(getString(R.string.close_paint_line));
                    return;
                }
                submitOrder(marketType, true);
                break;
            case R.id.sell_layout:
                if (!AppConfig.paintLineClosed) {
                    showMessage(getString(R.string.close_paint_line));
                    return;
                }
                submitOrder(marketType, false);
                break;
            case R.id.quick_layout:
                if (AuthManager.isLoggedIn(this)) {
                    if (AuthManager.hasAidType(marketType)) {
                        // Opens the light order screen in mode 5 when the market's light state is
                        // open and mode 6 otherwise; it needs a login and an account of this
                        // market type.
                        boolean dayMarket = TradeCache.FtLightState.isOpen(marketType);
                        startActivity(LightOrderActivity.newIntent(this, marketType,
                                dayMarket ? 5 : 6, code));
                    } else {
                        startActivity(new Intent(this, OpenAccountActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.imb_title_right:
                startActivity(KLineSettingActivity.newIntent(this, marketType));
                break;
            case R.id.imb_order:
                // Toggles line-drawing mode. When the mode is on, it is switched off and
                // GetConditionEvent plus an edit OrderLineEvent are posted. When it is off, login
                // state, trade status and an optional trade password are checked before it is
                // switched on.
                if (!TradeCache.InstrumentCache.isTradable(code)) {
                    showToast(R.string.is_trade);
                    return;
                }
                if (orderEditing) {
                    resetOrderState();
                    showToast(getString(R.string.paint_line_closed));
                    appComponent.post(new GetConditionEvent());
                    OrderLineEvent event = new OrderLineEvent();
                    event.setEdit(true);
                    appComponent.post(event);
                } else {
                    int loginState = AuthManager.getLoginState(this);
                    switch (loginState) {
                        // Login states -1 and 2 go to login, and trade statuses 3 and 4 go to
                        // account opening and trade password setup; any other combination may
                        // enter edit mode.
                        case -1:
                        case 2:
                            startActivity(new Intent(this, LoginActivity.class));
                            break;
                        default:
                            int tradeStatus = AuthManager.getTradeStatus();
                            switch (tradeStatus) {
                                case 3:
                                    startActivity(new Intent(this, OpenAccountActivity.class));
                                    break;
                                case 4:
                                    startActivity(new Intent(this, SettingTradePwdActivity.class));
                                    break;
                                default:
                                    if (TradePwdChecker.isRequired()) {
                                        InputTradePwdDialogFragment dialog = DialogFactory.createInputTradePwdDialog(new InputTradePwdDialogFragment.OnTradePwdListener() {
                                            @Override
                                            public void onCancel() {
                                                // Cancelling the password keeps edit mode off and
                                                // restores the normal icon.
                                                orderEditing = false;
                                                imbOrder.setImageDrawable(ContextCompat.getDrawable(VerticalLineActivity.this, R.drawable.imb_edit_normal));
                                            }
                                        });
                                        dialog.setDialogConfirmListener(new InputTradePwdDialogFragment.OnTradePwdConfirmListener() {
                                            @Override
                                            public void onTradePwdConfirmed() {
                                                // Entering edit mode locks tag taps and pager
                                                // swipes, clears both direction buttons and marks
                                                // drawing open; resetOrderState undoes each of these
                                                // steps.
                                                imbOrder.setImageDrawable(ContextCompat.getDrawable(VerticalLineActivity.this, R.drawable.imb_edit_pressd));
                                                tagAdapter.setClick(false);
                                                btnOrderSell.setSelected(false);
                                                btnOrderBuy.setSelected(false);
                                                verticalViewpager.setNoScroll(true);
                                                AppConfig.paintLineClosed = false;
                                                orderEditing = true;
                                                showToast(getString(R.string.paint_line_opened));
                                                OrderLineEvent event = new OrderLineEvent();
                                                event.setEdit(true);
                                                appComponent.post(event);
                                            }
                                        });
                                        showDialogFragment(dialog);
                                    } else {
                                        // Performs the same steps as a confirmed password, used
                                        // when no trade password is required.
                                        imbOrder.setImageDrawable(ContextCompat.getDrawable(VerticalLineActivity.this, R.drawable.imb_edit_pressd));
                                        tagAdapter.setClick(false);
                                        btnOrderSell.setSelected(false);
                                        btnOrderBuy.setSelected(false);
                                        verticalViewpager.setNoScroll(true);
                                        AppConfig.paintLineClosed = false;
                                        orderEditing = true;
                                        showToast(getString(R.string.paint_line_opened));
                                        OrderLineEvent event = new OrderLineEvent();
                                        event.setEdit(true);
                                        appComponent.post(event);
                                    }
                                    break;
                            }
                            break;
                    }
                }
                break;
        }
    }

    private void setOrderDirection(boolean buy) {
        // Exactly one of the two direction buttons ends up selected, and the posted B or S matches
        // what the OrderDirect bus handler applies.
        btnOrderBuy.setSelected(buy);
        btnOrderSell.setSelected(!buy);
        String direct = buy ? "B" : "S";
        OrderDirect event = new OrderDirect();
        event.setDirect(direct);
        appComponent.post(event);
    }

    private void updateOrderLabels(String marketType) {
        // Chooses the quick open/buy/sell wording when the market's light state is open and the
        // plain buy-in/sell-out wording otherwise.
        boolean dayMarket = TradeCache.FtLightState.isOpen(marketType);
        if (dayMarket) {
            quickText.setText(getString(R.string.quick_order_open));
            buyText.setText(getString(R.string.quick_order_buy));
            sellText.setText(getString(R.string.quick_order_sell));
        } else {
            quickText.setText(getString(R.string.quick_order_close));
            buyText.setText(getString(R.string.buy_in));
            sellText.setText(getString(R.string.sell_out));
        }
    }

    private void loadGuideFlag() {
        showGuide = PreferenceUtils.getBoolean(this, "show_guide");
    }

    private void saveGuideFlag(boolean show) {
        PreferenceUtils.putBoolean(this, "show_guide", show);
    }

    private void resetOrderState() {
        // Leaves drawing mode and restores every flag and control that edit mode changed. It is
        // skipped while layoutOrder is null, as after unbind, and the catch covers a missing
        // drawable resource.
        try {
            if (null != layoutOrder) {
                imbOrder.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.imb_edit_normal));
                orderEditing = false;
                AppConfig.crosshairMode = false;
                AppConfig.paintLineClosed = true;
                tagAdapter.setClick(true);
                verticalViewpager.setNoScroll(false);
                btnOrderCancel.setClickable(true);
                btnOrderAffirm.setClickable(true);
                AppConfig.lineDrawn = false;
                layoutOrder.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With system auto-rotate off the screen is pinned to portrait; otherwise turning to
        // landscape opens the horizontal chart.
        if (isAutoRotateEnabled() == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Intent intent = ActivityIntents.horizontalLineIntent(this, title, marketType, code, pid, interval, chartType, true);
                startActivity(intent);
            }
        }
    }

    private int isAutoRotateEnabled() {
        int autoRotate = 0;
        try {
            // Returns the ACCELEROMETER_ROTATION setting, 1 when auto-rotate is on, and 0 when
            // reading it fails.
            autoRotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return autoRotate;
    }

    // 外盘下单
    void submitFfOrder(String pid, String code, String direction, int hand, double price) {
        // Sends an ff order with the user, account and extra ids from AuthManager and order type
        // "1"; errors go to the base subscriber.
        TradeApi.placeOrder((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(),
                pid, code, direction, "1", hand, price)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object obj) {
                        handleResult((OrderOrderReturnModel) obj);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    public void handleResult(OrderOrderReturnModel result) {

                    }
                });
    }

    // 外汇下单
    void submitFeOrder(String code, String direction, double volume, double price, double stopWinPrice,
                       double stopLossPrice, int digits) {
        // Volume is rounded to 2 decimals and every price to the instrument's digits. For example,
        // price 1.234567 with 5 digits is sent as 1.23457.
        TradeApi.foreignOrder2(AppConfig.currentAid, code, direction, AppConfig.OrderDefaults.feOrderType, PriceFormatter.round(volume, 2),
                PriceFormatter.round(price, digits), PriceFormatter.round(stopWinPrice, digits), PriceFormatter.round(stopLossPrice, digits), 0L)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object obj) {
                        handleResult((ReturnModel) obj);
                    }

                    public void handleResult(ReturnModel result) {

                    }
                });
    }

    void loadPriceByMarket(String marketType) {
        // A null or unknown market loads nothing, and the prices stay 0 until push events arrive.
        if (marketType == null) return;
        switch (marketType) {
            case "ff":
                loadFfPrice(code);
                break;
            case "fe":
                loadFePrice(code);
                break;
        }
    }

    void loadFfPrice(String code) {
        PriceApi.getHandicap2(code).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object obj) {
                handleHandicap((HandicapModel) obj);
            }

            public void handleHandicap(HandicapModel result) {
                // Takes the newest price from the handicap snapshot as the starting ffPrice.
                ffPrice = result.getNewPrice();
            }
        });
    }

    void loadFePrice(String code) {
        PriceApi.getFELastTickPrice(code).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object obj) {
                handleTickPrices((ForeignTickPriceListModel) obj);
            }

            public void handleTickPrices(ForeignTickPriceListModel result) {
                // Uses only the first tick; a null, missing or empty list keeps the previous
                // prices.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    feBuyPrice = result.getData().get(0).getBuyPrice();
                    feSellPrice = result.getData().get(0).getSellPrice();
                }
            }
        });
    }
}
