/*
 * Shows and edits the user's profile: nickname, avatar, gender, phone, email, area, and the
 * real-name and ID-card review status. Data arrives from MyInfoPresenter through the MyInfoView
 * callbacks (setUserInfo, setIsRealName, setIsIdCardInfo, setAvatarUrl), and bus events for phone
 * binding, real-name and ID-card changes trigger targeted reloads. Edits are held in fields
 * (avatarUrl, gender, selectedProvince and selectedCity, the nickname text) until the save button
 * builds one UpdateUserInfoRequest containing only the changed parts. Avatar selection goes
 * through TakePhoto, whose proxy checks permissions via invoke and whose lifecycle hooks are
 * forwarded from onCreate, onSaveInstanceState, onActivityResult and onRequestPermissionsResult.
 */
package com.zlw.superbroker.view.me.view.info;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.squareup.picasso.Picasso;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.area.Area;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.comm.common.DownloadPermissionHelper;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.UserInfo;
import com.zlw.superbroker.data.auth.request.UpdateUserInfoRequest;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.BindTelSuccessEvent;
import com.zlw.superbroker.view.auth.event.RealNameSuccessEvent;
import com.zlw.superbroker.view.auth.event.SaveIdCardImageInfoSuccessEvent;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealIdCardActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.BindTelActivity;
import com.zlw.superbroker.view.me.event.UpdateUserInfoEvent;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;
import com.zlw.superbroker.view.widget.AreaPickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description: 我的信息
 */
