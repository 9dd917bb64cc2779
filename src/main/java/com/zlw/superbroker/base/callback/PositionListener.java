/*
 * Callback interface; implementers receive the new int count through onPositionChanged.
 */
package com.zlw.superbroker.base.callback;

/**
 * 持仓刷新监听
 */

public interface PositionListener {
    void onPositionChanged(int count);
}
