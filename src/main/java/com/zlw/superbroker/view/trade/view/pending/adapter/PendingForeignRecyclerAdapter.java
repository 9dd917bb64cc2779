/*
 * Lists foreign-exchange pending orders in a RecyclerView, where at most one order can be expanded
 * by inserting an extra detail row below it. data holds the orders. selectedPosition, kept by the
 * base adapter, acts as the adapter position of that inserted row, or -1 when nothing is expanded.
 * getItemCount, bindItemViewHolder, updatePrice and the holders all convert between list indexes
 * and adapter positions through that value. View type 1 shows an order summary, and view type 0
 * holds a pager with the order's detail and chart pages plus modify and cancel buttons. Live
 * quotes arrive through updatePrice, which rewrites stored prices and refreshes only the matching
 * rows.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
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
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivity;

import java.util.List;

public class PendingForeignRecyclerAdapter
        extends BaseExpandRecyclerAdapter {
    /**
     * Handed to each expanded row's pager adapter, which manages the detail and chart fragments
     * through it.
     */
    private android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Receives the cancel requests raised by the expanded row's cancel button.
     */
    private OnOrderActionListener listener2;
    /**
     * Null until setData runs; getItemCount then reports zero rows.
     */
    private List<ForeignPendingModel> data;

    /**
     * The expand listener goes to the base adapter. ViewHolder.ClickView later reports expand
     * changes to it as listener.
     */
    public PendingForeignRecyclerAdapter(Context context, RxBus rxBus,
                                         android.support.v4.app.FragmentManager fragmentManager, OnExpandListener listener, OnOrderActionListener listener2) {
        super(context, rxBus, listener);
        this.fragmentManager = fragmentManager;
        this.listener2 = listener2;
    }

    public List<ForeignPendingModel> getData() {
        return data;
    }

    /**
     * The list is kept by reference, and updatePrice later changes its models in place. Replacing
     * it resets selectedPosition to -1, so the inserted row does not carry over to the new list,
     * and then redraws every row.
     */
    public void setData(List<ForeignPendingModel> data) {
        this.data = data;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Scans every order, because several pending orders can share one instrument. For each match
     * it stores a new current price and refreshes that row. A null or empty list returns at once.
     */
    public void updatePrice(MqForeignPriceModel priceModel) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ForeignPendingModel model = data.get(i);
            if (TextUtils.equals(model.getInstrumentId(), priceModel.getCode())) {
                // Sell orders take the quote's sell price as it is. Every other direction takes
                // the sell price passed through FormatUtils.addScaled, with a point count from
                // ForeignPointUtils (derived from the instrument and both prices) and the
                // instrument's digit count.
                if (TextUtils.equals(model.getDirect(), "S")) {
                    model.setCurPrice(priceModel.getSellPrice());
                } else {
                    int digits = ForeignPointUtils.getFeDigits(priceModel.getCode());
                    int point = ForeignPointUtils.getPoint(model.getInstrumentId(), priceModel.getSellPrice(), priceModel.getBuyPrice());
                    model.setCurPrice(FormatUtils.addScaled(priceModel.getSellPrice(), point, digits));
                }
                // rows at or after the expanded row are shifted down by one
                int position;
                // Example: with the inserted row at adapter position 2, order 1 stays at position
                // 1, while order 2 is refreshed at position 3.
                if (selectedPosition == -1 || i < selectedPosition) {
                    position = i;
                } else {
                    position = i + 1;
                }
                // The computed position never equals selectedPosition, so the inserted detail row
                // is not rebound and its pager is left alone.
                notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((PlainViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Type 0 inflates the detail layout with its pager, and type 1 inflates the order summary. Any
     * other type leaves holder null.
     */
    public PlainViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PlainViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_fragment_price_product, parent, false);
                holder = new ExpandViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_fragment_foreign_pending, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * The view type comes from the base adapter's getItemViewType.
     */
    public void bindItemViewHolder(PlainViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ExpandViewHolder expandHolder = (ExpandViewHolder) holder;
                // The detail row shows the order directly above it, hence position - 1.
                ForeignPendingModel pendingModel = data.get(position - 1);
                // A new pager adapter is built on each bind for that order.
                PendingForeignViewPagerAdapter adapter = new PendingForeignViewPagerAdapter(fragmentManager, context, pendingModel);
                // each expanded pager needs its own view id
                expandHolder.viewPager.setId(1000000 + position);
                // FragmentStatePagerAdapter adds its fragments into the container found by its id,
                // so the id must already be set here. For example, a row at position 3 gets
                // 1000003.
                expandHolder.viewPager.setAdapter(adapter);
                // The dot indicator and the tab strip both follow the same pager, so swipes and
                // tab taps stay in step.
                expandHolder.titles.setViewPager(expandHolder.viewPager);
                expandHolder.tabLayout.setupWithViewPager(expandHolder.viewPager);
                break;
            case 1:
                ViewHolder viewHolder = (ViewHolder) holder;
                ForeignPendingModel model;
                // Summary rows after the inserted row sit one position past their list index.
                // Example: with selectedPosition 2, position 1 reads order 1 and position 3 reads
                // order 2.
                if (selectedPosition == -1) {
                    model = data.get(position);
                } else if (position < selectedPosition) {
                    model = data.get(position);
                } else {
                    model = data.get(position - 1);
                }
                // Only direction "B" is shown as a buy with the red badge; any other value is
                // shown as a sell in green.
                if (TextUtils.equals(model.getDirect(), "B")) {
                    viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                    viewHolder.sideText.setText(context.getString(R.string.buy));
                } else {
                    viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                    viewHolder.sideText.setText(context.getString(R.string.sell));
                }
                // Cached product data supplies the display name and decimal digits. An instrument
                // missing from the cache falls back to 5 digits and the name "--".
                FEProductModel feProductModel = CommCache.ProductCache.getFeProduct(model.getInstrumentId());
                int digits;
                String name;
                if (feProductModel != null) {
                    digits = feProductModel.getDigits();
                    name = feProductModel.getCn();
                } else {
                    digits = 5;
                    name = "--";
                }
                viewHolder.nameText.setText(name);
                viewHolder.codeText.setText(model.getInstrumentId());
                viewHolder.volumeText.setText(String.valueOf(model.getVolume_d()));
                viewHolder.pendingPriceText.setText(PriceFormatter.format(model.getPrice(), digits));
                viewHolder.nowPriceText.setText(PriceFormatter.format(model.getCurPrice(), digits));
                viewHolder.highlight(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // While an order is expanded, one extra row is counted. Example: 4 orders give 5 rows with
        // one expanded, 4 with none, and 0 when no list is set.
        return data == null ? 0 : (selectedPosition == -1 ? data.size() : data.size() + 1);
    }

    /**
     * Common base so onBindViewHolder and createItemViewHolder can handle both row holders; it
     * adds nothing of its own.
     */
    class PlainViewHolder extends RecyclerView.ViewHolder {
        public PlainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Summary row for one order. ButterKnife.bind in the constructor fills its fields through the
     * matching ViewBinder.
     */
    class ViewHolder extends PlainViewHolder {
        @Bind(R.id.parent_layout)
        LinearLayout parentLayout;
        @Bind(R.id.side_text)
        TextView sideText;
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.code_text)
        TextView codeText;
        @Bind(R.id.volume_text)
        TextView volumeText;
        @Bind(R.id.pending_price_text)
        TextView pendingPriceText;
        @Bind(R.id.now_price_text)
        TextView nowPriceText;
        @Bind(R.id.line_view)
        View lineView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Example: with selectedPosition 3, the row at position 2 turns white and hides its
         * divider. Every other row uses the item background and shows the divider.
         */
        void highlight(int position) {
            if (selectedPosition == position + 1) {
                parentLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                lineView.setVisibility(View.GONE);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_price_optional_item);
                lineView.setVisibility(View.VISIBLE);
            }
        }

        @OnClick({R.id.parent_layout})
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.parent_layout:
                    // The state passed to the listener is read after onItemClick has run, so it
                    // reflects the selectedPosition that call leaves: false when nothing is
                    // expanded, true otherwise.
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

    /**
     * Detail row under an expanded order. The constructor always hides the trade bar and shows the
     * modify and cancel bar.
     */
    class ExpandViewHolder extends PlainViewHolder {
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

        public ExpandViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tradeBottomLayout.setVisibility(View.GONE);
            modifyBottomLayout.setVisibility(View.VISIBLE);
        }

        @OnClick({R.id.modify_layout, R.id.cancel_layout})
        void ClickView(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 while the row is detached or waiting for layout, so a
            // click in that window is ignored.
            if (position < 0) {
                return;
            }
            // Reads the order just above this row, the same one bindItemViewHolder gave to this
            // row's pager.
            ForeignPendingModel pendingModel = data.get(position - 1);
            switch (view.getId()) {
                case R.id.modify_layout:
                    // Modify opens FeOrderActivity for this pending order, started from the
                    // adapter's context.
                    Intent intent = FeOrderActivity.createIntent(context, pendingModel);
                    context.startActivity(intent);
                    break;
                case R.id.cancel_layout:
                    // The setting picks the cancelOrder overload: when true, the listener gets the
                    // whole order; when false, only its order id.
                    if (FFKlineSettingManager.isPlaceCancelConfirmDefault()) {
                        listener2.cancelOrder(pendingModel);
                    } else {
                        listener2.cancelOrder(pendingModel.getOrderId());
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by the host to carry out cancellation. ExpandViewHolder chooses which overload
     * is called.
     */
    public interface OnOrderActionListener {
        void cancelOrder(ForeignPendingModel pendingModel);

        void cancelOrder(String orderId);
    }
}
