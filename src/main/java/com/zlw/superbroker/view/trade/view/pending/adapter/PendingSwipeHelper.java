/*
 * Lets a user swipe away rows of a list that shows pending orders first and condition orders after
 * them. Each swipe tells a listener which model was swiped and removes that model from the
 * matching list in the adapter. attach wires an ItemTouchHelper only once and keeps the adapter
 * and listener for the callback. detach unhooks the helper from the view and lets attach run
 * again.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.PendingDetailInfoModel;

public class PendingSwipeHelper {

    private ItemTouchHelper itemTouchHelper;
    private RecyclerView recyclerView;
    private PendingRecyclerAdapter adapter;
    private PendingSwipeListener listener;
    private boolean attached;

    public void attach(RecyclerView recyclerView, PendingRecyclerAdapter adapter,
                       int direction1, int direction2, PendingSwipeListener listener) {
        if (!attached) {
            // direction1 is passed as the drag flags and direction2 as the swipe flags.
            itemTouchHelper = new ItemTouchHelper(createCallback(direction1, direction2));
            this.recyclerView = recyclerView;
            itemTouchHelper.attachToRecyclerView(this.recyclerView);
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
                // A move is reported as accepted, but neither list is reordered.
                return true;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
                int position = viewHolder.getAdapterPosition();
                // Pending orders come first; positions past them index into the condition orders
                if (position < adapter.getPendingList().size()) {
                    listener.onPendingDetailSwiped(adapter.getPendingList().get(position));
                    adapter.getPendingList().remove(position);
                } else {
                    // Example: with 3 pending orders, adapter position 4 maps to condition index
                    // 1. The pending size is read before anything is removed, so the get and the
                    // remove use the same index.
                    listener.onConditionDetailSwiped(adapter.getConditionList().get(position - adapter.getPendingList().size()));
                    adapter.getConditionList().remove(position - adapter.getPendingList().size());
                }
                // A full refresh follows either removal, so the combined positions are rebound
                // from both lists.
                adapter.notifyDataSetChanged();
            }
        };
    }

    public interface PendingSwipeListener {

        void onPendingDetailSwiped(PendingDetailInfoModel pendingDetailInfoModel);

        void onConditionDetailSwiped(ConditionDetailModel conditionDetailModel);
    }
}
