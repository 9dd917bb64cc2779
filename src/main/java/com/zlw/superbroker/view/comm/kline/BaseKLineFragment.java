package com.zlw.superbroker.view.comm.kline;

import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.IntervalUtils;

/**
 * K线页面
 */
public abstract class BaseKLineFragment extends BaseFragment implements KLineView {

    public String instrumentId;//合约代码
    public String exchangeId;//交易所代码
    public String klineType;//k线类型
    public int period;//k线周期
    public final int maxKLines = 499;
    /**
     * Set by subclasses; this base class never creates or reads it.
     */
    public IntervalUtils loader;
}
