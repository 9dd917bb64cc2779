/*
 * Puts two settings stores behind lookups keyed by a bc string: KlineSettingManager for "fe" and
 * FFKlineSettingManager for "ff". storeModel takes a model, logs it, hands it to the matching
 * store through apply, and then rebuilds the cached update request from the same model. As a
 * result, that request always mirrors the last stored model of its kind. The getters only route:
 * each picks the store by bc and returns its value, or returns a fixed default (true or 0) for
 * other strings. Both request fields are static, shared by every caller, and stay null until
 * storeModel or an update method has run.
 */
package com.zlw.superbroker.data.setting;

import android.util.Log;

import com.zlw.superbroker.data.setting.model.FEKlineSettingModel;
import com.zlw.superbroker.data.setting.model.FFKlineSettingModel;
import com.zlw.superbroker.data.setting.model.OffsetBean;
import com.zlw.superbroker.data.setting.request.UpdateFESettingRequest;
import com.zlw.superbroker.data.setting.request.UpdateFFSettingRequest;

import java.util.List;

public class KlineSettingManager2 {

    /**
     * Holds the last request built by updateFfRequest. Each call puts a new object here rather
     * than editing the old one, so a reference taken earlier keeps its old values.
     */
    private static UpdateFFSettingRequest ffRequest;
    private static UpdateFESettingRequest feRequest;

    /**
     * Dispatches on runtime type: an FFKlineSettingModel goes to FFKlineSettingManager and
     * ffRequest, and an FEKlineSettingModel goes to KlineSettingManager and feRequest. A null
     * model or any other type is ignored without a log line. The store is updated before the
     * request is rebuilt from the same model.
     */
    public static <T> void storeModel(T model) {
        if (model != null) {
            if (model instanceof FFKlineSettingModel) {
                FFKlineSettingModel ffKlineSettingModel = (FFKlineSettingModel) model;
                Log.d("KlineSettingManager", "FFKlineSettingModel : " + ffKlineSettingModel.toString());

                FFKlineSettingManager.apply(ffKlineSettingModel);
                updateFfRequest(ffKlineSettingModel);
            } else if (model instanceof FEKlineSettingModel) {
                FEKlineSettingModel feKlineSettingModel = (FEKlineSettingModel) model;
                Log.d("KlineSettingManager", "feKlineSettingModel : " + feKlineSettingModel.toString());
                KlineSettingManager.apply(feKlineSettingModel);
                updateFeRequest(feKlineSettingModel);
            }
        }
    }

    /**
     * Tips count as enabled when the chosen store's up/down colour value is 0, so 0 gives true and
     * 1 gives false. Any bc other than "fe" or "ff" keeps the default true. bc must be non-null,
     * because equals is called on it before any check.
     */
    public static boolean isTipEnabled(String bc) {
        boolean enabled = true;
        if (bc.equals("fe")) {
            enabled = KlineSettingManager.UpDownColor.getColor() == 0;
        } else if (bc.equals("ff")) {
            enabled = FFKlineSettingManager.UpDownColor.getColor() == 0;
        }
        return enabled;
    }

    /**
     * Returns the raw up/down colour value that isTipEnabled compares with 0. A null or unknown bc
     * gives 0, which reads the same as the enabled case.
     */
    public static int getTipMode(String bc) {
        int value = 0;
        if (bc != null) {
            if (bc.equals("fe")) {
                value = KlineSettingManager.UpDownColor.getColor();
            } else if (bc.equals("ff")) {
                value = FFKlineSettingManager.UpDownColor.getColor();
            }
        }
        return value;
    }


    /**
     * The result comes from the chosen store's isLineStyleDefault. A null or unknown bc gives
     * true.
     */
    public static boolean isDeputeShakeEnabled(String bc) {
        boolean enabled = true;
        if (bc != null) {
            if (bc.equals("fe")) {
                enabled = KlineSettingManager.isLineStyleDefault();
            } else if (bc.equals("ff")) {
                enabled = FFKlineSettingManager.isLineStyleDefault();
            }
        }
        return enabled;
    }


    /**
     * The result comes from the chosen store's isTradeLineDefault. A null or unknown bc gives
     * true.
     */
    public static boolean isDealVoiceEnabled(String bc) {
        boolean enabled = true;
        if (bc != null) {
            if (bc.equals("fe")) {
                enabled = KlineSettingManager.isTradeLineDefault();
            } else if (bc.equals("ff")) {
                enabled = FFKlineSettingManager.isTradeLineDefault();
            }
        }
        return enabled;
    }

    /**
     * The result comes from the chosen store's isPlaceCancelConfirmDefault. A null or unknown bc
     * gives true.
     */
    public static boolean isDealShakeEnabled(String bc) {
        boolean enabled = true;
        if (bc != null) {
            if (bc.equals("fe")) {
                enabled = KlineSettingManager.isPlaceCancelConfirmDefault();
            } else if (bc.equals("ff")) {
                enabled = FFKlineSettingManager.isPlaceCancelConfirmDefault();
            }
        }
        return enabled;
    }

