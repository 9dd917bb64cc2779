/*
 * Dialog that checks a 6-character pay password through PayPwdCheckPresenter before an action may
 * continue. Confirm sends the trimmed text to checkPayPwd. showPayPwdCheck either dismisses and
 * fires the caller's listener or clears the field for another try. Injection happens in initData
 * through the auth component builder, and cancel and forget-password close the dialog without
 * calling the listener.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.LoadDataMvpDialogFragment;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.userpwd.presenter.PayPwdCheckPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.PayPwdCheckView;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetPwdActivity;

/**
 * 输入支付密码, asked before money goes in or out. A password the server accepts reaches the
 * confirm listener.
 */
public class InputPayPwdDialogFragment extends LoadDataMvpDialogFragment<PayPwdCheckPresenter>
        implements PayPwdCheckView {

    @Bind(R.id.et_pay_pwd)
    EditText etPayPwd;

    /**
     * Set by the caller through setDialogConfirmListener and may stay null, in which case a
     * passing password only closes the dialog. It is held in this instance alone.
     */
    private OnDialogConfirmListener confirmListener;

    public static InputPayPwdDialogFragment newInstance() {
        return new InputPayPwdDialogFragment();
    }

    public void setDialogConfirmListener(OnDialogConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_pay_pwd;
    }

    @Override
    protected void initData() {
        // The built component is used once for inject and not kept afterwards.
        AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupView() {
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button, R.id.tv_forget_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                // Cancel only dismisses, so the caller's listener never runs on this path.
                dismiss();
                break;
            case R.id.confirm_button:
                String pwd = etPayPwd.getText().toString().trim();
                // Only the trimmed length is checked: "12345" shows the six-digit toast and no
                // request is made, while "123456" goes to the presenter.
                if (pwd.length() != 6) {
                    showToast(R.string.six_digit_pwd);
                    return;
                }
                presenter.checkPayPwd(pwd);
                break;
            case R.id.tv_forget_pay_pwd:
                // The reset screen starts from the hosting activity before the dialog closes, and
                // the listener is not called.
                startActivity(ResetPwdActivity.newIntent(getActivity(), ResetPwdActivity.TYPE_PAY));
                dismiss();
                break;
        }
    }

    @Override
    public void showPayPwdCheck(boolean pass) {
        if (pass) {
            // The dialog is dismissed before onConfirm runs, so the listener's work starts with
            // the dialog already closing.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        } else {
            // A failed check leaves the dialog open with an emptied field for another attempt.
            etPayPwd.setText("");
        }
    }

    public interface OnDialogConfirmListener {
        void onConfirm();
    }
}
