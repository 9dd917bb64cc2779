/*
 * Drives the trade home screen: a header with balance, profit and loss and a risk ratio, a tab
 * pager of trade lists, and a popup list of accounts to pick from. The shared state is
 * AppConfig.currentBc, which holds "ff" or "fe", and AppConfig.currentAid, the account used while
 * currentBc is "fe". Most paths change these two values, then call refreshBalance to fetch the
 * header numbers and refreshPlateSelection to rebuild the pager and mark the chosen popup row.
 * Changes come from popup taps, from rxBus events handled in initEvents, and from the cached order
 * record read in setupView and after login. Whenever currentAid changes, switchTradeAccount gets
 * the old and new id and a ForeignChangeSymModel is posted, which this class also hears and
 * answers with another refreshPlateSelection.
 */
package com.zlw.superbroker.view.trade.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.cache.AppCacheCleaner;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.event.UpdatePageTitleEvent;
import com.zlw.superbroker.base.math.PriceMath;
import com.zlw.superbroker.base.view.BaseDataFragment;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.model.OrderRecordModel;
import com.zlw.superbroker.data.price.model.BusinessPlateModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.mq.AddDeputeModel;
import com.zlw.superbroker.data.trade.model.mq.AddOrdModel;
import com.zlw.superbroker.data.trade.model.mq.AddconModel;
import com.zlw.superbroker.data.trade.model.mq.DelconModel;
import com.zlw.superbroker.data.trade.model.mq.DelordModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPendingModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddTradeModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignBalanceMqModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignChangeSymModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignDelPendingModel;
import com.zlw.superbroker.data.trade.model.mq.GetbalanceModel;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountActivityFinishEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountInitFinishEvent;
import com.zlw.superbroker.view.comm.adapter.PlatePopupWindowAdapter;
import com.zlw.superbroker.view.me.view.tradeaccount.AccountSwitchEvent;
import com.zlw.superbroker.view.price.view.search.SearchActivity;
import com.zlw.superbroker.view.trade.adapter.TradeFacadeForeignViewPagerAdapter;
import com.zlw.superbroker.view.trade.adapter.TradeFacadeViewPagerAdapter;
import com.zlw.superbroker.view.trade.view.account.AccountFundingActivity;
import com.zlw.superbroker.view.trade.view.account.ForeignFundingActivity;
import com.zlw.superbroker.view.widget.NoScrollViewPager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Description：交易门面
 */
