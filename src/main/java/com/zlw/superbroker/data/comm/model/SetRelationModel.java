package com.zlw.superbroker.data.comm.model;

/**
 * Reply of notify/setrelation. The code reads none of its fields.
 */
public class SetRelationModel {
}
