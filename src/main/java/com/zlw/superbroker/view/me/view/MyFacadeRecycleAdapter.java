/*
 * Shows a list of MyFacadeItem rows with BaseQuickAdapter. Each row inflates view_my_facade_item,
 * convert fills its title and icon from the item, and taps on the row's rl_fe_acc_content view are
 * reported through the adapter's child-click listener.
 */
package com.zlw.superbroker.view.me.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zlw.superbroker.R;

import java.util.List;

public class MyFacadeRecycleAdapter extends BaseQuickAdapter<MyFacadeItem, BaseViewHolder> {

    public MyFacadeRecycleAdapter(List<MyFacadeItem> data) {
        super(R.layout.view_my_facade_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFacadeItem item) {

        holder.setText(R.id.tv_my_facade_title, item.getTitle());
        holder.setImageResource(R.id.v_my_facade_icon, item.getIcon());
        holder.addOnClickListener(R.id.rl_fe_acc_content);
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * Hiding sets the row to GONE and its size to 0 by 0 so it takes no space. Showing
         * restores full width and wrapped height. The cast assumes the item view sits in a
         * RecyclerView.
         */
        public void setVisibility(boolean visible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();  // cast to RecyclerView's layout params
            if (visible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);   // set the new layout params
        }


        protected ViewHolder() {
            super(null);
        }
    }
}
