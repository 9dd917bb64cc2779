/*
 * Backs the edit mode of the optional list: a header row at adapter position 0 followed by one row
 * per OptionalItem, each wrapping an OptionalModel with a selected flag. Row position p maps to
 * items index p - 1 throughout, including in OptionalEditTouchHelper, which reorders getItems() in
 * place. Row clicks either toggle selection or move a row to the top. Selection changes are
 * reported to the OnSelectionListener with the running count. setList must run before the list is
 * shown, because items starts null.
 */
package com.zlw.superbroker.view.price.view.optional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.view.price.view.optional.item.OptionalItem;

import java.util.ArrayList;
import java.util.List;

public class OptionalEditRecyclerAdapter extends RecyclerView.Adapter<OptionalEditRecyclerAdapter.BaseViewHolder2> {
    private Context context;
    private OnSelectionListener listener;
    private List<OptionalItem> items;
    /**
     * Number of selected items. setList and deselectAll reset it, selectAll sets it to the item
     * count, and each checkbox tap moves it by one.
     */
    private int selectedCount = 0;

    public OptionalEditRecyclerAdapter(Context context, OnSelectionListener listener) {
        selectedCount = 0;
        this.context = context;
        this.listener = listener;

    }

    /**
     * Returns the live list, not a copy, so the touch helper can reorder it directly.
     */
    public List<OptionalItem> getItems() {
        return items;
    }

    /**
     * Collects the selected models in current row order; needs setList to have run.
     */
    public List<OptionalModel> getSelectedModels() {
        List<OptionalModel> models = new ArrayList<>();

        for (OptionalItem item : getItems()) {
            if (item.isSelected()) {
                models.add(item.getModel());
            }
        }
        return models;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        bindItemHolder(holder, position);
    }


    /**
     * Rebuilds every item as unselected and clears the count; a null list leaves only the header
     * row. The listener is not told about the reset count.
     */
    public void setList(List<OptionalModel> models) {
        items = new ArrayList<>();
        selectedCount = 0;
        if (models != null) {
            for (OptionalModel model : models) {
                OptionalItem item = new OptionalItem(model);
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Models in current display order, including drag and move-to-top changes.
     */
    public List<OptionalModel> getAllModels() {
        List<OptionalModel> models = new ArrayList<>();
        for (OptionalItem item : items) {
            models.add(item.getModel());
        }
        return models;
    }

    /**
     * Only the two types from getItemViewType are handled; any other type yields null.
     */
    public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 holder = null;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                View view = LayoutInflater.from(context).inflate(R.layout.item_optional_edit_header, parent, false);
                holder = new OptionalEditRecyclerAdapter.HeaderViewHolder(view);
                break;
            case ITEM_TYPE_CONTENT:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_optioanal_recycler_edit, parent, false);
                holder = new OptionalEditRecyclerAdapter.ViewHolder(view1);
                break;
        }
        return holder;
    }

    public void bindItemHolder(BaseViewHolder2 holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_CONTENT:
                // Minus one skips the header row, so position 1 shows items[0].
                OptionalModel model = items.get(position - 1).getModel();
                ViewHolder contentViewHolder = (ViewHolder) holder;
                contentViewHolder.name.setText(model.getCn());
                contentViewHolder.code.setText(model.getCode());
                if (items.get(position - 1).isSelected()) {
                    contentViewHolder.checkbox.setSelected(true);
                } else {
                    contentViewHolder.checkbox.setSelected(false);
                }
                break;
            default:
                break;
        }
    }

    public static final int ITEM_TYPE_HEADER = 0;  //标题
    public static final int ITEM_TYPE_CONTENT = 1;  //内容

    /**
     * Only position 0 is the header; every other position is content.
     */
    @Override
    public int getItemViewType(int position) {
        if (0 == position) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows one row.
        return items.size() + 1;
    }

    public void selectAll() {
        for (OptionalItem item : items) {
            item.setSelected(true);
        }
        // getItemCount() - 1 equals items.size(), which is the number just selected.
        selectedCount = getItemCount() - 1;
        listener.onSelectedCountChanged(selectedCount);
        notifyDataSetChanged();
    }

    public void deselectAll() {
        for (OptionalItem item : items) {
            item.setSelected(false);
        }
        selectedCount = 0;
        listener.onSelectedCountChanged(selectedCount);
        notifyDataSetChanged();
    }

    class BaseViewHolder2 extends RecyclerView.ViewHolder {
        BaseViewHolder2(View itemView) {
            super(itemView);
        }
    }

    private class HeaderViewHolder extends OptionalEditRecyclerAdapter.BaseViewHolder2 {
        HeaderViewHolder(View view) {
            super(view);
        }
    }

    class ViewHolder extends OptionalEditRecyclerAdapter.BaseViewHolder2 {

        @Bind(R.id.checkbox)
        Button checkbox;

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.code)
        TextView code;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both ids share this handler and are told apart by view id.
         */
        @OnClick({R.id.checkbox, R.id.set_top_img})
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.checkbox:
                    // The button's selected state decides whether this tap selects or deselects
                    // the item.
                    if (checkbox.isSelected()) {
                        selectedCount--;
                        items.get(getAdapterPosition() - 1).setSelected(false);
                    } else {
                        selectedCount++;
                        items.get(getAdapterPosition() - 1).setSelected(true);
                    }
                    // All rows count as selected when the count reaches items.size(). For example,
                    // with 3 rows and 2 selected, ticking the third gives 3 and calls
                    // onAllSelected; any other count calls onSelectionPartial.
                    if (selectedCount == getItemCount() - 1) {
                        listener.onAllSelected();
                    } else {
                        listener.onSelectionPartial();
                    }
                    listener.onSelectedCountChanged(selectedCount);
                    checkbox.setSelected(!checkbox.isSelected());
                    notifyDataSetChanged();
                    break;

                case R.id.set_top_img:
                    // Position 1 is already the top item, so nothing moves.
                    if (getAdapterPosition() == 1) {
                    } else {
                        // Inserting at 0 shifts the tapped item from index p - 1 to p, so removing
                        // index getAdapterPosition() drops the old copy. For example, tapping
                        // position 3 inserts items[2] at index 0, then removes index 3.
                        OptionalItem removeModel = items.get(getAdapterPosition() - 1);
                        items.add(0, removeModel);
                        items.remove(getAdapterPosition());
                        notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks for selection changes: the count after each change, and whether all or only some
     * rows are selected after a tap. selectAll and deselectAll call only the count callback.
     */
    public interface OnSelectionListener {
        void onSelectedCountChanged(int count);

        void onAllSelected();

        void onSelectionPartial();
    }
}
