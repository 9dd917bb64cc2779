/*
 * View callbacks for trade password verification, reset and update outcomes.
 */
package com.zlw.superbroker.view.auth.userpwd.view;

import com.zlw.superbroker.base.view.MvpView;

public interface TradePwdVerifyView extends MvpView {
    void showVerifyResult(boolean success);

    void showPwdReset();

    void showPwdUpdated();
}
