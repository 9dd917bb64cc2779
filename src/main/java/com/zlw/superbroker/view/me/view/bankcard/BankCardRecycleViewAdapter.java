package com.zlw.superbroker.view.me.view.bankcard;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.zlw.superbroker.R;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.util.List;

/**
 * 银行卡列表适配器: one card per row with the bank logo, name and card number. The whole card is
 * registered as a child view, so BankCardActivity gets its taps (edit) and long presses (delete).
 */
public class BankCardRecycleViewAdapter extends BaseQuickAdapter<BankCardItem, BaseViewHolder> {

    private final Picasso imageLoader;

    public BankCardRecycleViewAdapter(Context context, List<BankCardItem> data) {
        super(R.layout.item_bank_card, data);
        imageLoader = ((SuperBrokerApplication) context.getApplicationContext()).getImageLoader();
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardItem item) {
        holder.setText(R.id.tv_bank_name, item.getBankName())
                .setText(R.id.tv_bank_card_no, item.getCardNo())
                .addOnClickListener(R.id.rl_bank_card_item);
        imageLoader.load(item.getImageUrl()).into((ImageView) holder.getView(R.id.iv_bank_icon));
    }
}
