/*
 * Shows the details of one entrusted order: order time, order number, cancel time and remarks.
 * newInstance puts the EntrustDetailInfoModel into the arguments under "data". initData reads it
 * back, and setupView writes it into the four bound TextViews.
 */
package com.zlw.superbroker.view.trade.view.entrust;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.trade.model.EntrustDetailInfoModel;

/**
 * 委托单明细
 */
public class EntrustDetailFragment extends BaseFragment {

    @Bind(R.id.order_time_text)
    TextView orderTimeText;
    @Bind(R.id.order_num_text)
    TextView orderNumText;
    @Bind(R.id.withdrawals_time_text)
    TextView withdrawalsTimeText;
    @Bind(R.id.remarks_text)
    TextView remarksText;
    private EntrustDetailInfoModel model;

    public static EntrustDetailFragment newInstance(EntrustDetailInfoModel model) {
        EntrustDetailFragment fragment = new EntrustDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entrust_detail;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initData() {
        // Only reads the model; the views are filled later, in setupView.
        model = getArguments().getParcelable("data");
    }

    @Override
    public void setupView() {
        // Needs initData to have run first, because model is set only there.
        orderTimeText.setText(FormatUtils.formatDateTime(model.getDeputeTime()));
        orderNumText.setText(String.valueOf(model.getOrderId()));
        // A cancel time of 0 is shown as the default_price string rather than being formatted as a
        // date.
        if (model.getCancelTime() == 0L) {
            withdrawalsTimeText.setText(getString(R.string.default_price));
        } else {
            withdrawalsTimeText.setText(FormatUtils.formatDateTime(model.getCancelTime()));
        }
        setTextData(remarksText, model.getRmk());
    }

    @Override
    public String getTitle() {
        return "委托单明细";
    }
}
