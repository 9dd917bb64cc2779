/*
 * Shows orders as rows, with at most one detail row inserted directly below the selected order.
 * selectedPosition comes from the base adapter: -1 means nothing is expanded, otherwise it is the
 * adapter position of the detail row. Because of the inserted row, adapter positions after it are
 * one higher than data indexes. Binding, the item count and each row's highlight all rely on that
 * offset. The detail row shows a pager of fragments attached through the supplied FragmentManager.
 */
package com.zlw.superbroker.view.trade.view.entrust.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.model.EntrustDetailInfoModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;

import java.util.List;

public class EntrustRecyclerAdapter extends BaseExpandRecyclerAdapter {

    private List<EntrustDetailInfoModel> data;
    private FragmentManager fragmentManager;
    /**
     * Base for detail pager view ids. Each pager gets 600000 plus its adapter position, so pagers
     * in different rows get distinct ids for their fragment adapters to attach to.
     */
    private int viewPagerIdOffset = 600000;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEntrustViewHolder((EntrustBaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEntrustViewHolder(parent, viewType);
    }

    public EntrustRecyclerAdapter(Context context, FragmentManager fragmentManager, RxBus eventBus, OnExpandListener listener) {
        super(context, eventBus, listener);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Clears any expansion so that a detail row index left over from the old list is not applied
     * to the new data.
     */
    public void setData(List<EntrustDetailInfoModel> data) {
        this.data = data;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Type 0 is the detail row and type 1 is an order row. Any other type returns null.
     */
    public EntrustBaseViewHolder createEntrustViewHolder(ViewGroup parent, int viewType) {
        EntrustBaseViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0: // expanded detail row
                view = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_product, parent, false);
                viewHolder = new ExpandViewHolder(view);
                break;
            case 1: // entrust row
                view = LayoutInflater.from(context).inflate(R.layout.item_fragment_entrust_recycler, parent, false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    public void bindEntrustViewHolder(EntrustBaseViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 1:
                ViewHolder viewHolder = (ViewHolder) holder;
                EntrustDetailInfoModel entrust;
                // Maps the adapter position to a data index. Example: data [A, B, C] with B
                // expanded puts B at 1 and its detail row at 2 (selectedPosition 2). Position 3
                // then maps to index 2, which is C.
                if (selectedPosition == -1) {
                    entrust = data.get(position);
                } else {
                    if (position < selectedPosition) {
                        entrust = data.get(position);
                    } else {
                        entrust = data.get(position - 1);
                    }
                }
                // Only "B" counts as buy (red). Every other value is shown as sell (green).
                if (TextUtils.equals(entrust.getDirect(), "B")) {
                    viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                    viewHolder.sideText.setText(context.getString(R.string.buy));
                } else {
                    viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                    viewHolder.sideText.setText(context.getString(R.string.sell));
                }
                viewHolder.nameText.setText(FormatUtils.appendSuffix(entrust.getProductName(), entrust.getInstrumentId()));
                viewHolder.codeText.setText(entrust.getInstrumentId());

                viewHolder.statusText.setText(FormatUtils.getOrderStatusText(context, entrust.getOrderState()));
                viewHolder.entrustVolumeAndTransactionText.setText(entrust.getVolume() + "/" + entrust.getTradeVolume());
                // Uses the product's decimal digits for both the order price and the average fill
                // price.
                int digits = CommCache.ProductCache.getFfDecimalPointDigit(entrust.getProductId());
                if (entrust.getOrderType().equals("1")) {//市价
                    viewHolder.entrustPriceText.setText(context.getString(R.string.market_price));
                } else {
                    viewHolder.entrustPriceText.setText(PriceFormatter.format(entrust.getPrice(), digits));
                }
                // An average price of 0 means nothing has filled yet, so a placeholder is shown
                // instead of a formatted zero.
                if (entrust.getTradeAvgPrice() == 0) {
                    viewHolder.transactionPriceText.setText(context.getString(R.string.default_price));
                } else {
                    viewHolder.transactionPriceText.setText(PriceFormatter.format(entrust.getTradeAvgPrice(), digits));
                }
                viewHolder.updateSelection(position);
                break;
            case 0:
                // The detail row sits right after its order, and that order's data index is
                // position - 1.
                EntrustDetailInfoModel info = data.get(position - 1);
                ExpandViewHolder expandViewHolder = (ExpandViewHolder) holder;
                // A new pager adapter is built on each bind, for the order being expanded.
                EntrustViewPagerAdapter adapter = new EntrustViewPagerAdapter(fragmentManager, context, info);
                expandViewHolder.viewPager.setId(viewPagerIdOffset + position);
                expandViewHolder.viewPager.setAdapter(adapter);
                expandViewHolder.titles.setViewPager(expandViewHolder.viewPager);
                expandViewHolder.tabLayout.setupWithViewPager(expandViewHolder.viewPager);
                expandViewHolder.hideTitlesAndBottomLayout();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row while a detail row is open. Returns 0 before any data is set.
        return data == null ? 0 : selectedPosition != -1 ? data.size() + 1 : data.size();
    }

    class ViewHolder extends EntrustBaseViewHolder {

        @Bind(R.id.side_text)
        TextView sideText;
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.code_text)
        TextView codeText;
        @Bind(R.id.status_text)
        TextView statusText;
        @Bind(R.id.entrust_volume_and_transaction_text)
        TextView entrustVolumeAndTransactionText;
        @Bind(R.id.entrust_price_text)
        TextView entrustPriceText;
        @Bind(R.id.transaction_price_text)
        TextView transactionPriceText;
        @Bind(R.id.parent_layout)
        LinearLayout parentLayout;
        @Bind(R.id.line_view)
        View lineView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.parent_layout)
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.parent_layout:
                    onItemClick(getAdapterPosition());
                    if (selectedPosition == -1) {
                        listener.onExpandChanged(false, getAdapterPosition());
                    } else {
                        listener.onExpandChanged(true, getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * A row is the expanded one when its detail row sits right below it (selectedPosition ==
         * position + 1). That row gets a white background and no divider, which visually joins it
         * to its detail.
         */
        void updateSelection(int position) {
            if (selectedPosition == position + 1) {
                parentLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                lineView.setVisibility(View.GONE);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_price_optional_item);
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Detail row holder. The indicator and the bottom bar are in its layout but are hidden when
     * bound.
     */
    class ExpandViewHolder extends EntrustBaseViewHolder {
        @Bind(R.id.viewpager)
        ViewPager viewPager;
        @Bind(R.id.tab_layout)
        TabLayout tabLayout;
        @Bind(R.id.titles)
        CirclePageIndicator titles;
        @Bind(R.id.trade_bottom_layout)
        LinearLayout tradeBottomLayout;

        public ExpandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void hideTitlesAndBottomLayout() {
            titles.setVisibility(View.GONE);
            tradeBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Common holder type, so that creation and binding can return either row kind through one
     * type.
     */
    class EntrustBaseViewHolder extends RecyclerView.ViewHolder {

        public EntrustBaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
