/*
 * Builds chart indicator titles and date-time text by plain string concatenation, without
 * validating or padding anything.
 */
package com.zlw.superbroker.comm.common;

/**
 * K 线指标标题
 */
public class LabelFormat {

    /**
     * 如 BOLL(20,2)
     */
    public static String buildBollLabel(int period, int multiplier) {
        // Values are appended as given, so buildBollLabel(0, -1) yields BOLL(0,-1).
        return "BOLL(" + period + "," + multiplier + ")";
    }

    /**
     * 如 MACD(12,26,9)
     */
    public static String buildMacdLabel(int shortPeriod, int longPeriod, int signalPeriod) {
        return "MACD(" + shortPeriod + "," + longPeriod + "," + signalPeriod + ")";
    }

    /**
     * 日期和时间以空格连接，如 "2017-05-02 09:00"
     */
    public static String joinDateTime(String date, String time) {
        // Does no formatting of its own; the inputs must already be in the right shape.
        return date + " " + time;
    }
}
