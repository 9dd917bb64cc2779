/*
 * Runs a dialog where the user picks whether to add to or reduce a credit amount, types the
 * amount, reads a live summary sentence with the amount highlighted, and submits the change. The
 * private and credited funds arrive as strings in the arguments bundle from newInstance and are
 * shown as given. The choice of side lives in the selected state of the two checkbox buttons, and
 * updateConfirmText, the text handlers and the confirm handler all read it to decide which edit
 * field counts. Outcomes and validation prompts are posted on rxBus as CreditEvent or ErrorModel
 * rather than shown here, and a successful request dismisses the dialog.
 */
package com.zlw.superbroker.base.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.model.ErrorModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.CreditInfoModel;
import com.zlw.superbroker.view.trade.view.account.model.CreditEvent;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;

/**
 * 信用额度调节
 */

public class CreditDialogFragment extends BaseDialogFragment {

    @Bind(R.id.add_checkbox)
    Button addCheckBox;
    @Bind(R.id.reduce_checkbox)
    Button reduceCheckBox;
    @Bind(R.id.private_funds_text)
    TextView privateFundsText;
    @Bind(R.id.credit_funds_text)
    TextView creditFundsText;
    @Bind(R.id.add_credit_money_edit)
    EditText addCreditMoneyEdit;
    @Bind(R.id.reduce_credit_money_edit)
    EditText reduceCreditMoneyEdit;
    @Bind(R.id.confirm_text)
    TextView confirmText;
    @Bind(R.id.cancel_button)
    Button cancelButton;
    @Bind(R.id.confirm_button)
    Button confirmButton;

    /**
     * Raw argument strings that are displayed without being parsed; nothing here checks them as
     * numbers.
     */
    String privateFunds;
    String creditedFunds;
    /**
     * Holds the pending credit request so onDestroyView can cancel it; it is null until the first
     * valid submission.
     */
    Subscription creditSubscription;

    public CreditDialogFragment() {
    }

