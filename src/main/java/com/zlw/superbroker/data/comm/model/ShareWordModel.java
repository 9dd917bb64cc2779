/*
 * Maps each key to a list of WordEntity, each holding one content string. getData returns the map
 * itself, or null if unset, and a key that is absent gives null from Map.get.
 */
package com.zlw.superbroker.data.comm.model;

import java.util.List;
import java.util.Map;

/**
 * 分享文字, grouped by key ("position-profit", "position-lose").
 */
public class ShareWordModel {

    private Map<String, List<WordEntity>> data;

    public Map<String, List<WordEntity>> getData() {
        return data;
    }

    public static class WordEntity {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
