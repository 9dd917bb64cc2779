/*
 * Request body pairing a user id and list code with two lists of integer ids, one list to add and
 * one to delete.
 */
package com.zlw.superbroker.data.price.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

import java.util.List;

public class PutCheckedPlateModel extends BasePostModel {
    int uid;
    String lc;
    List<Integer> adds;
    List<Integer> dels;

    public PutCheckedPlateModel(int uid, String listCode, List<Integer> adds, List<Integer> dels) {
        this.uid = uid;
        this.lc = listCode;
        this.adds = adds;
        this.dels = dels;

    }

    /**
     * This constructor sets only the two lists, so uid stays 0 and lc stays null.
     */
    public PutCheckedPlateModel(List<Integer> adds, List<Integer> dels) {
        this.adds = adds;
        this.dels = dels;
    }

    /**
     * The accessors hand back and store the caller's list references directly, so changes made
     * through either side show up in the other.
     */
    public List<Integer> getAddList() {
        return adds;
    }

    public void setAddList(List<Integer> adds) {
        this.adds = adds;
    }

    public List<Integer> getDelList() {
        return dels;
    }

    public void setDelList(List<Integer> dels) {
        this.dels = dels;
    }
}