    /**
     * The values travel in a Bundle so they survive the fragment being recreated by the system,
     * and onCreateDialog reads them back under the same two keys.
     */
    public static CreditDialogFragment newInstance(String privateFunds, String creditedFunds) {
        CreditDialogFragment fragment = new CreditDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("privateFunds", privateFunds);
        bundle.putString("creditedFunds", creditedFunds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnTextChanged(R.id.add_credit_money_edit)
    void setAddCreditMoneyEdit() {
        if (addCheckBox.isSelected()) {
            updateConfirmText();
        }
    }

    @OnTextChanged(R.id.reduce_credit_money_edit)
    void setReduceCreditMoneyEdit() {
        if (reduceCheckBox.isSelected()) {
            updateConfirmText();
        }
    }

    /**
     * Selecting a row keeps the two buttons mutually exclusive, then refreshes the summary from
     * the newly chosen side's field, since each side keeps its own typed amount.
     */
    @OnClick({R.id.add_layout, R.id.reduce_layout})
    void ClickView(View v) {
        switch (v.getId()) {
            case R.id.add_layout:
                addCheckBox.setSelected(true);
                reduceCheckBox.setSelected(false);
                updateConfirmText();
                break;
            case R.id.reduce_layout:
                addCheckBox.setSelected(false);
                reduceCheckBox.setSelected(true);
                updateConfirmText();
                break;
            default:
                break;
        }
    }

    /**
     * Takes the field of the selected side, falls back to "0" when it is empty or only spaces,
     * fills the matching add or reduce template with it, and highlights that amount. Example: with
     * add selected and "500" typed, the add template is filled with 500 and the first "500" in it
     * is colored black.
     */
    private void updateConfirmText() {
        String money;
        if (addCheckBox.isSelected()) {
            money = addCreditMoneyEdit.getText().toString().trim();
        } else {
            money = reduceCreditMoneyEdit.getText().toString().trim();
        }

        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        String text;
        if (addCheckBox.isSelected()) {
            text = String.format(getString(R.string.add_credit_confirm), money);
        } else {
            text = String.format(getString(R.string.reduce_credit_confirm), money);
        }
        SpannableString s = buildHighlightedText(text, money);
        confirmText.setText(s);
    }

    /**
     * 设置高亮金额颜色
     *
     * @param text   内容
     * @param marker 突出数字
     * @return 高亮后的文本，找不到数字时为 null
     */
    private SpannableString buildHighlightedText(String text, String marker) {
        // Stays null when the marker is empty or does not occur in the text, so the caller then
        // passes null to confirmText.
        SpannableString s = null;
        if (!TextUtils.isEmpty(marker)) {
            SpannableString spannable = new SpannableString(text);
            int index = text.indexOf(marker);
            int length = marker.length();
            // Example: marker "500" found at index 12 gives a span over characters 12 to 15, end
            // exclusive; only the first occurrence is colored.
            int endIndex = index + length;
            if (index != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                spannable.setSpan(colorSpan, index, endIndex, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                s = spannable;
            }
        }
        return s;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The title bar is removed from the dialog before the content view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The bundle is expected here because newInstance always sets one.
        Bundle bundle = getArguments();
        privateFunds = bundle.getString("privateFunds");
        creditedFunds = bundle.getString("creditedFunds");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_credit, null);
        // Binding must come before the setSelected and setText calls below, which use the bound
        // fields; add is selected by default, so the first summary uses the add field.
        ButterKnife.bind(this, view);
        addCheckBox.setSelected(true);
        privateFundsText.setText(privateFunds);
        creditFundsText.setText(creditedFunds);
        confirmButton.setText(getString(R.string.confirm));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mType;
                String money;
                // mType is 1 for adding and 2 for reducing, and it is sent together with the
                // amount to setCreditInfo2.
                if (addCheckBox.isSelected()) {
                    mType = 1;
                    money = addCreditMoneyEdit.getText().toString().trim();
                } else {
                    mType = 2;
                    money = reduceCreditMoneyEdit.getText().toString().trim();
                }

                // An empty amount posts a prompt event and sends nothing.
                if (TextUtils.isEmpty(money)) {
                    CreditEvent event = new CreditEvent();
                    event.setMsg(getString(R.string.put_in_credit_price));
                    rxBus.post(event);
                } else {
                    float creditPrice;
                    try {
                        // Input that is not a number, such as "abc", throws here; the stack trace
                        // is printed and the click ends with no message posted.
                        creditPrice = Float.valueOf(money);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Zero or negative amounts such as "0" or "-5" get a different prompt, so only
                    // positive values reach the request.
                    if (creditPrice <= 0) {
                        CreditEvent event = new CreditEvent();
                        event.setMsg(getString(R.string.put_in_right_credit_price));
                        rxBus.post(event);
                    } else {
                        // Each valid click starts a new request and stores it in
                        // creditSubscription in place of the previous one.
                        creditSubscription = TradeApi.setCreditInfo2((int) AuthManager.getUid(), AuthManager.getFfAid()
                                , AuthManager.getLc(), mType, creditPrice)
                                .subscribe(new LoadDataSubscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        onCreditInfo((CreditInfoModel) o);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The base subscriber's error handling runs first; only
                                        // HTTP errors are then turned into an ErrorModel and
                                        // posted, and any other failure stops at the base
                                        // handling.
                                        super.onError(e);
                                        if (e instanceof HttpException) {
                                            HttpException exception = ((HttpException) e);
                                            ErrorModel errorModel = Comm.getErrorModel(getContext(), exception);
                                            rxBus.post(errorModel);
                                        }
                                    }

                                    public void onCreditInfo(CreditInfoModel o) {
                                        CreditEvent event = new CreditEvent();
                                        // The success text follows whichever side is selected at
                                        // the moment the response arrives.
                                        event.setMsg(addCheckBox.isSelected() ? getString(R.string.add_credit_success) : getString(R.string.sub_credit_success));
                                        rxBus.post(event);
                                        dismiss();
                                    }
                                });

                    }
                }
            }
        });
        cancelButton.setText(getString(R.string.cancel));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Fills the summary once before the dialog is shown, so it starts with the add template
        // and 0 until the user types.
        updateConfirmText();

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(true)
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A credit request still in flight is dropped, so its answer meets no unbound views.
        if (creditSubscription != null) {
            creditSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }
}
