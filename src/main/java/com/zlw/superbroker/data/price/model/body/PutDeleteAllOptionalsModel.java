/*
 * Request body with a user id, a list code stored as lc, and a map from string keys to lists of
 * strings to delete; everything is fixed at construction and has no accessors.
 */
package com.zlw.superbroker.data.price.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

import java.util.List;
import java.util.Map;

public class PutDeleteAllOptionalsModel extends BasePostModel {

    private int uid;
    private String lc;
    private Map<String, List<String>> dels;

    public PutDeleteAllOptionalsModel(int uid, String listCode, Map<String, List<String>> dels) {
        this.uid = uid;
        this.lc = listCode;
        this.dels = dels;
    }

}
