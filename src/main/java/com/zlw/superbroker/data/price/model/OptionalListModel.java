package com.zlw.superbroker.data.price.model;

/**
 * Reply of ff optionals. The code reads none of its fields.
 */
public class OptionalListModel {
}
