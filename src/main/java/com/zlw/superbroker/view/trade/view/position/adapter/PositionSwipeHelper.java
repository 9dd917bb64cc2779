/*
 * Adds swipe-to-dismiss for position detail rows in a RecyclerView through an ItemTouchHelper.
 * attach is accepted once until detach is called. It builds the callback, attaches it to the given
 * list and keeps the adapter and listener that the callback reads at swipe time. A swiped row's
 * PositionDetailInfoModel goes to onSwiped3 first. Then the row is removed from the adapter's data
 * list and the adapter reports the removal.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;

public class PositionSwipeHelper {
    private PositionRecyclerAdapter adapter;
    /**
     * Set by attach and cleared by detach; repeat attach calls in between change nothing.
     */
    private boolean attached;
    private SwipeListener listener;
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView recyclerView;

    public void attach(RecyclerView recyclerView, PositionRecyclerAdapter adapter, int dragDirs, int swipeDirs, SwipeListener listener) {
        if (!attached) {
            // The callback reads the adapter and listener fields when a swipe happens, so
            // assigning them after this line is fine.
            itemTouchHelper = new ItemTouchHelper(createCallback(dragDirs, swipeDirs));
            this.recyclerView = recyclerView;
            itemTouchHelper.attachToRecyclerView(recyclerView);
            this.adapter = adapter;
            this.listener = listener;
            this.attached = true;
        }
    }

    public void detach() {
        // Passing null detaches the helper from its list; the stored references stay until the
        // next attach overwrites them.
        itemTouchHelper.attachToRecyclerView(null);
        attached = false;
    }

    private ItemTouchHelper.Callback createCallback(int dragDirs, int swipeDirs) {
        return new ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
            @Override
            public boolean onMove(RecyclerView parentRecyclerView, RecyclerView.ViewHolder parentViewHolder,
                                  RecyclerView.ViewHolder targetViewHolder) {
                // Any drag move is reported as accepted, and no data is reordered.
                return true;
            }
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // This is the row's current index in the adapter data, read at the moment the
                // swipe completes.
                int position = viewHolder.getAdapterPosition();

                // The model is handed over before removal, while it still sits at this index.
                listener.onSwiped3((PositionDetailInfoModel) adapter.getData().get(position));

                adapter.getData().remove(position);
                // The adapter is notified after the list change so the item counts agree. For
                // example, a swipe on index 0 of 3 leaves 2 rows and animates the first one out.
                adapter.notifyItemRemoved(position);
            }
        };
    }

    public interface SwipeListener{
        void onSwiped3(PositionDetailInfoModel model);
    }
}
