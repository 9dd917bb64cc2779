/*
 * Request body carrying a user id, the list code (stored in the field lc) and one instrument id;
 * all three are set once in the constructor and have no accessors.
 */
package com.zlw.superbroker.data.price.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

public class PutAddOptionalBodyModel extends BasePostModel {

    private int uid;
    private String lc;
    private String instrumentId;

    public PutAddOptionalBodyModel(int uid, String listCode, String instrumentId) {
        this.uid = uid;
        this.lc = listCode;
        this.instrumentId = instrumentId;
    }

}
