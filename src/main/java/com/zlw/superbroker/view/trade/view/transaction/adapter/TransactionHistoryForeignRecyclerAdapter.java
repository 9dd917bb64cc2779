/*
 * Lists foreign-exchange transaction records and inserts one extra detail row directly below the
 * row the user taps. selectedPosition, inherited from BaseExpandRecyclerAdapter, holds the adapter
 * position of that detail row, or -1 when no row is expanded. getItemCount, the index mapping in
 * bindItemViewHolder, updateSelectionState and the share click all rely on that convention. View
 * type 0 builds the detail row, which holds a ViewPager of per-transaction fragments plus a share
 * button, and view type 1 builds a summary row. setData replaces the list and collapses any open
 * row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.setting.KlineSettingManager;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;

import java.util.List;

public class TransactionHistoryForeignRecyclerAdapter extends BaseExpandRecyclerAdapter {

    /**
     * Passed to each detail row's pager adapter, so the pager fragments are managed by this
     * FragmentManager.
     */
    private FragmentManager fragmentManager;
    private OnShareClickListener shareClickListener;
    /**
     * Stays null until setData is called. getItemCount reports 0 in that state, so no bind reads
     * the list.
     */
    private List<ForeignTransitionModel> transitions;

    public TransactionHistoryForeignRecyclerAdapter(Context context, RxBus rxBus, FragmentManager fragmentManager, OnExpandListener listener, OnShareClickListener shareClickListener) {
        super(context, rxBus, listener);
        this.fragmentManager = fragmentManager;
        this.shareClickListener = shareClickListener;
    }

    /**
     * Casting is safe only because createItemViewHolder builds every holder this adapter shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseForeignViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * selectedPosition is reset because an expanded index left over from the old list would shift
     * rows in the new one.
     */
    public void setData(List<ForeignTransitionModel> transitions) {
        this.transitions = transitions;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Any viewType other than 0 or 1 leaves viewHolder null, and RecyclerView cannot use a null
     * holder.
     */
    public BaseForeignViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseForeignViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_product, parent, false);
                viewHolder = new ExpandViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_fragment_foreign_transcation_history, parent, false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    public void bindItemViewHolder(BaseForeignViewHolder baseHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ExpandViewHolder expandHolder = (ExpandViewHolder) baseHolder;
                // A detail row at position p describes the summary row just above it, which is
                // transaction p - 1.
                ForeignTransitionModel foreignTransitionModel = transitions.get(position - 1);
                // A new pager adapter is built on every bind, so the pages always match the
                // transaction currently in this row.
                TransactionHistoryForeignViewpagerAdapter adapter = new TransactionHistoryForeignViewpagerAdapter(fragmentManager, context, foreignTransitionModel);
                // each expanded row needs its own pager id
                expandHolder.viewPager.setId(1100000 + position);
                // FragmentStatePagerAdapter attaches its fragments to the container's id, so setId
                // must run before setAdapter. For position 3 the id is 1100003.
                expandHolder.viewPager.setAdapter(adapter);
                // Both the circle indicator and the tab layout follow the same pager. The tab
                // labels come from the adapter's getPageTitle, so the adapter has to be set first.
                expandHolder.titles.setViewPager(expandHolder.viewPager);
                expandHolder.tabLayout.setupWithViewPager(expandHolder.viewPager);
                break;
            case 1:
                ViewHolder holder = (ViewHolder) baseHolder;
                ForeignTransitionModel foreignModel;
                // rows after the expanded row are shifted by one
                if (selectedPosition == -1) {
                    // For example, with selectedPosition 2, positions 0 and 1 read transactions 0
                    // and 1, and position 3 reads transaction 2.
                    foreignModel = transitions.get(position);
                } else {
                    if (position < selectedPosition) {
                        foreignModel = transitions.get(position);
                    } else {
                        foreignModel = transitions.get(position - 1);
                    }
                }

                // TextUtils.equals allows null. Any direction other than "B", null included, is
                // shown as sell on the green background.
                if (TextUtils.equals(foreignModel.getDirect(), "B")) {
                    holder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                    holder.sideText.setText(context.getString(R.string.buy));
                } else {
                    holder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                    holder.sideText.setText(context.getString(R.string.sell));
                }

                // If the product is not in the cache, prices are formatted to 5 digits and the
                // name is shown as "--".
                FEProductModel model = CommCache.ProductCache.getFeProduct(foreignModel.getInstrumentId());
                int point;
                String productName;
                if (model != null) {
                    point = model.getDigits();
                    productName = model.getCn();
                } else {
                    point = 5;
                    productName = "--";
                }

                holder.nameText.setText(productName);
                holder.codeText.setText(foreignModel.getInstrumentId());
                holder.volumeText.setText(String.valueOf(foreignModel.getVol_d()));
                // The close column shows getPrice and the open column shows getOrderPrice. Both
                // use the product's digit count.
                holder.closePriceText.setText(PriceFormatter.format(foreignModel.getPrice(), point));
                holder.openPriceText.setText(PriceFormatter.format(foreignModel.getOrderPrice(), point));

                // Color 0 shows gains in the rise color. Any other value swaps the two
                // colors.
                int risingColor = KlineSettingManager.UpDownColor.color == 0 ? R.color.rise : R.color.fall;
                int fallingColor = KlineSettingManager.UpDownColor.color == 0 ? R.color.fall : R.color.rise;
                // A profit of exactly 0 takes the else branch and is shown in the falling color.
                if (foreignModel.getProt() > 0) {
                    holder.profitAndLossText.setTextColor(ContextCompat.getColor(context, risingColor));
                } else {
                    holder.profitAndLossText.setTextColor(ContextCompat.getColor(context, fallingColor));
                }
                // Profit always uses 2 decimals, whatever the product's price digits are.
                holder.profitAndLossText.setText(PriceFormatter.format(foreignModel.getProt(), 2));
                holder.updateSelectionState(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // While a row is expanded the count includes the detail row. Three transactions with one
        // row open gives 4.
        return transitions == null ? 0 : selectedPosition != -1 ? transitions.size() + 1 : transitions.size();
    }

    /**
     * Called from the detail row's share button with the transaction that the row shows.
     */
    public interface OnShareClickListener {
        void onShareClick(ForeignTransitionModel instrumentId);
    }

    /**
     * Shared supertype, so createItemViewHolder and bindItemViewHolder can return or accept either
     * kind of row.
     */
    class BaseForeignViewHolder extends RecyclerView.ViewHolder {

        public BaseForeignViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends BaseForeignViewHolder {

        @Bind(R.id.side_text)
        TextView sideText;
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.code_text)
        TextView codeText;
        @Bind(R.id.volume_text)
        TextView volumeText;
        @Bind(R.id.open_price_text)
        TextView openPriceText;
        @Bind(R.id.close_price_text)
        TextView closePriceText;
        @Bind(R.id.profit_and_loss_text)
        TextView profitAndLossText;
        @Bind(R.id.parent_layout)
        LinearLayout parentLayout;
        @Bind(R.id.line_view)
        View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A row counts as selected when the detail row sits right after it. For example, row 1 is
         * selected when selectedPosition is 2. A selected row gets a white background and no
         * divider, so it reads as one block with the detail below it.
         */
        void updateSelectionState(int position) {
            if (selectedPosition == position + 1) {
                parentLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                lineView.setVisibility(View.GONE);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_price_optional_item);
                lineView.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.parent_layout)
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.parent_layout:
                    // selectedPosition is read after onItemClick, so the flag passed to the
                    // listener reflects the expanded state that call leaves behind. If no row is
                    // open afterwards, the flag is false.
                    onItemClick(getAdapterPosition());
                    if (selectedPosition == -1) {
                        listener.onExpandChanged(false, getAdapterPosition());
                    } else {
                        listener.onExpandChanged(true, getAdapterPosition());
                    }
                    break;
            }
        }
    }

    class ExpandViewHolder extends BaseForeignViewHolder {

        @Bind(R.id.viewpager)
        ViewPager viewPager;
        @Bind(R.id.tab_layout)
        TabLayout tabLayout;
        @Bind(R.id.titles)
        CirclePageIndicator titles;
        @Bind(R.id.trade_bottom_layout)
        LinearLayout tradeBottomLayout;
        @Bind(R.id.modify_bottom_layout)
        LinearLayout modifyBottomLayout;
        @Bind(R.id.buy_layout)
        RelativeLayout buyLayout;
        @Bind(R.id.quick_layout)
        RelativeLayout quickLayout;
        @Bind(R.id.sell_layout)
        RelativeLayout sellLayout;
        @Bind(R.id.share_layout)
        RelativeLayout shareLayout;

        /**
         * The detail row shows only the trade bottom bar, with just the share button visible. The
         * buy, quick and sell buttons and the modify bar are hidden.
         */
        public ExpandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tradeBottomLayout.setVisibility(View.VISIBLE);
            modifyBottomLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.GONE);
            quickLayout.setVisibility(View.GONE);
            sellLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.share_layout)
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.share_layout:
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 when the holder is detached, and position 0
                    // has no summary row above it. Both cases are skipped so that position - 1
                    // stays a valid index.
                    if (position > 0) {
                        shareClickListener.onShareClick(transitions.get(position - 1));
                    }
                    break;
            }
        }
    }
}
