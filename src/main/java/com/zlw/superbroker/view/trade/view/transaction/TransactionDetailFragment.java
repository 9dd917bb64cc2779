/*
 * Shows the details of one trade. newInstance stores the model in the arguments bundle under
 * "data", and initData reads it back into detailModel. setupView then writes the commission,
 * currency, formatted trade time, trade id and exchange match number into the bound text views.
 * setupView relies on detailModel having been set by initData.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.trade.model.TransitionDetailModel;

public class TransactionDetailFragment extends BaseFragment {

    @Bind(R.id.fee_text)
    TextView feeText;
    @Bind(R.id.currency_text)
    TextView currencyText;
    @Bind(R.id.transaction_time_text)
    TextView transactionTimeText;
    @Bind(R.id.transaction_num_text)
    TextView transactionNumText;
    @Bind(R.id.exchange_num_text)
    TextView exchangeNumText;
    private TransitionDetailModel detailModel;

    public static TransactionDetailFragment newInstance(TransitionDetailModel detailModel) {
        TransactionDetailFragment transactionDetailFragment = new TransactionDetailFragment();
        Bundle bundle = new Bundle();
        // Keeping the model in the arguments lets it be read back after Android recreates the
        // fragment. The "data" key must match the one read in initData.
        bundle.putParcelable("data", detailModel);
        transactionDetailFragment.setArguments(bundle);
        return transactionDetailFragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_transaction_expand;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initData() {
        // Reads back the model that newInstance stored under the same "data" key.
        detailModel=getArguments().getParcelable("data");
    }

    @Override
    public void setupView() {
        // String.valueOf turns the commission, trade id and match number into text; currency is
        // set directly.
        feeText.setText(String.valueOf(detailModel.getCommission()));
        currencyText.setText(detailModel.getCurrency());
        // The trade time goes straight to formatDateTime, whereas the foreign detail view first
        // parses its times with TimeOffsetUtils.
        transactionTimeText.setText(FormatUtils.formatDateTime(detailModel.getTradeTime()));
        transactionNumText.setText(String.valueOf(detailModel.getTradeId()));
        exchangeNumText.setText(String.valueOf(detailModel.getExchangeMatchNo()));
    }

    @Override
    public String getTitle() {
        return "成交明细";
    }

}
