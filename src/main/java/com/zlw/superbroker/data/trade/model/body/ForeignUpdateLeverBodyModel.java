/*
 * Wraps a list of ForeignLeverBody entries with the user, account and language for one
 * leverage-update request. The list reference is stored as passed and not copied, so changes the
 * caller later makes to that list are seen by this object.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

import java.util.List;

public class ForeignUpdateLeverBodyModel extends BasePostModel {

    /**
     * 用户id
     */
    private int uid;
    /**
     * 账户号
     */
    private int aid;
    /**
     * 语言
     */
    private String lc;
    /**
     * 修改列表
     */
    private List<ForeignLeverBody> upds;

    public ForeignUpdateLeverBodyModel(int uid, int aid, String lc, List<ForeignLeverBody> upds) {
        this.uid = uid;
        this.aid = aid;
        this.lc = lc;
        this.upds = upds;
    }
}
