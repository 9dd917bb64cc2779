/*
 * Shows past login usernames as rows in a RecyclerView, one row per string, and reports a tapped
 * row's username to an ItemClickListener. setData copies the given list and redraws every row.
 * Each holder keeps a reference to that list and looks up its own entry by adapter position, both
 * when it is bound and when it is tapped.
 */
package com.zlw.superbroker.view.auth.userauth.view.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class LoginHistoryPopupWindowAdapter extends RecyclerView.Adapter<LoginHistoryPopupWindowAdapter.ViewHolder>{
    private Context context;
    private ItemClickListener listener;
    /**
     * Null until setData is first called, and getItemCount reports that as zero rows.
     */
    private List<String> items;
    public LoginHistoryPopupWindowAdapter(Context context, ItemClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<String> items){
        // Rows come from a fresh copy, so changes to the caller's list show only after another
        // setData call; a null argument makes addAll throw.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public LoginHistoryPopupWindowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_login_history_popup_window, parent, false);
        // Every holder gets the same listener that was passed to the adapter's constructor.
        return new ViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(LoginHistoryPopupWindowAdapter.ViewHolder holder, int position) {
        // The whole list is passed on; the holder picks its entry by its own getAdapterPosition,
        // which matches position during a normal bind.
        holder.bindData(this.items);
    }

    public int getItemCount() {
        return (null == this.items) ? 0 : this.items.size();
    }

    public interface ItemClickListener{
        void onItemClick(View view, String username);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;

        @Bind(R.id.tv_username)
        TextView userNameTextView;

        ItemClickListener listener;

        List<String> data;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @OnClick(R.id.item_layout)
        public void OnClick(View view){
            // Reports the username at this row's current position and then asks the adapter to
            // rebind that row; for example, tapping the third row passes items.get(2).
            listener.onItemClick(view, data.get(getAdapterPosition()));
            notifyItemChanged(getAdapterPosition());
        }

        public void bindData(List<String> items) {
            data = items;
            userNameTextView.setText(items.get(getAdapterPosition()));
        }
    }
}