    /**
     * 仅 fe 有此设置，其它一律返回 true
     */
    public static boolean isCancelShakeEnabled(String bc) {
        // Defaults to true; only for "fe" is it replaced by isChatStyleDefault. bc must be
        // non-null, since equals runs on it without a check.
        boolean enabled = true;
        if (bc.equals("fe")) {
            enabled = KlineSettingManager.isChatStyleDefault();
        } else {
            Log.d("superbroker", "not is fe");
        }
        return enabled;
    }

    /**
     * MACD values are read only from the ff store, so every bc other than "ff" logs and returns 0.
     * bc must be non-null.
     */
    public static int getFfMacdSmall(String bc) {
        int value = 0;
        if (bc.equals("ff")) {
            value = FFKlineSettingManager.MacdSettings.getMacdSmall();
        } else {
            Log.d("superbroker", "not is ff");
        }
        return value;
    }

    /**
     * Follows the same rule as getFfMacdSmall: 0 for any bc except "ff", and bc must be non-null.
     */
    public static int getFfMacdLarge(String bc) {
        int value = 0;
        if (bc.equals("ff")) {
            value = FFKlineSettingManager.MacdSettings.getMacdLarge();
        } else {
            Log.d("superbroker", "not is ff");
        }
        return value;
    }

    /**
     * Follows the same rule as getFfMacdSmall, reading the third MACD value.
     */
    public static int getFfMacdM(String bc) {
        int value = 0;
        if (bc.equals("ff")) {
            value = FFKlineSettingManager.MacdSettings.getMacdM();
        } else {
            Log.d("superbroker", "not is ff");
        }
        return value;
    }

    /**
     * BOLL 指标周期
     */
    public static int getPrimaryValue(String bc) {
        // A null or unknown bc returns 0, which callers cannot tell apart from a stored period of
        // 0.
        int value = 0;
        if (bc != null) {
            if (bc.equals("fe")) {
                value = KlineSettingManager.BollSettings.getPeriods();
            } else if (bc.equals("ff")) {
                value = FFKlineSettingManager.BollSettings.getPeriods();
            }
        }
        return value;
    }

    /**
     * BOLL 指标宽度
     */
    public static int getSecondaryValue(String bc) {
        // Routes the same way as getPrimaryValue, but reads the BOLL width.
        int value = 0;
        if (bc != null) {
            if (bc.equals("fe")) {
                value = KlineSettingManager.BollSettings.getWidth();
            } else if (bc.equals("ff")) {
                value = FFKlineSettingManager.BollSettings.getWidth();
            }
        }
        return value;
    }

    /**
     * MA1
     */
    public static int getMa1Period(String bc) {
        // Reads ma1 from the store chosen by bc, or returns 0 for a null or unknown bc.
        // getMa2Period to getMa5Period follow the same pattern, each for its own slot.
        int value = 0;
        if (bc != null) {
            if (bc.equals("fe")) {
                value = KlineSettingManager.MaSettings.getMa1();
            } else if (bc.equals("ff")) {
                value = FFKlineSettingManager.MaSettings.getMa1();
            }
        }
        return value;
    }

    /**
     * MA2
     */
    public static int getMa2Period(String bc) {
        int value = 0;
        if (bc != null) {
            if (bc.equals("fe")) {
                value = KlineSettingManager.MaSettings.getMa2();
            } else if (bc.equals("ff")) {
                value = FFKlineSettingManager.MaSettings.getMa2();
            }
        }
        return value;
    }

    /**
     * MA3
     */
    public static int getMa3Period(String bc) {
        int value = 0;
        if (bc != null) {
            if (bc.equals("fe")) {
                value = KlineSettingManager.MaSettings.getMa3();
            } else if (bc.equals("ff")) {
                value = FFKlineSettingManager.MaSettings.getMa3();
            }
        }
        return value;
    }

    /**
     * MA4
     */
    public static int getMa4Period(String bc) {
        int value = 0;
        if (bc != null) {
            if (bc.equals("fe")) {
                value = KlineSettingManager.MaSettings.getMa4();
            } else if (bc.equals("ff")) {
                value = FFKlineSettingManager.MaSettings.getMa4();
            }
        }
        return value;
    }

    /**
     * MA5
     */
    public static int getMa5Period(String bc) {
        int value = 0;
        if (bc != null) {
            if (bc.equals("fe")) {
                value = KlineSettingManager.MaSettings.getMa5();
            } else if (bc.equals("ff")) {
                value = FFKlineSettingManager.MaSettings.getMa5();
            }
        }
        return value;
    }

    /**
     * Reads the store's isEnabled flag, which is the flag setDeputeVoiceEnabled writes. A null or
     * unknown bc gives true.
     */
    public static boolean isDeputeVoiceEnabled(String bc) {
        boolean enabled = true;
        if (bc != null) {
            if (bc.equals("fe")) {
                enabled = KlineSettingManager.isEnabled();
            } else if (bc.equals("ff")) {
                enabled = FFKlineSettingManager.isEnabled();
            }
        }
        return enabled;
    }

