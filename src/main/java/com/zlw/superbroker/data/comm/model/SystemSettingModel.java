/*
 * Nests settings three levels deep: the model holds a Setting, which holds an Indicator and a
 * showOrderTip flag, and the Indicator holds MA with three int values and BOLL with two. Getters
 * lead down to MA and BOLL, whose setters change them in place, so a change made through
 * getSetting().getIndicator().getMA() lands in this model. Any level left unset is null, and the
 * chain then throws NullPointerException at that step.
 */
package com.zlw.superbroker.data.comm.model;

/**
 * 期货系统设置
 */
public class SystemSettingModel {

    private Setting setting;

    public Setting getSetting() {
        return setting;
    }

    public static class Setting {

        private Indicator indicator;
        /**
         * 买卖中间是否显示行情
         */
        private boolean showOrderTip;

        public Indicator getIndicator() {
            return indicator;
        }

        /**
         * showOrderTip has a setter but no getter, so nothing in this class reads it back.
         */
        public void setShowOrderTip(boolean showOrderTip) {
            this.showOrderTip = showOrderTip;
        }

        /**
         * 指标参数
         */
        public static class Indicator {

            private MA MA;
            private BOLL BOLL;

            public MA getMA() {
                return MA;
            }

            public BOLL getBOLL() {
                return BOLL;
            }

            public static class MA {

                /**
                 * v1 to v3 are written only through setters and have no getters; each reads 0
                 * until set.
                 */
                private int v1;
                private int v2;
                private int v3;

                public void setV1(int v1) {
                    this.v1 = v1;
                }

                public void setV2(int v2) {
                    this.v2 = v2;
                }

                public void setV3(int v3) {
                    this.v3 = v3;
                }
            }

            public static class BOLL {

                private int v1;
                private int v2;

                public void setV1(int v1) {
                    this.v1 = v1;
                }

                public void setV2(int v2) {
                    this.v2 = v2;
                }
            }
        }
    }
}
