package com.zlw.superbroker.view.comm.kline;

import android.os.Bundle;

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

    /**
     * One-step set-up (injection, first load, events) of the pages that do not split it over the
     * BaseFragment hooks; runs as their initData.
     */
    public void init() {
    }

    @Override
    public void initData() {
        init();
    }

    /**
     * Loads the bars: once the page is set up, and again e.g. after the app comes back to the
     * front.
     */
    public void requestData() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData();
    }
}
