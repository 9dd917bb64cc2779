/*
 * Renders coupon items with one of three row layouts, picked by the item's type 0, 1 or 2. convert
 * fills date and id fields that depend on the type, then the shared withdrawal condition, then a
 * value label whose leading dollar sign has its own text size. Only the type-0 layout registers a
 * child click, on its use button, which the fragment turns into the recharge dialog.
 */
package com.zlw.superbroker.view.me.view.coupon;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.KLineDateUtils;
import com.zlw.superbroker.data.auth.model.CouponModel;

import java.util.List;

public class CouponRecycleAdapter extends BaseMultiItemQuickAdapter<CouponItem, BaseViewHolder> {


    private Context context;

    public CouponRecycleAdapter(Context context, List data) {
        super(data);
        this.context = context;

        // These keys must match the types carried by CouponItem, because the adapter picks a
        // layout by the item's type.
        addItemType(0, R.layout.item_coupon_workability);
        addItemType(1, R.layout.item_coupon_already_used);
        addItemType(2, R.layout.item_coupon_expired);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItem item) {
        int itemViewType = helper.getItemViewType();
        if (item != null) {
            CouponModel couponModel = item.getCoupon();
            switch (itemViewType) {
                case 0:
                    helper.setText(R.id.tv_coupon_exptime, KLineDateUtils.formatDate(couponModel.getExptime()) + "到期").
                            setText(R.id.tv_couponid, String.valueOf(couponModel.getCouponid()))
                            .addOnClickListener(R.id.tv_use_button);
                    break;
                case 1:
                    helper.setText(R.id.tv_utime, KLineDateUtils.formatDate(couponModel.getUtime())).
                            setText(R.id.tv_couponid, String.valueOf(couponModel.getCouponid()));
                    break;
                case 2:
                    // A utime of 0 is shown as blank text instead of being formatted.
                    if (couponModel.getUtime() != 0) {
                        helper.setText(R.id.tv_utime, KLineDateUtils.formatDate(couponModel.getUtime()));
                    } else {
                        helper.setText(R.id.tv_utime, "");
                    }
                    break;
            }
            helper.setText(R.id.tv_withdraw_term, String.format(mContext.getString(R.string.coupon_present_condition), couponModel.getKpi()));

            SpannableString spannableString = new SpannableString("$" + String.valueOf(couponModel.getValue()));
            // 19 with dip set to true sizes the text at 19 dp. The span from 0 to 1 covers only
            // the dollar sign, for example in "$50".
            AbsoluteSizeSpan useDollarSpan = new AbsoluteSizeSpan(19, true);
            spannableString.setSpan(useDollarSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_coupon_value, spannableString);
        }
    }
}
