/*
 * Renders a row of tag labels in a RecyclerView and tracks one selected index. bindHolder paints
 * the selected row white and the other rows in the divider color. A tap reaches ClickView. If
 * clicks have been disabled through setClick(false), it posts a ShowMessage on the application's
 * RxBus. Otherwise, when the tapped row differs from the selection, it stores the new index,
 * reports it to the OnItemSelectListener and redraws. setIndex changes the selection from outside
 * without calling the listener.
 */
package com.zlw.superbroker.view.comm.activity.vertical.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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
import com.zlw.superbroker.base.event.ShowMessage;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.view.SuperBrokerApplication;

public class TagRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private boolean clickable = true;//点击是否有效
    private String[] tags;
    public RxBus messageHandler;
    /**
     * Starts at 0, so the first tag shows as selected until setIndex or a tap changes it.
     */
    private int selectedIndex = 0;
    private TagRecyclerAdapter.OnItemSelectListener listener;

    public TagRecyclerAdapter(String[] tag, Context context, OnItemSelectListener listener) {
        this.tags = tag;
        this.context = context;
        this.listener = listener;
        // The application context is cast to SuperBrokerApplication, so this adapter only works
        // inside that application. Its data hub is the bus that the disabled-click message is
        // posted to.
        SuperBrokerApplication application = (SuperBrokerApplication) context.getApplicationContext();
        messageHandler = application.getDataHub();
    }

    public void setIndex(int index) {
        selectedIndex = index;
        // A full refresh is used because both the old and the new selected row need repainting.
        notifyDataSetChanged();
    }

    public void setClick(boolean clickable) {
        this.clickable = clickable;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_vertical_line_recycler, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.tagText.setText(tags[position]);
        // Both branches set a background, so a recycled holder never keeps the previous row's
        // color.
        if (position == selectedIndex) {
            holder.itemLayout.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
        }
    }

    @Override
    public int getItemCount() {
        return tags.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;//布局
        @Bind(R.id.tag_text)
        TextView tagText;

        @OnClick({R.id.item_layout})
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.item_layout:
                    // While clicks are disabled, the selection stays put and the listener is not
                    // called; only the message is posted.
                    if (!clickable) {
                        ShowMessage message = new ShowMessage();
                        message.setMsg("请先关闭画线功能");
                        messageHandler.post(message);
                        return;
                    }
                    // Tapping the row that is already selected does nothing. For example, with the
                    // selection at 2, a tap on row 2 gives no callback, while a tap on row 4 sets
                    // selectedIndex to 4, calls onItemSelected(4) and redraws every row.
                    if (getAdapterPosition() != selectedIndex) {
                        selectedIndex = getAdapterPosition();
                        listener.onItemSelected(selectedIndex);
                        notifyDataSetChanged();
                    }

                    break;
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills itemLayout and tagText and attaches the click handler through the matching
            // ViewBinder class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
