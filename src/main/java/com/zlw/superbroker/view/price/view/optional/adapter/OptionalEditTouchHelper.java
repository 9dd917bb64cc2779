/*
 * Adds drag-to-reorder to the edit list through an ItemTouchHelper attached to the given
 * RecyclerView. A drag moves the item inside the adapter's live item list, keeps the header at
 * position 0 fixed, and tells the adapter which rows moved. attach wires the helper and then
 * stores the adapter and listener; detach unhooks the helper from its view.
 */
package com.zlw.superbroker.view.price.view.optional.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;

public class OptionalEditTouchHelper {
    private ItemTouchHelper itemTouchHelper;
    private OptionalEditRecyclerAdapter adapter;
    private OptionalTouchHelper.OnItemSwipedListener listener;

    public void attach(RecyclerView recyclerView, OptionalEditRecyclerAdapter adapter, int dragDirs, int swipeDirs, OptionalTouchHelper.OnItemSwipedListener listener) {
        itemTouchHelper = new ItemTouchHelper(createCallback(dragDirs, swipeDirs));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        this.adapter = adapter;
        this.listener = listener;
    }

    public void detach() {
        itemTouchHelper.attachToRecyclerView(null);
    }

    private ItemTouchHelper.Callback createCallback(int dragDirs, int swipeDirs) {
        return new ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Adapter positions include the header, so list indexes are position - 1.
                int startPosition = viewHolder.getAdapterPosition();
                int endPosition = target.getAdapterPosition();
                // The header row cannot be dragged.
                if (startPosition == 0) {
                    return false;
                }
                // Dropping onto the header counts as dropping on the first item.
                if (endPosition == 0) {
                    endPosition = 1;
                }
                if (startPosition < endPosition) {
                    // Adjacent swaps move the item one slot at a time. For example, dragging
                    // position 4 to 2 swaps indexes 3 and 2, then 2 and 1, leaving the item at
                    // index 1, which is position 2.
                    for (int i = startPosition - 1; i < endPosition - 1; i++) {
                        Collections.swap(adapter.getItems(), i, i + 1);
                    }
                } else {
                    for (int j = startPosition - 1; j > endPosition - 1; j--) {
                        Collections.swap(adapter.getItems(), j, j - 1);
                    }
                }

                adapter.notifyItemMoved(startPosition, endPosition);
                return true;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Holders of OptionalRecyclerAdapter's header type get no swipe directions.
                if (viewHolder instanceof OptionalRecyclerAdapter.HeaderViewHolder) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {

            }
        };
    }
}
