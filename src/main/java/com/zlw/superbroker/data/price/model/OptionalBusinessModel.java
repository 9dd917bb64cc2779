package com.zlw.superbroker.data.price.model;

/**
 * Reply of config/optional-businesses. The code reads none of its fields.
 */
public class OptionalBusinessModel {
}
