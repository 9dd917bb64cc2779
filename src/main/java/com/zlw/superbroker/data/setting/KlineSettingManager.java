/*
 * Keeps the FE K-line chart settings in static fields, filled by apply from a server model and
 * read through static getters. It follows the same pattern as FFKlineSettingManager, with flags,
 * colour, Bollinger and moving-average holders. It has no MACD holder, but adds a chat style flag
 * and a list of offset parameters. Flags use 0 for the default choice.
 */
package com.zlw.superbroker.data.setting;

import com.zlw.superbroker.data.setting.model.FEKlineSettingModel;
import com.zlw.superbroker.data.setting.model.OffsetBean;

import java.util.List;

public class KlineSettingManager {
    private static int lineStyle = 0;
    private static int tradeLine = 0;
    private static int placeCancelConfirm = 0;
    private static int chatStyle = 0;
    /**
     * This is null until apply runs; after that it holds whatever getAccparam returned, and this
     * class makes no copy of it.
     */
    private static List<OffsetBean> accParams;
    private static boolean enabled = true;

    /**
     * The same ordering rule applies as in the FF manager: periods first, then has-MA flags. For
     * example, ma5=30 with has_ma5=0 ends as ma5=0. enabled is not carried by the model and keeps
     * its current value.
     */
    public static void apply(FEKlineSettingModel model) {

        UpDownColor.setColor(model.getUpDownColor());
        lineStyle = model.getLineStyle();
        tradeLine = model.getTradeLine();
        placeCancelConfirm = model.getPlaceCancelConfirm();
        chatStyle = model.getChatStyle();

        BollSettings.setBoll(model.getBollPeriods(), model.getBollWidth());

        MaSettings.setMaPeriods(model.getMa1(), model.getMa2(), model.getMa3(), model.getMa4(), model.getMa5());
        MaSettings.setHasMaFlags(model.getHas_ma1(), model.getHas_ma2(), model.getHas_ma3(), model.getHas_ma4(), model.getHas_ma5());
        accParams = model.getAccparam();
    }

    /**
     * Returns the stored reference as is, or null before any apply.
     */
    public static List<OffsetBean> getAccParams() {
        return accParams;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * apply never touches this flag; callers toggle it separately.
     */
    public static void setEnabled(boolean enabled) {
        KlineSettingManager.enabled = enabled;
    }

    public static boolean isLineStyleDefault() {
        return lineStyle == 0;
    }

    public static boolean isTradeLineDefault() {
        return tradeLine == 0;
    }

    public static boolean isPlaceCancelConfirmDefault() {
        return placeCancelConfirm == 0;
    }

    /**
     * true stores 0, which is reported as the default; false stores 1.
     */
    public static void setPlaceCancelConfirm(boolean on) {
        placeCancelConfirm = on ? 0 : 1;
    }

    /**
     * A chatStyle of 0 from the model counts as the default; any other value does not.
     */
    public static boolean isChatStyleDefault() {
        return chatStyle == 0;
    }

    /**
     * This is a separate static field from FFKlineSettingManager.UpDownColor, so setting one
     * leaves the other unchanged.
     */
    public static class UpDownColor {
        public static int color;

        public static int getColor() {
            return color;
        }

        public static void setColor(int color) {
            UpDownColor.color = color;
        }
    }

    /**
     * Defaults are 5, 10, 15, 20 and 30 with every line on; these fields are separate from the FF
     * copies, so FE and FF periods can differ.
     */
    public static class MaSettings {
        static int ma1 = 5;
        static int ma2 = 10;
        static int ma3 = 15;
        static int ma4 = 20;
        static int ma5 = 30;

        static int hasMa1 = 1;
        static int hasMa2 = 1;
        static int hasMa3 = 1;
        static int hasMa4 = 1;
        static int hasMa5 = 1;


        public static void setMaPeriods(int ma1, int ma2, int ma3, int ma4, int ma5) {
            setMa1(ma1);
            setMa2(ma2);
            setMa3(ma3);
            setMa4(ma4);
            setMa5(ma5);
        }

        public static void setHasMaFlags(int hasMa1, int hasMa2, int hasMa3, int hasMa4, int hasMa5) {
            setHasMa1(hasMa1);
            setHasMa2(hasMa2);
            setHasMa3(hasMa3);
            setHasMa4(hasMa4);
            setHasMa5(hasMa5);
        }

        public static int getMa1() {
            return ma1;
        }

        public static void setMa1(int ma1) {
            MaSettings.ma1 = ma1;
        }

        public static int getMa2() {
            return ma2;
        }

        public static void setMa2(int ma2) {
            MaSettings.ma2 = ma2;
        }

        public static int getMa3() {
            return ma3;
        }

        public static void setMa3(int ma3) {
            MaSettings.ma3 = ma3;
        }

        public static int getMa4() {
            return ma4;
        }

        public static void setMa4(int ma4) {
            MaSettings.ma4 = ma4;
        }

        public static int getMa5() {
            return ma5;
        }

        public static void setMa5(int ma5) {
            MaSettings.ma5 = ma5;
        }


        /**
         * A 0 flag forces ma1 to 0; a later flag of 1 leaves ma1 at 0 until setMa1 or setMaPeriods
         * supplies a period.
         */
        public static void setHasMa1(int hasMa1) {
            MaSettings.hasMa1 = hasMa1;
            if (hasMa1 == 0) {
                setMa1(0);
            }
        }

        public static void setHasMa2(int hasMa2) {
            MaSettings.hasMa2 = hasMa2;
            if (hasMa2 == 0) {
                setMa2(0);
            }
        }

        public static void setHasMa3(int hasMa3) {
            MaSettings.hasMa3 = hasMa3;
            if (hasMa3 == 0) {
                setMa3(0);
            }
        }

        public static void setHasMa4(int hasMa4) {
            MaSettings.hasMa4 = hasMa4;
            if (hasMa4 == 0) {
                setMa4(0);
            }
        }

        public static void setHasMa5(int hasMa5) {
            MaSettings.hasMa5 = hasMa5;
            if (hasMa5 == 0) {
                setMa5(0);
            }
        }
    }

    /**
     * A period of 20 and a width of 2 hold until the first apply call, and the setters do no range
     * checks.
     */
    public static class BollSettings {
        static int periods = 20;
        static int width = 2;

        public static void setBoll(int periods, int width) {
            setPeriods(periods);
            setWidth(width);
        }

        public static int getPeriods() {
            return periods;
        }

        public static void setPeriods(int periods) {
            BollSettings.periods = periods;
        }

        public static int getWidth() {
            return width;
        }

        public static void setWidth(int width) {
            BollSettings.width = width;
        }
    }
}
