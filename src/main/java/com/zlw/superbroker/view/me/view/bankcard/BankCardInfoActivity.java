package com.zlw.superbroker.view.me.view.bankcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.area.Area;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.pay.model.BankBranchModel;
import com.zlw.superbroker.data.pay.model.UnBindBankCardResult;
import com.zlw.superbroker.data.pay.request.AddBankCardRequest;
import com.zlw.superbroker.data.pay.request.UpdateBankCardRequest;
import com.zlw.superbroker.view.me.event.MeEvent;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;
import com.zlw.superbroker.view.widget.AreaPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡信息: the screen BankCardInfoPresenter reports to. Started without a card it adds one: the
 * holder's real name, the card number, the bank from the banks that can be bound, the area and a
 * branch of the bank there, the phone number the bank holds. Started with a card (its number and
 * bank) it changes the card's branch, area or phone, ends its quick pay or deletes it. When a card
 * was added, changed, deleted or unbound it posts MeEvent, on which BankCardActivity reloads its
 * list, and closes.
 */
public class BankCardInfoActivity extends LoadDataMvpActivity<BankCardInfoPresenter, MeComponent> implements BankCardInfoView {

    private static final String BANK_CARD = "bankcard";
    private static final String BANK_NAME = "bankname";

    @Bind(R.id.toolbar_back)
    ImageView toolBarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_card_holder)
    TextView cardHolderText;
    @Bind(R.id.et_bank_card_number)
    EditText cardNumberText;
    @Bind(R.id.tv_bank_name)
    TextView bankNameText;
    @Bind(R.id.tv_bank_area)
    TextView areaText;
    @Bind(R.id.tv_bank_branch)
    TextView branchText;
    @Bind(R.id.et_bank_mobile)
    EditText mobileText;
    @Bind(R.id.btn_bank_card_confirm)
    Button confirmButton;
    @Bind(R.id.btn_bank_card_unbind)
    Button unbindButton;
    @Bind(R.id.btn_bank_card_delete)
    Button deleteButton;

    /**
     * The number of the card to change; null when the screen adds a card.
     */
    private String bankCard;

    private List<String> bankNames = new ArrayList<>();

    private List<String> branchNames = new ArrayList<>();

    private String province;

    private String city;

    /**
     * The screen for the card with this number at this bank; new Intent(context,
     * BankCardInfoActivity.class) opens it to add a card.
     */
    public static Intent getCallingIntent(Context context, String bankCard, String bankName) {
        Intent intent = new Intent(context, BankCardInfoActivity.class);
        intent.putExtra(BANK_CARD, bankCard);
        intent.putExtra(BANK_NAME, bankName);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    public void initInjector() {
        component = DaggerMeComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();

        component.inject(this);
    }

    @Override
    public void readIntentExtras() {
        bankCard = getIntent().getStringExtra(BANK_CARD);
    }

    @Override
    public void initData() {
        presenter.loadRealNameAuthInfo();
        presenter.loadAuthBanks();
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.bank_card_info);
        toolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (bankCard == null) {
            confirmButton.setText(R.string.add_bank_card);
        } else {
            // a bound card keeps its number and bank
            cardNumberText.setText(bankCard);
            cardNumberText.setEnabled(false);
            bankNameText.setText(getIntent().getStringExtra(BANK_NAME));
            confirmButton.setText(R.string.me_save);
            unbindButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAuthBankCard(List<String> authBankCard) {
        bankNames = authBankCard;
    }

    @Override
    public void setRealAuthInfo(RealNameAuthInfoResult result) {
        cardHolderText.setText(result.getRealname());
    }

    @Override
    public void setAddBankCardSuccess() {
        onBankCardChanged();
    }

    @Override
    public void setEditFail(String message) {
        showMessage(message);
    }

    @Override
    public void setUpdateBankCardSuccess() {
        onBankCardChanged();
    }

    @Override
    public void setDeleteBankCardSuccess() {
        showMessage(getString(R.string.delete_bank_success));
        onBankCardChanged();
    }

    @Override
    public void setBankPCInfo(List<BankBranchModel> data) {
        branchNames = new ArrayList<>();
        for (BankBranchModel branch : data) {
            branchNames.add(branch.getBranchname());
        }
    }

    @Override
    public void setUnBindBankCard(UnBindBankCardResult result) {
        onBankCardChanged();
    }

    private void onBankCardChanged() {
        rxBus.post(new MeEvent());
        finish();
    }

    /**
     * The branches are those of the chosen bank in the chosen area: a new bank or area asks for
     * them again and clears the branch picked before.
     */
    private void loadBranches() {
        branchText.setText("");
        branchNames = new ArrayList<>();
        if (province != null && !TextUtils.isEmpty(bankNameText.getText())) {
            presenter.queryBankBranch(bankNameText.getText().toString(), province, city);
        }
    }

    private void showOptions(List<String> options, final TextView into, final boolean reloadBranches) {
        OptionPicker picker = new OptionPicker(this, options.toArray(new String[options.size()]));
        picker.setSelectedItem(into.getText().toString());
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                into.setText(option);
                if (reloadBranches) {
                    loadBranches();
                }
            }
        });
        picker.show();
    }

    private void showAreaPicker() {
        AreaPickerDialog areaPickerDialog = new AreaPickerDialog(this, Area.getAllProvince());
        areaPickerDialog.setCyclic(false);
        areaPickerDialog.setOnAreaSelectListener(new AreaPickerDialog.AreaSelectListener() {
            @Override
            public void onAreaSelected(String selectProvince, String selectCity, int provinceIndex, int cityIndex) {
                areaText.setText(selectProvince + " " + selectCity);
                province = selectProvince;
                city = selectCity;
                loadBranches();
            }
        });
        areaPickerDialog.show();
    }

    /**
     * A field left empty is sent as null: a change leaves out what the user did not set.
     */
    private static String valueOf(TextView view) {
        String value = view.getText().toString().trim();
        return value.isEmpty() ? null : value;
    }

    @OnClick({R.id.rl_bank_name, R.id.rl_bank_area, R.id.rl_bank_branch, R.id.btn_bank_card_confirm,
            R.id.btn_bank_card_unbind, R.id.btn_bank_card_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_name:
                if (bankCard == null) {
                    showOptions(bankNames, bankNameText, true);
                }
                break;
            case R.id.rl_bank_area:
                showAreaPicker();
                break;
            case R.id.rl_bank_branch:
                showOptions(branchNames, branchText, false);
                break;
            case R.id.btn_bank_card_confirm:
                if (bankCard == null) {
                    presenter.addBankCard(new AddBankCardRequest.BankcardsBean(valueOf(cardNumberText), valueOf(bankNameText),
                            valueOf(branchText), province, city, valueOf(mobileText)));
                } else {
                    presenter.updateBankCard(new UpdateBankCardRequest(bankCard, null, valueOf(mobileText),
                            valueOf(branchText), province, city));
                }
                break;
            case R.id.btn_bank_card_unbind:
                presenter.unbindBankCard(bankCard);
                break;
            case R.id.btn_bank_card_delete:
                showConfirmDialog(getString(R.string.delete_bank2), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.deleteBankCard(bankCard);
                    }
                });
                break;
        }
    }
}
