/*
 * Keeps chart indicator settings in static fields that the whole process shares: the up/down
 * colour mode, the default-chart flag, the k-line style, the volume flag, and the MA, BOLL and
 * MACD periods. Each setter first stores the new value in its static field. It then copies the
 * value into the cached setting object from CommCache when that object exists. Values set before
 * the caches load therefore live only in the static fields. applyDefaults runs every setter with
 * the default values.
 */
package com.zlw.superbroker.base.setting;

import com.zlw.superbroker.data.comm.cache.CommCache;

public class IndicatorSettings {

    /**
     * Restores all seven groups by calling their setters. Run after the caches are loaded, it also
     * resets the cached k-line and system settings; run before, it resets only the static fields.
     */
    public static void applyDefaults() {
        /**
         * 是否红涨绿涨
         */
        UpDownColor.setUpDown(true);

        /**
         * 是否使用系统默认k线图
         */
        DefaultFlag.setDefaultFlag(false);

        /**
         * k线样式
         */
        LineStyleFlag.setLineStyleFlag(true);

        /**
         * 成交量
         */
        VolumeFlag.setEnabled(true);

        /**
         * ma参数设置
         */
        MaParams.setMa(5, 10, 15);

        /**
         * boll参数设置
         */
        BollParams.setBoll(20, 2);

        /**
         * macd参数设置
         */
        MacdParams.setMacd(12, 26, 9);
    }

    /**
     * 成交量
     */
    public static class VolumeFlag {
        /**
         * Shared by the whole process; changing it touches no cached setting.
         */
        static boolean enabled = true;

        public static void setEnabled(boolean enabled) {
            VolumeFlag.enabled = enabled;
        }

    }

    /**
     * k线样式
     */
    public static class LineStyleFlag {
        static boolean lineStyleFlag = true;

        /**
         * Translates the flag for the cached k-line setting: true becomes line style 0 and false
         * becomes 1. With no cached k-line setting, only the static field changes.
         */
        public static void setLineStyleFlag(boolean flag) {
            lineStyleFlag = flag;
            if (flag) {
                if (CommCache.KLineSettingCache.getKLineSetting() != null) {
                    CommCache.KLineSettingCache.getKLineSetting().setLineStyle(0);
                }
            } else {
                if (CommCache.KLineSettingCache.getKLineSetting() != null) {
                    CommCache.KLineSettingCache.getKLineSetting().setLineStyle(1);
                }
            }
        }
    }

    /**
     * 是否使用默认k线图
     */
    public static class DefaultFlag {
        /**
         * Starts as false, the same value applyDefaults sets; its setter writes to no cache.
         */
        static boolean defaultFlag = false;

        public static void setDefaultFlag(boolean defaultFlag) {
            DefaultFlag.defaultFlag = defaultFlag;
        }
    }

    /**
     * 红绿涨
     */
    public static class UpDownColor {
        static boolean upDownFlag = true;

        /**
         * Reads the static field, not the cached k-line setting.
         */
        public static boolean isUpDown() {
            return upDownFlag;
        }

        /**
         * Same mapping as the line style: true stores colour mode 0 in the cached k-line setting
         * and false stores 1.
         */
        public static void setUpDown(boolean upDown) {
            upDownFlag = upDown;
            if (upDown) {
                if (CommCache.KLineSettingCache.getKLineSetting() != null) {
                    CommCache.KLineSettingCache.getKLineSetting().setUpDownColor(0);
                }
            } else {
                if (CommCache.KLineSettingCache.getKLineSetting() != null) {
                    CommCache.KLineSettingCache.getKLineSetting().setUpDownColor(1);
                }
            }
        }
    }

    /**
     * MA
     */
    public static class MaParams {
        static int maV1 = 5;
        static int maV2 = 10;
        static int maV3 = 15;

        /**
         * Sets the three periods in order, and each setter checks the cache on its own. So
         * setMa(5, 10, 15) writes 5, 10 and 15 to the fields and, when the system setting is
         * loaded, to its MA indicator.
         */
        public static void setMa(int v1, int v2, int v3) {
            setMaV1(v1);
            setMaV2(v2);
            setMaV3(v3);
        }

