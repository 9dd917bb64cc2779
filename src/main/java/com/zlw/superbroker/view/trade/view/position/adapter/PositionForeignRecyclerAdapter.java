/*
 * Shows a list of foreign positions, with one detail row that can sit under a tapped position.
 * setData replaces the list and collapses the detail row, and setUpdPositionModel patches one
 * position in place from an MQ update and redraws only its row. onCreateViewHolder and
 * onBindViewHolder delegate to createItemViewHolder and bindItemViewHolder, which switch on the
 * base adapter's view type. Both rely on selectedPosition from BaseExpandRecyclerAdapter to map
 * adapter positions back to list indices. The detail row's actions either start FeOrderActivity or
 * hand the position to ForeignPositionClickListener.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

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
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPositionModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivity;

import java.util.List;

/**
 * Lists foreign positions. When selectedPosition is not -1, an extra detail row sits at
 * selectedPosition and shows the position directly above it; data rows at or after it are shifted
 * down by one.
 */
public class PositionForeignRecyclerAdapter extends BaseExpandRecyclerAdapter {

    /**
     * Passed to every PositionForeignPagerAdapter built for a detail row.
     */
    private FragmentManager fragmentManager;
    /**
     * Receives the position when share is tapped in a detail row.
     */
    private ForeignPositionClickListener clickListener;
    /**
     * Null until setData. It is the caller's list itself, not a copy, so MQ updates change the
     * caller's models as well.
     */
    private List<ForeignPositionModel> positions;

    public PositionForeignRecyclerAdapter(Context context, RxBus rxBus, FragmentManager fragmentManager,
                                          OnExpandListener listener, ForeignPositionClickListener clickListener) {
        super(context, rxBus, listener);
        this.fragmentManager = fragmentManager;
        this.clickListener = clickListener;
    }

    /**
     * Returns the same list instance that setData stored, including any MQ updates applied to its
     * models.
     */
    public List<ForeignPositionModel> getData() {
        return positions;
    }

