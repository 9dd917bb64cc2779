/*
 * Handles the server's answer to the scanned-code lookup for ScanLoginPresenter. Status "100"
 * passes the message to the view as the code for the later login submit. Any other status shows
 * the message and calls setFail, and a request error calls setFail too.
 */
package com.zlw.superbroker.view.me.view.scan;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.GetCodeScanResult;

/**
 * 获取扫码结果
 */
class GetCodeScanSubscriber extends MvpPresenter<ScanLoginView>.LoadingSubscriber<GetCodeScanResult> {
    final ScanLoginPresenter presenter;

    GetCodeScanSubscriber(ScanLoginPresenter presenter) {
        // LoadingSubscriber is an inner class of MvpPresenter, so this qualified call makes the
        // given presenter its enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(GetCodeScanResult getCodeScanResult) {
        handleCodeScanResult(getCodeScanResult);
    }

    public void handleCodeScanResult(GetCodeScanResult result) {
        // A null result makes no view call at all.
        if (result != null) {
            Log.d("hgt", "onNext: "+result.toString());
            if (result.getStatus().equals("100")) {
                presenter.view.setCodeScan(result.getMsg());
            } else {
                presenter.view.showMessage(result.getMsg());
                presenter.view.setFail();
            }
        }
    }
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        presenter.view.setFail();
    }
}
