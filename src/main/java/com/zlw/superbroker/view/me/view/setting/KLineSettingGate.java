/*
 * Declares a single boolean query, isEnabled, for implementers to answer.
 */
package com.zlw.superbroker.view.me.view.setting;

public interface KLineSettingGate {
    boolean isEnabled();
}
