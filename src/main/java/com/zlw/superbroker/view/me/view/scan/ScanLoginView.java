/*
 * View callbacks for scan login: the accepted code, failure and login success.
 */
package com.zlw.superbroker.view.me.view.scan;

import com.zlw.superbroker.base.view.MvpView;

/**
 * 二维码扫描登录
 */

public interface ScanLoginView extends MvpView {

    void setCodeScan(String code);

    void setFail();

    void setScanLoginSuccess();
}
