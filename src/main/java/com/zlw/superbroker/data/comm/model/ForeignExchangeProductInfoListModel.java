package com.zlw.superbroker.data.comm.model;

/**
 * Reply of the fe products list. The code reads none of its fields.
 */
public class ForeignExchangeProductInfoListModel {
}
