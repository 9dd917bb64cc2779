/*
 * Static helpers for moving averages and a rolling root-mean-square over float data. The array
 * versions compute over the whole input, then copy the newest results into the end of the output
 * array, so a shorter output holds only the latest values. The list versions append to the given
 * results list.
 */
package com.zlw.superbroker.view.comm.kline.widget;

import java.util.ArrayList;

/**
 * 交换移动平均算法
 */
public class MovingAverage {

    // 指数平均数指标 Exponential Moving Average
    public static boolean exponentialMovingAverage(ArrayList<Float> values,
     ArrayList<Float> results,
     int dayCount,
     int baseValue) {
        // values must be non-empty, and results should start empty, because entry i reads
        // results.get(i - 1).
        int size = values.size();
        results.add(values.get(0));
        // Weight k is baseValue / (dayCount + 1). baseValue 2 with dayCount 9 gives k 0.2, so each
        // result is 0.8 of the previous result plus 0.2 of the new value.
        float k = ((float) baseValue) / (dayCount + 1);
        float rk = 1 - k;
        for (int i = 1; i < size; ++i) {
            float value = k * values.get(i);
            results.add(results.get(i - 1) * rk + value);
        }
        return true;
    }

    /**
     * @param values 数据
     * @param results 输入到此集合
     * @param valuesBeginIndex 开始输入的开始索引
     * @param valuesCount 开始输入的数量
     * @param dayCount 记录数量
     * @param baseValue 基准值
     * @return 是否成功输出
     */
    public static boolean exponentialMovingAverageRange(ArrayList<Float> values,
     ArrayList<Float> results,
     int valuesCount,
     int valuesBeginIndex,
     int skipCount,
     int dayCount,
     int baseValue) {
        int size = values.size();
        float k = ((float) baseValue) / (dayCount + 1);
        float rk = 1 - k;
        ArrayList<Float> middles = new ArrayList<Float>();
        middles.add(values.get(0));
        for (int i = 1; i < size; ++i) {
            float value = k * values.get(i);
            middles.add(value + rk * middles.get(i - 1));
        }
        // The whole series is smoothed first, so the copied slice carries earlier history;
        // valuesBeginIndex + valuesCount must not exceed the value count.
        results.addAll(middles.subList(valuesBeginIndex, valuesBeginIndex + valuesCount));
        return true;
    }
    
    /**
     * 简单移动平均算法<br/>
     * 
     * MA(i) = (values[0] + values[1] + ... + values[i])/(i+1), if (i < days)<br/>
     * MA(i) = (values[i-days+1] + values[i-days+2] + ... + values[i])/days, if (i
     * >= days)
     * 
     * @param values 输入
     * @param results 输出
     * @param days 天数
     */
    public static void simpleMovingAverage(float[] values, float[] results,
            int days) {
        float[] avgs = new float[values.length];
        float avg = 0;
        for (int i = 0; i < days && i < values.length; i++) {
            avg = avg + values[i];
            avgs[i] = avg / (i + 1);
        }

        // After the warm-up, the sum slides by adding the new value and dropping the one days
        // back; values 2, 4, 6, 8 with days 2 give 2, 3, 5, 7.
        for (int i = days; i < values.length; i++) {
            avg = avg + (values[i] - values[i - days]);
            avgs[i] = avg / days;
        }
        // Right-aligned copy: a two-slot results array gets 5 and 7 from that example.
        for (int i = results.length - 1, j = avgs.length - 1; i >= 0
                && j >= 0; i--, j--) {
            results[i] = avgs[j];
        }
    }

    public static boolean exponentialSmooth(float[] values, float[] results,
            int days, float sf) {
        float[] smooth = new float[values.length];
        smooth[0] = values[0];
        for (int i = 1; i < values.length; i++) {
            // Equivalent to an exponential average with weight sf / (days + 1); an empty input
            // throws on smooth[0].
            smooth[i] = (sf / (days + 1)) * (values[i]);
            smooth[i] = (((days + 1 - sf) / (days + 1)) * smooth[i - 1]) + smooth[i];
        }

        for (int i = smooth.length - 1, j = results.length - 1; i >= 0
                && j >= 0; i--, j--) {
            results[j] = smooth[i];
        }
        return true;
    }

    /**
     * 
     * @param values
     *            windows values
     * @param result
     *            result for same size to input
     * @param wcount
     *            count
     * @param mode
     *            1 for simple moving average, otherwise exponential smoothing
     * @return always true
     */
    public static boolean movingAverage(float[] values, float[] result,
            int wcount, int mode) {
        boolean isSuccess = false;
        switch (mode) {
        case 1:
            simpleMovingAverage(values, result, wcount);
            isSuccess = true;
            break;
        default:
            // Any mode other than 1 means exponential smoothing with sf fixed at 1.
            isSuccess = exponentialSmooth(values, result, wcount, 1);
        }
        return isSuccess;
    }

    public static boolean rollingStdDev(float[] values, float[] result,
            int wcount) {
        boolean isSuccess = true;
        double nu = 0;
        float value = 0;
        // The warm-up divides by the count seen so far; values 3 and 4 with a window of 2 give 3
        // and about 3.54. No mean is subtracted, so callers pass deviations. result must be at
        // least as long as values.
        for (int i = 0; i < Math.min(wcount, values.length); i++) {
            value = values[i];
            nu = nu + value * value;
            result[i] = (float) Math.sqrt(nu / (i + 1));
        }
        for (int i = wcount; i < values.length; i++) {
            nu = nu - values[i - wcount] * values[i - wcount] + values[i] * values[i];
            result[i] = (float) Math.sqrt(nu / wcount);
        }
        return isSuccess;
    }

}
