/*
 * Attaches an ItemTouchHelper to a RecyclerView so that swiping a row of foreign pending orders
 * passes that row's model to a listener and then removes the row from the adapter's data list.
 * attach builds the callback and stores the adapter and listener that the callback reads later. A
 * second attach is ignored until detach clears the attached flag and unhooks the helper from the
 * view.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.zlw.superbroker.data.trade.model.ForeignPendingModel;

public class PendingForeignSwipeHelper {

    private ItemTouchHelper itemTouchHelper;
    private PendingForeignRecyclerAdapter adapter;
    private ForeignSwipeListener listener;
    private boolean attached;

    public void attach(RecyclerView recyclerView, PendingForeignRecyclerAdapter adapter,
                       int direction1, int direction2, ForeignSwipeListener listener) {
        if (!attached) {
            // direction1 is given to SimpleCallback as the drag flags and direction2 as the swipe
            // flags.
            itemTouchHelper = new ItemTouchHelper(createCallback(direction1, direction2));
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

    private ItemTouchHelper.Callback createCallback(int dragFlags, int swipeFlags) {
        return new ItemTouchHelper.SimpleCallback(dragFlags, swipeFlags) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Every move is accepted, but the data list is not reordered.
                return true;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
                int position = viewHolder.getAdapterPosition();
                // The listener gets the model before it is removed, so it still sees the swiped
                // row's data. Removing the row then shifts each later row down by one index.
                listener.onForeignPendingSwiped(adapter.getData().get(position));
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            }
        };
    }

    public interface ForeignSwipeListener {

        void onForeignPendingSwiped(ForeignPendingModel foreignPendingModel);
    }
}
