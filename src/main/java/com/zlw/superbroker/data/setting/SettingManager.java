/*
 * Holds app-wide phone settings as static state split across nested holders. setPhoneSetting keeps
 * the whole SettingPhoneModel, then copies its six trade notice flags into TradeNoticeFlags and
 * its two rate lists into RatePushHolder. The holders therefore reflect the last model passed in.
 * resetSettings turns every notice flag off, hides the order tip and re-enables tips, but leaves
 * phoneSetting and the rate lists untouched. ShowOrderTipState also writes its flag into the
 * cached system setting from CommCache when that cache holds one.
 */
package com.zlw.superbroker.data.setting;

import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.comm.model.RateDataEntry;
import com.zlw.superbroker.data.comm.model.SettingPhoneModel;

import java.util.List;

public class SettingManager {

    /**
     * The field is public and can be assigned directly, but doing so skips the copy into
     * TradeNoticeFlags and RatePushHolder that setPhoneSetting performs.
     */
    public static SettingPhoneModel phoneSetting;

    public static SettingPhoneModel getPhoneSetting() {
        return phoneSetting;
    }

    /**
     * phoneSetting must be non-null. The field is assigned first, and then applyFlags and
     * applyRates read from it without a check and would throw.
     */
    public static void setPhoneSetting(SettingPhoneModel phoneSetting) {
        SettingManager.phoneSetting = phoneSetting;
        applyFlags(phoneSetting);
        RatePushHolder.applyRates(phoneSetting);
    }

    /**
     * 重置提示开关及买卖报价是否显示
     */

    public static void resetSettings() {
        TradeNoticeFlags.setAll(false, false, false, false, false, false);
        ShowOrderTipState.setShowOrderTip2(false);
        TipEnabledHolder.setEnabled(true);
    }


    /**
     * Copies each of the six flags from model one to one; model must be non-null.
     */
    public static void applyFlags(SettingPhoneModel model) {
        TradeNoticeFlags.setDeputeVoice(model.isDeputeVoice());
        TradeNoticeFlags.setDeputeShake(model.isDeputeShake());
        TradeNoticeFlags.setDealVoice(model.isDealVoice());
        TradeNoticeFlags.setDealShake(model.isDealShake());
        TradeNoticeFlags.setCancelVoice(model.isCancelVoice());
        TradeNoticeFlags.setCancelShake(model.isCancelShake());
    }

    public static class TradeNoticeFlags {
        /**
         * Each argument goes to its matching flag. cancelShake is written before cancelVoice,
         * which has no effect because each setter touches only its own field.
         */
        public static void setAll(boolean deputeVoice, boolean deputeShake, boolean dealVoice, boolean dealShake, boolean cancelVoice, boolean cancelShake) {
            setDeputeVoice(deputeVoice);
            setDeputeShake(deputeShake);
            setDealVoice(dealVoice);
            setDealShake(dealShake);
            setCancelShake(cancelShake);
            setCancelVoice(cancelVoice);
        }

        /**
         * All six flags start false, which is the same state resetSettings restores.
         */
        private static boolean deputeVoice =false;
        private static boolean deputeShake=false;

        private static boolean dealVoice=false;
        private static boolean dealShake=false;

        private static boolean cancelVoice=false;
        private static boolean cancelShake=false;

        public static boolean isDeputeVoice() {
            return deputeVoice;
        }

        public static void setDeputeVoice(boolean deputeVoice) {
            TradeNoticeFlags.deputeVoice = deputeVoice;
        }

        public static boolean isDeputeShake() {
            return deputeShake;
        }

        public static void setDeputeShake(boolean deputeShake) {
            TradeNoticeFlags.deputeShake = deputeShake;
        }

        public static boolean isDealVoice() {
            return dealVoice;
        }

        public static void setDealVoice(boolean dealVoice) {
            TradeNoticeFlags.dealVoice = dealVoice;
        }

        public static boolean isDealShake() {
            return dealShake;
        }

        public static void setDealShake(boolean dealShake) {
            TradeNoticeFlags.dealShake = dealShake;
        }

        public static boolean isCancelVoice() {
            return cancelVoice;
        }

        public static void setCancelVoice(boolean cancelVoice) {
            TradeNoticeFlags.cancelVoice = cancelVoice;
        }

        public static boolean isCancelShake() {
            return cancelShake;
        }

        public static void setCancelShake(boolean cancelShake) {
            TradeNoticeFlags.cancelShake = cancelShake;
        }
    }

    public static class TipEnabledHolder {
        /**
         * Starts true, which is the value resetSettings restores.
         */
        static boolean enabled = true;

        public static boolean isEnabled() {
            return enabled;
        }

        public static void setEnabled(boolean enabled) {
            TipEnabledHolder.enabled = enabled;
        }
    }

    /**
     * 买卖中间的 行情显示
     */
    public static class ShowOrderTipState {
        /**
         * Starts false, which is the value resetSettings restores.
         */
        static boolean showOrderTip = false;

        public static boolean isShowOrderTip() {
            return showOrderTip;
        }

        /**
         * The local flag is always updated. The cached system setting is updated only when both
         * getSystemSetting() and its getSetting() are non-null; otherwise the cache is left
         * unchanged.
         */
        public static void setShowOrderTip2(boolean showOrderTip) {
            ShowOrderTipState.showOrderTip = showOrderTip;
            if (CommCache.SystemSettingCache.getSystemSetting() != null && CommCache.SystemSettingCache.getSystemSetting().getSetting() != null)
                CommCache.SystemSettingCache.getSystemSetting().getSetting().setShowOrderTip(showOrderTip);

        }
    }



    public static class RatePushHolder {
        /**
         * Both fields hold the lists passed in as references, not copies, and stay null until
         * applyRates or a setter runs.
         */
        private static List<RateDataEntry> pushRates;
        private static List<RateDataEntry> wifiPushRates;

        /**
         * model must be non-null. Each list is stored as given, including a null list.
         */
        public static void applyRates(SettingPhoneModel model) {
            setPushRates(model.getPushRates());
            setWifiPushRates(model.getWifiPushRates());
        }

        public static List<RateDataEntry> getPushRates() {
            return pushRates;
        }

        public static void setPushRates(List<RateDataEntry> pushRates) {
            RatePushHolder.pushRates = pushRates;
        }

        public static List<RateDataEntry> getWifiPushRates() {
            return wifiPushRates;
        }

        public static void setWifiPushRates(List<RateDataEntry> wifiPushRates) {
            RatePushHolder.wifiPushRates = wifiPushRates;
        }

    }
}
