/*
 * Hosts the app's main screen, a tab host of four fragment tabs built from MainTab plus a bottom
 * sheet that shows share views for positions. Dagger injects the presenter in initInjector,
 * setupView builds the tabs and may open the ad and browser screens, and initData defers the
 * startup work by one second through an Rx timer. Login and trade status from AuthManager keep the
 * user off the trade tab at index 1, both on resume and when that tab is picked. A double back
 * press and logout both persist the order record and search history to preferences, then tear down
 * the price, trade and message connections that this class uses without declaring.
 */
package com.zlw.superbroker.view.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.cache.AppCacheCleaner;
import com.zlw.superbroker.base.cache.HistoryManager;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.setting.IndicatorSettings;
import com.zlw.superbroker.base.view.dialog.BaseSharePromptActivity;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.DateComparer;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.comm.model.AdImageUrlModel;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.setting.SettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.data.trade.mqtt.ForeignMqttTradeService;
import com.zlw.superbroker.service.PhoneStateService;
import com.zlw.superbroker.view.auth.event.CloseAppEvent;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.main.di.DaggerMainComponent;
import com.zlw.superbroker.view.main.di.MainComponent;
import com.zlw.superbroker.view.main.di.MainModule;
import com.zlw.superbroker.view.news.view.advertise.AdvertiseActivity;
import com.zlw.superbroker.view.trade.view.position.share.ShareView;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 主界面
 */
public class MainActivity extends BaseSharePromptActivity {

    /**
     * Its bottom margin is switched between 52 dp and 0 by showTabBar and hideTabBar, so content
     * sits above the tab bar or reaches the bottom.
     */
    @Bind(R.id.main_content)
    FrameLayout mainContent;
    @Bind(R.id.main_tabhost)
    MyFragmentTabHost mainTabHost;
    @Bind(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;

    /**
     * Set by MainActivityMembersInjector when the component built in initInjector injects this
     * activity; within this class it is only used inside the delayed startup tasks.
     */
    @Inject
    MainPresenter presenter;
    MainComponent component;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    long lastBackPressTime = 0;
    /**
     * Kept so onDestroy can cancel the delayed startup if the activity is destroyed within the
     * first second.
     */
    private Subscription startupSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {
        // inject is what sets the presenter field, so this must run before anything calls
        // presenter.
        component = DaggerMainComponent.builder().mainModule(new MainModule(this)).build();
        component.inject(this);
    }

    @Override
    public void initData() {
        //延迟1秒执行启动任务
        startupSubscription = Observable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadDataSubscriber<Long>() {
                @Override
                public void onNext(Long aLong) {
                    runStartupTasks(aLong);
                }

                // The emitted tick value is not used. AppConfig.cachedValue is set and cached
                // history is loaded before any presenter call, and subscribeEvents receives the
                // rxBus that this class also posts CloseAppEvent to.
                public void runStartupTasks(Long val) {
                    initUmeng();
                    initShare();
                    TradePwdChecker.reset();
                    AppConfig.cachedValue = AuthManager.getCachedValue(MainActivity.this);
                    loadCachedData();
                    presenter.restoreAccount();
                    presenter.loadH5Urls();
                    presenter.loadShareWords();
                    presenter.registerPush();
                    presenter.loadData();
                    presenter.subscribeEvents(rxBus);
                    startPhoneStateService();
                }
            });
    }

    @Override
    public void setupView() {
        bottomSheetLayout.setPeekOnDismiss(true);
        setupTabs();
        // Runs before openAdFromIntent, so when both apply the ad activity is started first and
        // the browser screen second.
        showAdIfNeeded();
        openAdFromIntent();
    }

