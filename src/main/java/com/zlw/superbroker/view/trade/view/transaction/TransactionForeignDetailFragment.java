/*
 * Shows one foreign exchange trade. newInstance stores a ForeignTransitionModel under "data", and
 * initData reads it back and looks up the matching product in CommCache by instrument id.
 * setupView fills eight text views. Stop prices use the product's digit count and money amounts
 * use two decimals. Open and close times are parsed to local milliseconds before formatting.
 */
package com.zlw.superbroker.view.trade.view.transaction;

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
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;

/**
 * 外汇成交明细
 */
public class TransactionForeignDetailFragment extends BaseFragment {

    @Bind(R.id.income_text)
    TextView incomeText;
    @Bind(R.id.stop_profit_price_text)
    TextView stopProfitPriceText;
    @Bind(R.id.stop_loss_price_text)
    TextView stopLossPriceText;
    @Bind(R.id.inventory_text)
    TextView inventoryText;
    @Bind(R.id.fee_text)
    TextView feeText;
    @Bind(R.id.order_no_text)
    TextView orderNoText;
    @Bind(R.id.open_time_text)
    TextView openTimeText;
    @Bind(R.id.close_time_text)
    TextView closeTimeText;
    private ForeignTransitionModel model;
    private FEProductModel product;

    public static TransactionForeignDetailFragment newInstance(ForeignTransitionModel transitionModel) {
        TransactionForeignDetailFragment transactionForeignDetailFragment = new TransactionForeignDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("data",transitionModel);
        transactionForeignDetailFragment.setArguments(bundle);
        return transactionForeignDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreign_trade_history_detail;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initData() {
        model=getArguments().getParcelable("data");
        // The product lookup is skipped when no model was passed, which leaves product null.
        if (model != null) {
            product = CommCache.ProductCache.getFeProduct(model.getInstrumentId());
        }
    }

    @Override
    public void setupView() {
        // Five decimals apply when no cached product was found; otherwise the product's digits
        // apply. With a 3-digit product, the stop profit and stop loss prices are formatted to 3
        // decimals, and with no product to 5.
        int digits = 5;
        if (product != null) {
            digits = product.getDigits();
        }
        // Income, hold cost and commission are amounts shown with 2 decimals whatever the product,
        // unlike the two price fields below.
        setTextData(incomeText,PriceFormatter.format(model.getProt(),2));
        setTextData(stopProfitPriceText,PriceFormatter.format(model.getProv(), digits));
        setTextData(stopLossPriceText,PriceFormatter.format(model.getStopv(), digits));
        setTextData(inventoryText,PriceFormatter.format(model.getHoldcost(), 2));
        setTextData(feeText,PriceFormatter.format(model.getCommission(), 2));
        setTextData(orderNoText,model.getOrderId());
        // Both times share one try block, so if the open time fails to parse, the close time text
        // is not set either. The ParseException is only printed.
        try {
            setTextData(openTimeText,FormatUtils.formatDateTime(TimeOffsetUtils.parseToLocalMillis(model.getOpenTime())));
            setTextData(closeTimeText,FormatUtils.formatDateTime(TimeOffsetUtils.parseToLocalMillis(model.getTradeTime())));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTitle() {
        return "外汇交易历史";
    }
}
