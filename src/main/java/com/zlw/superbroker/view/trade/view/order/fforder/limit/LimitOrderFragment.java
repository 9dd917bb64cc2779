/*
 * Limit-order entry screen for one instrument: the user sets price and volume, and one of the buy,
 * close or sell panels submits the order. initData reads the order parameters, instrument and
 * price digits from the hosting OrderActivity, then has the presenter subscribe to balance pushes
 * and load the balance and quote. The results come back through setBalance, setHandicap and
 * setMaxSizeTextImpl. The quote fills the price field, and each balance update recomputes
 * maxVolume, the upper bound that submitOrder enforces. Placing an order passes connection,
 * tradability and account-status gates, then either shows a confirm dialog or calls the presenter
 * directly, and afterwards closes the activity.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.limit;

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

import com.jakewharton.rxbinding.view.RxView;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.math.PriceMath;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.model.HandicapModel;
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
import com.zlw.superbroker.view.trade.view.order.fforder.limit.injection.LimitOrderInjector;
import com.zlw.superbroker.view.trade.view.order.fforder.limit.injection.LimitOrderComponent;
import com.zlw.superbroker.view.trade.view.order.fforder.limit.injection.LimitOrderModule;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;

import java.util.concurrent.TimeUnit;

/**
 * 限价单下单器。
 */
public class LimitOrderFragment extends BaseFragment {

    @Bind(R.id.price_edit)
    EditText priceEdit;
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
     * Set by the Dagger members injector during initInjector; initData calls it, so injection must
     * come first.
     */
    LimitOrderPresenter presenter;

    private OrderModel orderParams;
    private InstrumentModel instrument;

    /**
     * Stays 0 until the first balance result reaches updateMaxSize, so until then submitOrder
     * rejects every volume (any volume above 0 exceeds it).
     */
    int maxVolume;
    /**
     * Digit count passed to PriceFormatter whenever a price is written into priceEdit.
     */
    int pricePrecision;

    LimitOrderInjector component;

    public static LimitOrderFragment newInstance() {
        return new LimitOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_limit_order;
    }

    @Override
    public void initInjector() {
        // The module receives this fragment so the presenter it supplies can call back into it;
        // inject then fills presenter.
        component = LimitOrderComponent.builder().setModule(new LimitOrderModule(this)).build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // The hosting activity must be an OrderActivity, or these casts throw.
        orderParams = ((OrderActivity) getActivity()).getOrderParams();
        instrument = ((OrderActivity) getActivity()).getInstrument();
        pricePrecision = ((OrderActivity) getActivity()).getDigits();

        // Subscribing first stores the RxBus that loadBalance and loadHandicap hand to their
        // subscribers. If the loads ran first, they would pass a null dataSource.
        presenter.subscribeBalanceUpdates(rxBus);
        presenter.loadBalance();
        presenter.loadHandicap(orderParams.getIid());
    }

