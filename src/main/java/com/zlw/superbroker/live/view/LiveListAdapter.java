/*
 * RecyclerView adapter for live list rows, each built from item_live and one LiveEntry. convert
 * sets the status label and the no-live overlay, and loads the screenshot with a callback that
 * toggles an error overlay. It also fills the name, nickname, brief and partner label, registers
 * the content area for child clicks and measures the card. Images come from the application's
 * shared Picasso instance.
 */
package com.zlw.superbroker.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zlw.superbroker.R;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveEntry, BaseViewHolder> {

    Picasso imageLoader;

    public LiveListAdapter(Context context, List<LiveEntry> data) {
        super(R.layout.item_live, data);
        // convert reads strings through mContext, and the shared image loader is taken from its
        // application context.
        this.mContext = context;
        imageLoader = ((SuperBrokerApplication) mContext.getApplicationContext())
                .getImageLoader();
    }

    @Override
    protected void convert(final BaseViewHolder holder, LiveEntry item) {
        // Statuses 0, 1 and 2 follow the inline labels. Any other value skips the switch, so a
        // recycled row keeps the label and overlay of its previous item.
        final TextView stateView = holder.getView(R.id.tv_live_state);
        switch (item.getStatus()) {
            case 0:
                //未开播
                holder.setVisible(R.id.tv_live_state, false);
                holder.setText(R.id.tv_live_state, mContext.getString(R.string.not_live));
                holder.setVisible(R.id.rl_no_live, true);
                stateView.setSelected(false);
                break;
            case 1:
                //直播中
                holder.setVisible(R.id.tv_live_state, true);
                holder.setText(R.id.tv_live_state, mContext.getString(R.string.liveing));
                holder.setVisible(R.id.rl_no_live, false);
                stateView.setSelected(true);
                break;
            // rl_no_live is not set for status 2, so a reused row keeps its previous item's
            // overlay state.
            case 2:
                //禁播
                holder.setVisible(R.id.tv_live_state, false);
                holder.setText(R.id.tv_live_state, mContext.getString(R.string.ban));
                stateView.setSelected(false);
                break;
        }


        ImageView screenShot = holder.getView(R.id.iv_screen_shot);
        // Without a screenshot URL no load starts, and both the image and rl_bg_error keep
        // whatever the recycled row last had.
        if (!TextUtils.isEmpty(item.getScreenShotUrl())) {
            imageLoader.load(item.getScreenShotUrl())
                    .placeholder(R.drawable.imgload)
                    .into(screenShot, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.setVisible(R.id.rl_bg_error, false);
                        }

                        @Override
                        public void onError() {
                            holder.setVisible(R.id.rl_bg_error, true);
                        }
                    });
        }
        holder.setText(R.id.tv_live_name, item.getName());
        holder.setText(R.id.tv_live_nick_name, item.getNickName());
        holder.setText(R.id.tv_live_breif, item.getBrief());
        int pid = item.getPid();
        // Pids 1, 2 and 3 get zlw_partner and any other pid gets zlw_trade_partner, the same split
        // as LiveIntroduceFragment.
        if (pid == 1 || pid == 2 || pid == 3) {
            holder.setText(R.id.tv_partner_state, mContext.getString(R.string.zlw_partner));
        } else {
            holder.setText(R.id.tv_partner_state, mContext.getString(R.string.zlw_trade_partner));
        }
        // Registers the content area so LiveListActivity's OnItemChildClickListener receives its
        // taps.
        holder.addOnClickListener(R.id.ll_live_list_content);
        // Measures the card with AT_MOST specs of (1 << 30) - 1 = 1073741823, the largest size a
        // MeasureSpec's 30 size bits hold. The card therefore measures to its content size with
        // practically no limit in either direction.
        holder.getView(R.id.card).measure(
                View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                        View.MeasureSpec.AT_MOST));
    }
}
