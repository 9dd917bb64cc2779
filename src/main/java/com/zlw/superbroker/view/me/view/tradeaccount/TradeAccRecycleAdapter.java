/*
 * Binds trade-account rows in a list with two view types. Type 1 uses the opened-account layout
 * and fills in balance, floating income, net value, risk, and a title, icon and click targets that
 * depend on the account type. Type 2 uses the not-opened layout and shows only a title, an icon
 * and an open click. Each row's data comes from item.getData(): the type string "ff" separates one
 * account family from the other, and within the other family pid chooses the icon and title.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;

import java.util.List;

public class TradeAccRecycleAdapter extends BaseMultiItemQuickAdapter<TradeAccountItem, BaseViewHolder> {

    public TradeAccRecycleAdapter(Context context, List data) {
        super(data);
        // The type numbers registered here are the same ones convert switches on, so both must
        // change together.
        addItemType(1, R.layout.item_trade_account);
        addItemType(2, R.layout.item_trade_account_no_open);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeAccountItem item) {
        switch (helper.getItemViewType()) {
            case 1: {
                TradeAccountData accountData = item.getData();
                // type must be non-null, because equals is called on it below.
                String type = accountData.getType();

                // A verify status of 1 hides the in-and-out money row on every row. Otherwise only
                // adapter position 0 makes it visible, and other positions keep whatever
                // visibility the layout or an earlier bind left.
                if(AuthManager.getVerifyStatus() == 1){
                    helper.setVisible(R.id.ll_in_and_out_money,false);
                }else{
                    if(helper.getAdapterPosition() == 0){
                        helper.setVisible(R.id.ll_in_and_out_money,true);
                    }
                }
                // "ff" rows hide the icon and the right-hand info block, show getRisk, and
                // register no query or edit clicks.
                if(type.equals("ff")){//外盘
                    helper.setVisible(R.id.query_image,false);
                    helper.setVisible(R.id.iv_trade_acc_icon,false);
                    helper.setVisible(R.id.rl_acc_info_right,false);

                    helper.setText(R.id.tv_risk,accountData.getRisk());

                    helper.setText(R.id.tv_trade_acc_title, R.string.foreign_futures2);
                }else{//内盘
                    helper.setVisible(R.id.query_image,false);
                    helper.setVisible(R.id.iv_trade_acc_icon,true);
                    helper.setVisible(R.id.rl_acc_info_right,true);

                    // Other types show getRiskLevel instead, plus the lever as text.
                    helper.setText(R.id.tv_risk,accountData.getRiskLevel());

                    helper.setText(R.id.tv_now_lever_content,String.valueOf(accountData.getLever()));

                    // These are separate ifs, not else-if, but a pid matches at most one of them;
                    // any pid other than 1000, 1001 or 1002 leaves the icon and title as
                    // previously bound.
                    if(accountData.getPid() == 1001){//mini
                        helper.setImageResource(R.id.iv_trade_acc_icon, R.drawable.mini_icon);
                        helper.setText(R.id.tv_trade_acc_title, R.string.fe_mini);
                    }if(accountData.getPid() == 1002){//standard
                        helper.setImageResource(R.id.iv_trade_acc_icon, R.drawable.standard_icon);
                        helper.setText(R.id.tv_trade_acc_title, R.string.fe_standard);
                    }if(accountData.getPid() == 1000){//senior
                        helper.setImageResource(R.id.iv_trade_acc_icon, R.drawable.senior_icon);
                        helper.setText(R.id.tv_trade_acc_title, R.string.fe_senior);
                    }
                    helper.addOnClickListener(R.id.query_image);
                    helper.addOnClickListener(R.id.iv_trade_acc_edit);
                }


                // These are registered for both account families, and the balance fields below are
                // set on every opened row.
                helper.addOnClickListener(R.id.ll_in_money);
                helper.addOnClickListener(R.id.ll_out_money);
                helper.setText(R.id.tv_balance, accountData.getBalance());
                helper.setText(R.id.tv_floating_income, accountData.getFloatingIncome());
                helper.setText(R.id.tv_fund_net_value, accountData.getFundNetValue());

                break;
            }

            case 2: {
                TradeAccountData accountData = item.getData();
                // For "ff" the not-opened row reuses mini_icon with the foreign-futures title;
                // other types pick the icon and title by pid as in case 1.
                if(accountData.getType().equals("ff")){//外盘
                    helper.setImageResource(R.id.iv_trade_acc_icon, R.drawable.mini_icon);
                    helper.setText(R.id.tv_trade_acc_title, R.string.foreign_futures2);
                } else{//内盘
                    if(accountData.getPid() == 1001){//mini
                        helper.setImageResource(R.id.iv_trade_acc_icon, R.drawable.mini_icon);
                        helper.setText(R.id.tv_trade_acc_title, R.string.fe_mini);
                    }if(accountData.getPid() == 1002){//standard
                        helper.setImageResource(R.id.iv_trade_acc_icon, R.drawable.standard_icon);
                        helper.setText(R.id.tv_trade_acc_title, R.string.fe_standard);
                    }if(accountData.getPid() == 1000){//senior
                        helper.setImageResource(R.id.iv_trade_acc_icon, R.drawable.senior_icon);
                        helper.setText(R.id.tv_trade_acc_title, R.string.fe_senior);
                    }
                }
                helper.addOnClickListener(R.id.rl_trade_account_on_open);
            }
        }


    }


    public void setOutInMoneyState(){

    }
}
