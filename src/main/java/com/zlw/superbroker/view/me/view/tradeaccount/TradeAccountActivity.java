/*
 * Shows the user's trade accounts as a two-column grid and handles deposits, withdrawals, account
 * opening and lever changes from its rows. Each onResume asks the presenter for account info;
 * setAccountInfo rebuilds the static TradeAccountCache from the reply and the AuthManager flags,
 * then initAdapter builds a new adapter over the cached list. Deposit and withdraw taps first
 * record accountType, then query pay-password status, whose result leads to a password dialog and
 * then the web page for that type. A lever pick updates the row at once, and the presenter's reply
 * either keeps the server value or restores the previous one.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.setting.model.OffsetBean;
import com.zlw.superbroker.data.trade.model.ForeignUpdateLeverModel;
import com.zlw.superbroker.data.trade.model.TradeAccountInfoModel;
import com.zlw.superbroker.view.auth.di.DaggerTradePwdComponent;
import com.zlw.superbroker.view.auth.di.TradePwdComponent;
import com.zlw.superbroker.view.auth.event.OpenAccountSuccessEvent;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SetPayPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputPayPwdDialogFragment;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import cn.qqtheme.framework.picker.OptionPicker;

/**
 * 功能：交易账户列表界面
 */

public class TradeAccountActivity extends LoadDataMvpActivity<TradeAccountPresenter, TradePwdComponent>
        implements TradeAccountView{


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.imb_title_right)
    ImageButton imbTitleRight;
    @Bind(R.id.rv_trade_acc)
    RecyclerView rvTradeAcc;
    private boolean opening = false;

    private OptionPicker levelPicker;
    /**
     * adapter and items are replaced on every initAdapter call; items is the cache's own list, not
     * a copy.
     */
    private TradeAccRecycleAdapter adapter;
    private List<TradeAccountItem> items;
    /**
     * Set when a deposit or withdraw tap happens and read later, after the pay-password check, by
     * openMoneyPage; a pid outside 1000, 1001 and 1002 leaves the previous value in place.
     */
    private String accountType ;
    /**
     * Lever a row held before the last update request, restored if the server rejects it.
     */
    private int leverBeforeUpdate;
/**
 * 订阅事件
 */
