/*
 * Shows a dialog that cannot be cancelled, with one text passed to newInstance and one button that
 * closes it. newInstance stores the text in the arguments bundle; after the view is built,
 * setupView reads it back into the text view. The layout comes from getLayoutId, onCreateView
 * clears the window background, and onStart sets the window to most of the screen width with
 * height following the content. The two listener setters only store their references.
 */
package com.zlw.superbroker.live.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.BaseMvpDialogFragment;

public class LiveReliefDialogFragment extends BaseMvpDialogFragment {

    @Bind(R.id.tv_relief)
    TextView tvRelief;
    @Bind(R.id.bt_know)
    Button btKnow;
    private ConfirmListener confirmListener;
    private DismissListener dismissListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of 0 has zero alpha, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public static LiveReliefDialogFragment newInstance(String exceptionClause) {
        LiveReliefDialogFragment dialogFragment = new LiveReliefDialogFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in setupView exactly, or the text comes back null.
        bundle.putString("execeptionClause", exceptionClause);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupView() {
        // Back press and touches outside no longer close the dialog, so the user must press the
        // button.
        setCancelable(false);
        // Relies on newInstance having set the arguments; a fragment built with the bare
        // constructor has none.
        String exceptionClause = getArguments().getString("execeptionClause");
        tvRelief.setText(exceptionClause);
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Width is 85% of the display width, cast down, e.g. 1080 px gives 918 px; the null
            // check skips sizing when the fragment has no dialog.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * .85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_relief;
    }


    @OnClick(R.id.bt_know)
    public void onClick(View view) {
        // Checks the id so only the button with this id leads to dismiss.
        switch (view.getId()) {
            case R.id.bt_know:
                dismiss();
                break;
        }
    }


    public void setDialogConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public void setDialogDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public interface ConfirmListener {
    }

    public interface DismissListener {
    }

}
