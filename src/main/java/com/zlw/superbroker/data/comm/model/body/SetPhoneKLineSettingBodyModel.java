package com.zlw.superbroker.data.comm.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * Body of the PUT setting/kline-setting request. No caller builds one yet.
 */
public class SetPhoneKLineSettingBodyModel extends BasePostModel {
}
