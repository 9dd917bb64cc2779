/*
 * Adapter for a list of share options. Each row is inflated from item_share_recycler and shows an
 * IntStringHolder's int value as a background resource and its name as text. The RecyclerView
 * hooks delegate to public createItemViewHolder and bindItemViewHolder. Each ViewHolder binds its
 * views with ButterKnife and forwards taps on its main layout to the adapter's
 * OnItemClickListener2, which receives no position or item.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.model.IntStringHolder;

import java.util.List;

public class ShareRecyclerAdapter extends RecyclerView.Adapter<ShareRecyclerAdapter.ViewHolder> {
    /**
     * Each holder's value is used as a drawable resource id, and its name is used as the label.
     */
    private List<IntStringHolder> items;
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params while RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_share_recycler, parent, false));
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        // getValue must be a valid resource id, because setBackgroundResource resolves it.
        holder.imageView.setBackgroundResource(items.get(position).getValue());
        holder.textView.setText(items.get(position).getName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.main_layout)
        LinearLayout mainLayout;
        @Bind(R.id.imageview)
        ImageView imageView;
        @Bind(R.id.text)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills the @Bind fields and the click handler, so it must run before
            // bindItemViewHolder touches imageView or textView.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.main_layout})
        void ClickView(View view) {
            // Only main_layout is handled; clicks from any other id do nothing.
            switch (view.getId()) {
                case R.id.main_layout:
                    listener.onItemClick();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A single listener is shared by all holders, which read it through the outer adapter
     * instance.
     */
    private OnItemClickListener2 listener;
    public interface OnItemClickListener2{
        void onItemClick();
    }


}
