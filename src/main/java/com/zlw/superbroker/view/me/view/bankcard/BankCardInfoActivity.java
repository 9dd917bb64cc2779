package com.zlw.superbroker.view.me.view.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.pay.model.BankBranchModel;
import com.zlw.superbroker.data.pay.model.UnBindBankCardResult;
import com.zlw.superbroker.view.me.event.MeEvent;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;

import java.util.List;

/**
 * 银行卡信息: the screen BankCardInfoPresenter reports to. When a card was added, changed, deleted
 * or unbound it posts MeEvent, on which BankCardActivity reloads its list, and closes.
 */
public class BankCardInfoActivity extends LoadDataMvpActivity<BankCardInfoPresenter, MeComponent> implements BankCardInfoView {

    @Bind(R.id.toolbar_back)
    ImageView toolBarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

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
    public void initData() {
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
    }

    @Override
    public void setAuthBankCard(List<String> authBankCard) {
    }

    @Override
    public void setRealAuthInfo(RealNameAuthInfoResult result) {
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
    }

    @Override
    public void setUnBindBankCard(UnBindBankCardResult result) {
        onBankCardChanged();
    }

    private void onBankCardChanged() {
        rxBus.post(new MeEvent());
        finish();
    }
}
