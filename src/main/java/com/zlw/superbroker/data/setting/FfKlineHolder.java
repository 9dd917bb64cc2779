/*
 * Keeps a single FFKlineSettingModel in a static field; each setFfModel call replaces it.
 */
package com.zlw.superbroker.data.setting;

import com.zlw.superbroker.data.setting.model.FFKlineSettingModel;

public  class FfKlineHolder {

    private static FFKlineSettingModel ffModel;

    public static void setFfModel(FFKlineSettingModel model){
      ffModel =model;
    }

}
