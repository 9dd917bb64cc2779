/*
 * Shows the take-profit and stop-loss prices, order id, order time and expiry of one pending
 * order. newInstance puts the model in the arguments, and initData reads it back and looks up its
 * product in CommCache.ProductCache. setupView then formats both prices with that product's digit
 * count.
 */
package com.zlw.superbroker.view.trade.view.pending;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;

public class PendingForeignDetailFragment extends BaseFragment {

    @Bind(R.id.stop_profit_price_text)
    TextView stopProfitPriceText;//止盈价格
    @Bind(R.id.stop_loss_price_text)
    TextView stopLossPriceText;//止损价格
    @Bind(R.id.order_no_text)
    TextView orderNoText;//订单号
    @Bind(R.id.order_form_time_text)
    TextView orderFormTimeText;//下单时间
    @Bind(R.id.dead_line_time_text)
    TextView deadLineTimeText;//截止时间

    ForeignPendingModel model;
    /**
     * Null when the model is missing or the cache has no product for its instrument id; setupView
     * then falls back to 5 digits.
     */
    private FEProductModel product;

    public static PendingForeignDetailFragment newInstance(ForeignPendingModel model) {
        PendingForeignDetailFragment fragment = new PendingForeignDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreign_pending_detail;
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public void initData() {
        model = getArguments().getParcelable("data");
        if (model != null) {
            product = CommCache.ProductCache.getFeProduct(model.getInstrumentId());
        }
    }

    @Override
    public void setupView() {
        // Example: with no cached product both prices are formatted with digits = 5; with a
        // product whose getDigits() returns 3, they use 3.
        int digits = 5;
        if (product != null) {
            digits = product.getDigits();
        }
        setTextData(stopProfitPriceText, PriceFormatter.format(model.getProv(), digits));
        setTextData(stopLossPriceText, PriceFormatter.format(model.getStopv(), digits));
        setTextData(orderNoText, model.getOrderId());
        // The depute time and the expiry below both go through toLocalMillis before formatting.
        setTextData(orderFormTimeText, FormatUtils.formatDateTime(TimeOffsetUtils.toLocalMillis(model.getDeputeTime())));
        // An expiry of 0 shows the default_price string instead of a date; any other value is
        // converted and formatted like the order time.
        if (model.getExp() == 0) {
            setTextData(deadLineTimeText, getString(R.string.default_price));
        } else {
            setTextData(deadLineTimeText, FormatUtils.formatDateTime(TimeOffsetUtils.toLocalMillis(model.getExp())));
        }
    }

    @Override
    public String getTitle() {
        return "外汇挂单";
    }
}
