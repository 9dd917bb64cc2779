/*
 * Market-order entry screen. It reads order parameters and the instrument from the hosting
 * OrderActivity, shows a buy, sell or close control depending on the order type, keeps the volume
 * box at no less than one, and sends orders through MarketOrderPresenter. Startup order matters:
 * initInjection builds the presenter and subscribes to balance events, initData loads the order
 * context and requests a balance, and setupView uses that context. Each balance update fills the
 * funds texts and recomputes maxSize, which validateAndPlace then uses as the upper bound on
 * volume. An order passes trade-status checks, an optional trade-password dialog, input validation
 * and an optional confirmation dialog.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.market;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.math.PriceMath;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.InstrumentModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.data.trade.model.message.CommMessageModel;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.OrderActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;
import com.zlw.superbroker.view.trade.view.order.fforder.market.injection.MarketOrderComponent;
import com.zlw.superbroker.view.trade.view.order.fforder.market.injection.MarketOrderInjector;
import com.zlw.superbroker.view.trade.view.order.fforder.market.injection.MarketOrderModule;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding.view.RxView;

/**
 * 市价单下单
 */
public class MarketOrderFragment extends BaseFragment {

    @Bind(R.id.volume_edit)
    EditText volumeEdit;
    @Bind(R.id.add_volume_button)
    Button addVolumeButton;
    @Bind(R.id.reduce_volume_button)
    Button reduceVolumeButton;
    @Bind(R.id.buy_layout)
    RelativeLayout buyLayout;
    @Bind(R.id.close_button)
    RelativeLayout closeButton;
    @Bind(R.id.sell_layout)
    RelativeLayout sellLayout;
    @Bind(R.id.dynamic_right_text)
    TextView dynamicRightText;
    @Bind(R.id.available_funds_text)
    TextView availableFundsText;
    @Bind(R.id.used_margin_text)
    TextView usedMarginText;
    @Bind(R.id.freeze_funds_text)
    TextView freezeFundsText;
    @Bind(R.id.max_size_text)
    TextView maxSizeText;
    /**
     * Order parameters from OrderActivity, set in initData; setupView, validation and the max-size
     * calculation all read it, so they must run after initData.
     */
    private OrderModel orderContext;
    MarketOrderPresenter presenter;

