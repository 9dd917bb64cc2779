/*
 * Shows a read-only summary of a condition order before it is sent. newInstance stores eight
 * caller-formatted strings under fixed keys, and onCreateDialog copies each one into its text view
 * unchanged. Only the confirm button can carry a caller action. It is wrapped at creation time, so
 * setPositiveListener must come first. Cancelability is left at the fragment default.
 */
package com.zlw.superbroker.base.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zlw.superbroker.R;

/**
 * Asks to confirm a condition order (or its cancel): condition, trigger price, order price,
 * direction, product, volume and validity. Cancel only dismisses it.
 */
public class ConfirmConditionDialogFragment extends BaseDialogFragment {

    /**
     * Captured when onCreateDialog runs. Calling setPositiveListener after the dialog exists does
     * not change the confirm button.
     */
    private View.OnClickListener positiveListener;

    public static ConfirmConditionDialogFragment newInstance(String title, String condition, String conditionPrice,
                                                             String price, String direction, String name,
                                                             String volume, String validity) {
        ConfirmConditionDialogFragment fragment = new ConfirmConditionDialogFragment();
        Bundle args = new Bundle();
        // Each key must match the one onCreateDialog reads back. A mismatch shows an empty field
        // rather than failing.
        args.putString("title", title);
        args.putString("condition", condition);
        args.putString("condition_price", conditionPrice);
        args.putString("price", price);
        args.putString("direction", direction);
        args.putString("name", name);
        args.putString("volume", volume);
        args.putString("validity", validity);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Null if the fragment was not made through newInstance, because only newInstance sets
        // arguments.
        Bundle args = getArguments();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_condition, null);
        ((TextView) view.findViewById(R.id.title_text)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.condition_text)).setText(args.getString("condition"));
        ((TextView) view.findViewById(R.id.condition_price_text)).setText(args.getString("condition_price"));
        ((TextView) view.findViewById(R.id.price_text)).setText(args.getString("price"));
        ((TextView) view.findViewById(R.id.direction_text)).setText(args.getString("direction"));
        ((TextView) view.findViewById(R.id.name_text)).setText(args.getString("name"));
        ((TextView) view.findViewById(R.id.volume_text)).setText(args.getString("volume"));
        ((TextView) view.findViewById(R.id.validity_text)).setText(args.getString("validity"));
        // The wrapper receives the listener's value at this moment, not a live reference to the
        // field.
        view.findViewById(R.id.confirm_button).setOnClickListener(new DialogDismissClickListener(positiveListener));
        view.findViewById(R.id.cancel_button).setOnClickListener(new DialogDismissClickListener(null));
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
