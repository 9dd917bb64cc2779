/*
 * Backs the list of trade fill records, where one extra expanded row can be inserted. setData
 * swaps in the records and clears any selection, and getItemCount adds one row while the base
 * adapter's selectedPosition is not -1. Rows of type 0 are the expanded row, a ViewPager of detail
 * pages for the record just above it. Rows of type 1 show one record's side, name, code, volume
 * and prices. Because the inserted row shifts later rows down, binding maps each adapter position
 * back to a list index.
 */
package com.zlw.superbroker.view.trade.view.transaction.adapter;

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
import com.zlw.superbroker.data.trade.model.TransitionDetailModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;

import java.util.List;

/**
 * 成交记录列表     适配器
 */

public class TransactionRecyclerAdapter extends BaseExpandRecyclerAdapter {

    /**
     * Records in list order; while this is null the list shows no rows.
     */
    private List<TransitionDetailModel> transitions;
    /**
     * Handed to every TransactionViewPagerAdapter created for an expanded row.
     */
    private FragmentManager fragmentManager;
    // ViewPager的id基数，加上位置以保证每个ViewPager的id不同
    private int viewIdBase = 700000;

    /**
     * Passes context, bus and listener to the base adapter and keeps the fragment manager for the
     * pagers.
     */
    public TransactionRecyclerAdapter(Context context, FragmentManager fragmentManager, RxBus bus, OnExpandListener onExpandListener) {
        super(context, bus, onExpandListener);
        this.fragmentManager = fragmentManager;
    }

    public void setData(List<TransitionDetailModel> transitions) {
        this.transitions = transitions;
        // Clears the selection so an expanded row from the old list is not carried over, and the
        // count and index mapping start from the plain list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((TransactionBaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * View type 0 inflates the expanded pager row and type 1 the record row; each holder binds its
     * own fields in its constructor.
     */
    public TransactionBaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        TransactionBaseViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View viewPager = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_product, parent, false);
                viewHolder = new ExpandViewHolder(viewPager);
                break;
            case 1:
                View content = LayoutInflater.from(context).inflate(R.layout.item_fragment_transaction_recycler, parent, false);
                viewHolder = new ViewHolder(content);
                break;
        }
        return viewHolder;
    }

    public void bindItemViewHolder(TransactionBaseViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // The expanded row shows the record one index before its own position, which is
                // the record in the row directly above it.
                TransitionDetailModel entrustModel = transitions.get(position-1);
                ExpandViewHolder mExpandViewHolder = (ExpandViewHolder) viewHolder;
                TransactionViewPagerAdapter mTransactionViewPagerAdapter = new TransactionViewPagerAdapter(fragmentManager, context, entrustModel);
                // FragmentStatePagerAdapter adds its page fragments to the container with the
                // pager's id, so each expanded pager gets a distinct id derived from its position.
                mExpandViewHolder.viewPager.setId(viewIdBase + position);
                mExpandViewHolder.viewPager.setAdapter(mTransactionViewPagerAdapter);
                // The circle indicator and the tab layout both follow the same pager; hideControls
                // then hides the indicator.
                mExpandViewHolder.titles.setViewPager(mExpandViewHolder.viewPager);
                mExpandViewHolder.tabLayout.setupWithViewPager(mExpandViewHolder.viewPager);
                mExpandViewHolder.hideControls();
                break;
            case 1:
                TransitionDetailModel commission = null;
                // With no expansion the position is the list index. Otherwise rows before
                // selectedPosition map directly and later rows skip the inserted row: with 3
                // records and selectedPosition 2, rows 0, 1 and 3 show records 0, 1 and 2.
                if (selectedPosition==-1)
                    commission = transitions.get(position);
                else
                    commission = position<selectedPosition?transitions.get(position):transitions.get(position-1);
                ViewHolder holder = (ViewHolder) viewHolder;

                // Direction "B" gets a red buy badge; any other value, null included, gets a green
                // sell badge.
                if (TextUtils.equals(commission.getDirect(), "B")) {
                    holder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                    holder.sideText.setText(context.getString(R.string.buy));
                } else {
                    holder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                    holder.sideText.setText(context.getString(R.string.sell));
                }
                // The name combines the cached product name with the instrument id through
                // FormatUtils.appendSuffix.
                holder.nameText.setText(FormatUtils.appendSuffix(CommCache.ProductCache.getProductName(
                        commission.getProductId()), commission.getInstrumentId()));
                holder.codeText.setText(commission.getInstrumentId());
                holder.volumeText.setText(String.valueOf(commission.getVolume()));

                int digit = CommCache.ProductCache.getFfDecimalPointDigit(commission.getProductId());
                // Order type "1" shows the market-price label in place of the order price. Both
                // numeric prices are rounded to the product's cached number of decimal places.
                if (commission.getOrderType().equals("1")){
                    holder.entrustPriceText.setText(context.getString(R.string.market_price));
                }else {
                    holder.entrustPriceText.setText(PriceFormatter.formatPrice(commission.getOrderPrice(), digit));
                }
                holder.transactionPriceText.setText(PriceFormatter.formatPrice(commission.getPrice(), digit));
                // highlight receives the row position, not the list index, because it is compared
                // with selectedPosition in row terms.
                holder.highlight(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Null data gives zero rows; while selectedPosition is not -1, one extra row is counted
        // for the expanded row, so 3 records give 4 rows.
        return transitions == null ? 0 : (selectedPosition != -1 ? transitions.size() + 1 : transitions.size());
    }

    class TransactionBaseViewHolder extends RecyclerView.ViewHolder {
        public TransactionBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends TransactionBaseViewHolder {

        @Bind(R.id.side_text)
        TextView sideText;
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.code_text)
        TextView codeText;
        @Bind(R.id.volume_text)
        TextView volumeText;
        @Bind(R.id.entrust_price_text)
        TextView entrustPriceText;
        @Bind(R.id.transaction_price_text)
        TextView transactionPriceText;
        @Bind(R.id.parent_layout)
        LinearLayout parentLayout;
        @Bind(R.id.line_view)
        View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only clicks on parent_layout reach onItemClick, which receives the current adapter
         * position rather than the list index.
         */
        @OnClick(R.id.parent_layout)
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.parent_layout:
                    onItemClick(getAdapterPosition());
                    break;
            }
        }

        /**
         * The row whose position plus one equals selectedPosition is the one directly above the
         * expanded row. It gets a white background and its divider is hidden; every other row uses
         * the standard item background with a visible divider.
         */
        void highlight(int position) {
            if (selectedPosition == position+1) {
                parentLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                lineView.setVisibility(View.GONE);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_price_optional_item);
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    class ExpandViewHolder extends TransactionBaseViewHolder {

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

        /**
         * Hides the page indicator and the bottom layout, so only the tabs and pages show inside
         * the list.
         */
        void hideControls() {
            titles.setVisibility(View.GONE);
            tradeBottomLayout.setVisibility(View.GONE);
        }
    }
}
