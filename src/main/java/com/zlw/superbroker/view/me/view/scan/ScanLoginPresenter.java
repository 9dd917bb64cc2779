/*
 * Sends the two scan-login requests for ScanLoginView. requestCodeScan looks up a scanned code and
 * submitScanLogin confirms the login, each answered by its own subscriber that updates the view.
 */
package com.zlw.superbroker.view.me.view.scan;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;

/**
 * 扫码登录 Presenter
 */

public class ScanLoginPresenter extends MvpPresenter<ScanLoginView> {

    public ScanLoginPresenter() {

    }

    public void requestCodeScan(String code) {
        // Only the lookup calls showLoading before subscribing.
        showLoading();
        AuthCloudDs.getCodeScan(code)
                .subscribe(new GetCodeScanSubscriber(this));
    }

    public void submitScanLogin(String scanCode, String code) {
        AuthCloudDs.scanLogin(scanCode, code)
                .subscribe(new ScanLoginSubscriber(this));
    }
}
