/*
 * Shows a landscape chart screen for one product: tabs over a ViewPager of chart periods, plus a
 * quote header with price, change, change rate, bid/ask and volume. initData reads the product and
 * market type (ff or fe) from the intent. setupView builds the pager and hides the fields fe
 * lacks. loadData sets the number pattern, requests first quotes and subscribes to the app bus,
 * whose price events for the same code refresh the header through the shared ySettle and
 * decimalPattern. onStop saves and broadcasts the chosen period.
 */
package com.zlw.superbroker.view.comm.activity.horizontal;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.event.ChangeIntervalEvent;
import com.zlw.superbroker.base.event.FinishEvent;
import com.zlw.superbroker.base.event.SkipEvent;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.base.event.BusSubscriber;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceListModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.view.comm.activity.horizontal.adapter.LandscapeMarketPagerAdapter;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 横拉k线图界面
 */
public class HorizontalLineActivity extends BaseActivity {

    @Bind(R.id.tl_market_charts)
    TabLayout mMarketChartsTabLayout;
    @Bind(R.id.vp_market_charts)
    ViewPager mMarketChartsViewPager;//X轴上的5分,15分,1小时,2小时或日等k线周期
    @Bind(R.id.tv_instrument_name)
    TextView tvName;//产品的名称
    @Bind(R.id.layout_h_line)
    RelativeLayout layoutHLine;//共用的组合布局
    /**
     * 交易界面的带有颜色的一些字段
     */
    @Bind(R.id.tv_trade_price)
    TextView tvTradePrice;//当前的成交价(产品的最新的价)
    @Bind(R.id.tv_range)
    TextView tvRange;//涨幅
    @Bind(R.id.tv_range_rate)
    TextView tvRangeRate;//涨幅:百分比
    @Bind(R.id.tv_trade_sell)
    TextView tvTradeSell;//卖价
    @Bind(R.id.tv_trade_sell_hand_now)
    TextView tvTradeSellHandNow;//卖多少手
    @Bind(R.id.tv_trade_buy)
    TextView tvTradeBuy;//买价
    @Bind(R.id.text_hand_store)
    TextView textHandStore;//"手库存"字眼(外盘没有的字段)
    @Bind(R.id.tv_trade_buy_hand_now)
    TextView tvTradeBuyHandNow;//买多少手
    @Bind(R.id.tv_trade_position)
    TextView tvTradeVolume;//交易的总量
    @Bind(R.id.tv_trade_position_hand_now)
    TextView tvTradeVolumeHandNow;//成交时的量(现手)(外盘是点差)

    double tickSize;
    //X轴的数据(5分,15分,1小时,2小时,4小时或日)
    private LandscapeMarketPagerAdapter pagerAdapter;

    private String marketType;//产品主类型ff期货,fe外盘
    private String productId;//产品主类型和产品类型组合的一个id
    private String productCode;//产品的code
    private String title;//产品的名称
    /**
     * Encoded period taken from AppConfig in initData. setupView decodes it into savedItem, and it
     * is passed on unchanged when switching to portrait. It stays 0 if marketType is neither ff
     * nor fe.
     */
    private long savedInterval;//切换的X轴的角标
    private int chartType;//k线图还是分时图的标记字段
    private boolean fromBack;

    /**
     * Set only on the fe path of setupView, from the cached product or else 5. roundPrice hands it
     * to FormatUtils.addScaled.
     */
    int digits;//产品保留的位数

    /**
     * Stays 0 until the ff handicap response or the fe last tick supplies it, so change figures
     * computed before then are measured against 0.
     */
    private float ySettle; //期货昨收盘价

    private int[] redColors;
    private int[] greenColors;