    @Override
    public void setupView() {
        updateSideLayout(orderParams.getOrderType());
        // setupView reads orderParams, so it relies on initData having run. Opening from a
        // position pre-fills that position's volume; otherwise the field starts at "1". The
        // setText call also triggers the volume text watcher.
        String volume = (orderParams.getPositionDetailInfo() != null) ? String.valueOf(orderParams.getPositionDetailInfo().getVol()) : "1";
        volumeEdit.setText(volume);

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap cannot submit two orders.
        RxView.clicks(buyLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleClick((Void) o);
                    }

                    public void handleClick(Void view) {
                        placeOrder("");
                    }
                });

        RxView.clicks(sellLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleClick((Void) o);
                    }

                    public void handleClick(Void view) {
                        placeOrder("");
                    }
                });

        RxView.clicks(closeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleClick((Void) o);
                    }

                    public void handleClick(Void view) {
                        // The close path first checks that the entered volume does not exceed the
                        // position's volume. It assumes orderParams has a position detail.
                        if (!checkVolume()) return;
                        if (TextUtils.equals(orderParams.getPositionDetailInfo().getSide(), ""))
                            placeOrder("");
                        if (TextUtils.equals(orderParams.getPositionDetailInfo().getSide(), ""))
                            placeOrder("");
                    }
                });
    }

    @Override
    public String getTitle() {
        return "限价单下单器";
    }

    @OnTextChanged(R.id.volume_edit)
    void editCloseVolEdit() {
        // Runs on every text change through the bound watcher, keeping the field at a value of at
        // least 1.
        normalizeVolume(volumeEdit);
    }

    @OnClick({R.id.add_volume_button, R.id.reduce_volume_button, R.id.add_price_button, R.id.reduce_price_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_price_button:
                // The price moves by the instrument's tick step. The volume buttons below move by
                // one lot.
                adjustPrice(priceEdit, true, instrument.getStep());
                break;
            case R.id.reduce_price_button:
                adjustPrice(priceEdit, false, instrument.getStep());
                break;
            case R.id.add_volume_button:
                // A value below 1 blocks the step, and a non-numeric value is reset to "1"
                // instead. Reducing from "1" gives "0", which normalizeVolume turns back into "1",
                // so the buttons never leave volume below 1. A decimal such as "2.5" passes this
                // check, but the integer parse in adjustVolume fails and resets it to "1".
                if (isValidVolume(volumeEdit)) {
                    adjustVolume(volumeEdit, true, 1);
                    normalizeVolume(volumeEdit);
                }
                break;
            case R.id.reduce_volume_button:
                if (isValidVolume(volumeEdit)) {
                    adjustVolume(volumeEdit, false, 1);
                    normalizeVolume(volumeEdit);
                }
                break;
        }
    }

    /**
     * With an empty field, the base price comes from the activity's price text. Any parse failure
     * is caught, and the field is left unchanged. For example, 100.25 with step 0.05 and isAdd
     * true gives 100.30 before formatting to pricePrecision digits.
     */
    private void adjustPrice(EditText editText, boolean isAdd, double step) {
        try {
            double price = 0;
            if (TextUtils.isEmpty(editText.getText().toString())) {
                price = Double.valueOf(((OrderActivity) getActivity()).getPriceText());
            } else {
                price = Double.valueOf(editText.getText().toString());
            }
            editText.setText(PriceFormatter.format(isAdd ? price + step : price - step, pricePrecision));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the trimmed integer volume is at most the position volume. With 3
     * lots held, "5" shows positions_inadequate and returns false. Non-integer text, or any other
     * exception, shows please_put_int_correct_vol and returns false.
     */
    private boolean checkVolume() {
        try {
            if (Integer.valueOf(volumeEdit.getText().toString().trim()) > orderParams.getPositionDetailInfo().getVol()) {
                showToast(R.string.positions_inadequate);
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.please_put_int_correct_vol);
        }
        return false;
    }

    /**
     * True for any number of at least 1, including decimals. Numbers below 1 return false and
     * leave the text as is. Unparseable text is reset to "1" and returns false.
     */
    private boolean isValidVolume(EditText editText) {
        try {
            if (!(Double.valueOf(editText.getText().toString()) < 1)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            editText.setText("1");
        }
        return false;
    }

    private void normalizeVolume(EditText editText) {
        // This early return breaks the watcher loop, because the setText calls below re-trigger
        // editCloseVolEdit.
        if (TextUtils.equals("1", editText.getText().toString())) {
            return;
        }
        try {
            // "0" and "-2" become "1". An empty field fails to parse and also becomes "1", so
            // clearing the field puts 1 back at once. Values of 1 or more, such as "2.5", are left
            // alone.
            if (Double.valueOf(editText.getText().toString()) < 1) {
                editText.setText(String.valueOf((int) 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            editText.setText("1");
        }
    }

    /**
     * An empty field counts as 1, so adding gives "2". Text that is not an integer resets to "1".
     * A result of 0 is corrected by the normalizeVolume call that follows in onClick.
     */
    private void adjustVolume(EditText editText, boolean isAdd, int step) {
        try {
            int volume = 1;
            if (TextUtils.isEmpty(editText.getText().toString())) {
                volume = 1;
            } else {
                volume = Integer.valueOf(editText.getText().toString());
            }
            editText.setText(String.valueOf(isAdd ? volume + step : volume - step));
        } catch (Exception e) {
            e.printStackTrace();
            editText.setText("1");
        }
    }

    /**
     * 下单
     */
    private void placeOrder(String side) {
        // Without a connection, the message goes out on the RxBus rather than as a local toast,
        // and nothing is submitted.
        if (!AppConfig.connected) {
            rxBus.post(new CommMessageModel(getString(R.string.no_connect), getString(R.string.no_connect)));
            return;
        }
        if (!TradeCache.InstrumentCache.isTradable(orderParams.getIid())) {
            showMessage(getString(R.string.is_trade));
            return;
        }

        // Only status 5 can reach submitOrder. Statuses 3 and 4 open a setup screen instead, and
        // any other status does nothing.
        switch (AuthManager.getTradeStatus()) {
            // 没开交易账户
            case 3:
                startActivity(new Intent(getActivity(), OpenAccountActivity.class));
                break;
            // 没设置交易密码
            case 4:
                startActivity(new Intent(getActivity(), SettingTradePwdActivity.class));
                break;
            // 需要输入交易密码
            case 5:
                // When a password is required, the order is not submitted here. The dialog's
                // finish callback closes the whole activity, so the user reopens the order screen
                // after entering it.
                if (TradePwdChecker.isInputRequired()) {
                    showDialog(DialogFactory.createInputTradePwdDialog(new InputTradePwdDialogFragment.OnTradePwdListener() {
                        @Override
                        public void onFinish() {
                            getActivity().finish();
                        }
                    }));
                    return;
                }
                submitOrder(side);
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder(String side) {
        // Volume must parse as an integer in the range 1 to maxVolume. With maxVolume 5, "6" and
        // "0" are both rejected with a toast.
        String volumeText = volumeEdit.getText().toString().trim();
        int volume = 0;
        try {
            volume = Integer.valueOf(volumeText);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.please_put_int_correct_vol);
        }
        if (volume <= 0 || volume > maxVolume) {
            showToast(R.string.please_put_int_correct_vol);
        } else {
            String priceText = priceEdit.getText().toString().trim();
            // The -1 start value makes a failed parse fall into the price <= 0 rejection below.
            double price = -1;
            try {
                price = Double.valueOf(priceText);
            } catch (Exception e) {
                showToast(R.string.please_put_int_correct_price);
            }
            if (price <= 0) {
                showToast(R.string.please_put_int_correct_price);
            } else {
                // Both the product id and the instrument id must be present. Otherwise the screen
                // reports code_error and finishes.
                if (!TextUtils.isEmpty(orderParams.getPid()) && !TextUtils.isEmpty(orderParams.getIid())) {
                    // When the confirm setting is on, the order is placed only from the dialog's
                    // confirm listener. Otherwise it is placed at once and the activity closes.
                    if (FFKlineSettingManager.isPlaceCancelConfirmDefault()) {
                        showDialog(DialogFactory.createConfirmOrderDialog(
                                "ff",
                                getString(R.string.order_confirm),
                                ((OrderActivity) getActivity()).getToolbarTitle(),
                                FormatUtils.getDirectionText(getContext(), side),
                                String.valueOf(price),
                                String.valueOf(volume),
                                new OrderConfirmListener(orderParams.getPid(), orderParams.getIid(), side, volume, price),
                                null));
                    } else {
                        presenter.placeOrder(orderParams.getPid(), orderParams.getIid(), side, volume, price);
                        ((OrderActivity) getActivity()).close();
                    }

                } else {
                    showMessage(getString(R.string.code_error));
                    getActivity().finish();
                }

            }
        }
    }

    /**
     * 更新交易方向布局
     *
     * @param type 交易方向
     */
    private void updateSideLayout(int type) {
        // Shows exactly one of the three panels for types 1 to 3. Any other type leaves visibility
        // as the layout set it.
        switch (type) {
            // 买入
            case 1:
                buyLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                sellLayout.setVisibility(View.GONE);
                break;
            // 平仓
            case 2:
                buyLayout.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                sellLayout.setVisibility(View.GONE);
                break;
            // 卖出
            case 3:
                buyLayout.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                sellLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 更新可开手数
     */
    private void updateMaxSize(BalanceInfoModel balanceInfoModel) {
        // Balance pushes can arrive after unbind has nulled the views; this guard skips those
        // updates.
        if (maxSizeText == null) {
            return;
        }
        int buySize = 0;// 买持仓
        int sellSize = 0;// 卖持仓
        int maxSize = 0;// 可开手数
        String preText = "";
        // An existing position's volume counts toward either the buy side or the sell side,
        // depending on its side value; the other side stays 0.
        PositionDetailInfoModel position = TradeCache.PositionCache.findPosition(orderParams.getIid());
        if (position == null) {
            buySize = 0;
            sellSize = 0;
        } else {
            if (TextUtils.equals(position.getSide(), "")) {
                buySize = position.getVol();
                sellSize = 0;
            } else {
                buySize = 0;
                sellSize = position.getVol();
            }
        }

        // When risk exceeds the limit, the size comes only from held positions and the number of
        // pending orders, with no funds involved. Otherwise it is computed from available funds,
        // margin rate and commission. Closing always uses the position's available volume, or 0
        // with no position.
        if (balanceInfoModel.getRisk() > balanceInfoModel.getLimit()) {
            switch (orderParams.getOrderType()) {
                case 1:
                    maxSize = PriceMath.unfilledQuantity(buySize, sellSize, TradeCache.PendingCache.getPendingByInstrumentAndDirect(orderParams.getIid(), "").size());
                    break;
                case 2:
                    if (position != null) {
                        maxSize = position.getAvai();
                    }
                    break;
                // 卖出
                case 3:
                    maxSize = PriceMath.unfilledQuantityReverse(buySize, sellSize, TradeCache.PendingCache.getPendingByInstrumentAndDirect(orderParams.getIid(), "").size());
                    break;
            }
        } else {
            double avai = balanceInfoModel.getAvai();
            double limit = balanceInfoModel.getLimit();
            double fbal = balanceInfoModel.getFbal();

            if (instrument == null) {
                // Without an instrument the method returns before setting maxVolume, so the
                // previous bound stays in effect.
                return;
            }
            double dipr = instrument.getDepositr();
            double comm = instrument.getCommission();
            if (TextUtils.equals("", instrument.getCurrency())) {
                // For that currency, margin rate and commission are multiplied by the instrument's
                // usdhkd rate before the lot calculation.
                dipr = dipr * instrument.getUsdhkd();
                comm = comm * instrument.getUsdhkd();
            }
            // These are counts of pending orders from the list sizes, not summed lot volumes.
            int unfilledBuy = TradeCache.PendingCache.getPendingByInstrumentAndDirect(orderParams.getIid(), "").size();
            int unfilledSell = TradeCache.PendingCache.getPendingByInstrumentAndDirect(orderParams.getIid(), "").size();

            switch (orderParams.getOrderType()) {
                // 买入
                case 1:
                    maxSize = PriceMath.maxLotsForward(avai, limit, fbal, buySize, sellSize, unfilledBuy, unfilledSell, dipr, comm);
                    break;
                // 平仓
                case 2:
                    if (position != null) {
                        maxSize = position.getAvai();
                    }
                    break;
                // 卖出
                case 3:
                    maxSize = PriceMath.maxLotsReverse(avai, limit, fbal, buySize, sellSize, unfilledBuy, unfilledSell, dipr, comm);
                    break;
            }
        }
        // Stored as the upper bound for submitOrder. preText is always empty, so the label shows
        // just the number.
        maxVolume = maxSize;
        maxSizeText.setText(preText + maxSize + "");
    }

    /**
     * 更新账户余额
     */
    public void setBalance(BalanceInfoModel balanceInfo) {
        setTextData(dynamicRightText, String.valueOf(balanceInfo.getFbal()));
        setTextData(availableFundsText, String.valueOf(balanceInfo.getAvai()));
        setTextData(usedMarginText, String.valueOf(balanceInfo.getDeposit()));
        setTextData(freezeFundsText, String.valueOf(balanceInfo.getFrozen()));
    }

    /**
     * 更新盘口信息
     */
    public void setHandicap(HandicapModel handicapModel) {
        // Overwrites whatever is in the price field with the latest price, formatted to
        // pricePrecision digits.
        setTextData(priceEdit, PriceFormatter.format(handicapModel.getNewPrice(), pricePrecision));
    }

    /**
     * 更新最大可用手数
     */
    public void setMaxSizeTextImpl(BalanceInfoModel balanceInfo) {
        updateMaxSize(balanceInfo);
    }

    /**
     * Captures side, volume and price at the moment the dialog is built. On confirm, it re-reads
     * pid and iid from orderParams, places the order and closes the activity.
     */
    class OrderConfirmListener implements View.OnClickListener {
        String productCode, accountCode,side;
        int volume;
        double price;

        public OrderConfirmListener(String productCode, String accountCode, String side, int volume, double price) {
            this.productCode = productCode;
            this.accountCode = accountCode;
            this.side = side;
            this.volume = volume;
            this.price = price;
        }

        @Override
        public void onClick(View view) {
            presenter.placeOrder(orderParams.getPid(), orderParams.getIid(), side, volume, price);
            ((OrderActivity) getActivity()).close();
        }
    }
}
