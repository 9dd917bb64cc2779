package com.zlw.superbroker.data.comm.model;

/**
 * One push rate choice of the phone setting. The code reads none of its fields.
 */
public class RateDataEntry {
}