public class MyInfoActivity extends
        LoadDataMvpActivity<MyInfoPresenter, MeComponent>
        implements TakePhoto.TakeResultListener, InvokeListener, MyInfoView {

    /**
     * These are filled by the ButterKnife binder and nulled again by its unbind.
     */
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.nick_name_text) EditText nickNameText;
    @Bind(R.id.sex_text) TextView sexText;
    @Bind(R.id.phone_text) TextView phoneText;
    @Bind(R.id.area_text) TextView areaText;
    @Bind(R.id.avatar_layout) RelativeLayout avatarLayout;
    @Bind(R.id.head) CircleImageView headImageView;
    @Bind(R.id.tv_laber) TextView laberPhoneTextView;
    @Bind(R.id.email_text) TextView etEmail;
    @Bind(R.id.v_tel_arrow) View telViewArrow;
    @Bind(R.id.real_name_text) TextView realNameText;
    @Bind(R.id.identify_text) TextView identifyText;


    /**
     * Null until the presenter delivers the first load; the nickname and save handlers check for
     * null before reading it.
     */
    private UserInfo userInfo;

    private Picasso imageLoader;

    /**
     * Set by setAvatarUrl after an upload; a non-null value marks the avatar as changed for the
     * next save.
     */
    private String avatarUrl;

    /**
     * Set on save only when the nickname text differs from the loaded nickname; it is also one of
     * the values that decides whether anything is sent at all.
     */
    private String newNickName;

    private String editedNickName;

    /**
     * The options shown by the gender picker; the picked text, trimmed, becomes gender and is sent
     * as it is.
     */
    private String[] genders = new String[] { "男", "女" };

    /**
     * Null until a gender is picked on this screen, so if the picker is never used, gender is left
     * out of the request.
     */
    private String gender;

    private boolean hasRealName;

    /**
     * Decides whether tapping the phone row opens phone binding; setUserInfo sets it from whether
     * the phone is empty.
     */
    private boolean hasTel;

    /**
     * These are picker indices, with -1 meaning no area has been picked here. Save sends the area
     * only when both indices are set.
     */
    private int selectedProvince = -1;

    private int selectedCity = -1;

    private TakePhoto takePhoto;

    private InvokeParam invokeParam;

    private boolean idCardSubmitted = false;// 状态为"成功"或"等待审核"时置为true

    /**
     * True after status 0 or 99. A tap on the ID-card row then opens the ID upload screen before
     * any other check is made.
     */
    private boolean idCardNeedsResubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initInjector() {
        component = DaggerMeComponent
                .builder()
                .appComponent(
                        getAppComponent())
                .activityModule(
                        getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // Both loads start before the bus subscription; their results come back through the
        // MyInfoView callbacks.
        presenter.loadUserInfo();
        presenter.loadAuthStatus();
        subscribeEvents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created here and given any saved state, so a capture or crop
        // in progress continues after a restore.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void subscribeEvents() {
        // observeOn moves event handling to the main thread, whatever thread posted the event.
        // Events of other types match no branch and are ignored.
        addSubscription(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object event) {
                        // Each event reloads only the part it affects: a newly bound phone needs
                        // the full user info, while real-name and ID-card changes reload just
                        // their own status.
                        if (event instanceof BindTelSuccessEvent) {
                            presenter.loadUserInfo();
                        } else if (event instanceof RealNameSuccessEvent) {
                            presenter.loadRealNameAuthInfo();
                        } else if (event instanceof SaveIdCardImageInfoSuccessEvent) {
                            presenter.loadIdCardInfo();
                        }
                    }
                }));
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(getString(R.string.personal_info));
        imageLoader = ((SuperBrokerApplication) getApplication()).getImageLoader();
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        String nick = userInfo.getNname();
        // A nickname that passes the mobile-number check is shown through formatPhone. The save
        // handler also compares against this formatted form, so an untouched field is not sent.
        nickNameText.setText(DeviceUtils.isMobileNumber(nick) ? PriceFormatter.formatPhone(nick) : nick);
        // An empty avatar string shows the default head. A non-empty one loads through Picasso,
        // with that same image shown as a placeholder while it downloads.
        if (!userInfo.getAvatar().isEmpty()) {
            imageLoader.load(userInfo.getAvatar()).placeholder(R.drawable.no_user_head).into(headImageView);
        } else {
            headImageView.setImageResource(R.drawable.no_user_head);
        }
        // The nickname stays editable only while it equals the phone number. Once it differs, the
        // field is locked here, and tapping the nickname row keeps it locked.
        if (!userInfo.getNname().equals(userInfo.getTel())) {
            nickNameText.setFocusable(false);
            nickNameText.setEnabled(false);
        }
        // Sex code 1 picks the male label; any other value, including 0, picks the female label.
        if (userInfo.getSex() == 1) {
            sexText.setText(getString(R.string.man));
        } else {
            sexText.setText(getString(R.string.woman));
        }
        String sex = userInfo.getSex() == 1 ? "男" : "女";
        sexText.setText(sex);

        // A non-empty phone counts as bound, so the arrow is hidden and the label is shown. Only a
        // number that passes the mobile check is written to phoneText; other non-empty values
        // leave its text as it was.
        String tel = userInfo.getTel();
        if (!TextUtils.isEmpty(tel)) {
            hasTel = true;
            if (DeviceUtils.isMobileNumber(tel)) {
                phoneText.setText(PriceFormatter.formatPhone(tel));
            }
            telViewArrow.setVisibility(View.GONE);
            laberPhoneTextView.setVisibility(View.VISIBLE);
            laberPhoneTextView.setSelected(true);
        } else {
            // With no phone, the arrow is shown and the row's tap opens phone binding.
            hasTel = false;
            telViewArrow.setVisibility(View.VISIBLE);
            laberPhoneTextView.setVisibility(View.GONE);
            laberPhoneTextView.setSelected(false);
        }

        // The email is shown through formatEmail only when present; an empty email leaves the text
        // view untouched.
        if (!userInfo.getEmail().isEmpty()) {
            etEmail.setText(PriceFormatter.formatEmail(userInfo.getEmail()));
        }

        // Province 0 is treated as no area on record, so the area text stays unchanged.
        if (userInfo.getProvince() != 0) {
            areaText.setText(Area.getProvinceName(
                    userInfo.getProvince(), userInfo.getCity()));
        }
    }

    @Override
    public void setAvatarUrl(String url) {
        Log.d(TAG, "uploadAvatarSuccess: ");
        // The uploaded URL is only remembered and previewed here. It goes into a request only when
        // the save button is pressed.
        avatarUrl = url;
        imageLoader.load(url).into(headImageView);
    }

    @Override
    public void onRequestStart() {
        // Broadcasts UpdateUserInfoEvent on the bus, then closes this screen.
        rxBus.post(new UpdateUserInfoEvent());
        finish();
    }

    @Override
    public void setIsRealName() {
        // The status is read from AuthManager rather than from an argument, so the label reflects
        // whatever AuthManager holds when this runs.
        if (AuthManager.getDone()) {
            realNameText.setText(getString(R.string.real_name2));
            hasRealName = true;
        } else {
            realNameText.setText(getString(R.string.no_real_name2));
            hasRealName = false;
        }
    }

    @Override
    public void setIsIdCardInfo(int status) {
        // 0：失败  1：成功  2：等待审核  3：人工审核  99：资料不规范
        switch (status) {
            case 0:
                idCardNeedsResubmit = true;
                identifyText.setText(getString(R.string.audit_fail));
                break;
            case 1:
                identifyText.setText(getString(R.string.audit_already_audit));
                idCardNeedsResubmit = false;
                idCardSubmitted = true;
                break;
            case 2:
                idCardNeedsResubmit = false;
                idCardSubmitted = true;
                identifyText.setText(getString(R.string.no_call_phone));
                break;
            case 3:
                idCardNeedsResubmit = false;
                identifyText.setText(getString(R.string.audit_auditing));
                break;
            case 99:
                idCardNeedsResubmit = true;
                identifyText.setText(getString(R.string.audit_no_perfect));
                break;
            // An unlisted code changes neither flag nor the label.
            default:
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto's proxy calls this before each operation. WAIT means permissions are being
        // requested, so the call is parked in invokeParam for onRequestPermissionsResult to
        // resume.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(
                TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        // Created once, lazily, and wrapped by TakePhotoInvocationHandler so every call passes
        // through invoke for permission checks. onCreate calls this first, so later direct uses of
        // the takePhoto field find it already set.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(
                    new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels are only logged; avatarUrl keeps its previous value, so a later
        // save is unaffected.
        Log.i(TAG, "takeFail：" + msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is used because compression is enabled before each pick; that file
        // is handed to the presenter's upload.
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        presenter.uploadAvatar(new File(result.getImage().getCompressPath()));
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, "takeCancel：");
    }

    private void showAreaPicker() {
        AreaPickerDialog areaPickerDialog = new AreaPickerDialog(this,
                Area.getAllProvince());
        areaPickerDialog.setCyclic(false);
        areaPickerDialog
                .setOnAreaSelectListener(new AreaPickerDialog.AreaSelectListener() {
                    @Override
                    public void onAreaSelected(String selectProvince, String selectCity,
                            int provinceIndex, int cityIndex) {
                        // The picker's indices, not the names, are stored; save later sends them
                        // as strings for province and city.
                        areaText.setText(selectProvince + " " + selectCity);
                        selectedProvince = provinceIndex;
                        selectedCity = cityIndex;
                    }
                });
        // The picker opens on a fixed preset area, not on the user's saved one.
        areaPickerDialog.setSelectedArea("天津", "河西");
        areaPickerDialog.show();
    }

    private void showSexPicker() {
        OptionPicker singlePicker = new OptionPicker(this, genders);
        // Index 0 is preselected every time, whatever gender is on record.
        singlePicker.setOffset(2);
        singlePicker.setSelectedIndex(0);
        singlePicker
                .setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String s) {
                        sexText.setText(s);
                        // The trimmed text is what goes into the request, so the shown label and
                        // the sent value match.
                        gender = s.trim();
                    }
                });
        singlePicker.show();
    }

    public void showAvatarPicker() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        String items[] = new String[] { "照相机", "相册" };
        dialogBuilder
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Camera and gallery both write to the same header.png in the storage
                        // directory, so each pick overwrites the previous file.
                        File file = new File(DownloadPermissionHelper.getStorageDir(MyInfoActivity.this), "header.png");
                        Log.d(TAG, "file path : " + file.getPath());
                        Uri imageUri = Uri.fromFile(file);
                        // Compression caps the result at 100 * 1024 = 102400 bytes and 800 pixels,
                        // and the 200:200 crop aspect gives a square image.
                        CompressConfig compressConfig = new CompressConfig.Builder()
                                .setMaxSize(100 * 1024)
                                .setMaxPixel(800)
                                .create();
                        takePhoto.onEnableCompress(compressConfig, true);
                        CropOptions.Builder builder = new CropOptions.Builder();
                        builder.setAspectX(200).setAspectY(200);
                        builder.setWithOwnCrop(false);
                        // which is the tapped item's index: 0 is the camera and 1 is the gallery.
                        // Both need external storage; without it a toast is shown and nothing
                        // starts.
                        switch (which) {
                            case 0:
                                if (DownloadPermissionHelper.hasSdCard()) {
                                    takePhoto
                                            .onPickFromCaptureWithCrop(imageUri,
                                                    builder.create());
                                } else {
                                    showToast("No SDCard!");
                                }
                                break;
                            case 1:
                                if (DownloadPermissionHelper.hasSdCard()) {
                                    takePhoto
                                            .onPickFromGalleryWithCrop(imageUri,
                                                    builder.create());
                                } else {
                                    showToast("No SDCard!");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    @OnClick({ R.id.toolbar_back,
            R.id.avatar_layout,
            R.id.phone_layout,
            R.id.nick_name_layout,
            R.id.sex_layout,
            R.id.tv_save_button,
            R.id.real_name_layout,
            R.id.area_layout,
            R.id.identify_layout })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.avatar_layout:
                showAvatarPicker();
                break;
            case R.id.nick_name_layout:
                // 只有在昵称与手机号相等的时候才能编辑昵称.
                if (userInfo != null) {
                    if (userInfo.getNname().equals(userInfo.getTel())) {
                        nickNameText.setFocusable(true);
                        nickNameText.setEnabled(true);
                        // editedNickName records the text at the moment editing is unlocked.
                        editedNickName = nickNameText.getText().toString().trim();
                    } else {
                        showMessage(getString(R.string.name_update_only_one));
                        nickNameText.setFocusable(false);
                        nickNameText.setEnabled(false);
                    }
                }
                break;
            case R.id.sex_layout:
                showSexPicker();
                break;
            case R.id.phone_layout:
                // If a phone is already bound, the tap does nothing.
                if (!hasTel) {
                    startActivity(new Intent(this, BindTelActivity.class));
                }
                break;
            case R.id.area_layout:
                showAreaPicker();
                break;
            case R.id.tv_save_button:
                Log.d(TAG, "onClick: tv_save_button");
                // Example of a first save where the user picked only a gender: avatarUrl and
                // newNickName are null and both indices are -1, so the request carries just gender
                // and is sent. If nothing changed at all, the no_upload_content toast shows and no
                // request goes out.
                String nickname2 = nickNameText.getText().toString().trim();
                UpdateUserInfoRequest request = new UpdateUserInfoRequest();
                if (avatarUrl != null) {
                    request.setAvatar(avatarUrl);
                }
                // The nickname is sent only when it is non-empty and differs from the loaded one
                // (a phone-number nickname is shown masked, and the masked text is unchanged too).
                // Unchanged fields are left out of the request.
                if (!TextUtils.isEmpty(nickname2) &&
                        userInfo != null && !nickname2.equals(userInfo.getNname())
                        && !nickname2.equals(PriceFormatter.formatPhone(userInfo.getNname()))) {
                    newNickName = nickname2;
                    request.setNickname(newNickName);
                }
                if (gender != null) {
                    request.setGender(gender);
                }
                // Province and city are sent together or not at all.
                if (selectedProvince != -1 && selectedCity != -1) {
                    request.setProvince(String.valueOf(selectedProvince));
                    request.setCity(String.valueOf(selectedCity));
                }
                if (avatarUrl == null && newNickName == null && gender == null && selectedProvince == -1
                        && selectedCity == -1) {
                    showToastRes(R.string.no_upload_content);
                } else {
                    presenter.updateUserInfo(request);
                }
                break;
            case R.id.identify_layout:
                // The checks run in order: a failed or non-conforming submission leads straight to
                // re-upload; one never marked submitted gets the confirm dialog; a succeeded or
                // pending one gets only an alert.
                if (idCardNeedsResubmit) {
                    startActivity(RealIdCardActivity.newIntent(this));
                } else if (!idCardSubmitted) {
                    showConfirmDialog(getString(R.string.real_id),
                            getString(R.string.real_id2), null);
                } else {
                    showAlertDialog(getString(R.string.real_id3), null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its pending state along with the activity's, matching the restore done
        // in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding here lets TakePhoto finish the camera, gallery and crop returns and then call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        PermissionManager
                .TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        // Uses the invokeParam parked by invoke so the waiting camera or gallery call can go on
        // after the permission result.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
