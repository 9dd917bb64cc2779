/*
 * Request body holding only a list of code strings, set once in the constructor.
 */
package com.zlw.superbroker.data.price.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

import java.util.List;

public class PutLastTickBodyModel extends BasePostModel {

    private List<String> code;

    public PutLastTickBodyModel(List<String> code) {
        this.code = code;
    }

}
