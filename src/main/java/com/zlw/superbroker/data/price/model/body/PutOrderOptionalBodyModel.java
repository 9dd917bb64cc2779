/*
 * Request body filled through setters only, mapping each bc string to that group's ordered
 * OrderCodeModel list; it inherits the rest of its fields from BasePostModel.
 */
package com.zlw.superbroker.data.price.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

import java.util.List;
import java.util.Map;

/**
 * 保存自选排序: the ordered codes grouped by bc.
 */
public class PutOrderOptionalBodyModel extends BasePostModel {

    private int uid;
    private String lc;
    private Map<String, List<OrderCodeModel>> optionalMapping;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public void setOptionalMapping(Map<String, List<OrderCodeModel>> optionalMapping) {
        this.optionalMapping = optionalMapping;
    }
}
