/*
 * A FrameLayout that inflates the position share panel into itself. It turns taps on a close
 * button and five share target layouts into calls on a ShareListener passed to the constructor.
 * Each control maps to exactly one listener method. The panel also gets a 16dp elevation.
 */
package com.zlw.superbroker.view.trade.view.position.share;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jungly.gridpasswordview.Util;
import com.zlw.superbroker.R;

public class ShareView extends FrameLayout {
    /**
     * The handlers read this field when a click happens, not when they are registered.
     */
    private ShareListener listener;

    public ShareView(Context context, ShareListener listener) {
        super(context);
        // This is assigned before init so the listener is in place before any handler can fire.
        this.listener = listener;
        init(context);
    }

    private void init(Context context) {
        // With this view as root, the layout is attached as a child of this FrameLayout, so the
        // lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_position_share, this);

        //关闭按钮
        Button button = (Button) view.findViewById(R.id.close_button);
        // The close button only reports onCloseClick; dismissing the panel is up to the listener.
        button.setOnClickListener(new ShareView.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCloseClick();
            }
        });
        //微信
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.wechat_layout);
        layout.setOnClickListener(new ShareView.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onWechatClick();
            }
        });

        //微信朋友圈
        LinearLayout wechatFriendLayout = (LinearLayout) view.findViewById(R.id.wechat_friend_layout);
        wechatFriendLayout.setOnClickListener(new ShareView.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onWechatFriendClick();
            }
        });

        //QQ
        LinearLayout qqLayout = (LinearLayout) view.findViewById(R.id.qq_layout);
        qqLayout.setOnClickListener(new ShareView.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onQqClick();
            }
        });

        //微博
        LinearLayout weiboLayout = (LinearLayout) view.findViewById(R.id.weibo_layout);
        weiboLayout.setOnClickListener(new ShareView.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onWeiboClick();
            }
        });

        //QQ空间
        LinearLayout qqzoneLayout = (LinearLayout) view.findViewById(R.id.qqzone_layout);
        qqzoneLayout.setOnClickListener(new ShareView.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onQqZoneClick();
            }
        });

        // The elevation is converted from dp to pixels for the current screen; ViewCompat applies
        // it only on API levels that support elevation.
        ViewCompat.setElevation(this, Util.dp2px(getContext(), 16));
    }

    /**
     * Six callbacks, one for each control in the panel; the implementer does the actual closing
     * and sharing.
     */
    public interface ShareListener {
        void onCloseClick();
        void onWechatClick();
        void onWechatFriendClick();
        void onQqClick();
        void onQqZoneClick();
        void onWeiboClick();
    }
}