    public void setData(List<ForeignPositionModel> positions) {
        this.positions = positions;
        // An open detail row may not match the new list, so the list collapses.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Applies an MQ position update to the position with the same order number and redraws its
     * row. Updates before the first setData are ignored.
     */
    public void setUpdPositionModel(ForeignUpdPositionModel updPositionModel) {
        if (positions == null) {
            return;
        }
        // Matched by order number; only the first position with that number is updated.
        for (int i = 0; i < positions.size(); i++) {
            ForeignPositionModel model = positions.get(i);
            if (TextUtils.equals(model.getOrd(), updPositionModel.getOrd())) {
                // Only five fields are copied: prot, lim into prov, stop into stopv, scost into
                // holdCost and padg into poundage. The current price and the volume keep their old
                // values.
                model.setProt(updPositionModel.getProt());
                model.setProv(updPositionModel.getLim());
                model.setStopv(updPositionModel.getStop());
                model.setHoldCost(updPositionModel.getScost());
                model.setPoundage(updPositionModel.getPadg());
                // With the detail row at 2, list index 1 redraws item 1 and index 3 redraws item
                // 4, which lies past the detail row.
                if (selectedPosition == -1 || i < selectedPosition) {
                    notifyItemChanged(i);
                } else {
                    notifyItemChanged(i + 1);
                }
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder here comes from createItemViewHolder, which builds
        // only BasePositionViewHolder subclasses.
        bindItemViewHolder((BasePositionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * View type 0 is the detail row, 1 a position row.
     */
    public BasePositionViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BasePositionViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_product, parent, false);
                holder = new ExpandViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_fragment_foreign_position, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    public void bindItemViewHolder(BasePositionViewHolder baseHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ExpandViewHolder expandHolder = (ExpandViewHolder) baseHolder;
                // The detail row belongs to the row just above it.
                ForeignPositionModel positionModel = positions.get(position - 1);
                // A new pager adapter is created on each bind of the detail row.
                PositionForeignPagerAdapter adapter = new PositionForeignPagerAdapter(fragmentManager, context, positionModel);
                // each expanded pager needs its own view id
                expandHolder.viewPager.setId(1200000 + position);
                // With the detail row at position 3, the id set above is 1200003.
                expandHolder.viewPager.setAdapter(adapter);
                expandHolder.titles.setViewPager(expandHolder.viewPager);
                expandHolder.tabLayout.setupWithViewPager(expandHolder.viewPager);
                break;
            case 1:
                ViewHolder holder = (ViewHolder) baseHolder;
                ForeignPositionModel model;
                if (selectedPosition == -1 || position < selectedPosition) {
                    model = positions.get(position);
                } else {
                    model = positions.get(position - 1);
                }
                // Any side other than exactly B, null included, is drawn as a green sell badge.
                if (TextUtils.equals(model.getSide(), "B")) {
                    holder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                    holder.sideText.setText(context.getString(R.string.buy));
                } else {
                    holder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                    holder.sideText.setText(context.getString(R.string.sell));
                }
                // Without a cached product, prices use 5 decimals and the name "--".
                FEProductModel product = CommCache.ProductCache.getFeProduct(model.getIid());
                int digits;
                String name;
                if (product != null) {
                    digits = product.getDigits();
                    name = product.getCn();
                } else {
                    digits = 5;
                    name = "--";
                }
                holder.nameText.setText(name);
                holder.codeText.setText(model.getIid());
                // The volume is shown as the raw vol_d value, without formatting.
                holder.volumeText.setText(String.valueOf(model.getVol_d()));
                // Open and current prices use the product's digits; the profit and loss below
                // always uses 2.
                holder.openPriceText.setText(PriceFormatter.format(model.getPr(), digits));
                holder.nowPriceText.setText(PriceFormatter.format(model.getCurPrice(), digits));

                // When UpDownColor.color is 0, a profit uses R.color.rise and a loss uses
                // R.color.fall; any other value swaps them.
                int risingColor = KlineSettingManager.UpDownColor.color == 0 ? R.color.rise : R.color.fall;
                int fallingColor = KlineSettingManager.UpDownColor.color == 0 ? R.color.fall : R.color.rise;
                // A prot of exactly 0 gets the falling color.
                if (model.getProt() > 0) {
                    holder.profitAndLossText.setTextColor(ContextCompat.getColor(context, risingColor));
                } else {
                    holder.profitAndLossText.setTextColor(ContextCompat.getColor(context, fallingColor));
                }
                holder.profitAndLossText.setText(PriceFormatter.format(model.getProt(), 2));
                holder.highlight(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // While a detail row is open the count is one more than the number of positions, so 4
        // positions give 5 items.
        return positions == null ? 0 : (selectedPosition == -1 ? positions.size() : positions.size() + 1);
    }

    /**
     * Called from a detail row's share button with the position that the row belongs to.
     */
    public interface ForeignPositionClickListener {
        void onPositionClick(ForeignPositionModel model);
    }

    /**
     * A common type, so createItemViewHolder and bindItemViewHolder can take either row holder.
     */
    class BasePositionViewHolder extends RecyclerView.ViewHolder {

        public BasePositionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Position row holder; ButterKnife.bind fills its fields through the matching ViewBinder.
     */
    class ViewHolder extends BasePositionViewHolder {

        @Bind(R.id.parent_layout)
        LinearLayout parentLayout;
        @Bind(R.id.line_view)
        View lineView;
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
        @Bind(R.id.now_price_text)
        TextView nowPriceText;
        @Bind(R.id.profit_and_loss_text)
        TextView profitAndLossText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The row whose detail is open is drawn white without a divider.
         */
        void highlight(int position) {
            // With the detail row at 4, position 3 matches and is drawn highlighted.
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
            // The switch has a single case because only parent_layout is bound to this handler.
            switch (view.getId()) {
                case R.id.parent_layout:
                    // selectedPosition is read after onItemClick, so onExpandChanged gets true
                    // only when a detail row is open once the click has been handled.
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

    class ExpandViewHolder extends BasePositionViewHolder {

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
        @Bind(R.id.close_layout)
        RelativeLayout closeLayout;
        @Bind(R.id.stop_profit_layout)
        RelativeLayout stopLayout;
        @Bind(R.id.share_layout)
        RelativeLayout shareLayout;

        /**
         * A position's detail offers close, stop profit and loss, and share.
         */
        public ExpandViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Visibilities are set once per holder rather than per bind, since every detail row
            // here offers the same actions. The shared layout also carries the buy, quick and sell
            // buttons that the market list uses.
            tradeBottomLayout.setVisibility(View.VISIBLE);
            modifyBottomLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.GONE);
            quickLayout.setVisibility(View.GONE);
            sellLayout.setVisibility(View.GONE);
            closeLayout.setVisibility(View.VISIBLE);
            stopLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
        }

        @OnClick({R.id.close_layout, R.id.stop_profit_layout, R.id.share_layout})
        void ClickView(View view) {
            int position = getAdapterPosition();
            // -1 while the holder has no adapter position; 0 has no row above it.
            if (position <= 0) {
                return;
            }
            // The position is the one just above this detail row.
            ForeignPositionModel model = positions.get(position - 1);
            switch (view.getId()) {
                case R.id.close_layout:
                    // Close passes the product code and the order number, stop passes the whole
                    // position, and share goes to clickListener.
                    context.startActivity(FeOrderActivity.createIntent(context, model.getIid(), model.getOrd()));
                    break;
                case R.id.stop_profit_layout:
                    context.startActivity(FeOrderActivity.createIntent(context, model));
                    break;
                case R.id.share_layout:
                    clickListener.onPositionClick(model);
                    break;
            }
        }
    }
}
