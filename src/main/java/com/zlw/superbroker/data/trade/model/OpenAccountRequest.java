package com.zlw.superbroker.data.trade.model;

import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * Adds no fields to BasePostModel, so it carries only what the base defines.
 */
public class OpenAccountRequest extends BasePostModel {
}
