/*
 * Abstract base for time-sharing chart fragments that holds the instrument's market, code, product
 * id, a type flag and the chart period; the card subclass fills these from its arguments.
 */
package com.zlw.superbroker.view.comm.tsline;

import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.IntervalUtils;

/**
 * Time Sharing Line
 */
public abstract class BaseTsLineFragment extends BaseFragment implements TsLineView {

    public String market;
    public String code;
    public String productId;
    public int type;

    /**
     * Defaults to one-minute points.
     */
    public IntervalUtils period = IntervalUtils.One_Min;

    /**
     * Title of the chart page.
     */
    public String getPageTitle() {
        return "";
    }
}
