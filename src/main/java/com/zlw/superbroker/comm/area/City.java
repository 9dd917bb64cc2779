/*
 * City id and name with getters only; reflective parsing fills the fields.
 */
package com.zlw.superbroker.comm.area;

/**
 * 城市，id 只在所属省份内唯一
 */
public class City {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