    /**
     * Writes the flag that isDeputeVoiceEnabled reads. An unknown bc is ignored, and a null bc
     * throws because equals is called on it.
     */
    public static void setDeputeVoiceEnabled(String bc, boolean enabled) {
        if (bc.equals("fe")) {
            KlineSettingManager.setEnabled(enabled);
        } else if (bc.equals("ff")) {
            FFKlineSettingManager.setEnabled(enabled);
        }
    }

    public static List<OffsetBean> getOffsetBeans() {
        // Takes no bc and reads only KlineSettingManager, so the entries always come from the fe
        // store.
        return KlineSettingManager.getAccParams();
    }

    /**
     * 返回第一个 aid 匹配的 OffsetBean，没有则返回 null
     */
    public static OffsetBean findOffsetBean(int gid) {
        // gid is compared with each bean's aid, and the break keeps the earliest match when aids
        // repeat. getOffsetBeans must return a non-null list for the loop to run; an empty list
        // yields null.
        List<OffsetBean> offsetBeans = getOffsetBeans();
        OffsetBean defaultBean = null;
        for (OffsetBean bean : offsetBeans) {
            if (bean.getAid() == gid) {
                defaultBean = bean;
                break;
            }
        }
        return defaultBean;
    }


    /**
     * Builds a new UpdateFFSettingRequest from model, which must be non-null. Most values are
     * copied unchanged, but each MA period is sent as 0 when its has_maN flag is 0. For example,
     * has_ma2 = 0 with ma2 = 20 sends ma2 = 0, while has_ma2 = 1 sends 20. The flags themselves
     * are copied as they are.
     */
    public static void updateFfRequest(FFKlineSettingModel model) {
        ffRequest = new UpdateFFSettingRequest();
        ffRequest.setUpDownColor(model.getUpDownColor());
        ffRequest.setLineStyle(model.getLineStyle());
        ffRequest.setTradeLine(model.getTradeLine());
        ffRequest.setPlaceCancelConfirm(model.getPlaceCancelConfirm());
        ffRequest.setMacdSmall(model.getMacdSmall());
        ffRequest.setMacdLarge(model.getMacdLarge());
        ffRequest.setMacdM(model.getMacdM());

        ffRequest.setMa1(model.getHas_ma1() == 0 ? 0 : model.getMa1());
        ffRequest.setMa2(model.getHas_ma2() == 0 ? 0 : model.getMa2());
        ffRequest.setMa3(model.getHas_ma3() == 0 ? 0 : model.getMa3());
        ffRequest.setMa4(model.getHas_ma4() == 0 ? 0 : model.getMa4());
        ffRequest.setMa5(model.getHas_ma5() == 0 ? 0 : model.getMa5());

        ffRequest.setHas_ma1(model.getHas_ma1());
        ffRequest.setHas_ma2(model.getHas_ma2());
        ffRequest.setHas_ma3(model.getHas_ma3());
        ffRequest.setHas_ma4(model.getHas_ma4());
        ffRequest.setHas_ma5(model.getHas_ma5());

        ffRequest.setBollPeriods(model.getBollPeriods());
        ffRequest.setBollWidth(model.getBollWidth());
    }

    /**
     * Stays null until updateFfRequest has run at least once, either directly or through
     * storeModel.
     */
    public static UpdateFFSettingRequest getFfRequest() {
        return ffRequest;
    }

    /**
     * Uses the same mapping as updateFfRequest, including zeroing each maN whose has_maN is 0. It
     * leaves out the three MACD values and adds chatStyle, which only the fe request carries. The
     * model's accparam list is not copied.
     */
    public static void updateFeRequest(FEKlineSettingModel model) {
        feRequest = new UpdateFESettingRequest();
        feRequest.setUpDownColor(model.getUpDownColor());
        feRequest.setLineStyle(model.getLineStyle());
        feRequest.setTradeLine(model.getTradeLine());
        feRequest.setPlaceCancelConfirm(model.getPlaceCancelConfirm());

        feRequest.setMa1(model.getHas_ma1() == 0 ? 0 : model.getMa1());
        feRequest.setMa2(model.getHas_ma2() == 0 ? 0 : model.getMa2());
        feRequest.setMa3(model.getHas_ma3() == 0 ? 0 : model.getMa3());
        feRequest.setMa4(model.getHas_ma4() == 0 ? 0 : model.getMa4());
        feRequest.setMa5(model.getHas_ma5() == 0 ? 0 : model.getMa5());

        feRequest.setHas_ma1(model.getHas_ma1());
        feRequest.setHas_ma2(model.getHas_ma2());
        feRequest.setHas_ma3(model.getHas_ma3());
        feRequest.setHas_ma4(model.getHas_ma4());
        feRequest.setHas_ma5(model.getHas_ma5());

        feRequest.setBollPeriods(model.getBollPeriods());
        feRequest.setBollWidth(model.getBollWidth());

        feRequest.setChatStyle(model.getChatStyle());


    }

    /**
     * Returns null while feRequest is null, that is until an fe model has been stored. After that
     * it returns feRequest.
     */
    public static UpdateFESettingRequest getFeRequest() {
        if (feRequest == null) {
            Log.d("superbroker", "updateFFSettingRequest == null ");
            return null;
        } else
            return feRequest;
    }
}
