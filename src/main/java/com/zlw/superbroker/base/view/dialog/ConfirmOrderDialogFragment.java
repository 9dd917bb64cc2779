/*
 * Shows a confirm dialog for a plain order, listing product, direction, price and volume as the
 * caller formatted them. Arguments carry the texts. The two listeners live in fields and are
 * wrapped when onCreateDialog runs, so both must be set before the dialog is shown.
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
 * Asks to confirm an order (or its cancel): product, direction, price and volume. Both buttons
 * dismiss it after running their listener.
 */
public class ConfirmOrderDialogFragment extends BaseDialogFragment {

    /**
     * Neither listener is saved in the arguments. Each is read once in onCreateDialog when its
     * button is wired.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    /**
     * bc is the account type ("ff" or "fe") the order belongs to.
     */
    public static ConfirmOrderDialogFragment newInstance(String bc, String title, String name, String direction,
                                                         String price, String volume) {
        ConfirmOrderDialogFragment fragment = new ConfirmOrderDialogFragment();
        Bundle args = new Bundle();
        // Stored with the display texts; onCreateDialog reads only the five texts below.
        args.putString("bc", bc);
        args.putString("title", title);
        args.putString("name", name);
        args.putString("direction", direction);
        args.putString("price", price);
        args.putString("volume", volume);
        fragment.setArguments(args);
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
        // Holds whatever newInstance stored; every text view shows its string without change.
        Bundle args = getArguments();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_order, null);
        ((TextView) view.findViewById(R.id.title_text)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.name_text)).setText(args.getString("name"));
        ((TextView) view.findViewById(R.id.direction_text)).setText(args.getString("direction"));
        ((TextView) view.findViewById(R.id.price_text)).setText(args.getString("price"));
        ((TextView) view.findViewById(R.id.volume_text)).setText(args.getString("volume"));
        view.findViewById(R.id.confirm_button).setOnClickListener(new DialogDismissClickListener(positiveListener));
        view.findViewById(R.id.cancel_button).setOnClickListener(new DialogDismissClickListener(negativeListener));
        // With no builder buttons, the layout's own confirm and cancel buttons close the dialog.
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