        public static void setMaV1(int maV1) {
            MaParams.maV1 = maV1;
            // Guards only the system setting and its inner setting; getIndicator() and getMA() are
            // expected to return objects once those two exist.
            if (CommCache.SystemSettingCache.getSystemSetting() != null && CommCache.SystemSettingCache.getSystemSetting().getSetting() != null) {
                CommCache.SystemSettingCache.getSystemSetting().getSetting().getIndicator().getMA().setV1(maV1);
            }
        }

        public static void setMaV2(int maV2) {
            MaParams.maV2 = maV2;
            if (CommCache.SystemSettingCache.getSystemSetting() != null && CommCache.SystemSettingCache.getSystemSetting().getSetting() != null) {
                CommCache.SystemSettingCache.getSystemSetting().getSetting().getIndicator().getMA().setV2(maV2);
            }
        }

        public static void setMaV3(int maV3) {
            MaParams.maV3 = maV3;
            if (CommCache.SystemSettingCache.getSystemSetting() != null && CommCache.SystemSettingCache.getSystemSetting().getSetting() != null) {
                CommCache.SystemSettingCache.getSystemSetting().getSetting().getIndicator().getMA().setV3(maV3);
            }
        }
    }

    /**
     * BOLL
     */
    public static class BollParams {
        /**
         * boll的v1、v2
         */
        static int bollV1 = 20;
        static int bollV2 = 2;

        /**
         * applyDefaults calls this with 20 and 2. Both values go to the fields and, when the
         * system setting is loaded, to its BOLL entry.
         */
        public static void setBoll(int v1, int v2) {
            setBollV1(v1);
            setBollV2(v2);
        }

        public static void setBollV1(int bollV1) {
            BollParams.bollV1 = bollV1;
            if (CommCache.SystemSettingCache.getSystemSetting() != null && CommCache.SystemSettingCache.getSystemSetting().getSetting() != null) {
                CommCache.SystemSettingCache.getSystemSetting().getSetting().getIndicator().getBOLL().setV1(bollV1);
            }
        }

        public static void setBollV2(int bollV2) {
            BollParams.bollV2 = bollV2;
            if (CommCache.SystemSettingCache.getSystemSetting() != null && CommCache.SystemSettingCache.getSystemSetting().getSetting() != null) {
                CommCache.SystemSettingCache.getSystemSetting().getSetting().getIndicator().getBOLL().setV2(bollV2);
            }
        }
    }

    /**
     * Holds the MACD short period, long period and M value, by default 12, 26 and 9. Unlike MA and
     * BOLL, these are copied into the cached k-line setting, not the system setting.
     */
    public static class MacdParams {
        /**
         * macd的v1、v2、v3
         */
        static int macdSmall = 12;
        static int macdLarge = 26;
        static int macdM = 9;

        /**
         * Sets short, then long, then M, each through its own setter with its own cache check.
         */
        public static void setMacd(int small, int large, int M) {
            setMacdSmall2(small);
            setMacdLarge2(large);
            setMacdM2(M);
        }

        public static void setMacdSmall2(int macdSmall) {
            MacdParams.macdSmall = macdSmall;
            if (CommCache.KLineSettingCache.getKLineSetting() != null) {
                CommCache.KLineSettingCache.getKLineSetting().setMacdSmall(macdSmall);
            }
        }

        public static void setMacdLarge2(int macdLarge) {
            MacdParams.macdLarge = macdLarge;
            if (CommCache.KLineSettingCache.getKLineSetting() != null) {
                CommCache.KLineSettingCache.getKLineSetting().setMacdLarge(macdLarge);
            }
        }

        public static void setMacdM2(int macdM) {
            MacdParams.macdM = macdM;
            if (CommCache.KLineSettingCache.getKLineSetting() != null) {
                CommCache.KLineSettingCache.getKLineSetting().setMacdM(macdM);
            }
        }
    }

}
