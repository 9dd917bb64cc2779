/*
 * Lets the user set or change stop-profit and stop-loss triggers, their entrust prices and the
 * close volume for one position, then submits them through the presenter. initData reads the
 * position from the intent, resolves price digits and the product from CommCache, asks the
 * presenter for a missing product and for prices, and listens on rxBus for this instrument's price
 * ticks; setupView then fills the form, so it needs stopParams, decimalDigits and product already
 * set. priceText doubles as the latest-price source: seeding, stepping and the confirm checks
 * parse it back as a number. The presenter reports back through the public set methods.
 */
package com.zlw.superbroker.view.trade.view.stop;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.comm.model.FFProductModel;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.StopLossAndStopProfitModel;
import com.zlw.superbroker.view.trade.view.stop.component.StopProfitAndLossComponent;
import com.zlw.superbroker.view.trade.view.stop.component.StopProfitAndLossComponentImpl;
import com.zlw.superbroker.view.trade.view.stop.component.StopProfitAndLossModule;
import com.zlw.superbroker.view.trade.view.stop.model.StopOrderData;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 止损止盈
 */
public class StopProfitAndLossActivity extends BaseActivity {

    /**
     * Built in initInjector around a module that holds this activity.
     */
    StopProfitAndLossComponent stopComponent;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.search_button)
    Button searchButton;
    @Bind(R.id.price_text)
    TextView priceText;
    @Bind(R.id.sell_price_text)
    TextView sellPriceText;
    @Bind(R.id.buy_price_text)
    TextView buyPriceText;
    @Bind(R.id.direction_text)
    TextView directionText;
    @Bind(R.id.volume_text)
    TextView volumeText;
    @Bind(R.id.position_avg_price_text)
    TextView positionAvgPriceText;
    @Bind(R.id.every_float_price_text)
    TextView everyFloatPriceText;
    @Bind(R.id.stop_profit_price_checkbox)
    Button stopProfitPriceButton;
    @Bind(R.id.stop_profit_price_edit)
    EditText stopProfitPriceEdit;
    @Bind(R.id.close_position_volume_edit)
    EditText closePositionVolumeEdit;
    @Bind(R.id.stop_loss_price_checkbox)
    Button stopLossPriceButton;
    @Bind(R.id.stop_loss_price_edit)
    EditText stopLossPriceEdit;
    @Bind(R.id.stop_profit_entrust_market_price_button)
    Button stopProfitEntrustMarketPriceButton;
    @Bind(R.id.stop_profit_entrust_price_edit)
    EditText stopProfitEntrustPriceEdit;
    @Bind(R.id.stop_loss_entrust_market_price_button)
    Button stopLossEntrustMarketPriceButton;
    @Bind(R.id.stop_loss_entrust_price_edit)
    EditText stopLossEntrustPriceEdit;
    @Bind(R.id.profit_con_text)
    TextView profitConText;
    @Bind(R.id.loss_con_text)
    TextView lossConText;
    @Bind(R.id.reduce_stop_profit_entrust_price_button)
    Button reduceStopProfitEntrustPriceButton;
    @Bind(R.id.add_stop_profit_entrust_price_button)
    Button addStopProfitEntrustPriceButton;
    /**
     * initData calls it straight away, so it has to be set by the injection in initInjector.
     */
    StopProfitAndLossPresenter tradePresenter;

    /**
     * Digits for the shown prices and for seeded stop prices; entrust prices and adjusted or
     * stepped prices use product.getDecimalPointDigit() instead.
     */
    int decimalDigits;
    /**
     * Position and any current stop settings, read once from the intent; almost every handler
     * reads it.
     */
    private StopOrderData stopParams;
    /**
     * Product model from CommCache, null until setProduct arrives when the cache had none; the
     * price formatting helpers dereference it.
     */
    private FFProductModel product;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stop_profit_and_loss;
    }

    @Override
    public void initInjector() {
        stopComponent = StopProfitAndLossComponentImpl.builder().setModule(new StopProfitAndLossModule(this)).build();
        stopComponent.injectActivity(this);
    }

    @Override
    public void initData() {
        // The launching intent must carry a StopOrderData under "data"; nothing here handles its
        // absence.
        stopParams = getIntent().getParcelableExtra("data");
        decimalDigits = CommCache.ProductCache.getFfDecimalPointDigit(stopParams.getProductId());
        product = (FFProductModel) CommCache.ProductCache.getFfProducts().get(stopParams.getProductId());
        // When the product is not cached, loadProduct is requested and its result arrives in
        // setProduct.
        if (product == null) {
            tradePresenter.loadProduct(stopParams.getProductId());
        }
        tradePresenter.loadPrices(stopParams.getInstrumentCode());
        // Ticks are observed on the main thread because the handler writes to views; events of
        // other types, or for other instrument codes, are ignored.
        addSubscription(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof MqPriceModel) {
                            MqPriceModel model = (MqPriceModel) o;
                            if (TextUtils.equals(model.getCode(), stopParams.getInstrumentCode())) {
                                // A tick updates the latest, bid1 and ask1 text, the same fields
                                // that setHandicap and setFivePrice fill from presenter responses.
                                setTextData(priceText, PriceFormatter.format(model.getNew(), decimalDigits));
                                setTextData(buyPriceText, PriceFormatter.format(model.getBid1(), decimalDigits));
                                setTextData(sellPriceText, PriceFormatter.format(model.getAsk1(), decimalDigits));
                            }
                        }
                    }
                }));
    }

    @Override
    public void setupView() {
        searchButton.setVisibility(View.GONE);
        toolbarTitle.setText(stopParams.getInstrumentName());
        closePositionVolumeEdit.setText(String.valueOf(stopParams.getCloseVolume()));
        directionText.setText(FormatUtils.getDirectionText(this, stopParams.getDirection()));
        volumeText.setText(String.valueOf(stopParams.getVolume()));
        positionAvgPriceText.setText(PriceFormatter.format(stopParams.getAvgPrice(), decimalDigits));
        // The per-tick value is always shown with two digits, unlike the other prices.
        everyFloatPriceText.setText(PriceFormatter.format(stopParams.getEveryFloatPrice(), 2));
        // For direction "B" the profit trigger is at or above the latest price and the loss
        // trigger at or below; any other direction swaps the two, matching the checks made on
        // confirm.
        if (TextUtils.equals(stopParams.getDirection(), "B")) {
            profitConText.setText(getString(R.string.greater_equal_to_new_price));
            lossConText.setText(getString(R.string.less_than_equal_to_new_price));
        } else {
            profitConText.setText(getString(R.string.less_than_equal_to_new_price));
            lossConText.setText(getString(R.string.greater_equal_to_new_price));
        }
        // A flag of 1 marks an active stop; entrust type 1 is market and 2 a limit price, the same
        // codes confirm sends, with 0 meaning none.
        if (stopParams.getStopProfitFlag() == 1) {
            stopProfitPriceButton.setSelected(true);
            stopProfitPriceEdit.setText(PriceFormatter.format(stopParams.getStopProfitPrice(), decimalDigits));

            // Market mode shows the market-price text and disables the edit; a limit type shows
            // the stored price in the product's digits; type 0 leaves it empty.
            stopProfitEntrustMarketPriceButton.setSelected(stopParams.getStopProfitEntrustType() == 1);
            String price = "";
            switch (stopParams.getStopProfitEntrustType()) {
                case 0:
                    break;
                case 1:
                    price = getString(R.string.market_price);
                    stopProfitEntrustPriceEdit.setEnabled(false);
                    break;
                case 2:
                    price = PriceFormatter.format(stopParams.getStopProfitEntrustPrice(), product.getDecimalPointDigit());
                    break;
            }
            stopProfitEntrustPriceEdit.setText(price);

        } else {
            // An inactive stop starts unselected with an empty price; its entrust edit is left
            // untouched.
            stopProfitPriceButton.setSelected(false);
            stopProfitPriceEdit.setText("");
        }
        if (stopParams.getStopLossFlag() == 1) {
            stopLossPriceButton.setSelected(true);
            stopLossPriceEdit.setText(PriceFormatter.format(stopParams.getStopLossPrice(), decimalDigits));

            stopLossEntrustMarketPriceButton.setSelected(stopParams.getStopLossEntrustType() == 1);
            String price = "";
            switch (stopParams.getStopLossEntrustType()) {
                case 0:
                    break;
                case 1:
                    price = getString(R.string.market_price);
                    stopLossEntrustPriceEdit.setEnabled(false);
                    break;
                case 2:
                    price = PriceFormatter.format(stopParams.getStopLossEntrustPrice(), product.getDecimalPointDigit());
                    break;
            }
            stopLossEntrustPriceEdit.setText(price);

        } else {
            stopLossPriceButton.setSelected(false);
            stopLossPriceEdit.setText("");
        }
    }

    @OnClick({
            R.id.toolbar_back,
            R.id.add_stop_profit_price_button,
            R.id.reduce_stop_profit_price_button,
            R.id.add_stop_loss_price_button,
            R.id.reduce_stop_loss_price_button,
            R.id.stop_profit_entrust_market_price_button,
            R.id.stop_loss_entrust_market_price_button,
            R.id.stop_profit_price_checkbox,
            R.id.stop_loss_price_checkbox,
            R.id.add_close_position_volume_button,
            R.id.reduce_close_position_volume_button,
            R.id.add_stop_profit_entrust_price_button,
            R.id.reduce_stop_profit_entrust_price_button,
            R.id.add_stop_loss_entrust_price_button,
            R.id.reduce_loss_entrust_price_button,
            R.id.confirm_button,
            R.id.stop_profit_price_text,
            R.id.stop_loss_price_text
    })
    public void onClick(View v) {
        // One handler serves every bound click, dispatched by view id.
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.stop_profit_price_checkbox:
            case R.id.stop_profit_price_text:
                // Toggling the checkbox or its label reseeds the stop price one product step
                // beyond the latest price (above it for "B"), and enabling also puts the entrust
                // side into market mode.
                stopProfitPriceButton.setSelected(!stopProfitPriceButton.isSelected());
                setStopPriceEdit(stopProfitPriceButton.isSelected(), stopProfitPriceEdit, TextUtils.equals(stopParams.getDirection(), "B"));
                setEntrustMarketPrice(stopProfitEntrustMarketPriceButton, stopProfitEntrustPriceEdit, stopProfitPriceButton.isSelected());
                // Disabling runs setEntrustMarketPrice with false, which writes the average price
                // into the entrust edit and enables it; clearing it afterwards leaves an inactive
                // stop blank.
                if (!stopProfitPriceButton.isSelected()) {
                    stopProfitEntrustPriceEdit.setText("");
                }
                break;
            case R.id.add_stop_profit_price_button:
                // Steppers act only while the stop is active, then adjustStopPrice pulls the
                // result onto the valid side. Example for "B" with latest 100 and step 0.5: 100.5
                // reduced gives 100, which is kept, and reducing again gives 99.5, which is
                // replaced by 100.
                if (stopProfitPriceButton.isSelected()) {
                    double step = TradeCache.InstrumentCache.getStep(stopParams.getInstrumentCode());
                    addOrReducePrice(stopProfitPriceEdit, true, step);
                    adjustStopPrice(stopProfitPriceEdit, true);
                }
                break;
            case R.id.reduce_stop_profit_price_button:
                if (stopProfitPriceButton.isSelected()) {
                    double step = TradeCache.InstrumentCache.getStep(stopParams.getInstrumentCode());
                    addOrReducePrice(stopProfitPriceEdit, false, step);
                    adjustStopPrice(stopProfitPriceEdit, true);
                }
                break;
            case R.id.add_stop_profit_entrust_price_button:
                // Entrust steppers need an active stop and a limit entrust; normalizePrice then
                // formats the result and replaces a non-positive price with 1.
                if (stopProfitPriceButton.isSelected() && !stopProfitEntrustMarketPriceButton.isSelected()) {
                    double step = TradeCache.InstrumentCache.getStep(stopParams.getInstrumentCode());
                    addOrReducePrice(stopProfitEntrustPriceEdit, true, step);
                    normalizePrice(stopProfitEntrustPriceEdit);
                }
                break;
            case R.id.reduce_stop_profit_entrust_price_button:
                if (stopProfitPriceButton.isSelected() && !stopProfitEntrustMarketPriceButton.isSelected()) {
                    double step = TradeCache.InstrumentCache.getStep(stopParams.getInstrumentCode());
                    addOrReducePrice(stopProfitEntrustPriceEdit, false, step);
                    normalizePrice(stopProfitEntrustPriceEdit);
                }
                break;
            case R.id.stop_profit_entrust_market_price_button:
                if (stopProfitPriceButton.isSelected()) {
                    // Toggles market mode; this also rewrites the entrust edit, discarding any
                    // typed limit price.
                    setEntrustMarketPrice(stopProfitEntrustMarketPriceButton, stopProfitEntrustPriceEdit, !stopProfitEntrustMarketPriceButton.isSelected());
                }
                break;
            case R.id.stop_loss_price_checkbox:
            case R.id.stop_loss_price_text:
                stopLossPriceButton.setSelected(!stopLossPriceButton.isSelected());
                // The loss side passes the opposite direction test, so for "B" its price is seeded
                // below the latest price.
                setStopPriceEdit(stopLossPriceButton.isSelected(), stopLossPriceEdit, !TextUtils.equals(stopParams.getDirection(), "B"));
                setEntrustMarketPrice(stopLossEntrustMarketPriceButton, stopLossEntrustPriceEdit, stopLossPriceButton.isSelected());
                if (!stopLossPriceButton.isSelected()) {
                    stopLossEntrustPriceEdit.setText("");
                }
                break;
            case R.id.add_stop_loss_price_button:
                if (stopLossPriceButton.isSelected()) {
                    double step = TradeCache.InstrumentCache.getStep(stopParams.getInstrumentCode());
                    addOrReducePrice(stopLossPriceEdit, true, step);
                    adjustStopPrice(stopLossPriceEdit, false);
                }
                break;
            case R.id.reduce_stop_loss_price_button:
                if (stopLossPriceButton.isSelected()) {
                    double step = TradeCache.InstrumentCache.getStep(stopParams.getInstrumentCode());
                    addOrReducePrice(stopLossPriceEdit, false, step);
                    adjustStopPrice(stopLossPriceEdit, false);
                }
                break;
            case R.id.add_stop_loss_entrust_price_button:
                if (stopLossPriceButton.isSelected() && !stopLossEntrustMarketPriceButton.isSelected()) {
                    double step = TradeCache.InstrumentCache.getStep(stopParams.getInstrumentCode());
                    addOrReducePrice(stopLossEntrustPriceEdit, true, step);
                    normalizePrice(stopLossEntrustPriceEdit);
                }
                break;
            case R.id.reduce_loss_entrust_price_button:
                if (stopLossPriceButton.isSelected() && !stopLossEntrustMarketPriceButton.isSelected()) {
                    double step = TradeCache.InstrumentCache.getStep(stopParams.getInstrumentCode());
                    addOrReducePrice(stopLossEntrustPriceEdit, false, step);
                    normalizePrice(stopLossEntrustPriceEdit);
                }
                break;
            case R.id.stop_loss_entrust_market_price_button:
                if (stopLossPriceButton.isSelected()) {
                    setEntrustMarketPrice(stopLossEntrustMarketPriceButton, stopLossEntrustPriceEdit, !stopLossEntrustMarketPriceButton.isSelected());
                }
                break;
            case R.id.add_close_position_volume_button:
                // Volume steppers act only when the text is already a number between 1 and the
                // position volume; other text is reset to "1" by isCloseVolumeValid. Example with
                // position volume 5: "5" plus 1 gives 6, which clampVolume turns back into 5.
                if (isCloseVolumeValid()) {
                    addOrReduceVolume(closePositionVolumeEdit, true, 1);
                    clampVolume(closePositionVolumeEdit);
                }
                break;
            case R.id.reduce_close_position_volume_button:
                if (isCloseVolumeValid()) {
                    addOrReduceVolume(closePositionVolumeEdit, false, 1);
                    clampVolume(closePositionVolumeEdit);
                }
                break;
            case R.id.confirm_button:
                final int stopProfitFlag = stopProfitPriceButton.isSelected() ? 1 : 0;
                final int stopLossFlag = stopLossPriceButton.isSelected() ? 1 : 0;
                // Market mode gives entrust type 1, otherwise 2; an inactive side is forced to 0
                // whatever its market button shows.
                int stopProfitEntrustType = stopProfitEntrustMarketPriceButton.isSelected() ? 1 : 2;
                int stopLossEntrustType = stopLossEntrustMarketPriceButton.isSelected() ? 1 : 2;
                if (stopProfitFlag == 0) {
                    stopProfitEntrustType = 0;
                }
                if (stopLossFlag == 0) {
                    stopLossEntrustType = 0;
                }
                // -1 means no entrust price was set; it survives for an entrust type outside 0, 1
                // and 2 or for limit text that does not parse, and the check after parsing rejects
                // it. None (0) and market (1) send 0.
                double stopProfitEntrustPrice = -1;
                switch (stopProfitEntrustType) {
                    case 0:
                    case 1:
                        stopProfitEntrustPrice = 0;
                        break;
                    case 2:
                        try {
                            stopProfitEntrustPrice = Double.valueOf(stopProfitEntrustPriceEdit.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                double stopLossEntrustPrice = -1;
                switch (stopLossEntrustType) {
                    case 0:
                    case 1:
                        stopLossEntrustPrice = 0;
                        break;
                    case 2:
                        try {
                            stopLossEntrustPrice = Double.valueOf(stopLossEntrustPriceEdit.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // An inactive side sends a stop price of -1.0. Each break inside this try leaves
                // the whole switch, so a failed check shows a toast and submits nothing.
                double stopProfitPrice, stopLossPrice;
                try {
                    // Placeholder latest-price text that does not parse lands in the catch with
                    // the same toast, as does an unparsable active stop price.
                    double price = Double.valueOf(priceText.getText().toString().trim()).doubleValue();
                    stopProfitPrice = -1.0;
                    if (stopProfitFlag == 1) {
                        stopProfitPrice = Double.valueOf(stopProfitPriceEdit.getText().toString().trim()).doubleValue();
                        // Equal prices pass. Example for "B" with latest 100: a profit stop of 99
                        // is rejected and 100 or 101 accepted; for a loss stop it is the reverse.
                        if (TextUtils.equals(stopParams.getDirection(), "B")) {
                            if (price > stopProfitPrice) {
                                showToast(R.string.please_put_int_correct_price);
                                break;
                            }
                        } else {
                            if (price < stopProfitPrice) {
                                showToast(R.string.please_put_int_correct_price);
                                break;
                            }
                        }
                    }
                    stopLossPrice = -1.0;
                    if (stopLossFlag == 1) {
                        stopLossPrice = Double.valueOf(stopLossPriceEdit.getText().toString().trim()).doubleValue();
                        if (TextUtils.equals(stopParams.getDirection(), "B")) {
                            if (price < stopLossPrice) {
                                showToast(R.string.please_put_int_correct_price);
                                break;
                            }
                        } else {
                            if (price > stopLossPrice) {
                                showToast(R.string.please_put_int_correct_price);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.please_put_int_correct_price);
                    break;
                }
                int volume;
                try {
                    // The close volume must parse as an integer, so text like "2.0" is rejected
                    // here; its range is kept by clampVolume as the text changes.
                    volume = Integer.valueOf(closePositionVolumeEdit.getText().toString().trim()).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.please_put_int_correct_vol);
                    break;
                }
                // This check runs after price and volume parsing, so those errors are reported
                // first.
                if (stopProfitEntrustPrice == -1 || stopLossEntrustPrice == -1) {
                    showToast(R.string.please_put_int_correct_vol);
                    break;
                }
                // When the setting asks for confirmation, a dialog shows the values and submits
                // through ConfirmClickListener; otherwise the order goes straight to the
                // presenter.
                if (FFKlineSettingManager.isPlaceCancelConfirmDefault()) {
                    // An inactive side is shown with the default_price text instead of -1.0.
                    final String stopProfitText = stopProfitPriceButton.isSelected() ? String.valueOf(stopProfitPrice) : getString(R.string.default_price);
                    final String stopLossText = stopLossPriceButton.isSelected() ? String.valueOf(stopLossPrice) : getString(R.string.default_price);
                    showDialog(DialogFactory.createStopProfitDialog(
                            getString(R.string.order_confirm),
                            toolbarTitle.getText().toString(),
                            stopProfitText, stopLossText,
                            String.valueOf(volume),
                            "ff",
                            new ConfirmClickListener(stopParams.getInstrumentCode(), stopProfitFlag, stopProfitPrice, stopLossFlag, stopLossPrice, volume, stopProfitEntrustType, stopProfitEntrustPrice, stopLossEntrustType, stopLossEntrustPrice)
                    ));
                } else {
                    tradePresenter.submitStopLoss(stopParams.getInstrumentCode(), stopProfitFlag, stopProfitPrice, stopLossFlag, stopLossPrice, volume, stopProfitEntrustType, stopProfitEntrustPrice, stopLossEntrustType, stopLossEntrustPrice);
                }
                break;
        }
    }

    /**
     * Outside market mode the edit is enabled and refilled with the average price parsed back from
     * positionAvgPriceText, so that text must hold a number, as setupView leaves it.
     */
    private void setEntrustMarketPrice(Button b, EditText e, boolean isMarketPrice) {
        b.setSelected(isMarketPrice);
        String price = PriceFormatter.format(Double.valueOf(positionAvgPriceText.getText().toString()), decimalDigits);
        e.setText(b.isSelected() ? getString(R.string.market_price) : price);
        e.setEnabled(!b.isSelected());
    }

    @OnFocusChange(R.id.stop_loss_price_edit)
    void setLossPrice(View view, boolean hasFocus) {
        // Gaining focus on an inactive loss edit activates the stop and seeds its price, but
        // unlike the checkbox it leaves the entrust edit as it is.
        if (hasFocus) {
            if (!stopLossPriceButton.isSelected()) {
                stopLossPriceButton.setSelected(true);
                setStopPriceEdit(stopLossPriceButton.isSelected(), stopLossPriceEdit, !TextUtils.equals(stopParams.getDirection(), "B"));
            }
        } else {
            // Losing focus with text present corrects the typed price through adjustStopPrice;
            // empty text stays empty.
            if (!TextUtils.isEmpty(stopLossPriceEdit.getText().toString())) {
                adjustStopPrice(stopLossPriceEdit, false);
            }
        }
    }

    /**
     * Mirrors setLossPrice for the profit side, seeding on the profit side of the latest price.
     */
    @OnFocusChange(R.id.stop_profit_price_edit)
    void setProfitPrice(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!stopProfitPriceButton.isSelected()) {
                stopProfitPriceButton.setSelected(true);
                setStopPriceEdit(stopProfitPriceButton.isSelected(), stopProfitPriceEdit, TextUtils.equals(stopParams.getDirection(), "B"));
            }
        } else {
            if (!TextUtils.isEmpty(stopProfitPriceEdit.getText().toString())) {
                adjustStopPrice(stopProfitPriceEdit, true);
            }
        }
    }

    @OnTextChanged(R.id.close_position_volume_edit)
    void editCloseVolEdit() {
        // Runs on every text change, including clampVolume's own rewrites, which fire it again
        // until the text needs no change.
        clampVolume(closePositionVolumeEdit);
    }

    /**
     * Keeps the stop price on the right side of the latest price, at least one step away.
     */
    private void adjustStopPrice(EditText editText, boolean up) {
        try {
            double tempUp = Double.valueOf(editText.getText().toString());
            // The latest price is rounded to the product's digits so that it compares on the same
            // scale as the edit text.
            double tempPrice = Double.valueOf(PriceFormatter.format(Double.valueOf(priceText.getText().toString()), product.getDecimalPointDigit()));
            double step = TradeCache.InstrumentCache.getStep(stopParams.getInstrumentCode());
            // Example for "B" with up true, latest 100 and step 0.5: 100.2 becomes 100.5, 101
            // stays, 99 becomes 100, and exactly 100 is not rewritten. With up false the same
            // happens below the latest price, and other directions swap the sides. Text that does
            // not parse ends in the catch and is left unchanged.
            if (tempUp != tempPrice) {
                if (TextUtils.equals(stopParams.getDirection(), "B")) {
                    if (up) {
                        if (!(tempUp < tempPrice)) {
                            if (tempUp < (tempPrice + step)) {
                                tempPrice = tempPrice + step;
                            } else {
                                tempPrice = tempUp;
                            }
                        }
                    } else {
                        if (!(tempUp > tempPrice)) {
                            if (tempUp > (tempPrice - step)) {
                                tempPrice = tempPrice - step;
                            } else {
                                tempPrice = tempUp;
                            }
                        }
                    }
                } else {
                    if (up) {
                        if (!(tempUp > tempPrice)) {
                            if (tempUp > (tempPrice - step)) {
                                tempPrice = tempPrice - step;
                            } else {
                                tempPrice = tempUp;
                            }
                        }
                    } else {
                        if (!(tempUp < tempPrice)) {
                            if (tempUp < (tempPrice + step)) {
                                tempPrice = tempPrice + step;
                            } else {
                                tempPrice = tempUp;
                            }
                        }
                    }
                }
                editText.setText(PriceFormatter.format(tempPrice, product.getDecimalPointDigit()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: 0.5 stepped down by 1 gives -0.5, which is written as 1 in the product's digits.
     * Text that does not parse (empty, or a lone ".") is left as it is.
     */
    private void normalizePrice(EditText editText) {
        double price;
        try {
            price = Double.valueOf(editText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The floor is 1 whatever the instrument's step.
        if (price <= 0) {
            price = 1;
        }
        String priceStr = PriceFormatter.format(price, product.getDecimalPointDigit());
        editText.setText(priceStr);
    }

    /**
     * An empty edit starts from the latest price. Example: empty edit, latest 100, step 0.5,
     * adding gives 100.5. Text that does not parse, such as the market-price label, leaves the
     * edit unchanged.
     */
    private void addOrReducePrice(EditText editText, boolean auto, double step) {
        try {
            double currentPrice;
            if (TextUtils.isEmpty(editText.getText().toString())) {
                currentPrice = Double.valueOf(priceText.getText().toString());
            } else {
                currentPrice = Double.valueOf(editText.getText().toString());
            }
            double reallyPrice = auto ? currentPrice + step : currentPrice - step;
            String priceStr = PriceFormatter.format(reallyPrice, product.getDecimalPointDigit());
            editText.setText(priceStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty edit counts as 1, and text that is not an integer is reset to "1". Example: "3"
     * reduced by 1 gives "2".
     */
    private void addOrReduceVolume(EditText editText, boolean auto, int step) {
        try {
            int volume;
            if (TextUtils.isEmpty(editText.getText().toString())) {
                volume = 1;
            } else {
                volume = Integer.valueOf(editText.getText().toString());
            }
            int reallyVolume = auto ? volume + step : volume - step;
            editText.setText(String.valueOf(reallyVolume));
        } catch (Exception e) {
            e.printStackTrace();
            editText.setText("1");
        }
    }

    /**
     * When v is true the edit is seeded one product.getStep() beyond the latest price, not the
     * TradeCache step the steppers use; example: latest 100, step 0.5, up true gives 100.5. If the
     * latest price still shows the default_price text, or v is false, the edit is cleared.
     */
    private void setStopPriceEdit(boolean v, EditText e, boolean up) {
        if (v) {
            if (TextUtils.equals(priceText.getText().toString(), getString(R.string.default_price))) {
                e.setText("");
            } else {
                double price = Double.valueOf(priceText.getText().toString());
                e.setText(PriceFormatter.format((up ? price + product.getStep() : price - product.getStep()), decimalDigits));
            }
        } else {
            e.setText("");
        }
    }

    /**
     * Parses as a double, so "2.5" counts as valid. Returns false for values below 1 or above the
     * position volume, and for unparsable text after resetting it to "1"; example: position volume
     * 5 and text "0" give false.
     */
    private boolean isCloseVolumeValid() {
        try {
            double volume = Double.valueOf(closePositionVolumeEdit.getText().toString());
            return !(volume < 1 || volume > stopParams.getVolume());
        } catch (Exception e) {
            e.printStackTrace();
            closePositionVolumeEdit.setText("1");
            return false;
        }
    }

    /**
     * Values below 1 become "1", values above the position volume become that volume as an
     * integer, and unparsable text becomes "1". Values in range are not rewritten, which is what
     * ends the watcher's re-entry.
     */
    private void clampVolume(EditText volumeEdit) {
        try {
            double volume = Double.valueOf(volumeEdit.getText().toString());
            if (volume < 1) {
                volumeEdit.setText(String.valueOf((int) 1));
            } else if (volume > stopParams.getVolume()) {
                volumeEdit.setText(String.valueOf((int) stopParams.getVolume()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            volumeEdit.setText("1");
        }
    }

    /**
     * Fills bid1 and ask1 from a presenter response, the same fields that rxBus ticks update.
     */
    public void setFivePrice(FivePriceModel model) {
        setTextData(buyPriceText, PriceFormatter.format(model.getBid1(), decimalDigits));
        setTextData(sellPriceText, PriceFormatter.format(model.getAsk1(), decimalDigits));
    }

    public void setHandicap(HandicapModel model) {
        setTextData(priceText, PriceFormatter.format(model.getNewPrice(), decimalDigits));
    }

    /**
     * Caches the product so later CommCache lookups find it; decimalDigits, read in initData, is
     * not recomputed here.
     */
    public void setProduct(FFProductModel data) {
        product = data;
        CommCache.ProductCache.putFfProduct(data);
    }

    /**
     * A successful submit closes the screen; the returned model is not read.
     */
    public void setStopLossAndProfit(StopLossAndStopProfitModel data) {
        finish();
    }

    /**
     * Holds the values validated when confirm was pressed, so the dialog submits exactly those
     * even if the form changes before the user confirms.
     */
    private class ConfirmClickListener implements View.OnClickListener {
        String productCode;
        int stopProfitFlag;
        double stopProfitPrice;
        int stopLossFlag;
        double stopLossPrice;
        int volume;
        int stopProfitEntrustType;
        double stopProfitEntrustPrice;
        int stopLossEntrustType;
        double stopLossEntrustPrice;

        public ConfirmClickListener(String productCode, int stopProfitFlag, double stopProfitPrice, int stopLossFlag, double stopLossPrice, int volume, int stopProfitEntrustType, double stopProfitEntrustPrice, int stopLossEntrustType, double stopLossEntrustPrice) {
            this.productCode = productCode;
            this.stopProfitFlag = stopProfitFlag;
            this.stopProfitPrice = stopProfitPrice;
            this.stopLossFlag = stopLossFlag;
            this.stopLossPrice = stopLossPrice;
            this.volume = volume;
            this.stopProfitEntrustType = stopProfitEntrustType;
            this.stopProfitEntrustPrice = stopProfitEntrustPrice;
            this.stopLossEntrustType = stopLossEntrustType;
            this.stopLossEntrustPrice = stopLossEntrustPrice;
        }


        @Override
        public void onClick(View v) {
            tradePresenter.submitStopLoss(productCode, stopProfitFlag, stopProfitPrice, stopLossFlag, stopLossPrice, volume, stopProfitEntrustType, stopProfitEntrustPrice, stopLossEntrustType, stopLossEntrustPrice);
        }
    }
}
