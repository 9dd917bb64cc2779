/*
 * Shows plates in a popup as rows, each with a name and a selection toggle, and lets the user flip
 * each plate's checked state. setData copies every incoming entity into a new list, so a toggle
 * changes only the adapter's copies. getEntities hands that list back so the result can be read.
 * Each tap on a row flips its entity and rebinds only that row.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.price.model.QuotationCheckedPlatesModel;
import com.zlw.superbroker.data.price.model.QuotationCheckedPlatesModel.DataEntity;

import java.util.ArrayList;
import java.util.List;

public class PlatesPopupWindowAdapter extends RecyclerView.Adapter<PlatesPopupWindowAdapter.ViewHolder> {

    private Context context;

    private List<DataEntity> entities;

    public PlatesPopupWindowAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DataEntity> checkedPlatesList) {
        // Because new DataEntity objects are built field by field, toggling rows leaves the
        // caller's list and its entities unchanged. A null argument throws in the loop below.
        this.entities = new ArrayList<>();
        for (DataEntity entity : checkedPlatesList) {
            DataEntity dataEntity = new DataEntity(entity.getId(),
                    entity.getBc(), entity.getType(), entity.getName(),
                    entity.getPath(), entity.getParam(), entity.isIsCheck());
            entities.add(dataEntity);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own copies, with any toggles made since setData, or null if setData
     * has not been called.
     */
    public List<DataEntity> getEntities() {
        return entities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_plates_popup_window2, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuotationCheckedPlatesModel.DataEntity dataEntity = entities.get(position);
        holder.nameText.setText(dataEntity.getName());
        // The checked state is shown through the button's selected state.
        holder.checkBox.setSelected(dataEntity.isIsCheck());
        // Hides the divider under the last row only. The else branch is needed because recycled
        // holders can still carry a hidden divider from an earlier position. With 3 items,
        // position 2 gets GONE and positions 0 and 1 get VISIBLE.
        if (position == getItemCount() - 1) {
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    /**
     * This is a non-static inner class, so its click handler can reach the adapter's entities and
     * call notifyItemChanged.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkbox)
        Button checkBox;
        @Bind(R.id.divider_line)
        View dividerLine;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;
        @Bind(R.id.name_text)
        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_layout})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.item_layout:
                    // getAdapterPosition gives the row's current index in the adapter, which
                    // selects the entity to flip.
                    DataEntity entity = entities.get(getAdapterPosition());
                    entity.setIsCheck(!entity.isIsCheck());
                    // Rebinding just this row refreshes its selected state without redrawing the
                    // whole list.
                    notifyItemChanged(getAdapterPosition());
                    break;
            }
        }
    }
}
