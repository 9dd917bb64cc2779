/*
 * Shows a frame-by-frame loading animation in a dialog. onCreate inflates the layout and puts the
 * animation drawable behind its ImageView. show starts that animation 100 ms later through a
 * Handler. dismiss, also reached through stop, drops that pending start and halts the animation.
 */
package com.zlw.superbroker.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zlw.superbroker.R;

/**
 * loading dialog
 */
public class LoadingDialog2 extends Dialog {

    private AnimationDrawable animation;
    /**
     * Created together with the dialog, so it posts to the Looper of the thread that constructs
     * it.
     */
    private Handler handler = new Handler();
    private Context context;

    public LoadingDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);// 得到加载view
        // The loading_anim resource must be an animation-list, or this cast fails.
        animation = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.loading_anim);
        ImageView loadingImage = (ImageView) v.findViewById(R.id.imageview);
        loadingImage.setBackground(animation);
        setContentView(v);
    }

    @Override
    public void show() {
        super.show();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        }, 100);
    }

    /**
     * Ends the loading: same as dismiss.
     */
    public void stop() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // A null token clears every pending callback, so a start posted by show cannot run after
        // the dialog is closed.
        handler.removeCallbacksAndMessages(null);
        // animation is still null if dismiss runs before onCreate has inflated the view.
        if (animation != null) {
            animation.stop();
        }
        super.dismiss();
    }
}
