/*
 * Base screen for the app. onCreate takes the shared event bus from the application, creates the
 * RxJava subscription container, sets the layout, binds views and then runs a fixed chain of empty
 * hooks that screens override. onDestroy dismisses the loading dialog, drops the subscriptions and
 * unbinds the views. onStart and onStop keep a process-wide count of started activities and post
 * an AppBackEvent when the app enters or leaves the background. The remaining methods route many
 * toast, dialog and loading names to a few implementations, show HTTP error notices, handle one
 * permission request at a time and record touch times for TradePwdChecker.
 */
package com.zlw.superbroker.base.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zlw.superbroker.R;
import com.zlw.superbroker.di.component.AppComponent;
import com.zlw.superbroker.di.module.ActivityComponent;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.event.AppBackEvent;
import com.zlw.superbroker.base.view.dialog.ChoiceDialog;
import com.zlw.superbroker.base.view.dialog.ChoiceDialogFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.base.view.dialog.LoadingDialog2;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.model.ErrorModel;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Together with permissionCallback, holds the one pending permission request. A new
	 * requestPermission call replaces both, so only the latest request's callback can be called.
	 */
	private int permissionRequestCode;

	private PermissionCallback permissionCallback;
	/**
	 * 日志输出标志
	 **/
	public String tag = getClass().getName();

	public String TAG = tag;

	public EmptyViewFactory delegate;

	/**
	 * 事件总线
	 */
	public RxBus appComponent;

	/**
	 * The same bus as appComponent, under the names the screens use.
	 */
	public RxBus rxBus, bus;

	/**
	 * 管理RxJava的订阅
	 */
	public volatile CompositeSubscription subscriptions;

	/**
	 * 添加订阅事件
	 */
	public void addSubscription(Subscription subscription) {
		// The container is created in onCreate, so this needs onCreate to have run. After
		// unsubscribeAll, RxJava's CompositeSubscription unsubscribes anything added to it at
		// once.
		this.subscriptions.add(subscription);
	}

	/**
	 * 取消订阅事件
	 */
	public void unsubscribeAll() {
		// The guard makes repeat calls do nothing, such as the one from onDestroy after a screen
		// has already called this.
		if (this.subscriptions != null && !this.subscriptions.isUnsubscribed()) {
			this.subscriptions.unsubscribe();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.appComponent = ((SuperBrokerApplication) getApplication()).getDataHub();
		rxBus = bus = appComponent;
		this.delegate = new EmptyViewFactory();
		this.subscriptions = new CompositeSubscription();
		// The layout id comes from getLayoutId, which defaults to getLayoutResId and then to 0, so
		// a screen overrides one of them. Views are bound only after the layout is set.
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		// Injection comes first, so that the presenter and components exist when data loads.
		initInjector();
		initPresenter();
		initComponent();
		injectDependencies();
		readIntentExtras();
		initData();
		loadData();
		initAdapters();
		subscribeBalanceEvents();
		initListener();
		setupView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the MobclickAgent.onPause call in onPause for page analytics.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		// All activities share this counter. When one activity opens another, Android starts the
		// new one before stopping the old one, so the count goes 1, 2, 1 and no event fires. Only
		// a rise from 0 to 1 posts AppBackEvent(false).
		AppConfig.activityActiveCount++;
		if (AppConfig.activityActiveCount == 1) {
			appComponent.post(new AppBackEvent(false));
		}
		Log.d("BaseActivity", "ActivityActiveCount：" + AppConfig.activityActiveCount);
		super.onStart();
	}

	@Override
	protected void onStop() {
		AppConfig.activityActiveCount--;
		// Reaching 0 means no activity of the app is started. For example, pressing home from a
		// single open screen drops the count from 1 to 0.
		if (AppConfig.activityActiveCount == 0) {
			// 进入后台
			appComponent.post(new AppBackEvent(true));
		}
		Log.d("BaseActivity", "ActivityActiveCount：" + AppConfig.activityActiveCount);
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// The loading dialog is dismissed while the window still exists. The bus reference is
		// cleared after the subscriptions are dropped, so getAppService and its aliases return
		// null from here on.
		hideLoading();
		unsubscribeAll();
		this.appComponent = null;
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	public int getLayoutId() {
		return getLayoutResId();
	}

	public int getLayoutResId() {
		return 0;
	}

	/**
	 * Lifecycle hooks run by onCreate, in this order; screens override the ones they need.
	 */
	public void initInjector() {
	}

	public void initPresenter() {
	}

	public void initComponent() {
	}

	public void injectDependencies() {
	}

	public void readIntentExtras() {
	}

	public void initData() {
	}

	public void loadData() {
	}

	public void initAdapters() {
	}

	public void subscribeBalanceEvents() {
	}

	/**
	 * Calls initEvent, so a subclass override that skips super also skips initEvent.
	 */
	public void initListener() {
		initEvent();
	}

	public void initEvent() {
	}

	public void setupView() {
	}

	/**
	 * The platform's plain toast, unlike showToast(icon, text, cancelPrevious) with its custom top
	 * layout. It is not stored in toast, so hideToast cannot cancel it.
	 */
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToast(@StringRes int resId) {
		showToast(getString(resId));
	}

	/**
	 * The common toast without an icon.
	 */
	public void showToast(String text, boolean cancelPrevious) {
		// Icon 0 makes the custom toast hide its image.
		showToast(0, text, cancelPrevious);
	}

	/**
	 * showMessage, displayMessage, toast and showToastRes all end at the plain platform toast.
	 */
	public void showMessage(String msg) {
		showToast(msg);
	}

	public void showMessage(@StringRes int resId) {
		showMessage(getString(resId));
	}

	public void displayMessage(String msg) {
		showMessage(msg);
	}

	public void toast(@StringRes int resId) {
		showMessage(resId);
	}

	public void showToastRes(@StringRes int resId) {
		showMessage(resId);
	}

	public void hideToast() {
		// Only the last custom toast is kept in toast, so this cancels that one.
		if (toast != null) {
			toast.cancel();
		}
	}

	/**
	 * A Throwable goes through the HTTP error notice; a String becomes a toast with the fail icon.
	 */
	public void showError(Throwable throwable) {
		showErrorNotice(throwable);
	}

	public void showError(String msg) {
		showFailToast(msg);
	}

	public void hideProgress() {
		hideLoading();
	}

	/**
	 * The listeners come right then left, the reverse of the button texts. The dialog cannot be
	 * cancelled by the back key or a touch outside it.
	 */
	public void showChoiceDialog(String title, String content, String btnLeftTxt, String btnRightTxt, View.OnClickListener btnRightListener,
			View.OnClickListener btnLeftListener, boolean isHiddenLeft, boolean isHiddenRight) {
		ChoiceDialogFragment dialogFragment = DialogFactory.createChoiceDialog(title, content, btnLeftTxt, btnRightTxt, btnRightListener,
				btnLeftListener, isHiddenLeft, isHiddenRight);
		dialogFragment.setCancelable(false);
		showFragment(dialogFragment);
	}

	public void showChoiceDialogDirect(String title, String content, String btnLeftTxt, String btnRightTxt, View.OnClickListener btnRightListener,
			View.OnClickListener btnLeftListener, boolean isHiddenLeft, boolean isHiddenRight) {
		// Skipped while the activity is finishing. The ChoiceDialog constructor takes
		// isHiddenRight before isHiddenLeft, the reverse of this method's parameters. The left
		// listener becomes its cancel listener and the right one its confirm listener.
		if(!isFinishing()){
			ChoiceDialog dialog = new ChoiceDialog(this, R.style.Dialog_NoTitle, title, content, btnLeftTxt, btnRightTxt, isHiddenRight, isHiddenLeft);
			dialog.setCancelListener(btnLeftListener);
			dialog.setConfirmListener(btnRightListener);
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	public void showDialogFragment(DialogFragment dialogFragment) {
		showFragment(dialogFragment);
	}

	public void showDialog(DialogFragment dialogFragment) {
		showDialogFragment(dialogFragment);
	}

	public void showDialog(String title, String content, String btnLeftTxt, String btnRightTxt, View.OnClickListener btnRightListener,
			View.OnClickListener btnLeftListener, boolean isHiddenLeft, boolean isHiddenRight) {
		showChoiceDialog(title, content, btnLeftTxt, btnRightTxt, btnRightListener, btnLeftListener, isHiddenLeft, isHiddenRight);
	}

	/**
	 * The two-argument showToast passes cancelPrevious as true, so each success or fail toast
	 * cancels the previous custom toast.
	 */
	public void showFailToast(@StringRes int resId) {
		showToast( R.drawable.fail,getString(resId));
	}

	public void showSuccessToast(@StringRes int resId) {
		showToast(R.drawable.success, getString(resId));
	}

	public void showSuccessToast(String text,boolean cancelPrevious) {
		showToast(R.drawable.success,text, cancelPrevious);
	}

	public void showSuccessToast(String text) {
		showToast(R.drawable.success,text);
	}

	public void showFailToast(String text) {
		showToast(R.drawable.fail, text);
	}

	/**
	 * Uses the custom layout with no icon, unlike the plain platform toast of showToast(String).
	 */
	public void showPlainToast(String text) {
		showToast(0, text);
	}

	/**
	 * 加载等待框
	 */
	LoadingDialog2 loadingDialog;

	/**
	 * The same loading dialog, once it has been shown.
	 */
	public LoadingDialog2 loading;

	public void showLoading() {
		showLoadingDialog();
	}

	/**
	 * Shows the loading dialog; the text is not shown by it.
	 */
	public void showLoading(@StringRes int resId) {
		showLoadingDialog();
	}

	/**
	 * Dismisses only when the dialog is showing, so a hide call without a matching show does
	 * nothing.
	 */
	private void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Built once and reused. Calls while it is already showing do nothing, so show and hide calls
	 * do not nest. LoadDataMvpActivity's showLoading and hideLoading come here, so this does not
	 * call them back.
	 */
	public void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog2(this, R.style.MyDialog);
			loadingDialog.setCancelable(false);
			loading = loadingDialog;
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	public void hideLoading() {
		dismissLoading();
	}

	public void hideLoadingDialog() {
		dismissLoading();
	}

	Toast toast;

	/**
	 * 通用弹出框
	 *
	 * @param text
	 */
	public void showToast(@DrawableRes int icon, String text, boolean cancelPrevious) {

		View view = LayoutInflater.from(this).inflate(R.layout.view_toast, null, false);
		ImageView toastImage = (ImageView) view.findViewById(R.id.toast_image);
		// Icon 0 means no image. showPlainToast passes 0, so the image view is set to GONE and
		// only the text shows.
		if (icon != 0) {
			toastImage.setVisibility(View.VISIBLE);
			toastImage.setImageDrawable(ContextCompat.getDrawable(this, icon));
		}else {
			toastImage.setVisibility(View.GONE);
		}
		TextView toastText = (TextView) view.findViewById(R.id.toast_text);
		toastText.setText(text);
		// With cancelPrevious false, the earlier toast stays and the new one queues after it.
		// Either way, toast ends up holding the new one.
		if (cancelPrevious && toast != null) {
			toast.cancel();
		}
		toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	public void showToast(@DrawableRes int icon, String text) {
		showToast(icon, text, true);
	}


	/**
	 * 设置文本内容
	 *
	 * @param textView
	 * @param content
	 */
	public void setTextData(TextView textView, CharSequence content) {
		if (textView != null) {
			textView.setText(content);
		}
	}

	public void setTextDataWithNotEmpty(TextView textView, CharSequence content) {
		// Null or empty content leaves the current text in place, unlike setTextData, which also
		// writes empty text.
		if (textView != null && !TextUtils.isEmpty(content)) {
			textView.setText(content);
		}
	}

	/**
	 * The arguments follow showChoiceDialog's order: the confirm text is the left label and the
	 * cancel text the right label. The right button is hidden, and the listener fills the
	 * right-listener slot with no left listener.
	 */
	public void showConfirmDialog(String content, View.OnClickListener listener) {
		showFragment(
				DialogFactory.createChoiceDialog(getString(R.string.prompt), content, getString(R.string.confirm), getString(R.string.cancel), listener,
						null, false, true));
	}

	public void showConfirmDialogWithTitle(String title, String content, View.OnClickListener listener) {
		showFragment(
				DialogFactory.createChoiceDialog(title, content, getString(R.string.confirm), getString(R.string.cancel), listener, null, false, true));
	}

	public void showConfirmDialog(String title, String content, View.OnClickListener listener) {
		showConfirmDialogWithTitle(title, content, listener);
	}

	public void showConfirmDialog(String title, String content, String btnLeftTxt, String btnRightTxt, View.OnClickListener btnRightListener,
			View.OnClickListener btnLeftListener, boolean isHiddenLeft, boolean isHiddenRight) {
		showChoiceDialog(title, content, btnLeftTxt, btnRightTxt, btnRightListener, btnLeftListener, isHiddenLeft, isHiddenRight);
	}

	/**
	 * A one-button dialog titled with the prompt string and labelled with the confirm string.
	 * showMessageDialog, showAlertDialog, showTipDialog and showHintDialog all come here.
	 */
	public void showSingleDialog(String content, View.OnClickListener listener) {
		showFragment(
				DialogFactory.createSingleDialog(getString(R.string.prompt), content, listener, getString(R.string.confirm), false, false));
	}

	public void showMessageDialog(String content, View.OnClickListener listener) {
		showSingleDialog(content, listener);
	}

	public void showAlertDialog(String content, View.OnClickListener listener) {
		showSingleDialog(content, listener);
	}

	public void showTipDialog(String content, View.OnClickListener listener) {
		showSingleDialog(content, listener);
	}

	public void showHintDialog(String content, View.OnClickListener listener) {
		showSingleDialog(content, listener);
	}

	private void showFragment(DialogFragment dialog) {
		dialog.show(getSupportFragmentManager(), dialog.getTag());
	}

	/**
	 * Returns the bus set in onCreate, or null after onDestroy; getRxBus and getDataSource return
	 * the same bus.
	 */
	public RxBus getAppService() {
		return appComponent;
	}

	public RxBus getRxBus() {
		return getAppService();
	}

	public RxBus getDataSource() {
		return getAppService();
	}

	public EmptyViewFactory getFragmentHelper() {
		return delegate;
	}

	public EmptyViewFactory getEmptyViewFactory() {
		return getFragmentHelper();
	}

	/**
	 * Only HTTP status 500 shows the generic connection error. Any other HTTP code, such as 502 or
	 * 404, is parsed into an error model by Comm, and its message is shown if a model comes back.
	 * IO and other errors are only logged, and anything thrown along the way is caught and logged.
	 */
	public void showErrorNotice(Throwable throwable) {
		Log.w(tag, "show error notice ...");
		ErrorModel errorModel;
		try {
			if (throwable instanceof HttpException) {
				HttpException httpException = (HttpException) throwable;
				if (httpException.response().code() == 500) {
					showFailToast(getString(R.string.connected_error));
				} else {
					errorModel = Comm.getErrorModel(this, httpException);
					if (errorModel != null) {
						showFailToast(errorModel.getError());
					}
				}
			} else if (throwable instanceof IOException) {
				Log.e("showErrorNotice", "IOException", throwable);
			} else {
				Log.e("showErrorNotice", "UnKnownException", throwable);
			}
		} catch (Throwable error) {
			Log.e(tag, "show error notice error!", error);
		}
	}

	/**
	 * 权限请求结果回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.d("onRequestPermissionsResult", "requestCode:" + requestCode + ",permissions:" + permissions + ",grantResults:" + grantResults);
		Log.d("onRequestPermissionsResult", "permissionCode:" + permissionRequestCode + ",requestCode:" + requestCode);
		// Results for other request codes are ignored. Only the first grant result is checked,
		// which covers the single permission that requestPermission asks for.
		if (permissionRequestCode == requestCode) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				permissionCallback.onGranted();
			} else {
				permissionCallback.onDenied();
			}
		}
	}

	/**
	 * 权限请求
	 */
	public void requestPermission(String permission, @NonNull PermissionCallback permissionCallback, int permissionRequestCode) {
		// Stored before asking because on Android 6.0 and later the answer arrives afterwards
		// through onRequestPermissionsResult.
		this.permissionCallback = permissionCallback;
		this.permissionRequestCode = permissionRequestCode;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// M:6.0
			Log.d("BaseActivity", "checkPermission");
			// If the permission is already granted, onGranted runs at once with no system prompt.
			if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[] { permission }, permissionRequestCode);
			} else {
				permissionCallback.onGranted();
			}
		} else {
			// Below 6.0 permissions are granted at install, so this only queries PackageManager
			// for the fixed package name and answers at once.
			int result = getPackageManager().checkPermission(permission, "com.zlw.superbroker");
			boolean success = (result == PackageManager.PERMISSION_GRANTED);
			if (success) {
				permissionCallback.onGranted();
			} else {
				permissionCallback.onDenied();
			}
		}
	}

	/**
	 * 请求权限回调
	 */
	public interface PermissionCallback {
		/**
		 * 授权回调
		 */
		void onGranted();

		/**
		 * 拒绝回调
		 */
		void onDenied();
	}

	protected AppComponent getAppComponent() {
		return ((SuperBrokerApplication) getApplication()).getAppComponent();
	}

	protected AppComponent getApplicationComponent() {
		return getAppComponent();
	}

	protected ActivityComponent getActivityComponent() {
		return new ActivityComponent(this);
	}

	protected ActivityComponent getActivityModule() {
		return getActivityComponent();
	}

	/**
	 * The component a HasPresenter screen gives its fragments (BaseFragment.getComponent); screens
	 * provide it under one of these names.
	 */
	public Object getComponent() {
		// getComponent, getOrderPresenter and providePresenter chain to null here, so a screen may
		// override any one of them.
		return getOrderPresenter();
	}

	public Object getOrderPresenter() {
		return providePresenter();
	}

	public Object providePresenter() {
		return null;
	}

	@Override
	public void startActivity(Intent intent) {
		// Every startActivity(Intent) call from a screen uses the right-slide enter and exit
		// animations.
		ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.move_right_in_activity, R.anim.move_right_out_activity);
		ActivityCompat.startActivity(this, intent, compat.toBundle());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityCompat.finishAfterTransition(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		// Only a press (ACTION_DOWN) records the time, once per gesture. The event is always
		// passed on to normal dispatch.
		case MotionEvent.ACTION_DOWN:
			TradePwdChecker.updateLastTouchTime(System.currentTimeMillis());
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
