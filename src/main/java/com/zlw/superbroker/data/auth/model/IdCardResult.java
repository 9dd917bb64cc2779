/*
 * Holds an ID card upload response: the rc code and, in data.imgurl, a list of image URL strings.
 */
package com.zlw.superbroker.data.auth.model;

import java.util.List;

public class IdCardResult {

    /**
     * An rc equal to this value, 200, marks a successful upload.
     */
    public static final int UPLOAD_ID_CARD_SUCCESS = 200;

    private int rc;
    private Data data;

    public int getRc() {
        return rc;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<String> imgurl;

        public List<String> getImgurl() {
            return imgurl;
        }
    }
}
