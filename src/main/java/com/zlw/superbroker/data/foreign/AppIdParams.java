/*
 * Builds a new mutable map on each call holding a single "appid" entry, typed to suit Map<String,
 * Object> query maps.
 */
package com.zlw.superbroker.data.foreign;

import java.util.HashMap;
import java.util.Map;

public class AppIdParams {
    public static Map<String, Object> getJranParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", "YOUR_APP_ID");
        return params;
    }

    public static Map<String, Object> getZbanjrParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", "YOUR_SECOND_APP_ID");
        return params;
    }
}
