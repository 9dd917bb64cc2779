/*
 * Shows a RecyclerView list of ForeignPositionModel rows, each with the side as 买 or 卖, the volume
 * and the profit to two decimals, and the profit coloured by its sign. setData copies the given
 * list and redraws everything, and setUpdatePosition later patches prot in place by ord. Each
 * ViewHolder keeps a reference to the adapter's current list and reads its own row through
 * getAdapterPosition. A row tap passes that row's model to the OnItemClickListener2 given to the
 * constructor and then redraws the row.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPositionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 外期闪电下单 平仓/改单 持仓列表
 */
public class FePositionInfoAdapter extends RecyclerView.Adapter<FePositionInfoAdapter.ViewHolder> {

    private Context context;
    private List<ForeignPositionModel> items;
    private OnItemClickListener2 listener;

    public FePositionInfoAdapter(Context context, OnItemClickListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 给适配器添加数据
     *
     * @param itemData
     */
    public void setData(List<ForeignPositionModel> itemData) {
        // A new list is built on each call, so later changes to the caller's list do not reach the
        // adapter; a null itemData makes addAll throw.
        items = new ArrayList<>();
        items.addAll(itemData);
        this.notifyDataSetChanged();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fe_close_position_item, parent, false);
        return new ViewHolder(itemView, listener);
    }

    public void bindItem(ViewHolder holder, int position) {
        // The whole list is passed rather than one item, and the holder picks its row through
        // getAdapterPosition, so position is not used here.
        holder.bind(items);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData has run.
        return items == null ? 0 : items.size();
    }

    /**
     * 单条更新持仓
     *
     * @param model 更新持仓信息
     */
    public void setUpdatePosition(ForeignUpdPositionModel model) {
        // Call this only after setData, since items is null until then. Every row whose ord
        // matches gets the new prot and is redrawn. An update whose aid is not AppConfig.currentAid
        // changes nothing.
        for (int i = 0; i < items.size(); i++) {
            ForeignPositionModel oldModel = items.get(i);
            if (model.getAid() == AppConfig.currentAid) {
                if (TextUtils.equals(model.getOrd(), oldModel.getOrd())) {
                    oldModel.setProt(model.getProt());
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * A non-static inner class, so bind can use the adapter's context field to look up colours.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_position_direction)
        TextView tvDir;
        @Bind(R.id.tv_position_volume)
        TextView tvVolume;
        @Bind(R.id.tv_position_profit)
        TextView tvProfit;

        private OnItemClickListener2 listener;
        private List<ForeignPositionModel> items;

        public ViewHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @OnClick(R.id.ll_position_info)
        public void OnClick(View v) {
            // Reads from the list kept at the last bind. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while a layout is pending, and get(-1) would then
            // throw.
            listener.onItemClick(v, items.get(getAdapterPosition()));
            notifyItemChanged(getAdapterPosition());
        }

        /**
         * 绑定数据
         *
         * @param items
         */
        public void bind(List<ForeignPositionModel> items) {
            this.items = items;
            // Any side other than AppConfig.OrderDefaults.BUY shows 卖, and a null side throws
            // here.
            tvDir.setText(items.get(getAdapterPosition()).getSide().equals(AppConfig.OrderDefaults.BUY) ? "买" : "卖");
            tvVolume.setText(PriceFormatter.format(items.get(getAdapterPosition()).getVol_d(), 2));
            double position = items.get(getAdapterPosition()).getProt();
            tvProfit.setText(PriceFormatter.format(position, 2));
            // Only a strictly positive profit gets the buy colour, so 0.00 and -3.5 are both drawn
            // in sell_out_button.
            if (position > 0) {
                tvProfit.setTextColor(context.getResources().getColor(R.color.buy_in_button));
            } else {
                tvProfit.setTextColor(context.getResources().getColor(R.color.sell_out_button));
            }
        }
    }


    /**
     * The holder calls this without a null check, so the adapter must be built with a listener.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, ForeignPositionModel itemData);
    }

}
