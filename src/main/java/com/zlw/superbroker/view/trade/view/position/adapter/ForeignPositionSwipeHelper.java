/*
 * Adds swipe-to-dismiss for foreign position rows in a RecyclerView through an ItemTouchHelper.
 * attach builds the touch callback, hooks it to the list, and stores the adapter and listener that
 * the callback reads later. detach unhooks the helper so attach can run again. When a row is
 * swiped away, the listener first receives that row's ForeignPositionModel. Then the item is
 * removed from the adapter's data list and the adapter reports the removal so the list animates.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.zlw.superbroker.data.trade.model.ForeignPositionModel;

public class ForeignPositionSwipeHelper {
    private PositionForeignRecyclerAdapter adapter;
    /**
     * Guards attach: a second call while attached is ignored, and the first helper, adapter and
     * listener stay in use.
     */
    private boolean attached;
    private ForeignSwipeListener listener;
    private ItemTouchHelper itemTouchHelper;

    public void attach(RecyclerView recyclerView, PositionForeignRecyclerAdapter adapter, int dragDirs, int swipeDirs, ForeignSwipeListener listener) {
        if (!attached) {
            // The callback reads the adapter and listener fields at swipe time, not at creation,
            // so it works even though they are assigned just after this.
            itemTouchHelper = new ItemTouchHelper(createCallback(dragDirs, swipeDirs));
            itemTouchHelper.attachToRecyclerView(recyclerView);
            this.adapter = adapter;
            this.listener = listener;
            this.attached = true;
        }
    }

    public void detach() {
        // Passing null releases the current list; the adapter and listener fields are kept until
        // the next attach replaces them.
        itemTouchHelper.attachToRecyclerView(null);
        attached = false;
    }

    private ItemTouchHelper.Callback createCallback(int dragDirs, int swipeDirs) {
        return new ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
            @Override
            public boolean onMove(RecyclerView parentRecyclerView, RecyclerView.ViewHolder parentViewHolder,
                                  RecyclerView.ViewHolder targetViewHolder) {
                // Reports every drag move as accepted without reordering any data.
                return true;
            }
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();

                // The listener runs before the removal so the model is still at this index;
                // afterwards the index would point at the next row.
                listener.onSwiped2((ForeignPositionModel) adapter.getData().get(position));

                adapter.getData().remove(position);
                // The adapter is notified only after the data list has shrunk so its count
                // matches. For example, swiping row 2 of 5 leaves 4 items and animates row 2 out.
                adapter.notifyItemRemoved(position);
            }
        };
    }

    public interface ForeignSwipeListener{
        void onSwiped2(ForeignPositionModel model);
    }
}
