/*
 * Holds a bc value and a list of BusinessesEntity entries, each with its own bc and cn strings;
 * the accessors pass the list reference through unchanged.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

public class ConfigModel {
    private String bc;
    private List<BusinessesEntity> businesses;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public List<BusinessesEntity> getBusinesses() {
        return businesses;
    }

    public void setBusinesses(List<BusinessesEntity> businesses) {
        this.businesses = businesses;
    }

    /**
     * Static, so entries can be created without an enclosing ConfigModel instance.
     */
    public static class BusinessesEntity {
        private String bc;
        private String cn;

        public String getBc() {
            return bc;
        }

        public void setBc(String bc) {
            this.bc = bc;
        }

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

    }

    /**
     * Prints under the label BusinessesConfigModel. List entries print through Object's default
     * toString, since BusinessesEntity defines none.
     */
    @Override
    public String toString() {
        return "BusinessesConfigModel{" +
                "bc='" + bc + '\'' +
                ", businesses=" + businesses +
                '}';
    }
}
