/*
 * Holds the int status nested in the data object of an ID card image info response, so getData
 * must be non-null before getStatus is read.
 */
package com.zlw.superbroker.data.auth.model;

public class GetIdCardImgInfoResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
