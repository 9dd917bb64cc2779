/*
 * Builds a two-button choice dialog from a custom layout. newInstance puts the texts and the
 * check-row flag into the fragment arguments, and sets cancelability on the fragment. The click
 * listeners are held only in fields. onCreateDialog reads the arguments and wraps each listener so
 * that the button also dismisses the dialog.
 */
package com.zlw.superbroker.base.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zlw.superbroker.R;

/**
 * Dialog with a title, a message, a confirm and a cancel button; both buttons dismiss it after
 * running their listener. The check row is shown only when asked for.
 */
public class ChoiceDialogFragment extends BaseDialogFragment {

    /**
     * Read only once, when onCreateDialog wraps it, so a listener set after the dialog is created
     * has no effect on the buttons.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public static ChoiceDialogFragment newInstance(String title, String message, String confirm, String cancel,
                                                   boolean checkVisible, boolean cancelable) {
        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("confirm", confirm);
        args.putString("cancel", cancel);
        args.putBoolean("check", checkVisible);
        fragment.setArguments(args);
        // With false, back and outside touches do not close the dialog, leaving the two buttons as
        // the only way out.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set only by newInstance; a fragment built with the plain constructor has no arguments
        // here.
        Bundle args = getArguments();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choice, null);
        ((TextView) view.findViewById(R.id.title_text)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.message_text)).setText(args.getString("message"));

        Button confirmButton = (Button) view.findViewById(R.id.confirm_button);
        confirmButton.setText(args.getString("confirm"));
        confirmButton.setOnClickListener(new DialogDismissClickListener(positiveListener));

        Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
        cancelButton.setText(args.getString("cancel"));
        cancelButton.setOnClickListener(new DialogDismissClickListener(negativeListener));

        // A missing flag reads as false, so the check row stays hidden unless newInstance was
        // asked to show it.
        if (!args.getBoolean("check")) {
            view.findViewById(R.id.check_layout).setVisibility(View.GONE);
        }
        // The builder gets no buttons of its own, so the layout's confirm and cancel buttons are
        // the only ones shown.
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
