package com.zlw.superbroker.data.comm.model;

import java.util.Map;

/**
 * H5 page addresses, keyed by page name (e.g. "trader-webapi-user-login").
 */
public class H5ApiModel {

    private Map<String, DataItem> data;

    public Map<String, DataItem> getData() {
        return data;
    }

    public static class DataItem {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
