/*
 * Holds a list of HotEntity entries, each carrying one keyWord string, all readable only through
 * getters.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

/**
 * 热门搜索
 */
public class SearchHotModel {

    private List<HotEntity> data;

    public List<HotEntity> getData() {
        return data;
    }

    public static class HotEntity {

        private String keyWord;

        public String getKeyWord() {
            return keyWord;
        }
    }
}
