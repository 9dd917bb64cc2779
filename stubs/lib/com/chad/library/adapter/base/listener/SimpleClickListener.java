// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watches taps and long presses on a RecyclerView bound to a BaseQuickAdapter. A touch on a child
 * view registered with BaseViewHolder.addOnClickListener is a child click, anywhere else on a data
 * row an item click. Touches on the footer, empty or load-more rows are ignored. Events are only
 * watched, never intercepted, so the rows' own views still get them.
 */
abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatch(rv, event, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(rv, event, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatch(RecyclerView rv, MotionEvent event, boolean longPress) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        View row = rv.findChildViewUnder(event.getX(), event.getY());
        if (row == null) {
            return;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = holder.getAdapterPosition();
        // Data rows come first, so any position past the data is a footer, empty or load-more row.
        if (!(holder instanceof BaseViewHolder) || position == RecyclerView.NO_POSITION
                || position >= adapter.getData().size()) {
            return;
        }
        for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = row.findViewById(id);
            if (child != null && child.isShown() && contains(child, event)) {
                if (longPress) {
                    onItemChildLongClick(adapter, child, position);
                } else {
                    onItemChildClick(adapter, child, position);
                }
                return;
            }
        }
        if (!longPress) {
            onItemClick(adapter, row, position);
        }
    }

    private static boolean contains(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect bounds = new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight());
        return bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
