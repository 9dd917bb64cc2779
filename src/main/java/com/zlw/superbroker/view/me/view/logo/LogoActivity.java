/*
 * Runs the launch screen. It walks the user through Wi-Fi and phone-state permission prompts, asks
 * the presenter for server status and version data, and then routes to the welcome, login or main
 * screen. The public methods take the loaded data and move to the next step: server status, then
 * the version check, then ads together with the login check. An in-app update downloads the
 * package with DownloadManager, reports progress through a content observer and installs it from a
 * broadcast receiver. The navigating flag lets enterMain run once, and onDestroy releases the
 * receiver and observer.
 */
package com.zlw.superbroker.view.me.view.logo;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.event.DownLoadProgressEvent;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.base.view.dialog.DownLoadDialog;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.comm.common.ApkInstaller;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.AppConfig.DeviceInfo;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.comm.common.DownloadPermissionHelper;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.comm.model.AdImageUrlModel;
import com.zlw.superbroker.data.comm.model.VersionModel;
import com.zlw.superbroker.data.server.model.ServerStatus;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.me.view.logo.a.LogoComponent;
import com.zlw.superbroker.view.me.view.logo.a.LogoComponentImpl;
import com.zlw.superbroker.view.me.view.logo.a.LogoModule;
import com.zlw.superbroker.view.me.view.welcome.WelcomeActivity;
import com.zlw.superbroker.view.news.view.ServerErrorActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class LogoActivity extends BaseActivity {

    @Bind(R.id.ad_img)
    ImageView adImageView;
    @Bind(R.id.post_button)
    TextView postButton;

    /**
     * Assigned by component.inject in initInjector, so every presenter call depends on that having
     * run.
     */
    LogoPresenter presenter;

    /**
     * Image loader taken from the application in initData; setAds uses it to load the ad picture.
     */
    private Picasso app;

    /**
     * Guard for enterMain. It is set true on the first call so the auto-enter timer and a button
     * tap cannot both start MainActivity; initData clears it.
     */
    boolean navigating = false;

    /**
     * Stays -1 until downloadApk enqueues a request; the completion receiver checks the status of
     * this id.
     */
    long downloadId = -1;
    DownLoadDialog downloadDialog;
    /**
     * Set in registerDownloadReceiver, which downloadApk calls before enqueue needs it.
     */
    DownloadManager downloadManager;
    /**
     * This and the observer stay null until a download starts; onDestroy unregisters only the ones
     * that were created.
     */
    DownloadCompleteReceiver downloadReceiver;
    DownloadProgressObserver progressObserver;
    LogoComponent component;

    /**
     * Held only after the user taps an ad with a non-blank link; enterMain forwards it to
     * MainActivity as the "data" extra.
     */
    private AdImageUrlModel adModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    public void initInjector() {
        // Builds the component with a module holding this activity, then injects its fields, which
        // assigns presenter.
        component = LogoComponentImpl.builder().logoModule(new LogoModule(this)).build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // Cleared here because the network-error retry calls initData again.
        navigating = false;
        app = ((SuperBrokerApplication) getApplication()).getImageLoader();
        DownloadPermissionHelper.init();
        // Starts the permission chain: Wi-Fi state, then phone state, then loadLaunchData.
        requestWifiPermission();
    }

    @Override
    public void setupView() {
        createShortcut();
        Log.d("LogoActivity", "imei:" + DeviceInfo.getImei());
        Log.d("LogoActivity", "wifi:" + DeviceInfo.getWifiMac());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 1 is the request code showPermissionDeniedDialog uses for the app settings
            // screen. Coming back from it restarts the permission chain from the Wi-Fi step.
            case 1:
                requestWifiPermission();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are registered only once a download has begun, hence the null checks; unregistering
        // a receiver that was never registered would throw.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        if (progressObserver != null) {
            getContentResolver().unregisterContentObserver(progressObserver);
        }
    }

    @OnClick({R.id.post_button})
    void ClickView(View view) {
        switch (view.getId()) {
            case R.id.post_button:
                onPostButtonClick();
                break;
        }
    }

    /**
     * Reached only after both permissions are granted and the device id passes the checks.
     */
    private void loadLaunchData() {
        presenter.loadServerData();
    }

    // 注册下载完成广播监听器
    private void registerDownloadReceiver() {
        // downloadApk relies on the manager being obtained here before it enqueues.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadReceiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // ACTION_DOWNLOAD_COMPLETE fires for any finished download, so the receiver checks the
        // stored downloadId rather than the broadcast's own id.
        registerReceiver(downloadReceiver, filter);
    }

    // 权限确认对话框
    private void showPermissionDeniedDialog(String msg) {
        // The settings button opens this app's details page for result with code 1, which
        // onActivityResult turns into a fresh permission chain. The other button closes the
        // activity.
        showDialog(getString(R.string.prompt), msg, getString(R.string.go_to_set_permissions),
                getString(R.string.exit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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

    // 请求Wifi权限
    private void requestWifiPermission() {
        // On grant it stores the MAC address and moves on to the phone permission. On denial it
        // shows the settings dialog, and the chain stops until the user returns.
        requestPermission(Manifest.permission.ACCESS_WIFI_STATE, new PermissionCallback() {
            @Override
            public void onGranted() {
                DeviceInfo.setMacAddress(DeviceUtils.getMacAddress());
                requestPhonePermission();
            }

            @Override
            public void onDenied() {
                showPermissionDeniedDialog(getString(R.string.no_permissions_message));
            }
        }, 3);
    }

    // 请求手机权限
    private void requestPhonePermission() {
        requestPermission(Manifest.permission.READ_PHONE_STATE, new PermissionCallback() {
            @Override
            public void onGranted() {
                String imei = DeviceUtils.getDeviceId(LogoActivity.this);
                // Treats the id as unusable when it is null, blank after trimming, the text null
                // in any of three casings, or fifteen zeros or fifteen ones. For example, " "
                // trims to empty and is rejected, which blocks launch with the permission dialog.
                if (imei == null || TextUtils.isEmpty(imei.trim()) ||
                        TextUtils.equals(imei, "null") || TextUtils.equals(imei, "NULL") ||
                        TextUtils.equals(imei, "Null") || TextUtils.equals(imei, "000000000000000") ||
                        TextUtils.equals(imei, "111111111111111")) {
                    showPermissionDeniedDialog(getString(R.string.no_permissions_message));
                    return;
                }
                // Only a usable id is stored and reaches loadLaunchData, which starts the
                // server-status request.
                DeviceInfo.setImei(imei);
                loadLaunchData();
            }

            @Override
            public void onDenied() {
                showPermissionDeniedDialog(getString(R.string.no_permissions_message));
            }
        }, 0);
    }

    // 请求存储空间权限
    private void requestStoragePermission(final String downloadPath) {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onGranted() {
                // Shows the progress dialog first, then starts the download.
                showDownloadDialog();
                downloadApk(downloadPath);
            }

            @Override
            public void onDenied() {
                showPermissionDeniedDialog(getString(R.string.no_permissions_sdcard));
            }
        }, 1);
    }

    // 创建桌面快捷方式
    private void createShortcut() {
        // Sends the launcher install broadcast at most once. The stored addShortcut flag is set
        // right after sending, without checking any result.
        if (!PreferenceUtils.getBoolean(this, "addShortcut")) {
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT"); //创建快捷方式的intent
            shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.app_name));//快捷方式的标题
            shortcutIntent.putExtra("duplicate", false);//不允许重复创建
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The shortcut relaunches this activity class with ACTION_MAIN.
            intent.setClassName(this, this.getClass().getName());//快捷方式的动作
            shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
            Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.mipmap.ic_launcher);//快捷方式的图标
            shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", icon);

            sendBroadcast(shortcutIntent);//发出广播进行创建
            PreferenceUtils.putBoolean(this, "addShortcut", true);
        }
    }

    // 前往登录
    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Passes to_login set to 2 and finishes, so Back does not return to the launch screen.
        intent.putExtra("to_login", 2);
        startActivity(intent);
        finish();
    }

    // 进入主页
    private void enterMain() {
        // Second and later calls return at once; see the navigating field.
        if (navigating) {
            return;
        }
        navigating = true;

        // Marks the app as started and not requiring login before the main screen opens.
        resetAppState();
        Intent intent = new Intent(this, MainActivity.class);
        if (adModel != null) {
            intent.putExtra("data", adModel);
        }
        startActivity(intent);
        // This activity finishes one second after MainActivity is started, through an Rx timer
        // that emits a single value.
        Observable.timer(1, TimeUnit.SECONDS).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                handleTick((Long) o);
            }

            public void handleTick(Long t) {
                finish();
            }
        });
    }

    private void resetAppState() {
        AppConfig.appStarted = true;
        AppConfig.loginRequired = false;
    }

    // 跳转到下一屏
    private void proceedToNextScreen() {
        // When isWelcome is true the user goes to login; otherwise WelcomeActivity opens and this
        // screen finishes. This method does not write the flag.
        if (PreferenceUtils.getBoolean(this, "isWelcome")) {
            goToLogin();
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }

    // 显示版本信息
    public void setVersionInfo(final VersionModel versionModel) {
        // Status 0 continues straight on: ads load and login is checked. Status 1 shows an update
        // dialog whose second button continues, status 2 shows one whose second button exits, and
        // status 3 shows a message and continues once it is clicked. Any other status does
        // nothing.
        switch (versionModel.getStatus()) {
            case 0:
                presenter.loadAds();
                checkAuthStatus();
                break;
            case 1:
                View.OnClickListener updateListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkPermission(20) chooses between an in-app download after the storage
                        // permission, and opening the link in a browser and closing this screen.
                        if (DownloadPermissionHelper.checkPermission(20)) {
                            requestStoragePermission(versionModel.getDownloadPath());
                        } else {
                            openUrlInBrowser(versionModel.getDownloadPath());
                            finish();
                        }
                    }
                };
                View.OnClickListener cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkAuthStatus();
                    }
                };
                showConfirmDialog(getString(R.string.prompt), versionModel.getMessage(),
                        getString(R.string.update), getString(R.string.next_update),
                        updateListener, cancelListener, false, false);
                break;
            case 2:
                // Same update action as status 1; only the second button differs.
                updateListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DownloadPermissionHelper.checkPermission(20)) {
                            requestStoragePermission(versionModel.getDownloadPath());
                        } else {
                            openUrlInBrowser(versionModel.getDownloadPath());
                            finish();
                        }
                    }
                };
                cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                };
                showConfirmDialog(getString(R.string.prompt), versionModel.getMessage(),
                        getString(R.string.update), getString(R.string.exit),
                        updateListener, cancelListener, false, false);
                break;
            case 3:
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkAuthStatus();
                    }
                };
                showMessageDialog(versionModel.getMessage(), clickListener);
                break;
        }
    }

    // 检查验证状态
    private void checkAuthStatus() {
        // -1 goes to the welcome or login screen, and 1 starts an auto-login. 3, 4 and 5 re-run a
        // third-party login with the stored open id, nickname and avatar. Other values do nothing.
        int loginType = AuthManager.getLoginType(this);
        switch (loginType) {
            case -1:
                proceedToNextScreen();
                break;
            case 1:
                presenter.autoLogin(this);
                break;
            case 3:
            case 4:
            case 5:
                presenter.thirdPartyLogin(this, loginType, AuthManager.getOpenId(), AuthManager.getNickname(), AuthManager.getAvatar());
                break;
        }
    }

    // 点击立即进入
    private void onPostButtonClick() {
        // Unlike checkAuthStatus, any of 1, 3, 4 or 5 goes straight to enterMain without logging
        // in again. -1 goes to the welcome or login screen, and other values do nothing.
        switch (AuthManager.getLoginType(this)) {
            case -1:
                proceedToNextScreen();
                break;
            case 1:
            case 3:
            case 4:
            case 5:
                enterMain();
                break;
        }
    }

    // 跳转到浏览器下载
    private void openUrlInBrowser(String url) {
        // Hands the raw download path to whichever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // 显示下载框
    private void showDownloadDialog() {
        // appComponent is an inherited field, the same object the progress observer posts its
        // events to.
        downloadDialog = new DownLoadDialog(this, R.style.MyDialog, "版本更新", "系统更新中", appComponent);
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
    }

    // 下载apk
    private void downloadApk(String downloadPath) {
        // Deletes any earlier file at this path, built the same way as the path the completion
        // receiver installs from.
        DownloadPermissionHelper.deleteOldApk(DownloadPermissionHelper.downloadDir + File.separator + "zlw" + File.separator + "SuperBroker.app");
        // Must come before enqueue, because it assigns downloadManager and registers the
        // completion receiver.
        registerDownloadReceiver();
        Uri resource = Uri.parse(downloadPath);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setDestinationInExternalPublicDir("zlw", "SuperBroker.app");
        // enqueue returns the id used by both the completion receiver and the progress observer.
        downloadId = downloadManager.enqueue(request);
        Uri contentUri = Uri.parse("content://downloads/my_downloads");
        progressObserver = new DownloadProgressObserver(new Handler(), downloadId);
        // Watches every download row including descendants; onChange filters back to this id.
        getContentResolver().registerContentObserver(contentUri, true, progressObserver);
    }

    // 网络异常对话框
    public void showNetworkErrorDialog() {
        // Retry reruns initData, which clears navigating and restarts the whole permission and
        // load chain; exit closes the activity.
        showDialog(getString(R.string.prompt), "通讯异常", "重试", "退出",
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoActivity.this.finish();
            }
        }, false, true);
    }

    // 请求版本信息
    public void showLoadingState() {
        // Only asks the presenter for version information.
        presenter.loadVersionInfo();
    }

    // 显示按钮，2秒后自动进入主页
    public void showRetryButton() {
        // Makes the enter button visible and schedules enterMain after 2000 ms. A tap before then
        // enters at once, and the navigating guard ignores the timer's later call.
        postButton.setVisibility(View.VISIBLE);
        Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                handleTick((Long) o);
            }

            public void handleTick(Long t) {
                enterMain();
            }
        });
    }

    // 去登录界面
    public void onLoginRequired() {
        goToLogin();
    }

    // 处理服务器交易情况
    public void handleServerError(ServerStatus status) {
        // Code 1 opens the server error page without finishing this activity; any other code moves
        // on to the version check.
        if (status.getCode() == 1) {
            showServerErrorPage(status);
        } else {
            presenter.loadVersionInfo();
        }
    }

    private void showServerErrorPage(ServerStatus data) {
        Intent intent = new Intent(LogoActivity.this, ServerErrorActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    // 显示广告界面
    public void setAds(final AdImageUrlModel adImageUrlModel) {
        // The image URL is the ad base URL followed by the model's imgurl.
        app.load(RetrofitConnection.getAdvImageBaseUrl() + adImageUrlModel.getImgurl())
                .into(adImageView);
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only records the model when its trimmed url is non-empty; the navigation
                // itself happens later in enterMain.
                if (!TextUtils.equals(adImageUrlModel.getUrl().trim(), " ") && !TextUtils.isEmpty(adImageUrlModel.getUrl().trim())) {
                    adModel = adImageUrlModel;
                }
            }
        });
    }

    // 下载完成后打开apk文件
    public class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // Built the same way as the path downloadApk deletes before downloading.
                    String packageFilePath = DownloadPermissionHelper.downloadDir + File.separator + "zlw" + File.separator + "SuperBroker.app";
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.cancel();
                    }

                    // Installs only on a successful status. The activity finishes either way, so a
                    // failed download also closes this screen.
                    if (isDownloadSuccessful(downloadId)) {
                        ApkInstaller.install(LogoActivity.this, packageFilePath);
                    }

                    finish();
                    break;
            }
        }
    }

    private boolean isDownloadSuccessful(long id) {
        // Looks up the row for this id; a null cursor or no row counts as not successful, and the
        // cursor is closed in finally.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    // 下载进度
    private class DownloadProgressObserver extends ContentObserver {
        /**
         * Taken from downloadApk at registration and used to filter the query in onChange.
         */
        private long downloadId;

        DownloadProgressObserver(Handler handler, long downloadId) {
            super(handler);
            this.downloadId = downloadId;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            try {
                while (cursor.moveToNext()) {
                    // Bytes are multiplied by 99 before dividing so integer division keeps
                    // precision and the result tops out at 99. For example, 5,000,000 of
                    // 10,000,000 bytes gives 495,000,000 / 10,000,000 = 49.
                    long downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 99;
                    long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Skips rows whose total is zero or negative, which also avoids dividing by
                    // zero.
                    if (total <= 0) {
                        continue;
                    }
                    int progress = (int) (downloaded / total);
                    // Each change posts the current percentage as an event on appComponent.
                    appComponent.post(new DownLoadProgressEvent(progress));
                }
            } finally {
                cursor.close();
            }
        }
    }
}