public class TradeFacadeFragment extends BaseDataFragment {
    /**
     * The generated view binder fills these fields from the ids; they are null before binding and
     * after unbind.
     */
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.profit_and_loss_text)
    TextView profitAndLossText;
    @Bind(R.id.risk_rate_text)
    TextView riskRateText;
    @Bind(R.id.risk_text)
    TextView riskText;
    @Bind(R.id.right_string_text)
    TextView rightStringText;
    @Bind(R.id.trade_user_button)
    Button tradeUserButton;
    @Bind(R.id.trade_user_text)
    TextView tradeUserText;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Each pager setup replaces these with new adapter instances, so the fields only hold the
     * latest one.
     */
    TradeFacadeViewPagerAdapter tradeViewPagerAdapter;
    TradeFacadeForeignViewPagerAdapter foreignViewPagerAdapter;

    /**
     * initPopupWindow rebuilds the popup and its adapter again after login and after an account is
     * opened, so the account list follows the current login.
     */
    private PopupWindow tradeUserPopupWindow;
    private PlatePopupWindowAdapter platePopupAdapter;
    private RecyclerView plateRecyclerView;

    /**
     * Index into platePopupAdapter's plates of the row shown as checked, whose name also appears
     * in tradeUserText. It is reset to 0 for "ff" and searched for by aid for "fe".
     */
    private int selectedPlatePosition=0;

    /**
     * Fetches the header numbers again each time the fragment returns to the front, for whichever
     * account currentBc points at.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshBalance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_facade;
    }

    /**
     * No presenter is used; data comes straight from TradeApi and the bus.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initEvents() {
        // The balance is fetched and the popup built before subscribing, because bus events can
        // lead to refreshPlateSelection, which reads platePopupAdapter.
        refreshBalance();
        initPopupWindow();
        // observeOn moves event handling to the main thread before any view is touched, whatever
        // thread the event was posted on.
        addSubscription(rxBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        //交易账户事件
                        if (o instanceof AddDeputeModel){
                            AddDeputeModel addDeputeModel= (AddDeputeModel) o;
                            // Only order status "6" or "5" moves the screen to "ff"; other
                            // statuses are ignored. switchAccount does not use pid for "ff", hence
                            // the -1.
                            if (TextUtils.equals(addDeputeModel.getOrdstat(),"6")||TextUtils.equals(addDeputeModel.getOrdstat(),"5")){
                                if (!TextUtils.equals(AppConfig.currentBc, "ff")) {
                                    switchAccount("ff",-1);
                                }
                            }
                        }else if (o instanceof DelordModel){
                            // Each of these four order events, if received while "fe" is showing,
                            // switches back to "ff"; while already on "ff" nothing happens.
                            if (TextUtils.equals(AppConfig.currentBc,"fe")){
                                switchAccount("ff",-1);
                            }
                        }else  if (o instanceof AddOrdModel){
                            if (TextUtils.equals(AppConfig.currentBc,"fe")){
                                switchAccount("ff",-1);
                            }
                        }else if (o instanceof AddconModel){
                            if (TextUtils.equals(AppConfig.currentBc,"fe")){
                                switchAccount("ff",-1);
                            }
                        }else if (o instanceof DelconModel){
                            if (TextUtils.equals(AppConfig.currentBc,"fe")){
                                switchAccount("ff",-1);
                            }
                        }else if (o instanceof ForeignAddPositionModel) {
                            ForeignAddPositionModel foreignAddPositionModel = (ForeignAddPositionModel) o;
                            // Foreign events carry an aid, so applyAccount is used and no pid
                            // lookup is needed. The switch happens when the screen is on "ff" or
                            // on a different "fe" account. For example, on "fe" with currentAid 7,
                            // an event for aid 9 makes 9 current.
                            if (TextUtils.equals(AppConfig.currentBc, "ff") || AppConfig.currentAid != foreignAddPositionModel.getAid()) {
                                applyAccount("fe", foreignAddPositionModel.getAid());
                            }
                        }else if (o instanceof ForeignAddTradeModel) {
                            ForeignAddTradeModel foreignAddTradeModel = (ForeignAddTradeModel) o;
                            if (TextUtils.equals(AppConfig.currentBc, "ff") || AppConfig.currentAid != foreignAddTradeModel.getAid()) {
                                applyAccount("fe", foreignAddTradeModel.getAid());
                            }
                        } else if (o instanceof ForeignAddPendingModel) {
                            ForeignAddPendingModel foreignAddPendingModel = (ForeignAddPendingModel) o;
                            if (TextUtils.equals(AppConfig.currentBc, "ff") || AppConfig.currentAid != foreignAddPendingModel.getAid()) {
                                applyAccount("fe", foreignAddPendingModel.getAid());
                            }
                        }  else if (o instanceof ForeignDelPendingModel) {
                            ForeignDelPendingModel foreignDelPendingModel = (ForeignDelPendingModel) o;
                            if (TextUtils.equals(AppConfig.currentBc, "ff") || AppConfig.currentAid != foreignDelPendingModel.getAid()) {
                                applyAccount("fe", foreignDelPendingModel.getAid());
                            }
                        } else if (o instanceof GetbalanceModel) {
                            GetbalanceModel getbalanceModel = (GetbalanceModel) o;
                            // Pushed balances update the header only when they match the account
                            // on screen: for "ff" the login's ff aid, for "fe" currentAid.
                            // Otherwise they would overwrite another account's numbers.
                            if (TextUtils.equals(AppConfig.currentBc, "ff") && AuthManager.getFfAid() == getbalanceModel.getAid()) {
                                showGetBalance(getbalanceModel);
                            }
                        } else if (o instanceof ForeignBalanceMqModel) {
                            ForeignBalanceMqModel foreignBalanceMqModel = (ForeignBalanceMqModel) o;
                            if (TextUtils.equals(AppConfig.currentBc, "fe") && foreignBalanceMqModel.getAid() == AppConfig.currentAid) {
                                showForeignBalanceMq(foreignBalanceMqModel);
                            }
                        } else if (o instanceof LoginEvent) {
                            // After login "ff" wins when both kinds of account exist; with
                            // neither, currentBc keeps its previous value.
                            if (AuthManager.hasFfAid()) {
                                AppConfig.currentBc = "ff";
                                setupTradeViewPager();
                            } else if (AuthManager.hasFeAid()) {
                                AppConfig.currentBc = "fe";
                                setupForeignViewPager();
                            }
                            titleText.setText(AuthManager.getRealName());
                            refreshBalance();
                            // The popup is rebuilt because the plate list is read again for the
                            // new login. syncWithOrderRecord then may override the choice made
                            // above with the cached order record.
                            initPopupWindow();
                            syncWithOrderRecord();
                        } else if (o instanceof NetWorkEvent) {
                            NetWorkEvent netWorkEvent = (NetWorkEvent) o;
                            // Only a reconnect triggers a refetch; disconnect events are ignored.
                            if (netWorkEvent.isConnected()) {
                                refreshBalance();
                            }
                        } else if (o instanceof AccountSwitchEvent) {
                            //交易账户切换
                            AccountSwitchEvent accountSwitchEvent = (AccountSwitchEvent) o;
                            // Switch requests from other screens carry a pid, which switchAccount
                            // turns into an aid for "fe".
                            switchAccount(accountSwitchEvent.getBc(),accountSwitchEvent.getPid());
                        } else if (o instanceof ForeignChangeSymModel) {
                            // This class posts this event itself after every aid change, so each
                            // such switch ends with one more pager rebuild and plate check.
                            refreshPlateSelection();
                        } else if (o instanceof UpdatePageTitleEvent) {
                            UpdatePageTitleEvent updatePageTitleEvent = (UpdatePageTitleEvent) o;
                            // Tab counts are read from the caches after a short delay in
                            // updatePageTitle.
                            updatePageTitle(updatePageTitleEvent);
                        } else if (o instanceof OpenAccountActivityFinishEvent) {
                            OpenAccountActivityFinishEvent finishEvent = (OpenAccountActivityFinishEvent) o;
                            // Any bc other than "fe", including null, is treated as "ff".
                            if (TextUtils.equals(finishEvent.getBc(), "fe")) {
                                AppConfig.currentBc = "fe";
                                ForeignPointUtils.getForeignTrade();
                            } else {
                                AppConfig.currentBc = "ff";
                            }
                            initPopupWindow();
                            refreshPlateSelection();
                            titleText.setText(AuthManager.getRealName());
                            // Posted last, after the popup, pager and title show the new account,
                            // so listeners of OpenAccountInitFinishEvent see the finished state.
                            rxBus.post(new OpenAccountInitFinishEvent());
                        }
                    }
                }));
    }

    @Override
    public void setupView() {
        titleText.setText(AuthManager.getRealName());
        initSelectedAccount();
    }

    /**
     * Restores the last used bc from the cached order record. It then either replays the switch
     * held in AppCacheCleaner.pendingAccountSwitch or just rebuilds the pager for the current bc;
     * both paths end in refreshPlateSelection.
     */
    private void initSelectedAccount() {
        OrderRecordModel recordModel = TradeCache.orderRecordCache.getOrderRecord();
        if (recordModel!=null){
            AppConfig.currentBc = recordModel.getBc();
        }
        if (AppCacheCleaner.pendingAccountSwitch!=null){
            switchAccount(AppCacheCleaner.pendingAccountSwitch.getBc(),AppCacheCleaner.pendingAccountSwitch.getPid());
        }else
        refreshPlateSelection();
    }

    /**
     * Waits 300 ms before reading the caches, then sets one tab title to its label plus a count in
     * brackets; for example, three cached positions give the position string followed by "(3)".
     * The event is dropped if its bc no longer equals currentBc when the timer fires, so a count
     * for an account that was switched away from is never written.
     */
    private void updatePageTitle(final UpdatePageTitleEvent event) {
        addSubscription(Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Observable.timer emits a single Long, which refreshTabs does not use.
                        Long x = (Long) o;
                        refreshTabs(x);
                    }

                    public void refreshTabs(Long x) {
                        if (TextUtils.equals(AppConfig.currentBc, event.getBc())) {

                            String bc = event.getBc();
                            int type = -1;
                            // Maps bc to type 0 for "ff" and 1 for "fe"; any other bc leaves type
                            // -1, so count stays 0.
                            switch (bc) {
                                case "ff":
                                    type = 0;
                                    break;
                                case "fe":
                                    type = 1;
                                    break;
                            }
                            int count = 0;
                            switch (type) {
                                case 0:
                                    //期货
                                    switch (event.getTag()) {
                                        case "pending":
                                            // On "ff" the pending count adds the pending and
                                            // condition caches: 2 pending and 1 condition give
                                            // "(3)".
                                            count = TradeCache.pendingCache.getPendingCount() + TradeCache.conditionCache.getConditionCount();
                                            break;
                                        case "position":
                                            count = TradeCache.positionCache.getPositionCount();
                                            break;
                                    }
                                    break;
                                case 1:
                                    //外汇
                                    switch (event.getTag()) {
                                        case "pending":
                                            count = TradeCache.foreignPendingCache.getForeignPendingCount();
                                            break;
                                        case "position":
                                            count = TradeCache.foreignPositionCache.getForeignPositionCount();
                                            break;
                                    }
                            }
                            // The tab index is fixed by tag: "position" is tab 0 and "pending" is
                            // tab 1. An unknown tag leaves index -1, and no title is set.
                            int index = -1;
                            switch (event.getTag()) {
                                case "pending":
                                    index = 1;
                                    break;
                                case "position":
                                    index = 0;
                                    break;
                            }
                            String title = "";
                            switch (index) {
                                case 0:
                                    title = getString(R.string.position) + "(" + count + ")";
                                    setTabTitle(0, title);
                                    break;
                                case 1:
                                    title = getString(R.string.pending) + "(" + count + ")";
                                    setTabTitle(1, title);
                                    break;
                            }
                        }
                    }
                }));
    }

    /**
     * Moves the screen to the account given by bc, looking up the "fe" aid from pid; pid is not
     * used for "ff". The balance is fetched only when something changed. For "fe", the trade
     * account switch and the ForeignChangeSymModel post happen only when the aid itself changes,
     * not when bc merely flips back to the same aid. refreshPlateSelection runs in every case,
     * even for an unknown bc or no change.
     */
    private void switchAccount(String bc,int pid) {
        switch (bc){
            case "ff":
                if (!TextUtils.equals(AppConfig.currentBc, "ff")) {
                    AppConfig.currentBc = "ff";
                    refreshBalance();
                }
                break;
            case "fe":
                int aid = AuthManager.getAidByPid(pid);
                // Nothing to do when the same "fe" account is already showing; the break still
                // reaches refreshPlateSelection below.
                if (AppConfig.currentAid == aid && TextUtils.equals(AppConfig.currentBc, "fe")) {
                    break;
                }
                AppConfig.currentBc = "fe";
                if (AppConfig.currentAid != aid) {
                    // currentAid is set before switchTradeAccount and the ForeignChangeSymModel
                    // post so both see the new value; the old one is passed along explicitly.
                    int tempAid = AppConfig.currentAid;
                    AppConfig.currentAid = aid;
                    switchTradeAccount(tempAid, AppConfig.currentAid);
                    rxBus.post(new ForeignChangeSymModel());
                }
                refreshBalance();
                break;
        }
        refreshPlateSelection();
    }

    /**
     * Same steps as switchAccount, but takes the aid directly for events that already carry one.
     */
    private void applyAccount(String bc,int aid) {
        switch (bc){
            case "ff":
                if (!TextUtils.equals(AppConfig.currentBc, "ff")) {
                    AppConfig.currentBc = "ff";
                    refreshBalance();
                }
                break;
            case "fe":
                if (AppConfig.currentAid == aid && TextUtils.equals(AppConfig.currentBc, "fe")) {
                    break;
                }
                AppConfig.currentBc = "fe";
                if (AppConfig.currentAid != aid) {
                    // The old aid is kept so switchTradeAccount gets both ends of the change, as
                    // in switchAccount.
                    int tempAid = AppConfig.currentAid;
                    AppConfig.currentAid = aid;
                    switchTradeAccount(tempAid, AppConfig.currentAid);
                    rxBus.post(new ForeignChangeSymModel());
                }
                refreshBalance();
                break;
        }
        refreshPlateSelection();
    }

    /**
     * Rebuilds the pager for currentBc and works out which popup row is current: row 0 for "ff",
     * or for "fe" the last row whose aid equals currentAid. For example, plates with aids 3, 5, 5
     * and currentAid 5 select row 2. If no row matches, the previous position stays, and any other
     * bc rebuilds nothing. The "fe" branch reads platePopupAdapter, so initPopupWindow must have
     * run first.
     */
    private void refreshPlateSelection() {
        switch (AppConfig.currentBc){
            case "ff":
                // A new adapter is built on every call, so the tabs are recreated and any title
                // set by setTabTitle is replaced by what the new adapter supplies.
                setupTradeViewPager();
                selectedPlatePosition=0;
                break;
            case "fe":
                setupForeignViewPager();
                for (int i=0;i<platePopupAdapter.getPlates().size();i++){
                    if (platePopupAdapter.getPlates().get(i).getAid() == AppConfig.currentAid)
                        selectedPlatePosition = i;
                }
                break;
        }

        if (platePopupAdapter != null) {
            platePopupAdapter.setItemCheck(selectedPlatePosition);
        }

        // The row's name is shown only when the user has some aid; otherwise tradeUserText keeps
        // its text.
        if (AuthManager.hasAnyAid()){
            tradeUserText.setText(platePopupAdapter.getPlates().get(selectedPlatePosition).getName());
        }
    }

    /***
     * 按订单记录同步当前账户数据
     */
    private void syncWithOrderRecord() {
        // The record is used only when it belongs to the logged-in uid. A record from another user
        // is cleared so it cannot steer a later login.
        OrderRecordModel recordModel = TradeCache.orderRecordCache.getOrderRecord();
        if (recordModel != null) {
            if (AuthManager.getUid() == recordModel.getUid()) {
                if (!TextUtils.equals(AppConfig.currentBc, recordModel.getBc())) {
                    AppConfig.currentBc = recordModel.getBc();
                }
                // The pager is rebuilt before the aid changes, so for "fe" this selects the row of
                // the old aid. The ForeignChangeSymModel posted below triggers another
                // refreshPlateSelection with the new aid.
                refreshPlateSelection();
                if (TextUtils.equals(AppConfig.currentBc, "fe")) {
                    if (AppConfig.currentAid != recordModel.getAid()) {
                        int tempAid = AppConfig.currentAid;
                        AppConfig.currentAid = recordModel.getAid();
                        switchTradeAccount(tempAid, AppConfig.currentAid);
                        rxBus.post(new ForeignChangeSymModel());
                        // The balance is fetched again here only when the aid changes.
                        refreshBalance();
                    }
                }
            } else {
                TradeCache.orderRecordCache.setOrderRecord(null);
            }
        }
    }

    /**
     * Fetches the header numbers for currentBc and does nothing when not logged in. For "ff" it
     * queries the login's ff aid, then displays the result and stores it in
     * TradeCache.BalanceCache; for "fe" it queries currentAid and only displays the result.
     */
    private void refreshBalance() {
        if (AuthManager.isLoggedIn(getActivity())) {
            switch (AppConfig.currentBc) {
                case "ff":
                    TradeApi.getBalanceInfo2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc())
                            .subscribe(new LoadDataSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    // onNext receives Object, so this cast relies on
                                    // getBalanceInfo2 emitting a BalanceInfoModel.
                                    BalanceInfoModel balanceInfoModel = (BalanceInfoModel) o;
                                    applyBalance(balanceInfoModel);
                                }

                                public void applyBalance(BalanceInfoModel balanceInfoModel) {
                                    showBalance(balanceInfoModel);
                                    TradeCache.BalanceCache.setBalanceInfo(balanceInfoModel);
                                }
                            });
                    break;
                case "fe":
                    TradeApi.getForeignBalance((int) AuthManager.getUid(), AppConfig.currentAid, AuthManager.getLc())
                            .subscribe(new LoadDataSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    ForeignBalanceModel foreignBalanceModel = (ForeignBalanceModel) o;
                                    applyForeignBalance(foreignBalanceModel);
                                }

                                public void applyForeignBalance(ForeignBalanceModel foreignBalanceModel) {
                                    showForeignBalance(foreignBalanceModel);
                                }
                            });
                    break;
            }

        }
    }

    @Override
    public String getTitle() {
        return "交易主页";
    }

    /**
     * Each setup makes a new adapter on the child fragment manager and links tabLayout again, so
     * the tabs follow the new adapter's pages.
     */
    private void setupTradeViewPager() {
        tradeViewPagerAdapter = new TradeFacadeViewPagerAdapter(getChildFragmentManager(), getContext());
        viewpager.setAdapter(tradeViewPagerAdapter);
        viewpager.setNoScroll(true);
        tabLayout.setupWithViewPager(viewpager);
    }

    private void setupForeignViewPager() {
        foreignViewPagerAdapter = new TradeFacadeForeignViewPagerAdapter(getChildFragmentManager(), getContext());
        viewpager.setAdapter(foreignViewPagerAdapter);
        viewpager.setNoScroll(true);
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * One handler for the four bound views, told apart by id; trade_user_text and
     * trade_user_button both open the account popup under the text view.
     */
    @OnClick({R.id.order_button, R.id.trade_user_text, R.id.trade_user_button, R.id.account_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_button:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.trade_user_text:
            case R.id.trade_user_button:
                // tradeUserPopupWindow is set by initPopupWindow, so this relies on initEvents
                // having run.
                tradeUserPopupWindow.showAsDropDown(tradeUserText);
                break;
            case R.id.account_layout:
                // The funding screen opened depends on currentBc; any other value opens nothing.
                switch (AppConfig.currentBc){
                    case "ff":
                        startActivity(new Intent(getActivity(), AccountFundingActivity.class));
                        break;
                    case "fe":
                        startActivity(new Intent(getActivity(), ForeignFundingActivity.class));
                        break;
                }
                break;
        }
    }

    /**
     * Builds the account popup: a recycler list of plates from Comm.getTradeBussinessPlate with a
     * tap handler that changes account, wrapped in a wrap-content popup. Each call replaces the
     * old popup and adapter, so the list is read again after login or after an account is opened.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View contentView = inflater.inflate(R.layout.view_optional_popup_window, null);
        //板块列表
        plateRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        List<BusinessPlateModel> plates = Comm.getTradeBussinessPlate(getContext());
        platePopupAdapter = new PlatePopupWindowAdapter(getContext(), plates, new PlatePopupWindowAdapter.OnPlateClickListener() {
            @Override
            public void onPlateClick(int position) {
                // The tapped row becomes current before any switch, so the shown name matches the
                // tap even when no switch is needed.
                selectedPlatePosition = position;
                BusinessPlateModel plateModel = platePopupAdapter.getPlates().get(position);
                tradeUserText.setText(plateModel.getName());
                switch (plateModel.getBc()) {
                    case "ff":
                        // For "ff" the pager and balance are rebuilt here directly rather than
                        // through refreshPlateSelection, and only when bc actually changes.
                        if (!TextUtils.equals(AppConfig.currentBc, plateModel.getBc())) {
                            AppConfig.currentBc = plateModel.getBc();
                            setupTradeViewPager();
                            refreshBalance();
                        }
                        break;
                    case "fe":
                        // Tapping the "fe" account already on screen only closes the popup.
                        if (AppConfig.currentAid == plateModel.getAid() && TextUtils.equals(AppConfig.currentBc, plateModel.getBc())) {
                            break;
                        }
                        AppConfig.currentBc = plateModel.getBc();
                        if (AppConfig.currentAid != plateModel.getAid()) {
                            int tempAid = AppConfig.currentAid;
                            AppConfig.currentAid = plateModel.getAid();
                            switchTradeAccount(tempAid, AppConfig.currentAid);
                            rxBus.post(new ForeignChangeSymModel());
                        }
                        // The pager and balance are refreshed even when only bc changed and the
                        // aid stayed the same. An aid change also posts ForeignChangeSymModel,
                        // whose handler rebuilds the pager again.
                        setupForeignViewPager();
                        refreshBalance();
                        break;
                }

                // Dismissed after every tap, including taps that change nothing.
                tradeUserPopupWindow.dismiss();
            }
        });
        plateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        plateRecyclerView.setAdapter(platePopupAdapter);

        // The last argument true makes the popup focusable, and together with outside touch a tap
        // outside closes it. The empty BitmapDrawable sets a background, which older Android
        // versions need before outside taps dismiss a popup.
        tradeUserPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        tradeUserPopupWindow.setTouchable(true);
        tradeUserPopupWindow.setOutsideTouchable(true);
        tradeUserPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    /**
     * Full header for "ff". The labels are set too because the "fe" header uses different ones.
     * Risk is multiplied by 100 before formatting, so 0.1234 becomes 12.34 and is shown with a
     * percent sign.
     */
    private void showBalance(BalanceInfoModel balanceInfoModel) {
        setTextData(riskText, getString(R.string.position_risk));
        setTextData(rightStringText, getString(R.string.dynamic_right_$));
        setTextData(rightText, PriceFormatter.format(balanceInfoModel.getFbal(), 2));
        setTextData(profitAndLossText, PriceFormatter.format(balanceInfoModel.getProt(), 2));
        setTextData(riskRateText, PriceFormatter.format(balanceInfoModel.getRisk() * 100, 2) + "%");
    }

    private void showForeignBalance(ForeignBalanceModel foreignBalanceModel) {
        double fbal = foreignBalanceModel.getData().getFbal();
        double deposit = foreignBalanceModel.getData().getDeposit();
        setTextData(riskText, getString(R.string.margin_ratio));
        setTextData(rightStringText, getString(R.string.worth_$));
        setTextData(rightText, PriceFormatter.format(fbal, 2));
        setTextData(profitAndLossText, PriceFormatter.format(foreignBalanceModel.getData().getProt(), 2));
        // PriceMath.ratio is called only with a positive fbal; a zero or negative fbal shows 0
        // with a percent sign instead.
        if (fbal > 0)
            setTextData(riskRateText, PriceFormatter.format(PriceMath.ratio(deposit, fbal) * 100, 2) + "%");
        else {
            setTextData(riskRateText, PriceFormatter.format(0d, 2) + "%");
        }
    }

    /**
     * Pushed "ff" updates change only the three numbers. The labels stay as showBalance or
     * showForeignBalance last set them, and nothing is written to TradeCache.BalanceCache here.
     */
    private void showGetBalance(GetbalanceModel getBalanceModel) {
        setTextData(rightText, PriceFormatter.format(getBalanceModel.getFbal(), 2));
        setTextData(profitAndLossText, PriceFormatter.format(getBalanceModel.getProt(), 2));
        setTextData(riskRateText, PriceFormatter.format(getBalanceModel.getRisk() * 100, 2) + "%");
    }

    /**
     * Pushed "fe" updates take the ratio straight from the message, instead of computing it from
     * deposit and fbal as showForeignBalance does.
     */
    private void showForeignBalanceMq(ForeignBalanceMqModel balanceMq) {
        setTextData(rightText, PriceFormatter.format(balanceMq.getFbal(), 2));
        setTextData(profitAndLossText, PriceFormatter.format(balanceMq.getProt(), 2));
        setTextData(riskRateText, PriceFormatter.format(balanceMq.getRatio() * 100, 2) + "%");
    }

    /**
     * getTabAt returns null when the index is past the current tab count, and the title is then
     * dropped.
     */
    private void setTabTitle(int index, String title) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(title);
        }
    }
}
