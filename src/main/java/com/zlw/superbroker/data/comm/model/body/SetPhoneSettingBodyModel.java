/*
 * Holds the user's phone settings as the body of a settings update. The constructor sets all eight
 * fields in one call, and nothing changes them afterwards, since the class has no setters or
 * getters.
 */
package com.zlw.superbroker.data.comm.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * Body of the PUT setting/system-setting request.
 */
public class SetPhoneSettingBodyModel extends BasePostModel {

    /**
     * Trade mode is an int whose values are not defined here.
     */
    private int tradeMode;
    private String language;
    /**
     * Night mode and enhanced settings are kept separately for each platform, so a caller on one
     * platform must still supply the other platform's values.
     */
    private boolean iosNightModel;
    private boolean iosEnhancedSetting;
    private boolean androidNightModel;
    private boolean isAllowGesture;
    private boolean isShowGesturePath;
    private boolean androidEnhancedSetting;

    /**
     * Parameter order matches field order, and six of the parameters are adjacent booleans, so
     * swapping two of them still compiles.
     */
    public SetPhoneSettingBodyModel(int tradeMode, String language,
                                    boolean iosNightModel, boolean iosEnhancedSetting,
                                    boolean androidNightModel, boolean isAllowGesture,
                                    boolean isShowGesturePath, boolean androidEnhancedSetting) {
        this.tradeMode = tradeMode;
        this.language = language;
        this.iosNightModel = iosNightModel;
        this.iosEnhancedSetting = iosEnhancedSetting;
        this.androidNightModel = androidNightModel;
        this.isAllowGesture = isAllowGesture;
        this.isShowGesturePath = isShowGesturePath;
        this.androidEnhancedSetting = androidEnhancedSetting;
    }
}
