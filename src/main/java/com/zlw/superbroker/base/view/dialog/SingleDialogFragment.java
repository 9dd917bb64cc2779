/*
 * Single-button dialog with an optional check row whose state is written to SettingManager.
 * newInstance packs the title, message, confirm text and two flags into the arguments Bundle.
 * onCreateDialog reads them back, inflates dialog_sigle, binds the views, fills the texts and
 * wraps the positive listener onto the confirm button. onCreateView strips the window title,
 * onDestroyView releases the bindings, and tapping the check row toggles the checkbox and stores
 * the inverse in ShowOrderTipState.
 */
package com.zlw.superbroker.base.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.setting.SettingManager;

public class SingleDialogFragment extends BaseDialogFragment {

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.message_text)
    TextView messageText;
    @Bind(R.id.checkbox)
    Button checkbox;
    @Bind(R.id.check_layout)
    LinearLayout checkLayout;
    @Bind(R.id.confirm_button)
    Button confirmButton;
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    /**
     * Read from the "is_cancel" argument and applied to both the fragment and the AlertDialog.
     */
    boolean cancelable;
    private boolean checkVisible;
    private View.OnClickListener positiveListener;

    public static SingleDialogFragment newInstance(String title, String message, String confirm, boolean checkVisible, boolean cancelable) {
        SingleDialogFragment listDemoFragment = new SingleDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("check", checkVisible);
        args.putString("message", message);
        args.putString("confirm", confirm);
        args.putBoolean("is_cancel", cancelable);
        listDemoFragment.setArguments(args);
        return listDemoFragment;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is shown. getDialog()
        // is already set here because DialogFragment creates its dialog before asking for the
        // view.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        title = args.getString("title");
        message = args.getString("message");
        confirmText = args.getString("confirm");
        cancelText = args.getString("cancel");
        cancelable = args.getBoolean("is_cancel");
        checkVisible = args.getBoolean("check");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sigle, null);
        ButterKnife.bind(this, view);

        titleText.setText(title);
        messageText.setText(message);
        confirmButton.setText(confirmText);
        // The field is replaced by the wrapper, so a listener set after this line never reaches
        // the confirm button.
        positiveListener = new DialogDismissClickListener(positiveListener);
        confirmButton.setOnClickListener(positiveListener);

        // Only the hidden case is handled; when checkVisible is true, the row keeps the visibility
        // the layout gives it.
        if (!checkVisible) {
            checkLayout.setVisibility(View.GONE);
        }

        // The fragment-level flag governs dismissal by back press or outside touch, and the
        // builder below gets the same value.
        setCancelable(cancelable);
        return new AlertDialog.Builder(getActivity()).setView(view)
                .setCancelable(cancelable)
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.check_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_layout:
                checkbox.setSelected(!checkbox.isSelected());
                // Stores the opposite of the checkbox: ticking it (selected true) saves false, and
                // unticking it saves true.
                SettingManager.ShowOrderTipState.setShowOrderTip2(checkbox.isSelected() ? false : true);
                break;
        }
    }
}
