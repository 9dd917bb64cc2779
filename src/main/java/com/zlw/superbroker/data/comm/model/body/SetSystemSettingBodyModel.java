package com.zlw.superbroker.data.comm.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * Body of the POST system-config request. No caller builds one yet.
 */
public class SetSystemSettingBodyModel extends BasePostModel {
}
