/*
 * Feeds a RecyclerView with a fixed header row followed by the most recent detail items, newest
 * first. addItem keeps at most six items and asks for a full rebind, getItemCount adds one row for
 * the header, and bindRow draws row 0 as gray column labels and row n from items[n - 1]. The list
 * is created on the first addItem, so until then the view shows only the header.
 */
package com.zlw.superbroker.view.price.view.card.detail.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.price.view.card.detail.model.DetailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情图，RecyclerView适配器
 */
public class DetailRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first addItem; index 0 always holds the newest item.
     */
    private List<DetailItem> items;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRowHolder is the only source of holders for this adapter.
        bindRow((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    public DetailRecyclerAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder createRowHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_detail_recycler, parent, false));
    }

    /**
     * Inserts an item at the top; once six items are held, the last one is dropped first.
     *
     * @param item to insert
     */
    public void addItem(DetailItem item) {
        if (null == items) {
            items = new ArrayList<>(6);
        }

        // With six items held, index 5 (the oldest) is removed before the new item goes to index
        // 0, so the size stays six and the view shows at most seven rows.
        if (items.size() >= 6) {
            items.remove(items.size() - 1);
        }
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void bindRow(ViewHolder holder, int position) {
        if (position == 0) {
            holder.timeText.setText(context.getString(R.string.time));
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.volumeText.setText(context.getString(R.string.now_volume));
            holder.volumeText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.priceText.setText(context.getString(R.string.price2));
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        } else {
            // Colors are set in both branches because holders are reused: a holder that last
            // showed the gray header would otherwise keep gray text on an item row.
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.black_1000));
            holder.volumeText.setTextColor(ContextCompat.getColor(context, R.color.black_1000));
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.black_1000));

            // Position 1 maps to items[0], the newest item.
            DetailItem item = items.get(position - 1);
            holder.timeText.setText(item.getTime());
            holder.volumeText.setText(item.getVolume());
            holder.priceText.setText(item.getPrice());
        }

    }

    @Override
    public int getItemCount() {
        // Header plus one row per item: 1 when nothing was added, 7 when six items are held.
        // Because the count is 1 while items is null, bindRow only reaches items.get once the list
        // exists.
        return items == null ? 1 : items.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time_text)
        TextView timeText;
        @Bind(R.id.volume_text)
        TextView volumeText;
        @Bind(R.id.price_text)
        TextView priceText;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
