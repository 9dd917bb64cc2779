/*
 * Handles the answer to the scan-login submit. Status "100" reports success to the view, which
 * shows a toast and closes. Any other status shows the server message and calls setFail, as does a
 * request error, and a null result makes no view call.
 */
package com.zlw.superbroker.view.me.view.scan;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.ScanLoginResult;

class ScanLoginSubscriber extends MvpPresenter<ScanLoginView>.LoadingSubscriber<ScanLoginResult> {
    final ScanLoginPresenter presenter;

    ScanLoginSubscriber(ScanLoginPresenter presenter) {
        // Qualified super call binding this inner LoadingSubscriber to the given presenter as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(ScanLoginResult scanLoginResult) {
        handleScanLoginResult(scanLoginResult);
    }

    public void handleScanLoginResult(ScanLoginResult result) {
        if (result != null) {
            if (result.getStatus().equals("100")) {
                presenter.view.setScanLoginSuccess();
            } else {
                presenter.view.showMessage(result.getMsg());
                presenter.view.setFail();
                //登陆失败
            }
        }
    }
    @Override
    public void onError(Throwable throwable) {
        // The base handling runs first, then the view is told the login failed.
        super.onError(throwable);
        presenter.view.setFail();
    }
}
