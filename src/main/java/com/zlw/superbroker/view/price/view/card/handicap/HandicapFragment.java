/*
 * Shows a quote summary card for one instrument: bid, ask, change, open, high, low, volume,
 * position, change rate, previous close and amplitude. newInstance packs the code and decimal
 * digits into arguments; initComponent injects the HandicapPresenter, and loadData reads the
 * arguments and asks the presenter to load a snapshot and follow pushed quotes on rxBus. The
 * presenter calls back setHandicap for a snapshot with its previous close, or showHandicap for
 * pushes, and both end in updateViews, which keeps the last high, low and previous close across
 * calls.
 */
package com.zlw.superbroker.view.price.view.card.handicap;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.math.PriceMath;
import com.zlw.superbroker.base.view.BaseDataFragment;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.view.price.view.card.handicap.di.DaggerHandicapInjector;
import com.zlw.superbroker.view.price.view.card.handicap.di.HandicapInjector;
import com.zlw.superbroker.view.price.view.card.handicap.di.HandicapModule;
import com.zlw.superbroker.view.price.view.card.handicap.model.HandicapData;

public class HandicapFragment extends BaseDataFragment {

    @Bind(R.id.buy_price_text)
    TextView buyPriceText;
    @Bind(R.id.change_amount_text)
    TextView changeAmountText;
    @Bind(R.id.opening_text)
    TextView openingText;
    @Bind(R.id.highest_text)
    TextView highestText;
    @Bind(R.id.transaction_volume_text)
    TextView transactionVolumeText;
    @Bind(R.id.position_volume_text)
    TextView positionVolumeText;
    @Bind(R.id.sell_price_text)
    TextView sellPriceText;
    @Bind(R.id.change_amount_rate_text)
    TextView changeAmountRateText;
    @Bind(R.id.yesterday_close_text)
    TextView yesterdayCloseText;
    @Bind(R.id.lowest_text)
    TextView lowestText;
    @Bind(R.id.amplitude_text)
    TextView amplitudeText;

    /**
     * Set only by component.inject in initComponent; loadData dereferences it, so injection has to
     * come first.
     */
    HandicapPresenter presenter;
    HandicapInjector component;

    private int decimalDigits;
    private String code;
    /**
     * Last nonzero high and low received; both start at 0, so the high, low and amplitude texts
     * use 0 until a quote supplies them.
     */
    private double highestPrice;
    private double lowestPrice;
    /**
     * Package-visible because HandicapPresenter reads it when converting pushes; 0 until
     * setHandicap stores a value.
     */
    double yesterdayClose;

    /**
     * The keys written here must match the ones loadData reads back.
     */
    public static HandicapFragment newInstance(String code, int decimalPointDigit) {

        HandicapFragment fragment = new HandicapFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putInt("decimalPointDigit", decimalPointDigit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_handicap;
    }

    @Override
    public void initComponent() {
        component = DaggerHandicapInjector.builder()
                .module(new HandicapModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void setupView() {

    }

    @Override
    public void loadData() {

        decimalDigits = getArguments().getInt("decimalPointDigit");
        // code is stored before the presenter starts loading, and updateViews needs it for the
        // futures check on every update.
        code = getArguments().getString("code");
        presenter.loadHandicap(code, decimalDigits, rxBus);
    }

    @Override
    public String getTitle() {
        return "盘口";
    }

    /**
     * 显示盘口
     */
    private void updateViews(HandicapData handicapData) {

        if (buyPriceText != null) {
            buyPriceText.setText(handicapData.getBuyPriceText());
            // A price equal to yesterdayClose counts as rise, and while yesterdayClose is still 0
            // any price of 0 or more is colored rise.
            if (handicapData.getBuyPrice() >= yesterdayClose) {
                buyPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.rise));
            } else {
                buyPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.fall));
            }
        }
        if (sellPriceText != null) {
            sellPriceText.setText(handicapData.getSellPriceText());
            if (handicapData.getSellPrice() >= yesterdayClose) {
                sellPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.rise));
            } else {
                sellPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.fall));
            }
        }

        setTextData(changeAmountText, handicapData.getChangeAmountText());
        // Opening alone goes through setTextDataWithNotEmpty; pushed quotes arrive with an empty
        // opening string from HandicapPresenter.
        setTextDataWithNotEmpty(openingText, handicapData.getOpeningText());

        if (highestText != null) {
            // 0 means not yet known: a quote without a high keeps the last one shown.
            if (handicapData.getHighest() != 0) {
                highestPrice = handicapData.getHighest();
            }
            highestText.setText(PriceFormatter.format(highestPrice, decimalDigits));
        }

        setTextData(transactionVolumeText, handicapData.getTransactionVolumeText());
        // Only codes that isFuturesCode accepts after removeLastFour show the position volume;
        // every other code shows "0".
        if (FormatUtils.isFuturesCode(FormatUtils.removeLastFour(code))) {
            setTextData(positionVolumeText, handicapData.getPositionVolumeText());
        } else {
            setTextData(positionVolumeText, "0");
        }

        // Rate is recomputed from the new price and yesterdayClose, not taken from the data's rate
        // text, and scaled by 100, so 0.0123 becomes 1.23 before formatting. While yesterdayClose
        // is 0 the previous text stays.
        if (changeAmountRateText != null && yesterdayClose != 0) {
            double result = PriceMath.relativeChange(handicapData.getNewPrice(), yesterdayClose);
            changeAmountRateText.setText(PriceFormatter.format(result * 100, 2) + "%");
        }
        if (yesterdayCloseText != null && yesterdayClose != 0) {
            yesterdayCloseText.setText(PriceFormatter.format(yesterdayClose, decimalDigits));
        }

        if (lowestText != null) {
            // As with highestPrice, a quote without a low keeps the last one shown.
            if (handicapData.getLowest() != 0) {
                lowestPrice = handicapData.getLowest();
            }
            lowestText.setText(PriceFormatter.format(lowestPrice, decimalDigits));
        }

        // Uses the high and low last shown, which a quote without them leaves in place.
        setTextData(amplitudeText, PriceFormatter.format(PriceMath.relativeDifference(highestPrice, lowestPrice) * 100.0, 2) + "%");
    }

    public void setHandicap(HandicapData data, double yesterdayClose) {
        // Stored before updateViews because the colors, rate and close text in that call read it.
        this.yesterdayClose = yesterdayClose;
        updateViews(data);
    }

    public void showHandicap(HandicapData handicapData) {
        // Push path: leaves yesterdayClose as the last setHandicap call set it.
        updateViews(handicapData);
    }
}
