/*
 * One grid row: itemType tells the multi-type adapter which row layout to use, spanSize how many
 * of the two grid columns it takes, and data the account behind it.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zlw.superbroker.data.auth.model.ServiceResult;

public class TradeAccountItem extends ServiceResult implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private TradeAccountData data;

    public TradeAccountItem(int itemType, int spanSize, TradeAccountData data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public TradeAccountData getData() {
        return data;
    }
}