    private InstrumentModel instrument;
    /**
     * Built in initInjection; its injectMembers call fills presenter.
     */
    MarketOrderInjector injector;
    /**
     * Largest volume allowed for the next order, recomputed on each balance update. It stays 0
     * until the first update arrives, so validateAndPlace rejects every volume before then.
     */
    private int maxSize = 0;
    public static MarketOrderFragment newInstance() {
        return new MarketOrderFragment();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_market_order;
    }
    @Override
    public void initInjection() {
        // The presenter must exist before subscribeBalance runs. subscribeBalance also stores
        // rxBus, which loadBalance later hands to its subscriber.
        injector = MarketOrderComponent.builder().module(new MarketOrderModule(this)).build();
        injector.injectMembers(this);
        presenter.subscribeBalance(rxBus);
    }
    @Override
    public void initData() {
        orderContext = ((OrderActivity) getActivity()).getOrderParams();
        instrument=((OrderActivity)getActivity()).getInstrument();
        // Requests the current balance; the reply reaches setBalance through the presenter.
        presenter.loadBalance();
    }
    @Override
    public void setupView() {
        showLayoutForMode(orderContext.getOrderType());
        // Prefills the volume with the position's full volume when the order starts from a
        // position, and with 1 otherwise.
        String volumeNumber;
        if(orderContext.getPositionDetailInfo()!=null)
            volumeNumber=String.valueOf(orderContext.getPositionDetailInfo().getVol());
        else volumeNumber="1";
        volumeEdit.setText(volumeNumber);
        // Close goes through submitOrder, which first checks the typed volume against the
        // position's available amount; buy and sell below skip that check.
        RxView.clicks(closeButton)
                .throttleFirst(1, TimeUnit.SECONDS)    //1秒钟内只允许点击一次
                .subscribe(new LoadDataSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        submitOrder();
                    }
                });
        RxView.clicks(buyLayout)
                .throttleFirst(1, TimeUnit.SECONDS)    //1秒钟内只允许点击一次
                .subscribe(new LoadDataSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        placeOrder("");
                    }
                });
        RxView.clicks(sellLayout)
                .throttleFirst(1, TimeUnit.SECONDS)    //1秒钟内只允许点击一次
                .subscribe(new LoadDataSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        placeOrder("");
                    }
                });

    }
    @Override
    public String getTitle() {
        return "市价单下单器";
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Fires on every change, including the setText calls made by stepVolume and clampVolume. Those
     * calls write a value of at least 1, so the re-entry settles without looping.
     */
    @OnTextChanged(R.id.volume_edit)
    void editCloseVolEdit() {
        clampVolume(volumeEdit);
    }

    /**
     * Both buttons do nothing while the box holds a value below 1 or unparseable text; in the
     * unparseable case isVolumeAtLeastOne resets the box to 1 first. Example: "3" becomes "4" on
     * add, and "1" on reduce becomes "0", which clampVolume raises back to 1. A decimal such as
     * 2.5 passes the check but fails integer parsing in stepVolume, which resets the box to 1.
     */
    @OnClick({R.id.add_volume_button, R.id.reduce_volume_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_volume_button:
                if (isVolumeAtLeastOne(volumeEdit)) {
                    stepVolume(volumeEdit, true, 1);
                    clampVolume(volumeEdit);
                }
                break;

            case R.id.reduce_volume_button:
                if (isVolumeAtLeastOne(volumeEdit)) {
                    stepVolume(volumeEdit, false, 1);
                    clampVolume(volumeEdit);
                }
                break;
            default:
                break;
        }
    }
    private void submitOrder() {
        // Nothing is sent when hasEnoughPositions fails; it has already shown the matching
        // message.
        if (hasEnoughPositions()) {
            if (TextUtils.equals(orderContext.getPositionDetailInfo().getSide(), "")) {
                    placeOrder("");
            }
            if (TextUtils.equals(orderContext.getPositionDetailInfo().getSide(), "")) {
                    placeOrder("");
            }
        }
    }

    private void placeOrder(String tradeSide) {
        // Status 3 opens OpenAccountActivity and 4 opens SettingTradePwdActivity; only 5 goes on
        // to place the order, and any other status does nothing.
        switch (AuthManager.getTradeStatus()) {
            case 3:
                startActivity(new Intent(getActivity(), OpenAccountActivity.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), SettingTradePwdActivity.class));
                break;
            case 5:
                // When a trade password is required, validation waits until the dialog reports
                // success; without that success no order is sent.
                if (TradePwdChecker.needsTradePwd()) {
                    InputTradePwdDialogFragment dialogFragment = DialogFactory.createInputTradePwdDialog(
                            new InputTradePwdDialogFragment.OnTradePwdListener() {

                                @Override
                                public void onSuccess() {
                                    validateAndPlace(tradeSide);
                                }
                            });
                    showDialog(dialogFragment);
                } else {
                    validateAndPlace(tradeSide);
                }
                break;
        }
    }
    private void validateAndPlace(String tradeSide) {
        CommMessageModel commMessageModel;
        // Checks run in order: connection, instrument tradability, volume, then price. The first
        // failure reports a message and stops.
        if (!AppConfig.connected) {
            commMessageModel = new CommMessageModel(getString(R.string.no_connect),
                    getString(R.string.no_connect));
            rxBus.post(commMessageModel);
            }
         else if (!TradeCache.InstrumentCache.isTradable(orderContext.getIid())) {
            showMessage(getString(R.string.is_trade));
        }
        else{
            int vol;
            try {
                // Volume must be an integer, so decimal or empty text is rejected here even though
                // the volume box accepts it.
                vol = Integer.valueOf(volumeEdit.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                showMessage(R.string.please_put_int_correct_vol);
                return;
            }
            // Example: with maxSize 5, volumes 1 through 5 pass and 0 or 6 are rejected.
            if (vol > 0 && vol <= maxSize){
                // A market order still sends a price, taken from the activity's price text, and it
                // must parse as a positive number.
                String priceStr = ((OrderActivity) getActivity()).getPriceText();
                double price;
                try {
                    price =Double.valueOf(priceStr) ;
                }catch (Exception e){
                    showMessage(R.string.please_put_int_correct_price);
                    return;
                }
                if(price<=0){
                    showMessage(R.string.please_put_int_correct_price);
                    return;
                }else{
                    if (TextUtils.isEmpty(orderContext.getPid()) || TextUtils.isEmpty(orderContext.getIid())) {
                        showMessage(getString(R.string.code_error));
                        getActivity().finish();
                    }
                    // With confirmation enabled, the order is sent only from the dialog's confirm
                    // click through PlaceOrderListener. Otherwise it is sent at once, and the
                    // activity closes without waiting for the server reply.
                    if (FFKlineSettingManager.isPlaceCancelConfirmDefault()) {
                        showDialog(DialogFactory.createConfirmOrderDialog(
                                "ff",
                                getString(R.string.order_confirm),
                                ((OrderActivity) getActivity()).getToolbarTitle(),
                                FormatUtils.getDirectionText(getContext(),tradeSide),
                                getString(R.string.market_price),
                                String.valueOf(vol),
                                new PlaceOrderListener(orderContext.getPid(),orderContext.getIid(),tradeSide,vol,price),
                                null));
                    } else {
                        presenter.placeOrder(orderContext.getPid(),orderContext.getIid(),tradeSide,vol,price);
                        ((OrderActivity) getActivity()).close();
                    }
                }
            }else showMessage(R.string.please_put_int_correct_vol);
        }

    }
    /**
     * Returns true only when the typed integer volume is at most the position's available amount.
     * Any exception shows the volume message and returns false. Example: with 3 available, a
     * volume of 4 shows the shortage message.
     */
    private boolean hasEnoughPositions() {
        boolean z = false;
        try {
            if (Integer.valueOf(volumeEdit.getText().toString().trim()) > orderContext.getPositionDetailInfo().getAvai()) {
                showMessage(R.string.positions_inadequate);
            } else {
                z = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(R.string.please_put_int_correct_vol);
        }
        return z;
    }
    /**
     * Empty text is treated as 1 before the step, and text that does not parse as an integer is
     * replaced by 1 instead of being stepped.
     */
    private void stepVolume(EditText volumeEdit, boolean addVol, int step) {
        try {
            int volume;
            if (TextUtils.isEmpty(volumeEdit.getText().toString())) {
                volume = 1;
            } else {
                volume = Integer.valueOf(volumeEdit.getText().toString());
            }

            if (addVol) {
                volume += step;
            } else {
                volume -= step;
            }

            volumeEdit.setText(String.valueOf(volume));
        } catch (Exception e) {
            e.printStackTrace();
            volumeEdit.setText("1");
        }
    }

    /**
     * Returns true for any number of 1 or more, decimals included; for text that is not a number
     * it resets the box to 1 and returns false.
     */
    private boolean isVolumeAtLeastOne(EditText volumeEdit) {
        boolean isAtLeastOne = false;
        try {
            isAtLeastOne = !(Double.valueOf(volumeEdit.getText().toString()) < 1);
        } catch (Exception e) {
            e.printStackTrace();
            volumeEdit.setText("1");
        }
        return isAtLeastOne;
    }

    /**
     * Raises values below 1 to 1 and replaces non-numeric text with 1. Values of 1 or more,
     * including decimals and values above maxSize, are left as typed.
     */
    private void clampVolume(EditText volumeEdit) {
        try {
            double inputVolume = Double.valueOf(volumeEdit.getText().toString());
            if (inputVolume < 1) {
                volumeEdit.setText(String.valueOf((int) 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            volumeEdit.setText("1");
        }
    }
    /**
     * Order type 1 shows only the buy control, 2 only the close button and 3 only the sell
     * control; any other value leaves visibility as laid out.
     */
    private void showLayoutForMode(int orderMode) {
        switch (orderMode) {
            case 1:
                buyLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                sellLayout.setVisibility(View.GONE);
                break;

            case 2:
                buyLayout.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                sellLayout.setVisibility(View.GONE);
                break;

            case 3:
                buyLayout.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                sellLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }
    /**
     * Called with each loaded balance. Besides filling the four funds texts, it refreshes maxSize,
     * which gates the order volume.
     */
    public void setBalance(BalanceInfoModel data) {
        dynamicRightText.setText(String.valueOf(data.getFbal()));
        availableFundsText.setText(String.valueOf(data.getAvai()));
        usedMarginText.setText(String.valueOf(data.getDeposit()));
        freezeFundsText.setText(String.valueOf(data.getFrozen()));
        updateMaxSize(data);
    }
    /**
     * The position for this instrument is split into buy and sell volume by its side. When risk
     * exceeds limit, opening orders use PriceMath's unfilled-quantity formulas with the
     * pending-order count. Otherwise they use the lots formulas with available funds, limit,
     * balance and the instrument's margin rate and commission. In both branches, closing allows
     * the position's available amount, or 0 without a position.
     */
    private void updateMaxSize(BalanceInfoModel data){
        // Skips all work once the view fields have been cleared by unbind.
        if(maxSizeText!=null){
            int maxSizeValue = 0;
            int buyVol = 0, sellVol = 0;
            String symbol = "";
            PositionDetailInfoModel positionDetailInfo = TradeCache.PositionCache.findPosition(orderContext.getIid());
            if (positionDetailInfo == null) {
                buyVol = 0;
                sellVol = 0;
            } else {
                if (TextUtils.equals(positionDetailInfo.getSide(), "")) {
                    buyVol = positionDetailInfo.getVol();
                    sellVol = 0;
                } else {
                    sellVol = positionDetailInfo.getVol();
                    buyVol = 0;
                }
            }
            if (data.getRisk() > data.getLimit()){
                switch (orderContext.getOrderType()){
                    case 3://反向开仓
                        maxSizeValue = PriceMath.unfilledQuantityReverse(buyVol,sellVol, TradeCache.PendingCache.getPendingByInstrumentAndDirect(orderContext.getIid(),"").size()) ;
                        break;
                    case 1://正向开仓
                        maxSizeValue = PriceMath.unfilledQuantity(buyVol,sellVol, TradeCache.PendingCache.getPendingByInstrumentAndDirect(orderContext.getIid(),"").size());
                        break;
                    case 2://平仓
                        maxSizeValue  = positionDetailInfo!=null?positionDetailInfo.getAvai():0;
                        break;
                }
            }else{
                double avai = data.getAvai();
                double limit = data.getLimit();
                double fbal = data.getFbal();
                // Without instrument data the method returns before assigning, so maxSize keeps
                // its previous value.
                if(instrument==null)return;
                double depositr = instrument.getDepositr();//保证金
                double commission = instrument.getCommission();//手续费

                // For the currency matched here, margin and commission are converted by the
                // instrument's rate before use.
                if(TextUtils.equals("",instrument.getCurrency())){
                    double ratio = instrument.getUsdhkd();
                    depositr *=ratio;
                    commission *=ratio;
                }
                int buyHangqingNum = TradeCache.PendingCache.getPendingByInstrumentAndDirect(orderContext.getIid(),"").size(); //挂单信息
                int sellHangqingNum = TradeCache.PendingCache.getPendingByInstrumentAndDirect(orderContext.getIid(),"").size();
                switch (orderContext.getOrderType()){
                    case 3://反向开仓
                        maxSizeValue = PriceMath.maxLotsReverse(avai, limit,fbal,buyVol,sellVol,buyHangqingNum,sellHangqingNum,depositr,commission) ;
                        break;
                    case 1://正向开仓
                        maxSizeValue = PriceMath.maxLotsForward(avai, limit,fbal,buyVol,sellVol,buyHangqingNum,sellHangqingNum,depositr,commission);
                        break;
                    case 2://平仓
                        maxSizeValue   = positionDetailInfo!=null?positionDetailInfo.getAvai():0;
                        break;
                }
            }
            // An order type other than 1, 2 or 3 leaves the value at 0, which blocks every order
            // volume.
            this.maxSize = maxSizeValue;
            this.maxSizeText.setText(symbol+maxSizeValue+"");
        }
    }
    /**
     * Entry point the presenter uses for balance events from the bus; unlike setBalance, it leaves
     * the funds texts untouched.
     */
    public void setMaxSizeTextImpl(BalanceInfoModel data) {
        updateMaxSize(data);
    }
    /**
     * Captures the validated order values when the confirmation dialog is built, so later edits to
     * the volume box do not change what is sent on confirm.
     */
    class PlaceOrderListener implements View.OnClickListener{
        String code,account,tradeSide;
        int volume;
        double price;
        public PlaceOrderListener(String code,String account,String tradeSide,int volume,double price){
            this.code=code;
            this.account=account;
            this.tradeSide=tradeSide;
            this.volume=volume;
            this.price=price;
        }

        @Override
        public void onClick(View v) {
            presenter.placeOrder(this.code,this.account,this.tradeSide,this.volume,this.price);
            ((OrderActivity) getActivity()).close();
        }
    }
}
