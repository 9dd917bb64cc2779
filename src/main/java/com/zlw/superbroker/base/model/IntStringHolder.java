/*
 * Holds an int value paired with a name, both exposed only through getters.
 */
package com.zlw.superbroker.base.model;

public class IntStringHolder {
    private int value;
    private String name;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
