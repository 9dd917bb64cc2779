/*
 * Shows one condition order's details as read-only text. newInstance stores the
 * ConditionDetailModel in the fragment arguments under "data". initData reads it back and looks
 * the model's pid up in CommCache.ProductCache's FF product map to get the price precision. It
 * then fills the six bound TextViews through updateViews. The views must already be bound when
 * initData runs, because updateViews writes to them directly.
 */
package com.zlw.superbroker.view.trade.view.condition;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.comm.model.FFProductModel;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;

/**
 * 条件单明细
 */
public class ConditionDetailFragment extends BaseFragment {
    @Bind(R.id.entrust_volume_text)
    TextView entrustVolumeText;
    @Bind(R.id.entrust_price_text)
    TextView entrustPriceText;
    @Bind(R.id.triggering_conditions_text)
    TextView triggeringConditionsText;
    @Bind(R.id.validity_text)
    TextView validityText;
    @Bind(R.id.type_text)
    TextView typeText;
    @Bind(R.id.embedded_time_text)
    TextView embeddedTimeText;
    ConditionDetailModel model;
    /**
     * Decimal places used for the entrust price; this stays 2 when the product is not found in the
     * cache.
     */
    int decimalDigits = 2;
    private FFProductModel product;

    public static ConditionDetailFragment newInstance(ConditionDetailModel model) {
        ConditionDetailFragment fragment = new ConditionDetailFragment();
        Bundle bundle = new Bundle();
        // The key "data" must match the one initData reads back; the model travels as a
        // Parcelable.
        bundle.putParcelable("data", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_condition_detail;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initData() {
        model = getArguments().getParcelable("data");
        // A pid with no cache entry leaves product null, which keeps the default precision instead
        // of failing.
        product = (FFProductModel) CommCache.ProductCache.getFfProducts().get(model.getPid());
        if (product != null) {
            decimalDigits = product.getDecimalPointDigit();
        }
        updateViews(model);
    }

    @Override
    public void setupView() {
    }

    @Override
    public String getTitle() {
        return "条件单明细";
    }

    private void updateViews(ConditionDetailModel model) {
        entrustVolumeText.setText(String.valueOf(model.getVol()));
        // Order type 1 shows the market-price label instead of a number. Any other value formats
        // pr with decimalDigits places.
        if (model.getOrdtp() == 1) {
            entrustPriceText.setText(getString(R.string.market_price));
        } else {
            entrustPriceText.setText(PriceFormatter.format(model.getPr(), decimalDigits));
        }
        // The condition label and the trigger price cpr are joined with no separator between them.
        triggeringConditionsText.setText(FormatUtils.getConditionTypeText(getContext(), model.getCon()) + model.getCpr());
        validityText.setText(String.valueOf(FormatUtils.getValidityText(getContext(), model.getValid())));
        typeText.setText(String.valueOf(FormatUtils.getConditionOrderText(getContext(), model.getType())));
        embeddedTimeText.setText(FormatUtils.formatDateTime(model.getCtime()));
    }
}
