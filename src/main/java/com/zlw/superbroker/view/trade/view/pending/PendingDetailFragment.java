/*
 * Shows one pending order's volume, price, order type and order time on a detail screen.
 * newInstance stores the model in the arguments under "data", initData reads it back into
 * detailModel, and setupView copies its fields into the bound TextViews. setupView therefore
 * depends on initData having run first.
 */
package com.zlw.superbroker.view.trade.view.pending;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.trade.model.PendingDetailInfoModel;

public class PendingDetailFragment extends BaseFragment {

    /**
     * Must be non-null by the time setupView runs, since bindData dereferences it directly.
     */
    PendingDetailInfoModel detailModel;

    @Bind(R.id.entrust_volume_text)
    TextView entrustVolumeText;//委托量
    @Bind(R.id.entrust_price_text)
    TextView entrustPriceText;//委托价
    @Bind(R.id.type_text)
    TextView typeText;//类型
    @Bind(R.id.entrust_time_text)
    TextView entrustTimeText;//委托时间

    public static PendingDetailFragment newInstance(PendingDetailInfoModel detailInfoModel) {
        PendingDetailFragment fragment = new PendingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", detailInfoModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pending_detail;
    }

    /**
     * No dependencies are injected for this screen, so the method is left empty.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public void initData() {
        // The key must match the one used in newInstance.
        detailModel = getArguments().getParcelable("data");
    }

    @Override
    public void setupView() {
        bindData(detailModel);
    }

    @Override
    public String getTitle() {
        return "挂单明细";
    }


    private void bindData(PendingDetailInfoModel model) {
        entrustVolumeText.setText(String.valueOf(model.getVolume()));//委托量
        entrustPriceText.setText(String.valueOf(model.getPrice()));//委托价格
        typeText.setText(FormatUtils.getPriceTypeText(getContext(), model.getOrderType()));//委托类型

        entrustTimeText.setText(FormatUtils.formatDateTime(model.getDeputeTime()));//委托时间
    }

}
