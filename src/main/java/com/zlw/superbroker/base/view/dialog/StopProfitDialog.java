/*
 * Confirmation dialog that shows a product's name, stop-profit, stop-loss and volume texts, with
 * confirm and cancel buttons plus a check row. Arguments go in through newInstance and are read
 * back in onCreateDialog, which also wraps the two listeners onto the buttons. Tapping the check
 * row toggles the checkbox, records its state in checkSelected and writes the inverse to the local
 * setting store picked by productType. On dismissal, onDismiss copies checkSelected into the
 * matching pending update request from KlineSettingManager2 and sends it with KlineSettingCloudDs.
 */
package com.zlw.superbroker.base.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.setting.KlineSettingCloudDs;
import com.zlw.superbroker.data.setting.KlineSettingManager;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.setting.model.FEKlineSettingModel;
import com.zlw.superbroker.data.setting.model.FFKlineSettingModel;
import com.zlw.superbroker.data.setting.request.UpdateFESettingRequest;
import com.zlw.superbroker.data.setting.request.UpdateFFSettingRequest;

/**
 * 有复选框的确认弹框
 */
public class StopProfitDialog extends BaseDialogFragment {

    /**
     * Set from the "bc" argument in onCreateDialog; "fe" and "ff" pick the settings managers and
     * requests, and any other value skips both switches.
     */
    private String productType;
    private String tag2 = this.getClass().getName();
    /**
     * Last checkbox state set by onClick. It stays false if the row is never tapped, so dismissal
     * then sends 0.
     */
    private boolean checkSelected;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.name_text)
    TextView nameText;
    @Bind(R.id.stop_profit_text)
    TextView stopProfitText;
    @Bind(R.id.stop_loss_text)
    TextView stopLossText;
    @Bind(R.id.vol_text)
    TextView volText;

    @Bind(R.id.checkbox)
    Button checkbox;

    @Bind(R.id.confirm_button)
    TextView confirmButton;
    @Bind(R.id.cancel_button)
    Button cancelButton;

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public static StopProfitDialog newInstance(String title, String name, String stopProfit, String stopLoss, String vol, String productType) {
        StopProfitDialog dialog = new StopProfitDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("name", name);
        args.putString("stop_profit", stopProfit);
        args.putString("stop_loss", stopLoss);
        args.putString("vol", vol);
        args.putString("bc", productType);
        dialog.setArguments(args);
        return dialog;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String name = bundle.getString("name");
        String stopProfit = bundle.getString("stop_profit");
        String stopLoss = bundle.getString("stop_loss");
        String vol = bundle.getString("vol");
        productType = bundle.getString("bc");
        View view = View.inflate(getActivity(), R.layout.dialog_stop_profit, null);
        ButterKnife.bind(this, view);
        titleText.setText(title);
        nameText.setText(name);
        stopProfitText.setText(stopProfit);
        stopLossText.setText(stopLoss);
        volText.setText(vol);

        confirmButton.setText(getString(R.string.confirm));
        // Each listener field is replaced by its wrapper. DialogFactory sets only the positive
        // one, so the cancel button wraps whatever negativeListener holds when the dialog is
        // created.
        positiveListener = new DialogDismissClickListener(positiveListener);
        confirmButton.setOnClickListener(positiveListener);
        cancelButton.setText(getString(R.string.cancel));
        negativeListener = new DialogDismissClickListener(negativeListener);
        cancelButton.setOnClickListener(negativeListener);

        // Cancelable, so a back press or outside touch also closes the dialog, and that dismissal
        // still runs onDismiss, which sends the setting.
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(true)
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
                checkSelected = checkbox.isSelected();
                // The local store keeps the opposite of the box: ticked saves placeCancelConfirm
                // false, and unticked saves true.
                switch (productType) {
                    case "fe":
                        KlineSettingManager.setPlaceCancelConfirm(checkbox.isSelected() ? false : true);
                        break;
                    case "ff":
                        FFKlineSettingManager.setPlaceCancelConfirm(checkbox.isSelected() ? false : true);
                        break;
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The cloud flag reverses the local one: a ticked box sends 1 here, while onClick stored
        // false locally.
        switch (productType) {
            case "fe":
                UpdateFESettingRequest feRequest = KlineSettingManager2.getFeRequest();
                int hide = checkSelected ? 1 : 0;
                // If KlineSettingManager2 has no pending request, nothing is sent and the change
                // stays local only.
                if (feRequest != null) {
                    feRequest.setPlaceCancelConfirm(hide);
                    KlineSettingCloudDs.updateFESetting(feRequest).subscribe(new LoadDataSubscriber() {
                        @Override
                        public void onNext(Object model) {
                            onSettingUpdated((FEKlineSettingModel) model);
                        }

                        public void onSettingUpdated(FEKlineSettingModel model) {
                            Log.i("updateFESetting", "" + model);


                        }
                    });
                }
                break;
            case "ff":
                // Same flow as the "fe" branch, using the FF request, upload call and model type.
                UpdateFFSettingRequest ffUpdateTimeRequest = KlineSettingManager2.getFfRequest();
                int hide3 = checkSelected ? 1 : 0;
                if (ffUpdateTimeRequest != null) {
                    ffUpdateTimeRequest.setPlaceCancelConfirm(hide3);
                    KlineSettingCloudDs.updateFFSetting(ffUpdateTimeRequest).subscribe(new LoadDataSubscriber() {
                        @Override
                        public void onNext(Object model) {
                            onSettingUpdated((FFKlineSettingModel) model);
                        }

                        public void onSettingUpdated(FFKlineSettingModel model) {
                            Log.i("updateFFSetting", "" + model);

                        }
                    });
                }
                break;
        }
    }
}
