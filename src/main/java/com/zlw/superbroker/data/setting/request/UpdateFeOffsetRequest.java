package com.zlw.superbroker.data.setting.request;

/**
 * 外汇点差设置 update body. No caller builds one yet.
 */
public class UpdateFeOffsetRequest {
}
