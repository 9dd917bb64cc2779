package com.zlw.superbroker.data.live.model;

/**
 * One live channel of ChannelsResult. The code reads none of its fields.
 */
public class ChannelsModel {
}
