package com.zlw.superbroker.data.comm.model;

/**
 * Reply of the ff products list. The code reads none of its fields.
 */
public class FFProductsModel {
}
