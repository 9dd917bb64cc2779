package com.zlw.superbroker.data.comm.model;

/**
 * Reply of config/net-infos. The code reads none of its fields.
 */
public class MqAddressModel {
}