    /**
     * Built by setDecimalPattern. For example, 2 digits gives "0.00", so 3.14159 is shown as
     * "3.14". It stays "0" (whole numbers) if setDigits throws or marketType is unknown.
     */
    private String decimalPattern = "0";//小数点要保留的位数(需要用字符串拼成)
    /**
     * Pager index decoded from savedInterval in setupView; onStop compares the current page with
     * it to decide whether the period changed.
     */
    private int savedItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_horizontal_line;
    }

    @Override
    public void initData() {
        // Reads the intent extras; marketType decides which AppConfig period, ff or fe, seeds
        // savedInterval.
        title = getIntent().getStringExtra("title");
        tvName.setText(title != null ? title : "");
        marketType = getIntent().getStringExtra("bc");
        productId = getIntent().getStringExtra("pid");
        productCode = getIntent().getStringExtra("code");
        if ("ff".equals(marketType)) {
            savedInterval = IntervalUtils.normalizeInterval(AppConfig.ffInterval);
        } else if ("fe".equals(marketType)) {
            savedInterval = IntervalUtils.normalizeInterval(AppConfig.feInterval);
        }

        // chartType is only forwarded to the portrait screen in onConfigurationChanged.
        chartType = getIntent().getIntExtra("type", 0);
        fromBack = getIntent().getBooleanExtra("isBack", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts a type 0 FinishEvent on every resume. This activity's own bus handler finishes
        // only on type 1, so the post does not close this screen.
        FinishEvent finishEvent = new FinishEvent();
        finishEvent.setType(0);
        appComponent.post(finishEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception is printed and swallowed, so onStop always completes.
        try {
            int currentItem = mMarketChartsViewPager.getCurrentItem();
            // Saves and broadcasts when the page changed since setup or is the last one.
            // getChildCount counts the pager's attached child views, not adapter pages. savedItem
            // is not updated here, so a later stop on a changed page posts again.
            if (savedItem != currentItem || currentItem == mMarketChartsViewPager.getChildCount() - 1) {//当切换显示日k线时.这个数值是不变的这里加一个判断
                if ("ff".equals(marketType)) {
                    // encodeInterval turns the page index into the stored value that initData
                    // later passes through normalizeInterval.
                    AppConfig.ffInterval = IntervalUtils.encodeInterval(marketType, currentItem);
                } else if ("fe".equals(marketType)) {
                    AppConfig.feInterval = IntervalUtils.encodeInterval(marketType, currentItem);
                }
                ChangeIntervalEvent changeIntervalEvent = new ChangeIntervalEvent();//在切换k线图中需要传递的是竖拉界面需要 的(还是同一个事件)
                changeIntervalEvent.setPosition(currentItem);
                appComponent.post(changeIntervalEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadData() {
        // Runs first so decimalPattern matches the product before any response or bus event is
        // formatted.
        setDigits();
        // ff requests one best bid/ask snapshot and one handicap snapshot. fe only requests the
        // last tick, to get the previous close. Later updates for both arrive as bus events.
        if ("ff".equals(marketType)) {  //国内
            //五档盘口数据
            PriceApi.getFivePrice2(productCode).subscribe(new LoadDataSubscriber<FivePriceModel>() {
                @Override
                public void onNext(FivePriceModel data) {
                    updateFromFivePrice(data);
                }

                public void updateFromFivePrice(FivePriceModel data) {
                    // These fields become null after the view binder's unbind, so a late response
                    // skips the UI instead of throwing.
                    if (layoutHLine != null) {
                        tvTradeSell.setText(new DecimalFormat(decimalPattern).format(data.getAsk1()));
                        tvTradeSellHandNow.setText(data.getAskVol1() + "");
                        tvTradeBuy.setText(new DecimalFormat(decimalPattern).format(data.getBid1()));
                        tvTradeBuyHandNow.setText(data.getBidVol1() + "");
                    }

                }
            });
            //盘口数据
            PriceApi.getHandicap2(productCode).subscribe(new LoadDataSubscriber<HandicapModel>() {
                @Override
                public void onNext(HandicapModel data) {
                    updateFromHandicap(data);
                }

                public void updateFromHandicap(HandicapModel data) {
                    if (layoutHLine != null) {
                        tvTradePrice.setText(new DecimalFormat(decimalPattern).format(data.getNewPrice()));
                        // ySettle is stored before the change is computed, so this snapshot and
                        // later MqPriceModel events share one base.
                        setYSettle(data.getySettle());
                        // Example: a new price of 3520 with ySettle 3500 gives range 20, shown as
                        // "20.00" under pattern "0.00". An exact 0 shows the default_price text
                        // instead.
                        float range = data.getNewPrice() - ySettle;//涨幅(新价-昨日结算价)
                        if (range == 0.0) {
                            tvRange.setText(getString(R.string.default_price));
                        } else {
                            tvRange.setText(new DecimalFormat(decimalPattern).format(range));
                        }
                        // Continuing the example, 20 / 3500 * 100 = 0.5714..., shown as "0.57%". A
                        // zero ySettle makes this float division give Infinity or NaN rather than
                        // throw.
                        float rangeRate = range / ySettle * 100;//涨幅百分比(新价-昨日结算价)/昨日结算价
                        if (rangeRate == 0.0) {
                            tvRangeRate.setText(getString(R.string.default_price));
                        } else {
                            tvRangeRate.setText(new DecimalFormat("0.00").format(rangeRate) + "%");
                        }
                        String vol = "0";
                        // Only codes that FormatUtils.isFuturesCode accepts show a formatted
                        // amount with 0 decimals; all others show "0".
                        if (FormatUtils.isFuturesCode(productId)) {
                            vol = PriceFormatter.formatAmount(data.getAmount(), 0);
                        }
                        tvTradeVolume.setText(vol);
                        tvTradeVolumeHandNow.setText(getString(R.string.default_price));

                    }
                }
            });

        } else if ("fe".equals(marketType)) {
            PriceApi.getFELastTickPrice(productCode).subscribe(new LoadDataSubscriber<ForeignTickPriceListModel>() {
                @Override
                public void onNext(ForeignTickPriceListModel data) {
                    updateFromForeignTickPrice(data);
                }

                public void updateFromForeignTickPrice(ForeignTickPriceListModel data) {
                    // Uses only the first entry's yClose, narrowed from double to float, as the
                    // base for fe change figures.
                    setYSettle((float) data.getData().get(0).getyClose());
                }

            });
        }
        // The bus subscription starts after the requests are sent, for both market types.
        subscribeEvents();
    }

    @Override
    public void setupView() {

        // Each color array is read as red, green and blue at indexes 0 to 2. Buy is tinted red and
        // sell green.
        redColors = getResources().getIntArray(R.array.red_color);
        greenColors = getResources().getIntArray(R.array.green_color);
        tvTradeBuy.setTextColor(Color.rgb(redColors[0], redColors[1], redColors[2]));
        tvTradeSell.setTextColor(Color.rgb(greenColors[0], greenColors[1], greenColors[2]));

        //是要知道切换的k线图的角标(所以这里会传递一个x轴的角标进去)
        savedItem = IntervalUtils.decodeInterval(marketType, savedInterval);
        // The adapter takes marketType, productId and productCode, so initData must have run
        // before this.
        pagerAdapter = new LandscapeMarketPagerAdapter(getSupportFragmentManager(), marketType, productId, productCode);

        if ("ff".equals(marketType)) {
            pagerAdapter.setTitles(getResources().getStringArray(R.array.market_ff_horizontal_array));

        } else if ("fe".equals(marketType)) {//外盘少了一些字段
            // fe hides the separate bid and ask prices and the total volume, and relabels
            // textHandStore to point_diff.
            pagerAdapter.setTitles(getResources().getStringArray(R.array.market_fe_horizontal_array));
            tvTradeSell.setVisibility(View.GONE);
            tvTradeBuy.setVisibility(View.GONE);
            tvTradeVolume.setVisibility(View.GONE);
            textHandStore.setText(getString(R.string.point_diff));
            tvTradeBuyHandNow.setTextColor(getResources().getColor(R.color.buy_in_button));
            tvTradeSellHandNow.setTextColor(getResources().getColor(R.color.sell_out_button));
            FEProductModel model = CommCache.ProductCache.getFeProduct(productCode);
            if (model != null) {
                // Without a cached product, tick size falls back to 0.00001 and digits to 5,
                // matching the fallback of 5 in setDigits.
                tickSize = model.getStep();
                digits = model.getDigits();
            } else {
                tickSize = 1 * 0.00001;
                digits = 5;
            }
        }
        mMarketChartsViewPager.setAdapter(pagerAdapter);
        // Keeps up to 10 pages on each side of the current one alive, so switching periods does
        // not recreate the chart fragments.
        mMarketChartsViewPager.setOffscreenPageLimit(10);
        // Tabs are linked before setCurrentItem so the tab strip shows the restored page as
        // selected.
        mMarketChartsTabLayout.setupWithViewPager(mMarketChartsViewPager);//两个控件进行绑定
        mMarketChartsViewPager.setCurrentItem(savedItem);
    }

    /**
     * ff looks digits up by productId; fe looks them up by productCode and falls back to 5. Any
     * exception keeps the previous pattern, which starts as "0".
     */
    public void setDigits() {
        try {
            if ("ff".equals(marketType)) {
                setDecimalPattern(CommCache.ProductCache.getFfDecimalPointDigit(productId));
            } else if ("fe".equals(marketType)) {
                FEProductModel model = CommCache.ProductCache.getFeProduct(productCode);
                if (model != null) {
                    setDecimalPattern(model.getDigits());
                } else {
                    setDecimalPattern(5);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 小数位保留的位数
     */
    private void setDecimalPattern(int digit) {
        // Zero digits gives "0" (integers). Otherwise the pattern is "0." plus one zero per digit,
        // so 3 gives "0.000".
        if (digit == 0) {
            decimalPattern = "0";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("0.");
            for (int i = 0; i < digit; i++) {
                sb.append("0");
            }
            decimalPattern = sb.toString();
        }
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.ib_close)
    public void onClick(View view) {
        // Only ib_close is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            //点击关闭图标
            case R.id.ib_close:
                finish();
                break;
        }
    }

    //接收事件
    private void subscribeEvents() {
        // observeOn the main thread lets the handlers touch views. Price events are filtered by
        // productCode, so ticks for other products are ignored.
        addSubscription(appComponent
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusSubscriber<Object>() {
                    @Override
                    public void onEvent(Object o) {
                        if (o instanceof MqPriceModel) {
                            MqPriceModel model = (MqPriceModel) o;
                            if (productCode.equals(model.getCode())) {
                                updateFromPrice((MqPriceModel) o);
                            }

                        } else if (o instanceof MqForeignPriceModel) {
                            MqForeignPriceModel model = (MqForeignPriceModel) o;
                            if (productCode.equals(model.getCode())) {
                                updateFromForeignPrice(model);
                            }
                        } else if (o instanceof ChangeIntervalEvent) {
                            // A ChangeIntervalEvent moves the pager to the page index it carries.
                            ChangeIntervalEvent event = (ChangeIntervalEvent) o;
                            mMarketChartsViewPager.setCurrentItem(event.getPosition());
                        } else if (o instanceof FinishEvent) {
                            //退出界面
                            if (((FinishEvent) o).getType() == 1)
                                finish();
                        } else if (o instanceof SkipEvent) {
                            if (((SkipEvent) o).getType() == 1) {
                            }

                        }

                    }
                }));
    }

    /**
     * Handles a live ff tick. It uses the same change math as the handicap snapshot against the
     * stored ySettle, then fills in best ask/bid prices and volumes. The try/catch keeps any
     * exception from leaving the bus handler.
     */
    private void updateFromPrice(MqPriceModel data) {
        try {
            if (layoutHLine != null) {
                tvTradePrice.setText(new DecimalFormat(decimalPattern).format(data.getNew()));
                float range = data.getNew() - ySettle;//涨幅(新价-昨日结算价)
                if (range == 0.0) {
                    tvRange.setText(getString(R.string.default_price));
                } else {
                    tvRange.setText(new DecimalFormat(decimalPattern).format(range));
                }

                float rangeRate;
                rangeRate = range / ySettle * 100;//涨幅百分比(新价-昨日结算价)/昨日结算价
                if (rangeRate == 0.0) {
                    tvRangeRate.setText(getString(R.string.default_price));
                } else {
                    tvRangeRate.setText(new DecimalFormat("0.00").format(rangeRate) + "%");
                }
                tvTradeSell.setText(new DecimalFormat(decimalPattern).format(data.getAsk1()));
                tvTradeSellHandNow.setText(data.getAskVol1() + "");
                tvTradeBuy.setText(new DecimalFormat(decimalPattern).format(data.getBid1()));
                tvTradeBuyHandNow.setText(data.getBidVol1() + "");
                String vol = "0";
                if (FormatUtils.isFuturesCode(productId)) {
                    vol = PriceFormatter.formatAmount(data.getAmount(), 0);
                }
                tvTradeVolume.setText(vol);
                tvTradeVolumeHandNow.setText(getString(R.string.default_price));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles a live fe tick. The sell price is shown as the latest price and is the value
     * compared with ySettle for range and rate.
     */
    private void updateFromForeignPrice(MqForeignPriceModel data) {
        try {
            if (layoutHLine != null) {
                tvTradePrice.setText(new DecimalFormat(decimalPattern).format(data.getSellPrice()));
                float range = (float) (data.getSellPrice() - ySettle);//涨幅(新价-昨日结算价)
                if (range == 0.0) {
                    tvRange.setText(getString(R.string.default_price));
                } else {
                    tvRange.setText(new DecimalFormat(decimalPattern).format(range));
                }

                float rangeRate;
                rangeRate = range / ySettle * 100;//涨幅百分比(新价-昨日结算价)/昨日结算价
                if (rangeRate == 0.0) {
                    tvRangeRate.setText(getString(R.string.default_price));
                } else {
                    tvRangeRate.setText(new DecimalFormat("0.00").format(rangeRate) + "%");
                }

                // In the fe layout the hand-count views show prices instead: the sell price here,
                // the roundPrice result below, and the point value in the volume slot.
                tvTradeSellHandNow.setText(new DecimalFormat(decimalPattern).format(data.getSellPrice()));
                int point = ForeignPointUtils.getPoint(data.getCode(), data.getSellPrice(), data.getBuyPrice());
                tvTradeBuyHandNow.setText(new DecimalFormat(decimalPattern).format(roundPrice(data.getBuyPrice(), data.getSellPrice(), data.getCode())));
                tvTradeVolumeHandNow.setText(point + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Parameters come as bid then ask, and the caller passes buy then sell price.
     * ForeignPointUtils' point value and digits, set in setupView, are combined with ask1 by
     * FormatUtils.addScaled.
     */
    public double roundPrice(double bid1, double ask1, String code) {
        int point = ForeignPointUtils.getPoint(code, ask1, bid1);
        double value = FormatUtils.addScaled(ask1, point, digits);
        return value;
    }


    public void setYSettle(float Settle) {
        ySettle = Settle;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // If auto-rotate is off or unreadable, the screen is forced back to landscape. Otherwise,
        // turning to portrait opens the vertical chart for the same product and saved period, with
        // true as the last argument.
        if (isAutoRotateOn() == 0) {//同过系统设置里面来判断是否开启了自动旋转
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            startActivity(ActivityIntents.verticalLineIntent(this, marketType, title, productCode, productId, savedInterval, chartType, true));
        }

    }

    /**
     * Returns the system ACCELEROMETER_ROTATION setting, 1 when on and 0 when off. A failed read
     * is treated as 0.
     */
    private int isAutoRotateOn() {
        int isOpened;
        try {//自动旋转是否开启(0:未开启,1:开启)
            isOpened = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Exception e) {
            isOpened = 0;
            e.printStackTrace();
        }
        return isOpened;
    }


}
