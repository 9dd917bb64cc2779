/*
 * Static helpers for order entry screens that step the volume and stop-point EditText fields up or
 * down, read them with defaults, and show an estimated profit with its percentage of the market
 * ask. The step methods read the field, change the value, write it back and enable or disable the
 * minus Button, so callers pass in the live views. Reading goes through getEditText, which maps
 * blank text to 0, and the point getters then replace 0 with DEFAULE_POINT. State is shared
 * statically: productType picks the minimum volume, and OrderContext.marketAsk is the base for the
 * percentage.
 */
package com.zlw.superbroker.base.comm;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.view.trade.view.order.feorder.state.OrderContext;

public class OrderActionUtils {

    /**
     * Fallback volumes that getEditVolume returns for a null field: FF_MIN_VOL when productType is
     * "ff", otherwise FE_MIN_VOL.
     */
    public static double FE_MIN_VOL = 0.01;
    public static int FF_MIN_VOL = 1;

    /**
     * Static, so setBc on any instance changes it for every caller; it must be set before
     * getEditVolume receives a null field, because equals is called on it.
     */
    private static String productType;
    public void setBc(String type){
        productType = type;
    }

    /**
     * Floor for stepped stop points; DEFAULE_POINT is what the point getters return when the field
     * reads as 0.
     */
    public static final int MINIMUM_POINT = 30;
    public static final int DEFAULE_POINT = 50;

    /**
     * 加减预估止损赢利点数
     */
    public static void setStopPricePointStep(EditText stoplossPoint, Button sub, boolean isPlus, int defaultPoint) {
        double point;
        // For a blank field only the minus button is disabled, and the text is left as it is.
        if (TextUtils.isEmpty(stoplossPoint.getText().toString())) {
            point = defaultPoint;

            sub.setEnabled(false);
        } else {
            point = Double.valueOf(stoplossPoint.getText().toString());
            if (isPlus) {
                point = point + 1;
            } else {
                point = point - 1;
            }
            // Clamp after stepping, then truncate on write: "30" minus gives 29, which is clamped
            // to 30; "45.7" plus gives 46.7, written as "46".
            if (point < MINIMUM_POINT) {
                point = MINIMUM_POINT;
            }
            stoplossPoint.setText("" + (int) point);
        }
    }

    /**
     * 计算所加减的手数
     */
    public static Double getVolumeChange(EditText mEditSell, Button mBtnHandsSub, boolean isPlus) {
        double selltemp = 0;
        if (TextUtils.isEmpty(mEditSell.getText().toString())) {
            selltemp = 0;

        } else {
            selltemp = Double.valueOf(mEditSell.getText().toString().trim());
            // At or below 0.01, a minus press disables the minus button and returns the value
            // without changing the text; otherwise the button is re-enabled and a blank field
            // counts as 0, so plus gives 0.01.
            if (selltemp <= 0.01) {
                if (!isPlus) {
                    mBtnHandsSub.setEnabled(false);
                    return selltemp;
                } else {
                    mBtnHandsSub.setEnabled(true);
                }
            } else {
                mBtnHandsSub.setEnabled(true);
            }
        }

        if (isPlus)
            selltemp = selltemp + 0.01;
        else
            selltemp = selltemp - 0.01;
        // The text is written through formatDouble, but the raw double is returned; for example,
        // 0.05 minus returns about 0.04.
        mEditSell.setText(formatDouble(selltemp) + "");
        return selltemp;
    }

    /**
     * 计算外汇股票所加减的手数
     */
    public static int getFfVolumeChange(EditText mEditSell, Button mBtnHandsSub, boolean isPlus) {
        double selltemp = 0;
        if (TextUtils.isEmpty(mEditSell.getText().toString())) {
            selltemp = 0;

        } else {
            selltemp = Double.valueOf(mEditSell.getText().toString().trim());
            // Same flow with a step and threshold of 1 and truncation to int: "1" minus disables
            // the button and returns 1; "2.7" minus gives 1.
            if (selltemp <= 1) {
                if (!isPlus) {
                    mBtnHandsSub.setEnabled(false);
                    return (int) selltemp;
                } else {
                    mBtnHandsSub.setEnabled(true);
                }
            } else {
                mBtnHandsSub.setEnabled(true);
            }
        }
        if (isPlus)
            selltemp = selltemp + 1;
        else
            selltemp = selltemp - 1;

        mEditSell.setText((int) selltemp + "");
        return (int) selltemp;
    }

    /**
     * 获取编辑框手数
     */
    public static double getEditVolume(EditText mEditSell) {
        if (mEditSell == null) {
            if (productType.equals("ff")) {
                return FF_MIN_VOL;
            } else {
                return FE_MIN_VOL;
            }
        }
        return getEditText(mEditSell);
    }

    /**
     * 获取止盈点数
     */
    public static int getEditStopProfitPoint(EditText ed) {
        // Truncation makes "0", "0.9" and a blank field all yield DEFAULE_POINT (for example,
        // "0.9" becomes 0 and then 50); negative values pass through.
        if((int) getEditText(ed) ==0){
            return DEFAULE_POINT;
        }
        return (int) getEditText(ed);
    }

    /**
     * 获取止损点数
     */
    public static int getEditStopLossPoint(EditText ed) {
        if((int)getEditText(ed)==0){
            return DEFAULE_POINT;
        }
        return (int) getEditText(ed);
    }

    public static double getEditText(EditText ed) {
        String p1 = ed.getText().toString().trim();
        // Trimmed blank text maps to 0; any other non-numeric text makes Double.valueOf throw
        // NumberFormatException.
        if (TextUtils.isEmpty(p1)) {
            return 0;
        } else {
            return Double.valueOf(p1);
        }

    }

    /**
     * 格式化double类型
     */
    public static String formatDouble(double value) {
        return PriceFormatter.format(value,2);
    }

    /**
     * 计算预估盈利点数
     */
    public static void calcPredictProfitPoint(TextView txtProfit, double predictProfitPoint,
                                              double volumeTxt, int direction, double profitUnit) {
        // Estimated profit is points times unit value times volume, for example 50 × 1.0 × 0.1 =
        // 5; the text shows it with two decimals, a slash, then its percentage.
        double predictProfit = predictProfitPoint * profitUnit * volumeTxt;

        String profitPoint = (direction == 1) ? "" : "";

        profitPoint += formatDouble(predictProfit) + "/" + calcProfitLossPercent(predictProfit);

        txtProfit.setText(profitPoint);
    }

    /**
     * 计算预估盈亏百分比
     * 
     * @return 预估盈亏百分比
     */
    public static String calcProfitLossPercent(double predictProfit) {

        // marketAsk is a shared static; when it is 0, a fixed literal is returned instead of
        // dividing by zero.
        if (OrderContext.marketAsk == 0) {
            return "";
        }

        // Percentage of the ask: profit 5 with an ask of 200 gives 2.5, shown with two decimals
        // and a percent sign.
        double predictPercent = (predictProfit / OrderContext.marketAsk) * 100;
        Log.d("", "predictProfit : " + predictProfit
                + "predictPercent : " + predictPercent);
        Log.d("",
                "calcProfitLossPercent: "
                        + formatDouble(predictPercent) + "%");
        return formatDouble(predictPercent) + "%";
    }
}