    @Override
    protected void onResume() {
        Log.d("MainActivity", "onResume");
        super.onResume();
        DeviceUtils.initScreenSize(this);

        //需要登录时不停留在交易页
        switch (AuthManager.getLoginState(this)) {
            case -1:
                if (mainTabHost.getCurrentTab() == 1) {
                    mainTabHost.setCurrentTab(0);
                }
                break;
            case 2:
                if (mainTabHost.getCurrentTab() == 1) {
                    mainTabHost.setCurrentTab(0);
                }
                break;
        }
        //未开户或未设置交易密码时不停留在交易页
        switch (AuthManager.getTradeStatus()) {
            case 3:
                if (mainTabHost.getCurrentTab() == 1) {
                    mainTabHost.setCurrentTab(0);
                }
                break;
            case 4:
                if (mainTabHost.getCurrentTab() == 1) {
                    mainTabHost.setCurrentTab(0);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("MainActivity", "onPause");
    }

    @Override
    protected void onDestroy() {
        Log.d("MainActivity", "onDestroy");
        // Cancels the pending one-second timer so runStartupTasks cannot run after destruction;
        // the field is null if initData never ran.
        if (startupSubscription != null) {
            startupSubscription.unsubscribe();
        }
        releaseConnections();
        super.onDestroy();
    }

    /**
     * 初始化友盟统计信息
     */
    private void initUmeng() {
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setDebugMode(false);
    }

    private void openAdFromIntent() {
        // The "data" extra is optional; without it no browser screen is opened.
        AdImageUrlModel model = getIntent().getParcelableExtra("data");
        if (model != null) {
            startActivity(ActivityIntents.browserIntent(this, model.getTitle(), model.getUrl()));
        }
    }

    /**
     * The three show*Detail methods differ only in the model type handed to ShareOptionHandler; in
     * each, the sheet dismisses itself once the share handler reports it has finished.
     */
    public void showPositionDetail(PositionDetailInfoModel infoModel) {
        ShareView shareView = new ShareView(this, new ShareOptionHandler(infoModel,
                new ShareFinishedListener() {
                    @Override
                    public void onFinished() {
                        bottomSheetLayout.dismissSheet();
                    }
                }));
        bottomSheetLayout.showWithSheetView(shareView);
    }

    public void showForeignPositionDetail(ForeignPositionModel model) {
        ShareView shareView = new ShareView(this,
                new ShareOptionHandler(model, new ShareFinishedListener() {
                    @Override
                    public void onFinished() {
                        bottomSheetLayout.dismissSheet();
                    }
                }));
        bottomSheetLayout.showWithSheetView(shareView);
    }

    public void showForeignTransitionDetail(ForeignTransitionModel model) {
        ShareView shareView = new ShareView(this,
                new ShareOptionHandler(model, new ShareFinishedListener() {
                    @Override
                    public void onFinished() {
                        bottomSheetLayout.dismissSheet();
                    }
                }));
        bottomSheetLayout.showWithSheetView(shareView);
    }

    private void releaseConnections() {
        // Unlike logout, this only stops the phone state service and disconnects; topics are not
        // unsubscribed, and settings and caches are kept.
        stopService(new Intent(this, PhoneStateService.class));
        rxBus.post(new CloseAppEvent());

        priceService.disConnect();
        tradeMessageService.disConnect();
        tradeService.disConnect();

        // Each foreign trade service in the map is disconnected; an empty map does nothing.
        for (ForeignMqttTradeService service : foreignTradeServices.values()) {
            service.disConnect();
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at t=10000 shows the hint and
        // stores 10000; a second press at 11500 gives 1500, not over 2000, so the app exits, while
        // a press at 12500 gives 2500 and only shows the hint again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showMessage(getString(R.string.back_two_times_exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Writes the order record under "<uid>:fe"; saveCachedData then writes the same JSON
            // under the same key and clears the record from memory.
            if (TradeCache.OrderRecordCache.getOrderRecord() != null) {
                PreferenceUtils.putString(this, TradeCache.OrderRecordCache
                        .getOrderRecord()
                        .getUid() + ":fe", new Gson().toJson(TradeCache.OrderRecordCache.getOrderRecord()));
            }

            saveCachedData();
            // Called here directly rather than left to onDestroy, because System.exit ends the
            // process right after finish.
            releaseConnections();
            AppCacheCleaner.clean();
            finish();
            System.exit(0);
        }
    }

    private void setupTabs() {
        // 初始化fragment Tabs
        mainTabHost.setup(this, getSupportFragmentManager(), R.id.main_content);
        mainTabHost.getTabWidget().setShowDividers(0);//取消分割线

        // Tabs are added in enum declaration order, so tab position equals ordinal (PRICE 0, TRADE
        // 1, NEWS 2, ME 3), which is what getCurrentTab() == 1 and getTitleResIdByIndex(1) rely
        // on. The localized title also serves as the tab id.
        for (MainTab mainTab : MainTab.values()) {
            String title = getString(mainTab.getTitleResId());
            TabHost.TabSpec tabSpec = mainTabHost.newTabSpec(title);
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            View view = inflater.inflate(R.layout.item_tab_main, null);
            TextView tvName = (TextView) view.findViewById(R.id.name);
            Drawable icon = ContextCompat.getDrawable(this, mainTab.getIconResId());
            ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(icon);
            tvName.setText(title);
            tabSpec.setIndicator(view);

            mainTabHost.addTab(tabSpec, mainTab.getFragmentClass(), null, view);
        }

        mainTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                // Because tab ids are titles, the trade tab is recognised by comparing against the
                // title string at index 1.
                if (TextUtils
                        .equals(tabId, getString(MainTab
                                .getTitleResIdByIndex(1)))) {
                    // Login state -1 or 2 opens login; otherwise trade status 3 opens account
                    // opening and 4 opens trade password setup, and any other value just shows the
                    // trade tab. The tab still switches in every case, and onResume moves off it
                    // if the status is unchanged on return.
                    if (AuthManager.getLoginState(MainActivity.this) == -1
                            || AuthManager
                                .getLoginState(MainActivity.this) == 2) {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    } else {
                        switch (AuthManager.getTradeStatus()) {
                            case 3:
                                startActivity(new Intent(MainActivity.this,
                                        OpenAccountActivity.class));
                                break;
                            case 4:
                                startActivity(new Intent(MainActivity.this,
                                        SettingTradePwdActivity.class));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * The 52 dp bottom margin keeps the content clear of the visible tab bar; hideTabBar sets the
     * margin back to 0.
     */
    public void showTabBar() {
        mainTabHost.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) mainContent.getLayoutParams()).setMargins(0, 0, 0,
                DeviceUtils.dpToPx(this, 52.0F));
    }

    public void hideTabBar() {
        mainTabHost.setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams) mainContent.getLayoutParams()).setMargins(0, 0, 0, 0);
    }

    /**
     * Goes further than releaseConnections: price topics are unsubscribed and cleared, trade and
     * foreign topics are unsubscribed before each disconnect, settings and indicator defaults are
     * reset, and price, trade and common caches are emptied. saveCachedData runs first, so records
     * are keyed by the uid before AuthManager.logout runs last.
     */
    void logout() {
        Log.d("MainActivity", "loginOut");
        saveCachedData();

        stopService(new Intent(this, PhoneStateService.class));

        priceService.unSubscribeTopics();
        priceService.clearTopic();
        priceService.disConnect();
        tradeService.unSubscribeTopic();
        tradeService.disConnect();
        tradeMessageService.disConnect();

        for (ForeignMqttTradeService service : foreignTradeServices.values()) {
            service.unSubscribeTopic();
            service.disConnect();
        }

        //清除设置信息
        SettingManager.resetSettings();
        IndicatorSettings.applyDefaults();
        PriceCache.clearAll();
        TradeCache.clearAll();
        CommCache.clearAll();

        AppCacheCleaner.clean();
        AuthManager.logout(this);
    }

    /**
     * After persisting, the order record is cleared from memory. History is written even when
     * empty, so a cleared history stays cleared.
     */
    private void saveCachedData() {
        // The order record is keyed by its own uid plus ":fe", while the history below is keyed by
        // AuthManager's uid plus ":historyTag".
        if (TradeCache.OrderRecordCache.getOrderRecord() != null) {
            PreferenceUtils.putString(this,
                    TradeCache.OrderRecordCache.getOrderRecord().getUid()
                            + ":fe", new Gson()
                            .toJson(TradeCache.OrderRecordCache.getOrderRecord()));
            TradeCache.OrderRecordCache.setOrderRecord(null);
        }

        if (HistoryManager.getHistory() != null) {
            String strHistory = new Gson().toJson(HistoryManager.getHistory());
            // Same key loadCachedData reads back on the next start.
            PreferenceUtils.putString(this, AuthManager.getUid()
                    + ":historyTag", strHistory);
        }
    }

    private void loadCachedData() {
        // A missing or empty string, or JSON that parses to null, leaves HistoryManager as it was.
        String historyStr = PreferenceUtils.getString(this, AuthManager.getUid() + ":historyTag");
        if (historyStr != null && !TextUtils.isEmpty(historyStr)) {
            // The anonymous TypeToken subclass keeps List<String> available at runtime, so Gson
            // builds a list of strings.
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            Gson gson = new Gson();
            List<String> mHistory = gson.fromJson(historyStr, listType);
            if (mHistory != null) {
                HistoryManager.setHistory(mHistory);
            }
        }

        //快捷下单状态
        AppConfig.quickOrderGuideShown = PreferenceUtils.getBoolean(this, "quick_order");
        //直播状态
        AppConfig.isLiveGuideShown = PreferenceUtils.getBoolean(this, "live");
    }

    private void showAdIfNeeded() {
        // Stored per uid under "<uid>:AD". The ad opens when the stored time is 0 or
        // DateComparer.isSameDay returns false for it and now; the stored time then becomes now,
        // so later checks compare against this showing.
        long lastAdTime = PreferenceUtils.getLong(this, AuthManager.getUid() + ":AD");
        long now = System.currentTimeMillis();
        if (lastAdTime == 0 || !DateComparer.isSameDay(lastAdTime, now)) {
            startActivity(new Intent(this, AdvertiseActivity.class));
            PreferenceUtils.putLong(this, AuthManager.getUid() + ":AD", now);
        }
    }

    /**
     * The service started here is stopped in releaseConnections and in logout.
     */
    private void startPhoneStateService() {
        //启动电话状态服务
        Intent startIntent = new Intent(MainActivity.this, PhoneStateService.class);
        startService(startIntent);
    }
}