private void subscribeEvents() {
        // Observed on the main thread because the handler reloads account info, which ends in view
        // updates; only OpenAccountSuccessEvent is acted on, other bus events are ignored.
        addSubscription(rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {

            @Override
            public void onNext(Object event) {
                if ((event instanceof OpenAccountSuccessEvent)) {
                    presenter.loadAccountInfo();
                }
            }

           }));
        }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_account;
    }

    @Override
    public void initInjector() {
        // Builds the Dagger component from the app component and activity module, then injects
        // this activity so fields such as the presenter are filled in.
        component = DaggerTradePwdComponent.builder().appComponent(getAppComponent()).activityModule(getActivityModule()).build();
        component.inject(this);
    }

    @Override
    public void initData() {
        subscribeEvents();
    }

    @Override
    public void setupView() {
        setTitle();

        // Child-view taps in a row; position indexes the adapter's current data, so the item and
        // its TradeAccountData are read fresh for each tap.
        rvTradeAcc.addOnItemTouchListener(new OnItemChildClickListener(){
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final TradeAccountItem item= (TradeAccountItem) adapter.getData().get(position);
                final TradeAccountData data=item.getData();
                switch(view.getId()){
                    case R.id.query_image:
                        showHintDialog(getString(R.string.fe_xau_usd_hint),null);
                        break;

                    case R.id.iv_trade_acc_edit:     //配资杠杆修改
                        // Only itemType 1 rows (loaded accounts) can edit their lever;
                        // open-account rows (type 2) are ignored, and no picker appears when no
                        // offset settings exist for the trade type.
                        if(item.getItemType()==1){
                            int tradeType = data.getTradeType();
                            String optionsString;
                            OffsetBean bean = KlineSettingManager2.findOffsetBean(tradeType);
                            if(bean!=null){
                                optionsString = bean.getList();
                                 String[] options = splitOptions(optionsString);
                                 levelPicker = new OptionPicker(
                                        TradeAccountActivity.this,options);
                                 levelPicker.setOffset(2);

                                // Preselects the current lever by its position in the option
                                // list; a lever not in the list falls back to 0.
                                int lever = data.getLever();
                                int index = 0;
                                for (int i = 0; i < options.length; i++) {
                                    if (String.valueOf(lever).equals(options[i])) {
                                        index = i;
                                        break;
                                    }
                                }

                                levelPicker.setSelectedIndex(index);
                                levelPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                    @Override
                                    public void onOptionPicked(String options1) {
                                        // Keeps the old lever for onLeverUpdated to restore and
                                        // sets the new one before the request, so the row shows
                                        // the pick at once; Integer.valueOf throws if a picked
                                        // option is not a number.
                                        leverBeforeUpdate = data.getLever();
                                        data.setLever(Integer.valueOf(options1));
                                        presenter.updateLever(Integer.valueOf(options1),data,position);

                                    }
                                });
                                levelPicker.show();
                            }
                        }
                        break;

                    case R.id.ll_in_money: //入金
                        // "ff" accounts map to "qh"; other accounts pick their code from the pid,
                        // e.g. pid 1001 gives "wx".
                        if(data.getAccountType().equals("ff"))accountType="qh";
                        else{
                            switch (data.getPid()){
                                case 1000:
                                    accountType="gj";
                                    break;
                                case 1001:
                                    accountType="wx";
                                    break;
                                case 1002:
                                    accountType = "bz";
                                    break;
                            }
                        }
                        // true marks a deposit; the flag rides through the presenter and
                        // PayPwdStatusSubscriber back to setIsSetPayPwd, which uses it to choose
                        // the page.
                        presenter.loadPayPwdStatus(true);
                        break;

                    case R.id.ll_out_money://出金
                        if(data.getAccountType().equals("ff"))accountType="qh";
                        else{
                            switch (data.getPid()){
                                case 1000:
                                    accountType="gj";
                                    break;
                                case 1001:
                                    accountType="wx";
                                    break;
                                case 1002:
                                    accountType = "bz";
                                    break;
                            }
                        }
                        // false marks a withdrawal, which opens the OUT_MONEY page after the
                        // password dialog.
                        presenter.loadPayPwdStatus(false);
                        break;


                    case R.id.rl_trade_account_on_open://开户
                        startActivity(new Intent(TradeAccountActivity.this,OpenAccountActivity.class));
                        break;
                }
            }
        });

        // For any verify status other than 1, tapping a row toggles its in-and-out-money panel
        // between GONE and VISIBLE; with status 1 no row-click listener is added, and the check is
        // made once, when the view is set up.
        if(AuthManager.getVerifyStatus()!=1){
            rvTradeAcc.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The lookup runs on every tapped row, so each row layout must contain
                    // ll_in_and_out_money or the visibility calls throw.
                    LinearLayout lly = (LinearLayout) view.findViewById(R.id.ll_in_and_out_money);
                    if(lly.getVisibility()==View.GONE)lly.setVisibility(View.VISIBLE);
                    else lly.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter(){
        Log.d(tag, "initAdapter: ");
        // Reads the cache's live list; rows added to the cache later show up in this adapter's
        // list too, and a cache with nothing added since the last clear returns null.
        items =TradeAccountCache.getItems();
        adapter =new TradeAccRecycleAdapter(this,items);

        // Two columns: spanSize 2 items (account rows) fill a whole line, spanSize 1 items
        // (open-account rows) sit two per line.
        final GridLayoutManager manager=new GridLayoutManager(this,2);
        rvTradeAcc.setLayoutManager(manager);

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gm, int pos) {
                return items.get(pos).getSpanSize();
            }
        });

        rvTradeAcc.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadAccountInfo();
    }

    /**
     * 获取账户信息后保存到cache中
     */
    @Override
    public void setAccountInfo(TradeAccountInfoModel infoModel) {
        // Starts from an empty cache so repeated loads do not stack rows; rows are then added in
        // display order: ff account, fe accounts, then open-account entries.
        TradeAccountCache.clearItems();
        if(AuthManager.hasFfAid()){
            TradeAccountInfoModel.FfAccountInfoBean ffAccountInfo=infoModel.getFfAccountInfo();
            if(ffAccountInfo!=null){
                // Money fields go through PriceFormatter at scale 2; risk is a fraction scaled by
                // 100 before formatting, so a risk of 0.25 is formatted as 25 and then gets "%"
                // appended.
                TradeAccountData data0 = new TradeAccountData(
                        ffAccountInfo.getAid(),
                        ffAccountInfo.getBc(),
                        PriceFormatter.format(ffAccountInfo.getBal(),2),
                        PriceFormatter.format(ffAccountInfo.getProt(),2),
                        PriceFormatter.format(ffAccountInfo.getFbal(),2),
                        PriceFormatter.format((ffAccountInfo.getRisk())*100,2)+"%"//风险度
                );
                // Type 1 with span 2: a full-width account row that supports lever editing.
                TradeAccountItem item0 = new TradeAccountItem(1, 2, data0);
                TradeAccountCache.add(item0);
            }
        }

        if(AuthManager.hasFeAid()){
            List<TradeAccountInfoModel.FeAccountInfosBean> feAccountInfos = infoModel.getFeAccountInfos();
            // Each fe account becomes its own full-width row, in the reply's order; a null or
            // empty list adds none.
            if(feAccountInfos!=null&&feAccountInfos.size()!=0){
                TradeAccountInfoModel.FeAccountInfosBean tam ;
                for(int i=0;i<feAccountInfos.size();i++){
                    tam = feAccountInfos.get(i);
                    // Unlike the ff row, fe rows also carry pid and lever, which the deposit
                    // mapping and lever picker read; their risk comes from getRatio.
                    TradeAccountData data = new TradeAccountData(
                            tam.getAid(),
                            tam.getBc(),
                            tam.getPid(),
                            PriceFormatter.format(tam.getBal(),2),
                            PriceFormatter.format(tam.getProt(),2),
                            PriceFormatter.format(tam.getFbal(),2),
                            PriceFormatter.format(tam.getRatio()*100,2)+"%",//风险度
                            tam.getLever() );

                    TradeAccountItem item = new TradeAccountItem(1, 2,data);
                    TradeAccountCache.add(item);

                }
            }
        }


        //缓存中添加开户栏目
        if(!AuthManager.hasFfAid()){
            // Open-account placeholders are type 2 with span 1, so they pair up two per line; each
            // carries only the account type and, for fe, the pid it stands for.
            TradeAccountData data = new TradeAccountData();
            data.setAccountType("ff");
            TradeAccountItem item = new TradeAccountItem(2, 1,
                    data);
            TradeAccountCache.add(item);
        }
        if(!AuthManager.hasPid1001()){
            TradeAccountData data = new TradeAccountData();
            data.setAccountType("fe");
            data.setPid(1001);
            TradeAccountItem item = new TradeAccountItem(2, 1,
                    data);
            TradeAccountCache.add(item);
        }
        if(!AuthManager.hasPid1000()){
            TradeAccountData data = new TradeAccountData();
            data.setAccountType("fe");
            data.setPid(1000);
            TradeAccountItem item = new TradeAccountItem(2, 1,
                    data);
            TradeAccountCache.add(item);
        }
        if(!AuthManager.hasPid1002()){
            TradeAccountData data = new TradeAccountData();
            data.setAccountType("fe");
            data.setPid(1002);
            TradeAccountItem item = new TradeAccountItem(2, 1,
                    data);
            TradeAccountCache.add(item);
        }

        // Runs after the cache is complete, since initAdapter reads the cache once and builds a
        // fresh adapter.
        initAdapter();
    }

    /**
     * Posts OpenAccountSuccessEvent so subscribed screens, including this activity's own handler,
     * reload account info, then shows a toast and closes.
     */
    public void setOpenFfAccountSuccess() {
        Log.d("tradeacc", "setOpenFfAccountSuccess: ");
        opening = false;
        rxBus.post(new OpenAccountSuccessEvent());
        showToast(this.getString(R.string.open_account_success));
        finish();
    }

    public void setOpenFeAccountSuccess() {
        Log.d("tradeacc", "setOpenFeAccountSuccess: ");
        opening = false;
        rxBus.post(new OpenAccountSuccessEvent());
        showToast(this.getString(R.string.open_account_success));
        finish();
    }

    @Override
    public void setIsSetPayPwd(boolean isSetPayPwd,final boolean inMoney) {
        Log.d(tag, "setIsSetPayPwd: "+isSetPayPwd);
        if(isSetPayPwd){  //已经设置了支付密码
            // With a password set, a password dialog comes first and the money page opens only on
            // confirm, using accountType as recorded at tap time; without one, the user is sent to
            // set a password and no page opens.
            InputPayPwdDialogFragment pw =InputPayPwdDialogFragment.newInstance();
            pw.setDialogConfirmListener(new InputPayPwdDialogFragment.OnDialogConfirmListener() {
                @Override
                public void onConfirm() {
                    openMoneyPage(inMoney,accountType);
                }
            });
            showDialogFragment(pw);
        }
        else{
            startActivity(SetPayPwdActivity.getCallingIntent(this));
        }
    }

    private void openMoneyPage(boolean inMoney,String ac) {
        // The title and URL both follow inMoney; e.g. a withdrawal with ac "gj" opens OUT_MONEY +
        // "?ac=gj".
        String title = inMoney ? getString(R.string.in_money) : getString(R.string.out_money);
        String url = RetrofitConnection.H5.PAY_MONEY + "?ac=" + ac;

        if (!inMoney) {
            url = RetrofitConnection.H5.OUT_MONEY+ "?ac=" + ac;
        }

        // The browser intent gets the H5 login URL and the login JSON as bytes in the platform
        // default charset, alongside the target URL.
        startActivity(
                ActivityIntents
                        .bankCardSessionBrowserIntent(getContext(), title, RetrofitConnection.H5.H5_LOGIN, url, AuthManager.toH5LoginJson().getBytes()));
    }

    @Override
    public void onLeverUpdated(ForeignUpdateLeverModel model,TradeAccountData modle,int position) {
        // Only the first entry of the reply is checked. rc 0 means success: the server's lever
        // replaces the local one and the row at position is redrawn. Otherwise the previous lever
        // is restored and that entry's message is shown.
        if (model.getData().get(0).getRc() == 0) {
            modle.setLever(model.getData().get(0).getLever());
            adapter.notifyItemChanged(position);
            showToast(getString(R.string.update_lever_success));
        }
        else {
            modle.setLever(leverBeforeUpdate);
            adapter.notifyItemChanged(position);
            showError(model.getData().get(0).getMessage());
        }
    }

    private void setTitle() {
        toolbarTitle.setText(R.string.trade_account);
    }

    @OnClick({R.id.toolbar_back, R.id.imb_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Splits the comma list, e.g. "10,20,50" gives three options and "10" gives one; null or empty
     * gives the defaults 50, 100 and 200.
     */
    private String[] splitOptions(String optionsString){
        String options [] ={"50","100","200"};
        if(!TextUtils.isEmpty(optionsString)){
            if(optionsString.contains(",")){
                options = optionsString.split(",");
            }
            else{
                options = new String[]{optionsString};
            }
        }
        return options;
    }

    /**
     * 再次进入账户列表时，需要释放Cache中的对象
     */
    @Override
    public void onDestroy() {
        // Clears the static cache before the parent teardown so the next visit starts with null
        // items, as setAccountInfo also does.
        TradeAccountCache.releaseCache();
        super.onDestroy();
    }
}
