/*
 * Copies four color resource ids from R into constants; they are ids to resolve through the
 * resources, not color values.
 */
package com.zlw.superbroker.comm.res;

import com.zlw.superbroker.R;

/**
 * 资金风险饼图颜色，0 到 3 风险依次升高
 */
public class ColorResources {
    public static final int pie_color0 = R.color.pie_color0;
    public static final int pie_color1 = R.color.pie_color1;
    public static final int pie_color2 = R.color.pie_color2;
    public static final int pie_color3 = R.color.pie_color3;
}
