/*
 * Uses one coupon as a recharge into an account picked from up to three account types. The
 * coupon's value, sequence number and id arrive as arguments. setupView shows the value, reveals
 * the radio buttons for the account types the user holds and records the id for any button already
 * checked. A radio click updates selectedPid, and confirm passes it with the coupon fields to the
 * presenter. On success the dialog posts CouponRefreshEvent, which makes each subscribed coupon
 * page reload, then closes.
 */
package com.zlw.superbroker.view.me.view.coupon;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.LoadDataMvpDialogFragment;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.AidResult;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;
import com.zlw.superbroker.view.widget.RadioButtonWidget;

import java.util.List;

/**
 * 充值dialog
 */
public class CouponRechargeDialogFragment extends LoadDataMvpDialogFragment<CouponRechargePresenter> implements CouponRechargeView {

    @Bind(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @Bind(R.id.rb_senior)
    RadioButtonWidget rbSenior;
    @Bind(R.id.rb_standard)
    RadioButtonWidget rbStandard;
    @Bind(R.id.rb_mini)
    RadioButtonWidget rbMini;
    @Bind(R.id.rg_acc_type)
    RadioGroup rgAccType;
    @Bind(R.id.cancel_button)
    Button cancelButton;
    @Bind(R.id.confirm_button)
    Button confirmButton;

    /**
     * Holds the value from AuthManager.getAidByPid for the checked type. It stays 0 until a
     * checked button sets it.
     */
    private int selectedPid;

    private MeComponent component;

    private int seqno;
    private long couponId;

    public static DialogFragment newInstance(int money, int seqno, long couponid) {
        CouponRechargeDialogFragment dialogFragment = new CouponRechargeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("money", money);
        bundle.putInt("seqno", seqno);
        bundle.putLong("couponid", couponid);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_recharge_dialog;
    }

    @Override
    protected void initData() {
        // The component is built and injected here, before any confirm click can reach the
        // presenter.
        component = DaggerMeComponent.builder().appComponent(getAppComponent()).activityModule(getActivityComponent()).build();
        component.inject(this);
    }

    @Override
    public void setupView() {
        Bundle args = getArguments();
        // 50 is used when no money argument was set.
        int money = args.getInt("money", 50);
        seqno = args.getInt("seqno");
        couponId = args.getLong("couponid");
        tvRechargeMoney.setText("$" + String.valueOf(money));
        List<AidResult> aidResults = AuthManager.getAidResults();
        // Codes 1000, 1001 and 1002 reveal the senior, mini and standard buttons. Any other code
        // hides the whole group, even if an earlier code revealed a button.
        for (AidResult aidResult : aidResults) {
            int pid = aidResult.getPid();
            switch (pid) {
                case 1000:
                    rbSenior.setVisibility(View.VISIBLE);
                    break;
                case 1001:
                    rbMini.setVisibility(View.VISIBLE);
                    break;
                case 1002:
                    rbStandard.setVisibility(View.VISIBLE);
                    break;
                default:
                    rgAccType.setVisibility(View.GONE);
                    break;
            }
        }
        // Gives selectedPid a value without a click if a button is already checked. With nothing
        // checked the id is -1, no case matches and selectedPid is unchanged.
        int checkedRadioButtonId = rgAccType.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.rb_senior:
                selectedPid = AuthManager.getAidByPid(1000);
                break;
            case R.id.rb_standard:
                selectedPid = AuthManager.getAidByPid(1002);
                break;
            case R.id.rb_mini:
                selectedPid = AuthManager.getAidByPid(1001);
                break;
        }
    }

    @Override
    public void onRechargeSuccess() {
        showToast(R.string.use_coupon_success);
        // The event is posted before dismiss, so every subscribed coupon page reloads its list.
        rxBus.post(new CouponRefreshEvent());
        dismiss();
    }

    @OnClick({R.id.confirm_button, R.id.cancel_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_button:
                // selectedPid is sent as it stands, so it is 0 if no account type was ever
                // checked.
                presenter.recharge(selectedPid, seqno, couponId);
                break;
            case R.id.cancel_button:
                dismiss();
                break;
        }

    }

    @OnClick({R.id.rb_senior, R.id.rb_standard, R.id.rb_mini})
    public void onRadioButtonClicked(RadioButton radioButton) {
        // Only a click that leaves the button checked changes the selection.
        boolean checked = radioButton.isChecked();
        switch (radioButton.getId()) {
            case R.id.rb_senior:
                if (checked) {
                    selectedPid = AuthManager.getAidByPid(1000);
                }
                break;
            case R.id.rb_standard:
                if (checked) {
                    selectedPid = AuthManager.getAidByPid(1002);
                }
                break;
            case R.id.rb_mini:
                if (checked) {
                    selectedPid = AuthManager.getAidByPid(1001);
                }
                break;
        }
    }


}
