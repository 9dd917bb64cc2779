/*
 * Two-button dialog with a title, a message and an optional checkbox row, all fixed at
 * construction. onCreate inflates the layout, binds the views and fills in the texts. It then
 * wraps each stored listener, so a click on confirm or cancel runs the caller's listener and then
 * dismisses the dialog.
 */
package com.zlw.superbroker.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zlw.superbroker.R;

/**
 * 选择普通对话框
 */

public class ChoiceDialog extends Dialog {

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.message_text)
    TextView messageText;
    @Bind(R.id.checkbox)
    Button checkbox;
    @Bind(R.id.check_layout)
    LinearLayout checkLayout;
    @Bind(R.id.cancel_button)
    Button cancelButton;
    @Bind(R.id.confirm_button)
    Button confirmButton;

    private String title;
    private String message;
    private String confirmText;
    private String cancelText;

    boolean checked;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    private boolean showCheckbox;

    /**
     * Must be called before the dialog is first shown, because onCreate reads the field once and
     * later calls never reach the button.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public ChoiceDialog(Context context, int theme, String title, String message, String confirmText, String cancelText, boolean checked, boolean showCheckbox) {
        super(context, theme);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.checked = checked;
        this.showCheckbox = showCheckbox;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_choice);
        // Binding must come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this);
        titleText.setText(title);
        messageText.setText(message);
        confirmButton.setText(confirmText);
        // The field is replaced by its wrapper, so a null listener still gives a button that just
        // dismisses.
        confirmListener = new ChoiceDismissClickListener(confirmListener);
        confirmButton.setOnClickListener(confirmListener);

        cancelButton.setText(cancelText);
        cancelListener = new ChoiceDismissClickListener(cancelListener);
        cancelButton.setOnClickListener(cancelListener);

        // The row is only hidden; with showCheckbox true it keeps the visibility set in the
        // layout.
        if (!showCheckbox) {
            checkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the wrapped listener first, then dismisses this Dialog, so the caller's code sees the
     * dialog still showing.
     */
    private class ChoiceDismissClickListener implements View.OnClickListener {

        View.OnClickListener wrappedListener;

        ChoiceDismissClickListener(View.OnClickListener wrappedListeners) {
            this.wrappedListener = wrappedListeners;
        }

        @Override
        public void onClick(View v) {
            // A null listener is skipped and the dialog still closes.
            if (null != wrappedListener) {
                wrappedListener.onClick(v);
            }
            dismiss();
        }
    }
}
