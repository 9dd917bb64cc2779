package com.zlw.superbroker.comm.common.util;

import com.zlw.superbroker.comm.common.FormatUtils;

/**
 * Moves a price by a number of points of the given precision (FormatUtils does the arithmetic).
 */
public class PriceCalculator {

    public static double addScaledDouble(double value, int num, int scale) {
        return FormatUtils.addScaledDouble(value, num, scale);
    }

    public static double subtractScaled(double value, int num, int scale) {
        return FormatUtils.subtractScaled(value, num, scale);
    }
}
