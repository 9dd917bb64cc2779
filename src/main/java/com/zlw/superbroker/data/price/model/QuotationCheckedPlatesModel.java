/*
 * Plate list reply in which each DataEntity carries a plate's id, business code, type, name, load
 * path and param, and a check flag. Only the flag has a setter, so it is the one value callers
 * change after loading.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

/**
 * 行情板块及其选中状态
 */
public class QuotationCheckedPlatesModel {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * id is a boxed Integer, so it can be null where an int would default to 0.
         */
        private Integer id;
        private String bc;
        private int type;
        private String name;
        private String path;
        private String param;
        private boolean isCheck;

        public DataEntity(Integer id, String bc, int type, String name, String path, String param, boolean isCheck) {
            this.id = id;
            this.bc = bc;
            this.type = type;
            this.name = name;
            this.path = path;
            this.param = param;
            this.isCheck = isCheck;
        }

        public Integer getId() {
            return id;
        }

        public String getBc() {
            return bc;
        }

        /**
         * type is an int whose values are not defined here.
         */
        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getParam() {
            return param;
        }

        /**
         * The getter is named isIsCheck, after the field isCheck.
         */
        public boolean isIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
