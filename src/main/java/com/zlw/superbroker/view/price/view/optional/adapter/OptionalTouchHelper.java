/*
 * Adds swipe handling to the OptionalRecyclerAdapter list. A swiped row's model is reported to the
 * OnItemSwipedListener, then removed from the adapter's list and from the view. The attached flag
 * turns attach into a no-op until detach is called, so repeated calls never stack a second helper
 * on the view. onMove accepts every drag without changing the list.
 */
package com.zlw.superbroker.view.price.view.optional.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.zlw.superbroker.data.price.model.OptionalModel;

public class OptionalTouchHelper {
    private ItemTouchHelper itemTouchHelper;
    private OptionalRecyclerAdapter adapter;
    private OnItemSwipedListener listener;
    private boolean attached = false;
    private RecyclerView recyclerView;

    public void attach(RecyclerView recyclerView, OptionalRecyclerAdapter adapter, int dragDirs, int swipeDirs, OnItemSwipedListener listener) {
        if (!attached) {
            itemTouchHelper = new ItemTouchHelper(createCallback(dragDirs, swipeDirs));
            this.recyclerView = recyclerView;
            itemTouchHelper.attachToRecyclerView(recyclerView);
            this.adapter = adapter;
            this.listener = listener;
            attached = true;
        }
    }

    public void detach() {
        itemTouchHelper.attachToRecyclerView(null);
        attached = false;
    }

    private ItemTouchHelper.Callback createCallback(int dragDirs, int swipeDirs) {
        return new ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Header holders cannot be swiped.
                if (viewHolder instanceof OptionalRecyclerAdapter.HeaderViewHolder) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                int adapterPosition = viewHolder.getAdapterPosition();
                // Position 0 is the header, so the row at position p holds list index p - 1.
                if (adapterPosition != 0) {
                    // The listener receives the model before it is removed from the list.
                    listener.onItemSwiped(adapter.getList().get(adapterPosition - 1));
                    adapter.getList().remove(adapterPosition - 1);
                    adapter.notifyItemRemoved(adapterPosition);
                }
            }

        };
    }

    public interface OnItemSwipedListener {
        void onItemSwiped(OptionalModel model);
    }


}
