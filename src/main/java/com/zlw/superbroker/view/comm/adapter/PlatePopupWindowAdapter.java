/*
 * Lists business plates in a popup and marks one of them as checked. bindHolder shows each plate's
 * name, in the main color when the model's check flag is set and in white otherwise. A tap on the
 * name or the row reaches ViewHolder.onClick, which uses setItemCheck to clear every flag and set
 * the tapped one, then notifies the OnPlateClickListener and redraws. The check state lives in the
 * BusinessPlateModel objects themselves, so anyone holding the same list sees it.
 */
package com.zlw.superbroker.view.comm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.price.model.BusinessPlateModel;

import java.util.List;

public class PlatePopupWindowAdapter extends RecyclerView.Adapter {

    private List<BusinessPlateModel> plates;
    OnPlateClickListener listener;
    private Context context;


    public PlatePopupWindowAdapter(Context context, List<BusinessPlateModel> businessPlateModels, OnPlateClickListener listener) {
        this.plates = businessPlateModels;
        this.context = context;
        this.listener = listener;
    }

    /**
     * This constructor leaves plates and listener null, and getItemCount reports 0 until
     * setBusinessPlateModels supplies a list.
     */
    public PlatePopupWindowAdapter(Context context) {
        this.context = context;
    }

    public void setBusinessPlateModels(List<BusinessPlateModel> plates) {
        // The caller's list is kept by reference, so later changes the caller makes to it appear
        // after the next refresh.
        this.plates = plates;
        notifyDataSetChanged();
    }

    public List<BusinessPlateModel> getPlates() {
        return plates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_market_plates_popup_window, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    public void bindHolder(ViewHolder holder, int position) {
        BusinessPlateModel plateModel = this.plates.get(position);
        String title = plateModel.getName();
        holder.nameText.setText(title);


        // Both branches set a color, so a recycled holder never keeps the previous row's color.
        if (plateModel.isCheck()){
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        }else {
            holder.nameText.setTextColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return plates == null ? 0 : plates.size();
    }

    public void setItemCheck(int position) {
        // Every flag is cleared first, so after this call at most one plate is checked.
        for (BusinessPlateModel infoModel: plates) {
            infoModel.setCheck(false);
        }

        // An index past the end leaves every plate unchecked. For example, with 3 plates,
        // setItemCheck(5) clears all three and checks none.
        if (plates.size() > position) {
            plates.get(position).setCheck(true);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.name_text, R.id.item_layout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.name_text:
                case R.id.item_layout:
                    int position = getAdapterPosition();
                    // getAdapterPosition is negative (NO_POSITION) while the holder is detached or
                    // a layout change is pending, so such taps are ignored.
                    if (position < 0) {
                        return;
                    }
                    setItemCheck(position);
                    // The listener is called after the flags are updated, so it can read the
                    // checked plate through getPlates.
                    listener.onPlateClick(position);
                    PlatePopupWindowAdapter.this.notifyDataSetChanged();
                    break;
            }
        }
    }



    public interface OnPlateClickListener {
        void onPlateClick(int pos);
    }
}
