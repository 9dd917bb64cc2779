/*
 * Dialog that asks for the trade password, sends the trimmed input to
 * VerifyCodePresenter.requestVerifyCode and reacts to the outcome in showVerifyResult. The host
 * may set either listener, both or neither before showing it, and a null listener is skipped.
 * Cancel dismisses the dialog and fires the four cancel callbacks in a fixed order. Confirm with
 * text starts the check, and the forgot link opens ResetTradePwdActivity while leaving the dialog
 * open. A failed check only clears the field, so the user can try again.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.LoadDataMvpDialogFragment;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.userpwd.presenter.VerifyCodePresenter;
import com.zlw.superbroker.view.auth.userpwd.view.ForgetPwdVerifyView;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetTradePwdActivity;

/**
 * 输入交易密码，shown before trading when the password has to be entered again. A verified password
 * reaches the confirm listener; the dismiss listener hears how the dialog ended.
 */
public class InputTradePwdDialogFragment extends LoadDataMvpDialogFragment<VerifyCodePresenter>
        implements ForgetPwdVerifyView {

    @Bind(R.id.et_trade_pwd)
    EditText etTradePwd;

    private OnTradePwdConfirmListener confirmListener;
    /**
     * Receives both the cancel-path and the success-path callbacks of OnTradePwdListener; null
     * means none are called.
     */
    private OnTradePwdListener dismissListener;

    public static InputTradePwdDialogFragment newInstance() {
        return new InputTradePwdDialogFragment();
    }

    public void setDialogConfirmListener(OnTradePwdConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setDialogDismissListener(OnTradePwdListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_trade_pwd;
    }

    @Override
    protected void initData() {
        // The hosts hold other components, so the dialog builds its own.
        AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupView() {
        // With setCancelable(false) the back key and outside taps no longer close the dialog, so
        // its own buttons decide how it ends.
        setCancelable(false);
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button, R.id.tv_forget_trade_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                // All four callbacks are called on each cancel, so a listener that overrides
                // several of them hears the same cancel several times.
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onCancel();
                    dismissListener.onClose();
                    dismissListener.onTradePwdRequired();
                    dismissListener.onFinish();
                }
                break;
            case R.id.confirm_button:
                // The input is trimmed, so text made only of spaces counts as empty and shows the
                // prompt without calling the presenter.
                String pwd = etTradePwd.getText().toString().trim();
                if (pwd.isEmpty()) {
                    showToast(R.string.put_in_trade_pwd);
                    return;
                }
                // The dialog stays open here; it is dismissed only when showVerifyResult is called
                // with true.
                presenter.requestVerifyCode(pwd);
                break;
            case R.id.tv_forget_trade_pwd:
                // Opens the reset screen without dismissing, so the dialog is still shown when the
                // user comes back.
                startActivity(new Intent(getActivity(), ResetTradePwdActivity.class));
                break;
        }
    }

    @Override
    public void showVerifyResult(boolean success) {
        if (success) {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onTradePwdConfirmed();
            }
            if (dismissListener != null) {
                dismissListener.onTradePwdVerified();
                dismissListener.onSuccess();
            }
        } else {
            etTradePwd.setText("");
        }
    }

    /**
     * Told when the password was verified.
     */
    public interface OnTradePwdConfirmListener {
        void onTradePwdConfirmed();
    }

    /**
     * Told how the dialog ended. Each caller overrides only the callback it needs, so all have
     * empty bodies: cancelled without a password (onCancel, onClose, onTradePwdRequired, onFinish)
     * or the password verified (onTradePwdVerified, onSuccess).
     */
    public abstract static class OnTradePwdListener {

        public void onCancel() {
        }

        public void onClose() {
        }

        public void onTradePwdRequired() {
        }

        public void onFinish() {
        }

        public void onTradePwdVerified() {
        }

        public void onSuccess() {
        }
    }
}
