/*
 * Shows a full-screen dialog that can't be cancelled, whose image plays a frame animation while it
 * is open. The animation is created and started in onCreateDialog and stopped in dismiss before
 * the dialog closes.
 */
package com.zlw.superbroker.base.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zlw.superbroker.R;

public class LoadingDialog extends BaseDialogFragment {

    AnimationDrawable animation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the fullscreen
        // theme without a title bar applies to it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_loading, null);
        // The cast requires loading_anim to be a frame animation resource.
        animation = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.loading_anim);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setBackground(animation);
        animation.start();
        return new AlertDialog.Builder(getActivity(), R.style.MyDialog)
                .setView(view)
                .setCancelable(false)
                .create();
    }

    @Override
    public void dismiss() {
        // animation is still null if dismiss runs before onCreateDialog, hence the check.
        if (animation != null) {
            animation.stop();
        }
        super.dismiss();

    }
}
