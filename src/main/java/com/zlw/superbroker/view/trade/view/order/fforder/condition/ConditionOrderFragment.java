/*
 * Runs the form for placing or editing a conditional futures order: a trigger comparison and
 * trigger price, buy or sell side, a market or limit price, volume, and validity. initComponent
 * injects the presenter, initData reads the hosting OrderActivity's order params and the cached
 * instrument, and setupView fills the form from defaults or from an existing condition. onClick
 * handles the toggle pairs and the step buttons. A throttled tap on confirm passes the
 * trade-account check, an optional password dialog and an optional confirmation dialog before the
 * presenter submits and the activity closes.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.condition;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zlw.superbroker.R;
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
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.InstrumentModel;
import com.zlw.superbroker.data.trade.model.message.CommMessageModel;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.OrderActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.condition.di.ConditionOrderComponent;
import com.zlw.superbroker.view.trade.view.order.fforder.condition.di.ConditionOrderFragmentInjector;
import com.zlw.superbroker.view.trade.view.order.fforder.condition.di.ConditionOrderModule;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import com.jakewharton.rxbinding.view.RxView;

public class ConditionOrderFragment extends BaseFragment {

    /**
     * Each "checkbox" is a Button whose selected state is the choice, and the pairs greater/less,
     * buy/sell and today/forever are kept opposite by onClick.
     */
    @Bind(R.id.greater_equal_checkbox)
    Button greaterEqualCheckbox;
    @Bind(R.id.less_equal_checkbox)
    Button lessEqualCheckbox;
    @Bind(R.id.when_price_edit)
    EditText whenPriceEdit;
    @Bind(R.id.buy_in_checkbox)
    Button buyInCheckbox;
    @Bind(R.id.sell_out_checkbox)
    Button sellOutCheckbox;
    @Bind(R.id.price_edit)
    EditText priceEdit;
    @Bind(R.id.vol_edit)
    EditText volEdit;
    @Bind(R.id.validity_today_checkbox)
    Button validityTodayCheckbox;
    @Bind(R.id.validity_forever_checkbox)
    Button validityForeverCheckbox;
    @Bind(R.id.market_price_button)
    Button marketPriceButton;
    @Bind(R.id.confirm_button)
    Button confirmButton;
    @Bind(R.id.text2)
    TextView text2;

    /**
     * Holds the injector built in initComponent; it stays null until that method runs.
     */
    ConditionOrderFragmentInjector component;

    @Inject
    ConditionOrderPresenter presenter;

    /**
     * Taken from the hosting OrderActivity in initData; it supplies the instrument id (iid), pid,
     * and any existing condition being edited.
     */
    private OrderModel orderParams;
    private InstrumentModel instrument;
    /**
     * Non-null only when the params carry an existing condition, in which case the form is
     * prefilled from it and no handicap is loaded.
     */
    private ConditionDetailModel conditionDetail;

    /**
     * Decimal places used in every price shown; it stays 2 when the instrument is not in
     * TradeCache.
     */
    int digits = 2;

    public static ConditionOrderFragment newInstance() {
        return new ConditionOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_condition_order;
    }

    /**
     * The presenter is null until inject returns, so setCallback has to come after it.
     */
    @Override
    public void initComponent() {
        component = ConditionOrderComponent.builder().module(new ConditionOrderModule(this))
                .build();
        component.inject(this);

        presenter.setCallback(rxBus);
    }

    /**
     * The activity must be an OrderActivity, or the cast throws.
     */
    @Override
    public void initData() {
        orderParams = ((OrderActivity) getActivity()).getOrderParams();

        instrument = TradeCache.InstrumentCache.findInstrument(orderParams.getIid());

        // Without a cached instrument, the price step buttons do nothing and digits keeps its
        // default.
        if (instrument != null) {
            this.digits = instrument.getDigits();
        }

        if (orderParams != null && orderParams.getConditionDetail() != null) {
            conditionDetail = orderParams.getConditionDetail();
        }

        // A new order has no prices to start from, so the presenter is asked for the handicap;
        // setHandicap writes the latest price into both price fields.
        if (conditionDetail == null) {
            presenter.loadHandicap(orderParams.getIid());
        }
    }

    /**
     * Sets the defaults first (greater-or-equal, buy, today, current price, volume 1), then lets
     * an existing condition overwrite them.
     */
    @Override
    public void setupView() {

        // These defaults select only one side of each pair, which is the starting state onClick's
        // paired flips rely on.
        greaterEqualCheckbox.setSelected(true);
        buyInCheckbox.setSelected(true);
        validityTodayCheckbox.setSelected(true);

        whenPriceEdit.setText(((OrderActivity) getActivity()).getPriceText());
        priceEdit.setText(((OrderActivity) getActivity()).getPriceText());
        volEdit.setText("1");

        if (conditionDetail != null) {
            // Condition code 1 means greater-or-equal; any other value selects less-or-equal, the
            // reverse of condType in submitOrder.
            if (conditionDetail.getCon() == 1) {
                greaterEqualCheckbox.setSelected(true);
                lessEqualCheckbox.setSelected(false);
            } else {
                greaterEqualCheckbox.setSelected(false);
                lessEqualCheckbox.setSelected(true);
            }
            whenPriceEdit.setText(PriceFormatter.formatPrice(conditionDetail.getCpr(), digits));
            if (TextUtils.equals(conditionDetail.getSide(), "B")) {
                buyInCheckbox.setSelected(true);
                sellOutCheckbox.setSelected(false);
            } else {
                buyInCheckbox.setSelected(false);
                sellOutCheckbox.setSelected(true);
            }
            // Order type 1 is market, matching ordType in submitOrder; the price field then shows
            // the market-price label and not a number.
            if (conditionDetail.getOrdtp() == 1) {
                marketPriceButton.setSelected(true);
                priceEdit.setText(getString(R.string.market_price));
            } else {
                priceEdit.setText(PriceFormatter.formatPrice(conditionDetail.getPr(), digits));
            }
            // Validity 0 is today and anything else is forever, the same coding submitOrder sends
            // back.
            if (conditionDetail.getValid() == 0) {
                validityTodayCheckbox.setSelected(true);
                validityForeverCheckbox.setSelected(false);
            } else {
                validityTodayCheckbox.setSelected(false);
                validityForeverCheckbox.setSelected(true);
            }
            volEdit.setText(String.valueOf(conditionDetail.getVol()));
        }
        // throttleFirst passes the first tap and drops any more taps for one second, so a double
        // tap cannot open two dialogs or submit twice.
        RxView.clicks(confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LoadDataSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        checkAuthAndProceed();
                    }
                });
    }

    @Override
    public String getTitle() {
        return "条件单下单器";
    }

    /**
     * Called when the comparison changes, so a cleared trigger price is not left empty; the
     * activity's current price text fills it.
     */
    private void fillWhenPriceIfEmpty() {
        if (TextUtils.isEmpty(whenPriceEdit.getText().toString().trim())) {
            whenPriceEdit.setText(((OrderActivity) getActivity()).getPriceText());
        }
    }

    /**
     * Moves the price in target by one step up or down. An empty field starts from the activity's
     * current price text. For example, text 100.5 with step 0.5 and add true gives 101.0, written
     * back to digits places through PriceFormatter.
     */
    private void stepPrice(EditText target, boolean add, double step) {
        try {
            double price;
            if (TextUtils.isEmpty(target.getText().toString())) {
                price = Double.valueOf(((OrderActivity) getActivity()).getPriceText());
            } else {
                price = Double.valueOf(target.getText().toString());
            }
            price = add ? price + step : price - step;

            target.setText(PriceFormatter.formatPrice(price, digits));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks that the volume parses and lies within 1 to the instrument's maxsize; a maxsize of 0
     * or less means no upper bound. Any failure resets the field to "1" and reports invalid.
     */
    private boolean isVolValid() {
        double vol = 0;
        try {
            vol = Double.valueOf(volEdit.getText().toString());
            // A value at the edge passes: with maxsize 10, a volume of 10 is valid.
            if (vol < 1 || (vol > instrument.getMaxsize() && instrument.getMaxsize() > 0)) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            volEdit.setText("1");
        }
        return false;
    }

    /**
     * Forces the volume into range. Below 1 becomes "1", and above a positive maxsize becomes
     * maxsize. Any exception, including empty or non-numeric text, becomes "1".
     */
    private void clampVol(EditText target) {
        // Writing to the field re-enters this method through the text listener. Returning at "1"
        // and leaving a value equal to maxsize unchanged stops that loop after one rewrite.
        if (TextUtils.equals("1", target.getText().toString())) return;
        try {
            double vol = Double.valueOf(target.getText().toString());
            if (vol < 1) {
                target.setText(String.valueOf((int) 1));
            } else if (vol > instrument.getMaxsize() && instrument.getMaxsize() > 0) {
                target.setText(String.valueOf((int) instrument.getMaxsize()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            target.setText("1");
        }
    }

    /**
     * Adds or subtracts step from an integer volume, with an empty field counting as 1. Text that
     * does not parse as an int, such as "2.5", resets to "1".
     */
    private void stepVol(EditText target, boolean add, int step) {
        try {
            int vol;
            if (TextUtils.isEmpty(target.getText().toString())) {
                vol = 1;
            } else {
                vol = Integer.valueOf(target.getText().toString());
            }
            // The result may fall outside the range (1 - 1 = 0); the callers run clampVol right
            // after, which turns 0 back into 1.
            vol = add ? vol + step : vol - step;

            target.setText(String.valueOf(vol));
        } catch (Exception e) {
            e.printStackTrace();
            target.setText("1");
        }
    }

    /**
     * Runs on every text change of the volume field, so out-of-range input is corrected as it is
     * typed.
     */
    @OnTextChanged(R.id.vol_edit)
    void editCloseVolEdit() {
        clampVol(volEdit);
    }

    /**
     * One handler for every clickable control except confirm; the layout ids repeat their checkbox
     * ids, so a tap anywhere on a row acts like a tap on its checkbox.
     */
    @OnClick({R.id.add_price_button,
            R.id.reduce_price_button,
            R.id.greater_equal_layout,
            R.id.greater_equal_checkbox,
            R.id.less_equal_layout,
            R.id.less_equal_checkbox,
            R.id.add_when_price_button,
            R.id.reduce_when_price_button,
            R.id.buy_in_layout,
            R.id.buy_in_checkbox,
            R.id.sell_out_layout,
            R.id.sell_out_checkbox,
            R.id.market_price_button,
            R.id.add_vol_button,
            R.id.reduce_vol_button,
            R.id.validity_today_layout,
            R.id.validity_today_checkbox,
            R.id.validity_forever_layout,
            R.id.validity_forever_checkbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_price_button:
                // While market price is selected the field holds a label and not a number, so
                // stepping is skipped.
                if (!marketPriceButton.isSelected() && instrument != null) {
                    stepPrice(priceEdit, true, instrument.getStep());
                }
                return;
            case R.id.reduce_price_button:
                if (!marketPriceButton.isSelected() && instrument != null) {
                    stepPrice(priceEdit, false, instrument.getStep());
                }
                return;
            case R.id.greater_equal_layout:
            case R.id.greater_equal_checkbox:
                // Both members of the pair flip, so tapping either one moves the selection to the
                // other and exactly one stays selected.
                greaterEqualCheckbox.setSelected(!greaterEqualCheckbox.isSelected());
                lessEqualCheckbox.setSelected(!lessEqualCheckbox.isSelected());
                fillWhenPriceIfEmpty();
                return;
            case R.id.less_equal_layout:
            case R.id.less_equal_checkbox:
                greaterEqualCheckbox.setSelected(!greaterEqualCheckbox.isSelected());
                lessEqualCheckbox.setSelected(!lessEqualCheckbox.isSelected());
                fillWhenPriceIfEmpty();
                return;
            case R.id.add_when_price_button:
                if (instrument != null) {
                    stepPrice(whenPriceEdit, true, instrument.getStep());
                }
                return;
            case R.id.reduce_when_price_button:
                if (instrument != null) {
                    stepPrice(whenPriceEdit, false, instrument.getStep());
                }
                return;
            case R.id.buy_in_layout:
            case R.id.buy_in_checkbox:
                // Same paired flip as the comparison buttons; submitOrder reads only buyInCheckbox
                // to pick side B or S.
                buyInCheckbox.setSelected(!buyInCheckbox.isSelected());
                sellOutCheckbox.setSelected(!sellOutCheckbox.isSelected());
                return;
            case R.id.sell_out_layout:
            case R.id.sell_out_checkbox:
                buyInCheckbox.setSelected(!buyInCheckbox.isSelected());
                sellOutCheckbox.setSelected(!sellOutCheckbox.isSelected());
                return;
            case R.id.market_price_button:
                marketPriceButton.setSelected(!marketPriceButton.isSelected());
                // Selecting market locks the price field on the label. Deselecting unlocks it and
                // puts back the activity's current price, because the label cannot be parsed as a
                // limit price.
                if (marketPriceButton.isSelected()) {
                    priceEdit.setText(getString(R.string.market_price));
                    priceEdit.setEnabled(false);
                    return;
                } else {
                    priceEdit.setEnabled(true);
                    priceEdit.setText(((OrderActivity) getActivity()).getPriceText());
                    return;
                }
            case R.id.add_vol_button:
                // Stepping is allowed only from a valid volume. At maxsize 10 with volume 10, add
                // gives 11, and the clamp that follows returns it to 10.
                if (isVolValid()) {
                    stepVol(volEdit, true, 1);
                    clampVol(volEdit);
                }
                return;
            case R.id.reduce_vol_button:
                if (isVolValid()) {
                    stepVol(volEdit, false, 1);
                    clampVol(volEdit);
                }
                return;
            case R.id.validity_today_layout:
            case R.id.validity_today_checkbox:
                // Paired flip for validity; submitOrder sends 0 when today is selected and 1
                // otherwise.
                validityForeverCheckbox.setSelected(!validityForeverCheckbox.isSelected());
                validityTodayCheckbox.setSelected(!validityTodayCheckbox.isSelected());
                return;
            case R.id.validity_forever_layout:
            case R.id.validity_forever_checkbox:
                validityForeverCheckbox.setSelected(!validityForeverCheckbox.isSelected());
                validityTodayCheckbox.setSelected(!validityTodayCheckbox.isSelected());
                return;
        }
    }

    /**
     * Routes by trade status: an account still to be opened or a password still to be set opens
     * the matching screen, and status 5 continues toward submission. Any other status does
     * nothing.
     */
    private void checkAuthAndProceed() {
        switch (AuthManager.getTradeStatus()) {
            // 未开户
            case 3:
                startActivity(new Intent(getActivity(), OpenAccountActivity.class));
                break;
            // 未设置交易密码
            case 4:
                startActivity(new Intent(getActivity(), SettingTradePwdActivity.class));
                break;
            // 设置了交易密码
            case 5:
                // When a trade password is required, submission waits until the dialog reports it
                // verified.
                if (TradePwdChecker.isTradePwdSet()) {
                    showDialog(DialogFactory.createInputTradePwdDialog(
                            new InputTradePwdDialogFragment.OnTradePwdListener() {
                                @Override
                                public void onTradePwdVerified() {
                                    submitOrder();
                                }
                            }));
                } else {
                    submitOrder();
                }
                break;
        }
    }

    /**
     * Reads the form into order values, stops with a toast on the first field that does not parse,
     * and then either asks for confirmation or submits and closes the activity.
     */
    private void submitOrder() {
        // With no connection, a message goes out on the bus and nothing is read or sent.
        if(!AppConfig.connected) {
            rxBus.post(new CommMessageModel(getString(R.string.no_connect), getString(R.string.no_connect)));
            return;
        }

        // 1 is greater-or-equal and 2 is less-or-equal.
        int condType = greaterEqualCheckbox.isSelected() ? 1 : 2;
        double condPrice = 0;
        double price = 0;

        try {
            condPrice = Double.valueOf(whenPriceEdit.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.please_put_int_correct_price);
            return;
        }

        // For a market order the price field shows a label, so the numeric price is taken from the
        // activity's current price text; for a limit order it comes from the field.
        int ordType = marketPriceButton.isSelected() ? 1 : 2;
        if (ordType == 1) {
            try {
                price = Double.valueOf(((OrderActivity) getActivity()).getPriceText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.please_put_int_correct_price);
                return;
            }
        } else {
            try {
                price = Double.valueOf(priceEdit.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.please_put_int_correct_price);
                return;
            }
        }

        // Buy is "B" and sell is "S", the same codes setupView reads from an existing condition.
        String side = buyInCheckbox.isSelected() ? "B" : "S";

        int vol = 0;

        try {
            vol = Integer.valueOf(volEdit.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.please_put_int_correct_vol);
            return;
        }

        int validity = validityTodayCheckbox.isSelected() ? 0 : 1;

        // Empty for a new condition; when editing, it carries the existing condition's cord.
        String cord = "";

        if (orderParams.getConditionDetail() != null) {
            cord = orderParams.getConditionDetail().getCord();
        }

        // Both instrument id and pid are needed for submission; without either, the screen reports
        // an error and closes the activity.
        if (TextUtils.isEmpty(orderParams.getPid()) || TextUtils
                .isEmpty(orderParams.getIid())) {
            showMessage(getString(R.string.code_error));
            getActivity().finish();
            return;
        }

        // With the confirmation setting on, the values are shown for review, and submission waits
        // for the dialog's listener; otherwise the order goes straight out.
        if (FFKlineSettingManager.isPlaceCancelConfirmDefault()) {
            String priceStr = marketPriceButton.isSelected() ?
                    getString(R.string.market_price) : priceEdit.getText().toString().trim();
            String sideStr = buyInCheckbox.isSelected() ?
                    getString(R.string.buy_in) : getString(R.string.sell_out);

            String codeStr = ((OrderActivity) getActivity()).getToolbarTitle();
            String validityStr = FormatUtils.getValidityText(getContext(), validity);
            showDialog(DialogFactory.createConfirmConditionDialog(getString(R.string
                            .order_confirm),
                    FormatUtils.getConditionTypeText(getContext(), condType),
                    String.valueOf(condPrice), priceStr, sideStr, codeStr, String.valueOf(vol),
                    validityStr,
                    new SubmitOrderListener(cord, orderParams.getIid(),
                            orderParams.getPid(),
                            condType, condPrice, ordType, price, side, vol, validity)));
        } else {
            // close is called at once after the presenter call, without waiting for its result.
            presenter.submitOrder(cord, orderParams.getIid(),
                    orderParams.getPid(), condType, condPrice,
                    ordType, price, side, vol, validity);
            ((OrderActivity) getActivity()).close();
        }
    }

    /**
     * Carries the parsed order values into the confirmation dialog, so the values sent are the
     * ones shown even if the form changes while the dialog is open.
     */
    class SubmitOrderListener implements View.OnClickListener {
        String cord;
        String code;
        String exchange;
        int condType;
        double condPrice;
        int ordType;
        double price;
        String side;
        int vol;
        int validity;

        public SubmitOrderListener(String cord, String code, String exchange, int condType,
                                   double condPrice, int ordType, double price, String side,
                                   int vol, int validity) {
            this.cord = cord;
            this.code = code;
            this.exchange = exchange;
            this.condType = condType;
            this.condPrice = condPrice;
            this.ordType = ordType;
            this.price = price;
            this.side = side;
            this.vol = vol;
            this.validity = validity;
        }

        @Override
        public void onClick(View v) {
            // the codes are read from the fragment's current order params, not from the stored fields
            presenter.submitOrder(cord, orderParams.getIid(), orderParams.getPid(), condType,
                    condPrice, ordType, price, side, vol, validity);
            ((OrderActivity) getActivity()).close();
        }
    }

    /**
     * Fills both the trigger and limit price fields with the handicap's latest price, formatted to
     * the instrument's digits.
     */
    public void setHandicap(HandicapModel handicap) {
        whenPriceEdit.setText(PriceFormatter.formatPrice(handicap.getNewPrice(), digits));
        priceEdit.setText(PriceFormatter.formatPrice(handicap.getNewPrice(), digits));
    }
}
