/*
 * Base adapter for lists in which tapping a row opens an extra row directly beneath it, with at
 * most one open at a time. selectedPosition holds the adapter index of that extra row, or -1 when
 * none is open. getItemViewType reports the extra row as type 0 and every other row as type 1.
 * onItemClick, insertExpanded and collapse keep that index in step with RecyclerView's insert and
 * remove notifications. Subclasses also get subscription tracking, a login check and an expand
 * animator.
 */
package com.zlw.superbroker.view.comm.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.AnimationUtils;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.view.price.view.optional.QuickOrderGuideActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseExpandRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    protected RxBus dataRepository;
    protected Context context;
    protected OnExpandListener listener;

    private CompositeSubscription subscriptions;
    /**
     * -1 means nothing is expanded; any other value is the index just after the tapped item.
     */
    protected int selectedPosition = -1;

    protected int getRiseColor() {
        return R.color.rise;
    }

    protected int getFallColor() {
        return R.color.fall;
    }

    public BaseExpandRecyclerAdapter(Context context, RxBus dataRepository, OnExpandListener listener) {
        this.dataRepository = dataRepository;
        this.context = context;
        this.listener = listener;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == selectedPosition) {
            return 0;
        } else {
            return 1;
        }
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unsubscribeAll() {
        if (subscriptions != null) {
            // A CompositeSubscription stays unsubscribed after this call, so subscriptions passed
            // to addSubscription afterwards are cancelled as soon as they are added.
            subscriptions.unsubscribe();
        }
    }

    /**
     * 插入展开布局
     */
    private void insertExpanded(int position) {
        // The extra row sits one index after the tapped item; for example, tapping row 2 puts it
        // at 3. The listener receives the item's index, not the extra row's.
        selectedPosition = position + 1;

        notifyItemInserted(selectedPosition);
        if (listener != null) {
            listener.onExpand(position);
        }
    }

    /**
     * 收起已展开布局
     */
    public void collapse() {
        if (selectedPosition != -1) {
            // Removal is announced while selectedPosition still holds the old index, and only then
            // is the index cleared.
            notifyItemRemoved(selectedPosition);
            selectedPosition = -1;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 展开或收起布局
     */
    public void onItemClick(int position) {
        if (selectedPosition == -1) {
            insertExpanded(position);
            notifyItemChanged(position);

            //引导界面未显示过时显示
            if (!AppConfig.quickOrderGuideShown) {
                Intent intent = new Intent(context, QuickOrderGuideActivity.class);
                context.startActivity(intent);
            }
        } else if (selectedPosition == position + 1) {
            // Tapping the item whose extra row is open closes that row.
            collapse();
            notifyItemChanged(position);
        } else {
            // A different row is open: close it, refresh its parent item at oldPosition - 1, then
            // open a row under the tapped item.
            int oldPosition = selectedPosition;
            collapse();
            notifyItemChanged(oldPosition - 1);

            // Removing a row above the tapped item moves that item up one. For example, if the
            // open row is at 3 (under item 2) and adapter position 5 is tapped, the item moves to
            // 4 after removal and the new row goes in at 5. If the open row was at 6 and row 2 is
            // tapped, nothing shifts and the new row goes in at 3.
            if (oldPosition < position) {
                insertExpanded(position - 1);
                notifyItemChanged(position - 1);
            } else {
                insertExpanded(position);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * 下单权限判断，检查是否登录
     */
    public boolean isAuthorized() {
        return AuthManager.isLoggedIn(context);
    }

    public ValueAnimator createExpandAnimator(View view) {
        return AnimationUtils.createExpandAnimator(view);
    }

    public interface OnExpandListener {

        void onExpand(int position);

        void onExpandChanged(boolean isVisible, int position);
    }

}
