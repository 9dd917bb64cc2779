/*
 * Read-only record of six boolean flags, a voice and a shake flag for each of depute, deal and
 * cancel, plus two chosen int rates and two lists of RateDataEntry choices. Nothing here checks
 * that pushRate or wifiPushRate matches an entry in its list.
 */
package com.zlw.superbroker.data.comm.model;

import java.util.List;

/**
 * 手机系统设置: trade notice sound/vibration flags and the quote push rates (mobile and wifi).
 */
public class SettingPhoneModel {

    private boolean deputeVoice;
    private boolean deputeShake;
    private boolean dealVoice;
    private boolean dealShake;
    private boolean cancelVoice;
    private boolean cancelShake;
    private int pushRate;
    private int wifiPushRate;
    /**
     * The list getters return the stored lists themselves, so a caller's changes show in this
     * model; an unset list reads null.
     */
    private List<RateDataEntry> pushRates;
    private List<RateDataEntry> wifiPushRates;

    public boolean isDeputeVoice() {
        return deputeVoice;
    }

    public boolean isDeputeShake() {
        return deputeShake;
    }

    public boolean isDealVoice() {
        return dealVoice;
    }

    public boolean isDealShake() {
        return dealShake;
    }

    public boolean isCancelVoice() {
        return cancelVoice;
    }

    public boolean isCancelShake() {
        return cancelShake;
    }

    public int getPushRate() {
        return pushRate;
    }

    public int getWifiPushRate() {
        return wifiPushRate;
    }

    public List<RateDataEntry> getPushRates() {
        return pushRates;
    }

    public List<RateDataEntry> getWifiPushRates() {
        return wifiPushRates;
    }
}
