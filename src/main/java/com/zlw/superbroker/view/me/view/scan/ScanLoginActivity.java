/*
 * Runs scan login from the camera through to confirmation. initData asks for the camera
 * permission. A grant puts a CaptureFragment with the my_camera layout into fl_scan_login; a
 * refusal offers the settings screen or exit. A decoded text has its last path segment kept in
 * lastScanCode and sent to the presenter, and ConfirmScanLoginFragment replaces the camera. When
 * the server accepts the code, setCodeScan arms the confirm button to submit lastScanCode with the
 * server's code; success shows a toast and finishes, and a rejection or request error finishes.
 */
package com.zlw.superbroker.view.me.view.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.common.util.DeviceHelper;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;

/**
 * 扫码登录 activity
 */
public class ScanLoginActivity extends LoadDataMvpActivity<ScanLoginPresenter, AuthComponent> implements ScanLoginView {

    @Bind(R.id.tv_hint)
    TextView tvHint;
    /**
     * Created in initData before the permission request, so the grant callback always has an
     * instance to configure.
     */
    private CaptureFragment captureFragment;
    private ConfirmScanLoginFragment confirmFragment;
    /**
     * Last path segment of the most recent decoded text; it is read again when the user confirms.
     */
    private String lastScanCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_login;
    }

    @Override
    public void initInjector() {
        // Builds the auth component from the app component and this activity's module, then
        // injects this activity, which is how presenter gets supplied.
        component = AuthComponentBuilder
                .builder()
                .appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void initData() {
        captureFragment = new CaptureFragment();
        onRequestStart();
    }

    private void onRequestStart() {
        requestPermission("android.permission.CAMERA", new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                DeviceHelper.DeviceInfo.setMacAddress(DeviceUtils.getMacAddress());
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                // Decoded results from the camera fragment arrive in analyzeCallback.
                captureFragment.setAnalyzeCallback(analyzeCallback);
                // commitAllowingStateLoss lets the replace go through even if the grant arrives
                // after the activity's state was saved, where commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_login, captureFragment).commitAllowingStateLoss();
            }

            @Override
            public void onDenied() {
                showPermissionDenied();
            }

        }, 2);
    }

    private void showPermissionDenied() {
        showDialog(getString(R.string.prompt), getString(R.string.no_permissions_message), getString(R.string.go_to_set_permissions), getString(R.string.exit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The app details screen is opened on every API level. It gets this package's URI.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 1);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, false, false);
    }

    @Override
    public void setupView() {

    }

    @Override
    public void setCodeScan(final String code) {
        // Requires confirmFragment, which onAnalyzeSuccess assigns. The server's code is captured
        // now, but lastScanCode is read only when confirm is clicked.
        confirmFragment.setConfirmLoginListener(new ConfirmScanLoginFragment.ConfirmLoginListener() {
            @Override
            public void onConfirm() {
                presenter.submitScanLogin(lastScanCode, code);
            }
        });
    }

    @Override
    public void setScanLoginSuccess() {
        showToast(getString(R.string.login_success));
        finish();
    }

    @Override
    public void setFail() {
        // Rejected codes, rejected logins and request errors all end here, while a failed decode
        // only shows a toast.
        finish();
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Log.d("hgt", "code: " + result);
            // Keeps the text after the last slash: "x/y/abc" gives "abc" and text with no slash is
            // kept whole. "x/abc/" also gives "abc", because split drops trailing empty strings.
            String[] split = result.split("/");
            int length = split.length;
            lastScanCode = split[length - 1];
            Log.d("hgt", "codes last : " + lastScanCode);
            presenter.requestCodeScan(lastScanCode);
            // The hint is hidden and the camera is swapped for the confirm fragment at once,
            // without waiting for the lookup's answer.
            tvHint.setVisibility(View.GONE);

            confirmFragment = new ConfirmScanLoginFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_login, confirmFragment).commit();
        }

        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(ScanLoginActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
        }
    };
}
