/*
 * ButterKnife binder for AccountActivity. It first lets the LoadDataMvpActivity binder bind the
 * base class's views, then looks up the toolbar, name, id card, funds and bank card views by id
 * and casts them into the activity's fields. Three views get debounced click listeners that
 * forward to the activity's onClick, which chooses its action by view id. unbind first reverses
 * the base binding, then clears every field assigned here, leaving the listeners on their views.
 */
package com.zlw.superbroker.view.me.view.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

public class AccountActivity$$ViewBinder<T extends AccountActivity> extends LoadDataMvpActivity$$ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj)
    {
        // The base binder runs first, so the base class's fields are set before this class's
        // fields.
        super.bind(finder, target, obj);
        target.toolBarBack = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.toolbar_back, "field 'toolBarBack'"), R.id.toolbar_back, "field 'toolBarBack'");
        target.toolbarTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.tvRealName = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_real_name, "field 'tvRealName'"), R.id.tv_real_name, "field 'tvRealName'");
        target.tvIdCardNum = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_id_card_num, "field 'tvIdCardNum'"), R.id.tv_id_card_num, "field 'tvIdCardNum'");
        target.tvAccountFunds = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_account_funds, "field 'tvAccountFunds'"), R.id.tv_account_funds, "field 'tvAccountFunds'");
        target.tvHaveFunds = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_have_funds, "field 'tvHaveFunds'"), R.id.tv_have_funds, "field 'tvHaveFunds'");
        // This row is both a bound field and a click target, so one lookup serves both, and its
        // error text names the field and the method.
        View view = (View)finder.findRequiredView(obj, R.id.rl_bank_card_into, "field 'bankCardRelativeLayout' and method 'onClick'");
        target.bankCardRelativeLayout = (RelativeLayout)finder.castView(view, R.id.rl_bank_card_into, "field 'bankCardRelativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onClick(view1);
            }
        });
        target.rlBankCard = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.rl_bank_card, "field 'rlBankCard'"), R.id.rl_bank_card, "field 'rlBankCard'");
        // The id card row and the credit button only receive clicks and are kept in no field, so
        // the shared local variable is reused.
        view = (View)finder.findRequiredView(obj, R.id.rl_id_card_num, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onClick(view1);
            }
        });
        view = (View)finder.findRequiredView(obj, R.id.btn_credit_money, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onClick(view1);
            }
        });
    }

    @Override
    public void unbind(T accountactivity)
    {
        // After unbind every view field here is null, so code that touches these fields must run
        // between bind and unbind.
        super.unbind(accountactivity);
        accountactivity.toolBarBack = null;
        accountactivity.toolbarTitle = null;
        accountactivity.tvRealName = null;
        accountactivity.tvIdCardNum = null;
        accountactivity.tvAccountFunds = null;
        accountactivity.tvHaveFunds = null;
        accountactivity.bankCardRelativeLayout = null;
        accountactivity.rlBankCard = null;
    }
}
