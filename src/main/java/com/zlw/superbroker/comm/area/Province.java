/*
 * Province id, name and city list with getters only. getCity returns the parsed list itself, not a
 * copy.
 */
package com.zlw.superbroker.comm.area;

import java.util.List;

/**
 * 省份，由 Gson 从 Area.AREA_JSON 解析
 */
public class Province {

    private Integer id;
    private String name;
    private List<City> city;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }
}
