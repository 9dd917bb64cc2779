/*
 * Shows the user's account. After injection through DaggerMeComponent, loadData asks the presenter
 * for balance and credit info. The balance callback writes the funds into two text fields, and the
 * credit callback stores the credit value for later. A tap on the bank card row opens
 * BankCardActivity. A tap on the credit button opens a credit dialog built from the displayed
 * funds, the stored credit value and the rx bus. setupView paints the bank card area with a fixed
 * three-color gradient.
 */
package com.zlw.superbroker.view.me.view.account;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.CreditInfoModel;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;
import com.zlw.superbroker.view.me.view.bankcard.BankCardActivity;

public class AccountActivity extends LoadDataMvpActivity<AccountPresenter, MeComponent>
    implements AccountView
{

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_account;
    }

    @Override
    public void initInjector()
    {
        // The component is built from this activity's module and the app component; inject then
        // fills the presenter field.
        component = DaggerMeComponent.builder().activityModule(getActivityModule()).appComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Override
    public void loadData()
    {
        // The two requests are separate; their results come back through setBalanceInfo and
        // setCreditInfo.
        presenter.loadBalanceInfo();
        presenter.loadCreditInfo();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void setupView()
    {
        initToolbar();
        // The three colors run top to bottom in the order listed.
        GradientDrawable gradientdrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
            -13827967, -7655273, -3060102
        });
        rlBankCard.setBackground(gradientdrawable);
    }

    private void initToolbar()
    {
        toolbarTitle.setText(R.string.my_account);
        toolBarBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
    }

    @Override
    public  void setBalanceInfo(BalanceInfoModel balanceinfomodel)
    {
        // Appending an empty string turns the value into text, e.g. a value of 1200.5 is shown as
        // 1200.5.
        tvAccountFunds.setText((new StringBuilder()).append(balanceinfomodel.getMycash()).append("").toString());
        tvHaveFunds.setText((new StringBuilder()).append(balanceinfomodel.getAvai()).append("").toString());
    }

    @Override
    public  void setCreditInfo(CreditInfoModel creditinfomodel)
    {
        // Kept only for the credit dialog. Until this callback runs, the field holds its default
        // of 0.0.
        creditValue = creditinfomodel.getCval();
    }

    @OnClick({
        R.id.rl_bank_card_into, R.id.rl_id_card_num, R.id.btn_credit_money
    })
    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case R.id.rl_bank_card_into: 
            startActivity(new Intent(this, BankCardActivity.class));
            return;

        case R.id.btn_credit_money: 
            // The dialog gets the funds text as currently displayed, not a fresh value. The credit
            // value becomes text the same way, so 0.0 is passed as 0.0.
            showDialog(DialogFactory.createCreditDialog(tvAccountFunds.getText().toString(), (new StringBuilder()).append(creditValue).append("").toString(), rxBus));
            return;
        }
    }

    /**
     * Last credit value received, read when the credit button is tapped.
     */
    private double creditValue;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.tv_id_card_num)
    TextView tvIdCardNum;
    @Bind(R.id.tv_account_funds)
    TextView tvAccountFunds;
    @Bind(R.id.tv_have_funds)
    TextView tvHaveFunds;
    @Bind(R.id.rl_bank_card_into)
    RelativeLayout bankCardRelativeLayout;
    @Bind(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @Bind(R.id.toolbar_back)
    ImageView toolBarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
}
