/*
 * Builds the app's account requests, sends them through AuthService on Retrofit clients, and
 * returns each response as an Observable passed through RxHelper.wrap. Many calls read the uid and
 * getLc() from AuthManager at the moment the request is built, so they depend on a session stored
 * earlier through AuthManager.login by login, thirdLogin, register or visitorLogin. Timed requests
 * use one millisecond reading for both the body and the digest made by a private sign helper. Side
 * effects live in map or doOnNext steps and happen only when a returned Observable is subscribed;
 * password and third-party sign-in also chain getAccountInfos through withAccounts before
 * emitting.
 */
package com.zlw.superbroker.data.auth;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.zlw.superbroker.comm.common.security.DigestUtil;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.comm.common.RxHelper;
import com.zlw.superbroker.data.auth.model.AccountInfos;
import com.zlw.superbroker.data.auth.model.CheckPhoneResult;
import com.zlw.superbroker.data.auth.model.CouponResult;
import com.zlw.superbroker.data.auth.model.GetCodeScanResult;
import com.zlw.superbroker.data.auth.model.GetIdCardImgInfoResult;
import com.zlw.superbroker.data.auth.model.GetMobileResult;
import com.zlw.superbroker.data.auth.model.IdCardResult;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.auth.model.OpenAccountResult;
import com.zlw.superbroker.data.auth.model.PayTypeResult;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.auth.model.RegisterResult;
import com.zlw.superbroker.data.auth.model.ScanLoginResult;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.data.auth.model.SetAccountManagerLoginResult;
import com.zlw.superbroker.data.auth.model.UpdatePwdResult;
import com.zlw.superbroker.data.auth.model.UpdateUserInfoResult;
import com.zlw.superbroker.data.auth.model.UploadAvatarResult;
import com.zlw.superbroker.data.auth.model.UserInfo;
import com.zlw.superbroker.data.auth.model.UserInfoResult;
import com.zlw.superbroker.data.auth.model.VerifyPwdResult;
import com.zlw.superbroker.data.auth.request.AddTradePwdRequest;
import com.zlw.superbroker.data.auth.request.AuthRequest;
import com.zlw.superbroker.data.auth.request.BindPhoneRequest;
import com.zlw.superbroker.data.auth.request.CheckPwdRequest;
import com.zlw.superbroker.data.auth.request.CheckTradePwdRequest;
import com.zlw.superbroker.data.auth.request.GetCodeScanRequest;
import com.zlw.superbroker.data.auth.request.GetIdCardImgInfoRequest;
import com.zlw.superbroker.data.auth.request.GetMobileRequest;
import com.zlw.superbroker.data.auth.request.GetRealUserInfoRequest;
import com.zlw.superbroker.data.auth.request.LoadUserInfoRequest;
import com.zlw.superbroker.data.auth.request.LoginRequestV3;
import com.zlw.superbroker.data.auth.request.OpenAccountRequest;
import com.zlw.superbroker.data.auth.request.QueryPayTypeRequest;
import com.zlw.superbroker.data.auth.request.RealNameAuthRequest;
import com.zlw.superbroker.data.auth.request.RegisterRequest;
import com.zlw.superbroker.data.auth.request.ResetTradePwdRequest;
import com.zlw.superbroker.data.auth.request.SaveIdCardImageInfoRequest;
import com.zlw.superbroker.data.auth.request.ScanLoginRequest;
import com.zlw.superbroker.data.auth.request.SendMessageRequest;
import com.zlw.superbroker.data.auth.request.ThridLoginRequest;
import com.zlw.superbroker.data.auth.request.UpdatePayTypeRequest;
import com.zlw.superbroker.data.auth.request.UpdatePwdRequest;
import com.zlw.superbroker.data.auth.request.UpdateTradePwdReuqest;
import com.zlw.superbroker.data.auth.request.UpdateUserInfoRequest;
import com.zlw.superbroker.data.auth.request.UserCouponRequest;
import com.zlw.superbroker.data.auth.request.VisitorLoginRequest;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.foreign.AppIdParams;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.setting.SettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class AuthCloudDs {

    /**
     * Keys for the parameter maps built from AppIdParams.getJranParams(). checkPhone, queryCoupon
     * and getAccountInfos put their values under these, so changing one changes the field name
     * those requests send.
     */
    private static String phoneKey = "";
    private static String userIdKey = "";
    private static String userIdParam = "userId";
    private static String lcKey = "";
    private static String pageNoKey = "pageno";
    private static String pageSizeKey = "pagesize";
    private static String statusKey = "status";

    /**
     * Adds the phone to the map from getJranParams under phoneKey and posts it to
     * AppConfig.authApi. The response is passed through unchanged.
     */
    public static Observable<CheckPhoneResult> checkPhone(String phone) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        Map<String, Object> body = AppIdParams.getJranParams();
        body.put(phoneKey, phone);

        return RxHelper.wrap(service.checkPhoneNumber(AppConfig.authApi, body));
    }

    /**
     * The caller supplies only the code. String.format puts it where %1$s stands in a fixed
     * message text, so "123456" appears once in that slot, and the phone and full text travel
     * together in a SendMessageRequest.
     */
    public static Observable<SendMessageResult> sendSmsCode(String phone, String code) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        SendMessageRequest body = new SendMessageRequest(phone,
                String.format("【示例平台】验证码：%1$s,该验证码10分钟内有效,官方热线4000000000", code));

        return RxHelper.wrap(service.sendMessage(AppConfig.authApi, body));
    }

    /**
     * Signs the account, the password and a millisecond timestamp with signRegister. On success it
     * stores the new session through AuthManager.login, so later calls that read the uid and
     * getLc() from AuthManager use the registered account.
     */
    public static Observable<RegisterResult> register(final Context context, final String account, final String password) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        // One timestamp feeds both the request body and the signature. Two separate readings could
        // differ, and then the signed time would not be the time that was sent.
        String timeStamp = Long.toString(Calendar.getInstance().getTimeInMillis());
        String sig = signRegister(account, password, timeStamp);
        RegisterRequest body = new RegisterRequest(account, password, "", timeStamp, sig, 1);

        return RxHelper.wrap(service.register(AppConfig.authApi, body).map(new Func1<RegisterResult, RegisterResult>() {
            @Override
            public RegisterResult call(RegisterResult result) {
                // A null response skips the session update but is still emitted to the subscriber.
                if (result != null) {
                    SetAccountManagerLoginResult item = SetAccountManagerLoginResult.register(context,
                            1, account, result.getLc(), result.getUserid(), password);
                    AuthManager.login(item);
                }
                return result;
            }
        }));
    }

    /**
     * Signs in through a partner account, stores the session and the partner details, fills the
     * caches, and then waits for the trade accounts through withAccounts before the subscriber
     * sees the result.
     */
    public static Observable<LoginResultV2> thirdLogin(final Context context, final String partnerName,
                                                       final String openId, final String nickName, final String avatar) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        final String deviceId = AuthManager.getDeviceId(context);
        final String model = DeviceUtils.getDeviceModel();
        String mac = DeviceUtils.getMacAddress();
        final int loginType;
        // Maps the partner name to the login type kept with the session; for example, "weixin"
        // gives 5. Any other name gives 0, and a null partnerName makes the switch throw
        // NullPointerException before any request is built.
        switch (partnerName) {
            case "qq":
                loginType = 3;
                break;
            case "sina":
                loginType = 4;
                break;
            case "weixin":
                loginType = 5;
                break;
            default:
                loginType = 0;
        }
        // The signature covers only openId and partnerName; no timestamp is signed for this
        // request.
        ThridLoginRequest body = new ThridLoginRequest(partnerName, openId, signThirdLogin(partnerName, openId), "", 2,
                model, deviceId, mac, nickName, avatar);

        // withAccounts is a static field declared further down. Static initialisation finishes
        // when the class loads, before any static method can run, so it is already set when this
        // chain is built.
        return RxHelper.wrap(service.thirdogin(AppConfig.authApi, body).map(new Func1<LoginResultV2, LoginResultV2>() {
            @Override
            public LoginResultV2 call(LoginResultV2 result) {
                if (result != null) {
                    // The mapping dereferences getFf() and getFe() without checks. A response
                    // missing either throws NullPointerException inside map, and the subscriber
                    // receives it as onError.
                    SetAccountManagerLoginResult item =
                            SetAccountManagerLoginResult.thirdLogin(context, loginType, result.getUname(), result.getLc(), result.getUid(),
                                    result.getQuotationMqAddr(), result.getTardeAuth(), result.getFf().getAid(), result.getFe().getAid(),
                                    result.getHeartPeriod(), result.getRealName(), result.getNname());
                    AuthManager.login(item);
                    // Keeps the partner's openId, nickname, avatar and the derived login type,
                    // after the general session has been stored.
                    AuthManager.saveThirdPartyLogin(context, openId, nickName, avatar, loginType);

                    // Each light-state setting is replaced only when present; a null setting
                    // leaves the earlier value in TradeCache as it was.
                    if (result.getFe().getFtSetting() != null) {
                        TradeCache.FtLightState.setFeResult(result.getFe().getFtSetting());
                    }
                    if (result.getFf().getFtSetting() != null) {
                        TradeCache.FtLightState.setFfResult(result.getFf().getFtSetting());
                    }

                    applyLoginData(result);

                }
                return result;
            }
        }).flatMap(withAccounts));

    }


    /**
     * Checks a password against the account name AuthManager currently holds, so a stored session
     * is needed. The signature is signPassword over that password, the timestamp and that name.
     */
    public static Observable<VerifyPwdResult> verifyPwd(Context context, String password) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        String timeStamp = Long.toString(Calendar.getInstance().getTimeInMillis());
        String username = AuthManager.getAccountName();
        CheckPwdRequest body = new CheckPwdRequest(username, password
                , "", timeStamp, signPassword(username, password, timeStamp));

        return RxHelper.wrap(service.verifyPwd(AppConfig.authApi, body));
    }

    /**
     * The signature reuses signPassword with the old and new passwords in its username and
     * password slots. The digested text is therefore newPwd, then the timestamp, then oldPwd.
     */
    public static Observable<UpdatePwdResult> updatePassword(final Context context, String oldPwd, final String newPwd) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        String timeStamp = Long.toString(Calendar.getInstance().getTimeInMillis());
        UpdatePwdRequest body = new UpdatePwdRequest(oldPwd, newPwd, "", timeStamp, signPassword(oldPwd, newPwd, timeStamp));

        return RxHelper.wrap(service.updatePwd(AppConfig.authApi, body).map(new Func1<UpdatePwdResult, UpdatePwdResult>() {
            @Override
            public UpdatePwdResult call(UpdatePwdResult updatePwdResult) {
                // Saves the new password locally for each emitted response. An error response
                // never reaches map, so in that case the saved password stays the old one.
                AuthManager.savePassword(context, newPwd);
                return updatePwdResult;
            }
        }));
    }

    /**
     * Signs the timestamp followed by the username through signMobile. The username is passed in
     * rather than read from AuthManager, so this call needs no stored session.
     */
    public static Observable<GetMobileResult> getMobile(Context context, String username) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        String timeStamp = Long.toString(Calendar.getInstance().getTimeInMillis());
        String sign = signMobile(username, timeStamp);
        GetMobileRequest body = new GetMobileRequest(username, "", timeStamp, sign);
        return RxHelper.wrap(service.getMobile(AppConfig.authApi, body));
    }

    /**
     * Delegates to loadUserInfo with the stored uid, so the result is also put in UserInfoCache.
     */
    public static Observable<UserInfo> loadCurrentUserInfo() {
        long uid = AuthManager.getUid();
        return loadUserInfo(uid);
    }

    /**
     * Takes only the first entry of the response's ulist and caches it. An empty or null list
     * emits null and leaves UserInfoCache untouched.
     */
    public static Observable<UserInfo> loadUserInfo(long uid) {
        return requestUserInfo(uid).map(new Func1<UserInfoResult, UserInfo>() {
            @Override
            public UserInfo call(UserInfoResult infoResult) {
                List<UserInfo> infoList = infoResult.getUlist();
                UserInfo info = null;
                if (infoList != null && !infoList.isEmpty()) {
                    info = infoList.get(0);
                    UserInfoCache.addUserInfo(info);
                }
                return info;
            }
        });
    }

    /**
     * Passes the uid twice, once alone and once as a one-element list from Arrays.asList. getLc()
     * is read from AuthManager when the request is built.
     */
    public static Observable<UserInfoResult> requestUserInfo(long uid) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        LoadUserInfoRequest body = new LoadUserInfoRequest(uid, AuthManager.getLc(), Arrays.asList(uid));
        return RxHelper.wrap(service.loadUserInfo(AppConfig.authApi, body));
    }

    /**
     * The userid is set before serialising, so the JSON signed by signUpdateUser already contains
     * it and the signed object state matches the data object placed in the request. Setting it
     * after toJson would sign different text from what is sent.
     */
    public static Observable<UpdateUserInfoResult> updateUserInfo(UpdateUserInfoRequest body) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        Gson gson = new Gson();
        body.setUserid(AuthManager.getUid());
        AuthRequest<UpdateUserInfoRequest> authRequest = new AuthRequest<>("", signUpdateUser(gson.toJson(body)));
        authRequest.setData(body);

        return RxHelper.wrap(service.updateUserInfo(AppConfig.authApi, authRequest).doOnNext(new Action1<UpdateUserInfoResult>() {
            @Override
            public void call(UpdateUserInfoResult updateUserInfoResult) {
                // Removes the current uid's cached profile after a successful update; loadUserInfo
                // puts a fresh copy back the next time it runs.
                UserInfoCache.removeUserInfo(AuthManager.getUid());
            }
        }));
    }

    /**
     * Marks the account as authorised in AuthManager for each successful response; an error leaves
     * the flag unchanged.
     */
    public static Observable<HashMap<String, String>> addTradePwd(String password) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        final AddTradePwdRequest body = new AddTradePwdRequest(AuthManager.getUid(), password, AuthManager.getLc());

        return RxHelper.wrap(service.addTradePwd(AppConfig.authApi, body).map(new Func1<HashMap<String, String>, HashMap<String, String>>() {
            @Override
            public HashMap<String, String> call(HashMap<String, String> stringStringHashMap) {
                AuthManager.setAidAuthorized(true);
                return stringStringHashMap;
            }
        }));
    }

    /**
     * updateTradePwd, checkTradePwd and resetTradePwd differ only in the request type. Each takes
     * the uid and getLc() from AuthManager when called and passes the response through unchanged.
     */
    public static Observable<Object> updateTradePwd(String oldPwd, String newPwd) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        final UpdateTradePwdReuqest body = new UpdateTradePwdReuqest(AuthManager.getUid(), AuthManager.getLc(), oldPwd, newPwd);

        return RxHelper.wrap(service.updateTradePwd(AppConfig.authApi, body));
    }

    public static Observable<Object> checkTradePwd(String password) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        final CheckTradePwdRequest body = new CheckTradePwdRequest(AuthManager.getUid(), AuthManager.getLc(), password);

        return RxHelper.wrap(service.checkTradePwd(AppConfig.authApi, body));
    }

    public static Observable<Object> resetTradePwd(String password) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        final ResetTradePwdRequest body = new ResetTradePwdRequest(AuthManager.getUid(), AuthManager.getLc(), password);

        return RxHelper.wrap(service.resetTradePwd(AppConfig.authApi, body));
    }


    /**
     * Binds the phone to the stored uid. Unlike the trade-password calls, it sends no getLc()
     * value.
     */
    public static Observable<Object> bindPhone(final String phone) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        BindPhoneRequest body = new BindPhoneRequest(AuthManager.getUid(), phone);

        return RxHelper.wrap(service.bindPhone(AppConfig.authApi, body));
    }


    /**
     * Uses the avatar Retrofit client and passes no AppConfig.authApi. The part map is built only
     * when the returned Observable is subscribed, and flatMap then hands it to updateAvatar.
     */
    public static Observable<UploadAvatarResult> uploadAvatar(final File avatar) {
        final AuthService apiService = RetrofitConnection.getAvatarRetrofitClient().create(AuthService.class);
        return RxHelper.wrap(buildAvatarParts(avatar)
                .flatMap(new Func1<Map<String, RequestBody>, Observable<UploadAvatarResult>>() {
                    @Override
                    public Observable<UploadAvatarResult> call(Map<String, RequestBody> partMap) {
                        return apiService.updateAvatar(partMap);
                    }
                }));
    }

    /**
     * Observable.create defers the file checks and part building until subscription, and each
     * subscription runs them again.
     */
    private static Observable<Map<String, RequestBody>> buildAvatarParts(final File avatar) {
        return Observable.create(new Observable.OnSubscribe<Map<String, RequestBody>>() {
            @Override
            public void call(Subscriber<? super Map<String, RequestBody>> subscriber) {
                HashMap<String, RequestBody> partMap = null;
                // If the file does not exist, partMap stays null and null is emitted, so
                // updateAvatar receives a null map.
                if (avatar.exists()) {
                    partMap = new HashMap<>(4);
                    String name = avatar.getName();
                    long size = avatar.length();
                    // Integer division: a 2,500-byte file gives 2, and anything under 1,000 bytes
                    // gives 0. This value is used only in the signature, not sent as a part.
                    long expectedSize = size / 1000;

                    RequestBody body;
                    // The type is chosen by substring. "photo.jpeg" matches neither branch, so no
                    // image part is sent, while the time, client_id and sign parts are still
                    // added. "jpg" is tested first, so "a.jpg.png" goes as image/jpeg.
                    if (name.contains("jpg")) {
                        body = RequestBody.create(MediaType.parse("image/jpeg"), avatar);
                        // Retrofit puts a PartMap key inside the quoted name of the part's
                        // Content-Disposition header. Closing the quote here adds a filename
                        // attribute, giving name="picurl"; filename="a.jpg" for a file named
                        // a.jpg.
                        partMap.put("picurl\"; filename=\"" + name, body);
                    } else if (name.contains("png")) {
                        body = RequestBody.create(MediaType.parse("image/png"), avatar);
                        partMap.put("picurl\"; filename=\"" + name, body);
                    }

                    String nickname = "";
                    // The same time string is sent as the time part and signed, so both carry one
                    // reading.
                    String curTime = String.valueOf(System.currentTimeMillis());
                    String clientId = "";
                    partMap.put("time", RequestBody.create(MediaType.parse("text/plain"), curTime));
                    partMap.put("client_id", RequestBody.create(MediaType.parse("text/plain"), clientId));

                    // Signed with the raw file name; signAvatarUpload URL-encodes it before
                    // digesting.
                    String sign = signAvatarUpload(nickname, curTime, clientId, expectedSize, name);
                    partMap.put("sign", RequestBody.create(MediaType.parse("text/plain"), sign));
                } else {
                    Log.w("AuthCloudDs", "avatar file not exist, maybe something is wrong!");
                }
                // onNext and onCompleted run on both branches, so the downstream flatMap always
                // gets exactly one emission.
                subscriber.onNext(partMap);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends the uid and getLc() as plain-text parts plus the first three file parts only. Fewer
     * than three existing files make parts.get throw IndexOutOfBoundsException inside flatMap,
     * which reaches the subscriber as onError, and parts beyond the third are not sent.
     */
    public static Observable<IdCardResult> uploadIdCard(final List<File> file) {
        final AuthService apiService = RetrofitConnection.getIDCardRetrofitClient().create(AuthService.class);
        return RxHelper.wrap(buildIdCardParts(file).flatMap(new Func1<List<MultipartBody.Part>, Observable<IdCardResult>>() {
            @Override
            public Observable<IdCardResult> call(List<MultipartBody.Part> parts) {
                return apiService.uploadIdCard(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(AuthManager.getUid())),
                        RequestBody.create(MediaType.parse("text/plain"), AuthManager.getLc()), parts.get(0), parts.get(1), parts.get(2));
            }
        }));
    }

    private static Observable<List<MultipartBody.Part>> buildIdCardParts(final List<File> file) {
        return Observable.create(new Observable.OnSubscribe<List<MultipartBody.Part>>() {
            @Override
            public void call(Subscriber<? super List<MultipartBody.Part>> subscriber) {
                List<MultipartBody.Part> partList = new ArrayList<>();
                // Missing files are skipped without a placeholder, so later files move up. With
                // three files and the first one missing, the second file becomes parts.get(0).
                if (file != null && file.size() > 0) {
                    for (int i = 0; i < file.size(); i++) {
                        if (file.get(i).exists()) {
                            RequestBody body;
                            // Only names containing "jpg" are sent as image/jpeg; every other
                            // existing file is labelled image/png.
                            if (file.get(i).getName().contains("jpg")) {
                                body = RequestBody.create(MediaType.parse("image/jpeg"), file.get(i));
                                // Every part uses the same form field name, upload_file[], and
                                // carries its own file name as the filename.
                                partList.add(MultipartBody.Part.createFormData("upload_file[]", file.get(i).getName(), body));
                            } else {
                                body = RequestBody.create(MediaType.parse("image/png"), file.get(i));
                                partList.add(MultipartBody.Part.createFormData("upload_file[]", file.get(i).getName(), body));
                            }
                        }
                    }
                } else {
                    Log.w("AuthCloudDs", "avatar file not exist, maybe something is wrong!");
                }
                subscriber.onNext(partList);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Regenerates the device token before anything else. It then signs password, timestamp and
     * account name with signLogin and posts to AppConfig.loginApi rather than authApi.
     */
    public static Observable<LoginResultV2> login(final Context context, final String accountName, final String password) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        AuthManager.generateToken(context);
        String deviceId = AuthManager.getDeviceId(context);
        String deviceType = DeviceUtils.getDeviceModel();
        String timestamp = Long.toString(Calendar.getInstance().getTimeInMillis());
        String sig = signLogin(accountName, password, timestamp);
        String mac = DeviceUtils.getMacAddress();
        LoginRequestV3 body = new LoginRequestV3(accountName, password, "", timestamp, sig, deviceType, deviceId, mac, 3);

        return RxHelper.wrap(service.loginV3(AppConfig.loginApi, body).map(new Func1<LoginResultV2, LoginResultV2>() {
            @Override
            public LoginResultV2 call(LoginResultV2 t) {
                // On a non-null response, the session is stored before applyLoginData and before
                // the doOnNext and withAccounts steps, because those steps read the uid and
                // getLc() back from AuthManager. The mapping dereferences getFf() and getFe()
                // without checks.
                if (t != null) {
                    SetAccountManagerLoginResult item = SetAccountManagerLoginResult.login(context, 1
                            , t.getUname(), t.getLc(), t.getUid(), password
                            , t.getQuotationMqAddr(), t.getTardeAuth(), t.getFf().getAid(), t.getFe().getAid(),
                            t.getHeartPeriod(), t.getRealName(), t.getNname());
                    AuthManager.login(item);

                    if (t.getFe().getFtSetting() != null) {
                        TradeCache.FtLightState.setFeResult(t.getFe().getFtSetting());
                    }
                    if (t.getFf().getFtSetting() != null) {
                        TradeCache.FtLightState.setFfResult(t.getFf().getFtSetting());
                    }
                    applyLoginData(t);
                }
                return t;
            }
        }).doOnNext(new Action1<LoginResultV2>() {
            @Override
            public void call(LoginResultV2 loginResultV2) {
                // queryPayType reads the uid and getLc() that map has just stored. Its
                // subscription is separate, so sign-in continues without waiting for it, and a
                // failure there does not fail the login Observable.
                queryPayType().subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object data) {
                        // the pay type is stored by queryPayType itself
                        PayTypeResult payTypeResult = (PayTypeResult) data;
                    }
                });
            }
        }).flatMap(withAccounts));
    }

    /**
     * A sign-in is handed on once the user's trade accounts are loaded, as openAccount loads them
     * after a change.
     */
    private static Func1<LoginResultV2, Observable<LoginResultV2>> withAccounts = new Func1<LoginResultV2, Observable<LoginResultV2>>() {
        @Override
        public Observable<LoginResultV2> call(final LoginResultV2 result) {
            // Called only after the preceding map has stored the new session, so the accounts
            // requested belong to the user who just signed in. The AccountInfos value is dropped
            // and the original result is re-emitted, and an error here fails the whole sign-in.
            return getAccountInfos().map(new Func1<AccountInfos, LoginResultV2>() {
                @Override
                public LoginResultV2 call(AccountInfos accountInfos) {
                    return result;
                }
            });
        }
    };

    /**
     * Copies parts of a login response into static caches without null checks on getFf() or
     * getFe(). The ff and fe settings go through the same KlineSettingManager2.storeModel call, ff
     * first and then fe.
     */
    private static void applyLoginData(final LoginResultV2 t) {
        //缓存行情地址
        CommCache.TextCache.setCode(t.getQuotationMqAddr());
        //缓存交易地址
        CommCache.ValueCache.setText(t.getTradeMqAddr());
        //缓存产品列表
        CommCache.ProductCache.setFfProducts(t.getFf().getProducts());
        CommCache.ProductCache.setFeProducts(t.getFe().getProducts());
        //缓存品种
        TradeCache.InstrumentCache.setInstruments(t.getFf().getInstruments());

        // 缓存手机端的设置信息
        SettingManager.setPhoneSetting(t.getSystemSetting());
        // 缓存FF设置信息
        KlineSettingManager2.storeModel(t.getFf().getSetting());
        // 缓存Fe设置信息
        KlineSettingManager2.storeModel(t.getFe().getSetting());
        // 缓存mq 地址信息
        TradeCache.TradeMqAddressCache.setMqAddress(t.getFf().getNetInfo());
        TradeCache.TradeMqAddressCache.setMqAddressMap(t.getFe().getNetInfo());

        // 缓存全部品种列表
        TradeCache.VarietyCache.setVarietyMap(t.getFe().getVariety());
    }

    /**
     * Stores a visitor session and fills the same caches as a full login. It sends no password or
     * signature, and it does not chain withAccounts, call queryPayType or set the TradeCache light
     * states.
     */
    public static Observable<LoginResultV2> visitorLogin(final Context context) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        String deviceId = AuthManager.getDeviceId(context);
        String deviceType = DeviceUtils.getDeviceModel();
        String mac = DeviceUtils.getMacAddress();
        VisitorLoginRequest body = new VisitorLoginRequest(mac, deviceType, deviceId, 1);
        return RxHelper.wrap(service.visitorLoginV2(AppConfig.visitorLoginApi, body).map(new Func1<LoginResultV2, LoginResultV2>() {
            @Override
            public LoginResultV2 call(LoginResultV2 t) {
                if (t != null) {
                    SetAccountManagerLoginResult item =
                            SetAccountManagerLoginResult.visitorLogin(context, 2, t.getUname(), t.getLc(), t.getUid(),
                                    t.getQuotationMqAddr(), t.getTardeAuth(), t.getHeartPeriod(), t.getRealName(),
                                    t.getNname());
                    AuthManager.login(item);
                    applyLoginData(t);
                }
                return t;
            }
        }));
    }

    /**
     * Pages through coupons for the stored uid. pageNo, pageSize and status are sent as given,
     * with no range checks in this method.
     */
    public static Observable<CouponResult> queryCoupon(int pageNo, int pageSize, int status) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        Map<String, Object> body = AppIdParams.getJranParams();
        body.put(userIdKey, AuthManager.getUid());
        body.put(lcKey, AuthManager.getLc());
        body.put(pageNoKey, pageNo);
        body.put(pageSizeKey, pageSize);
        body.put(statusKey, status);

        return RxHelper.wrap(service.queryCoupon(AppConfig.authApi, body));
    }

    public static Observable<Object> useCoupon(int couponId, int platform, long value) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        // The (int) cast keeps only the low 32 bits of the uid, so a uid above Integer.MAX_VALUE
        // is sent as a different number. The later request builders use the same cast.
        UserCouponRequest body = new UserCouponRequest(couponId, (int) AuthManager.getUid(), AuthManager.getLc(), platform, value);
        return RxHelper.wrap(service.useCoupon(AppConfig.authApi, body));
    }

    public static Observable<GetCodeScanResult> getCodeScan(String factor) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        // One long reading goes into the body, and its decimal string is what gets signed, so both
        // carry the same instant.
        long curTime = Calendar.getInstance().getTimeInMillis();
        String sig = signCodeScan(factor, String.valueOf(curTime));
        GetCodeScanRequest body = new GetCodeScanRequest(factor, "", curTime, sig);
        return RxHelper.wrap(service.getCodeScan(AppConfig.authApi, body));
    }

    /**
     * Signs factor, codeUrl and time, and attaches the stored session's uid, account name,
     * nickname and getLc(), so the request carries the current user's identity alongside the
     * scanned code.
     */
    public static Observable<ScanLoginResult> scanLogin(String factor, String codeUrl) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        long curTime = Calendar.getInstance().getTimeInMillis();
        String sig = signScanLogin(factor, codeUrl, String.valueOf(curTime));
        ScanLoginRequest.LoginInfoBean loginInfoBean = new ScanLoginRequest.LoginInfoBean();
        loginInfoBean.setUserid(String.valueOf(AuthManager.getUid()));
        loginInfoBean.setUsername(AuthManager.getAccountName());
        loginInfoBean.setNickname(AuthManager.getNickName());
        loginInfoBean.setLc(AuthManager.getLc());
        ScanLoginRequest body = new ScanLoginRequest(factor, "", codeUrl, loginInfoBean, curTime, sig);
        return RxHelper.wrap(service.scanLogin(AppConfig.authApi, body));
    }

    public static Observable<RealNameAuthInfoResult> getRealNameInfo() {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        GetRealUserInfoRequest body = new GetRealUserInfoRequest();
        body.setUid((int) AuthManager.getUid());
        body.setLc(AuthManager.getLc());
        // Each successful response is written through AuthManager.updateRealNameAuth before the
        // subscriber sees it.
        return RxHelper.wrap(service.getRealNameInfo(AppConfig.authApi, body).map(new Func1<RealNameAuthInfoResult, RealNameAuthInfoResult>() {
            @Override
            public RealNameAuthInfoResult call(RealNameAuthInfoResult realNameAuthInfoResult) {
                AuthManager.updateRealNameAuth(realNameAuthInfoResult);
                return realNameAuthInfoResult;
            }
        }));
    }

    public static Observable<Object> realNameAuth(String realname, String id) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        RealNameAuthRequest body = new RealNameAuthRequest();
        body.setUid((int) AuthManager.getUid());
        body.setLc(AuthManager.getLc());
        body.setRealname(realname);
        body.setIdcard(id);
        // platformName is a static field declared further down; it is set during class
        // initialisation, before this method can run.
        body.setPlatform(platformName);
        return RxHelper.wrap(service.realNameAuth(AppConfig.authApi, body));
    }

    public static Observable<GetIdCardImgInfoResult> getIdCardImgInfo() {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        GetIdCardImgInfoRequest body = new GetIdCardImgInfoRequest();
        body.setUid((int) AuthManager.getUid());
        body.setLc(AuthManager.getLc());
        return RxHelper.wrap(service.getIdCardImgInfo(AppConfig.authApi, body));
    }

    /**
     * Sends the three path strings with the uid and getLc(); no file is read or uploaded by this
     * call.
     */
    public static Observable<Object> saveIdCardImageInfo(String positivePath, String sidePath, String handHoldPath) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        SaveIdCardImageInfoRequest body = new SaveIdCardImageInfoRequest((int) AuthManager.getUid(),
                AuthManager.getLc(), positivePath, sidePath, handHoldPath);
        return RxHelper.wrap(service.saveIdCardImageInfo(AppConfig.authApi, body));
    }

    private static String platformName = "ZLW_AUTH_MOBILE_ANDROID";

    /**
     * Also called through withAccounts after a password or third-party sign-in. Each successful
     * response is passed to AuthManager.setAids with the ff aid and the fe data.
     */
    public static Observable<AccountInfos> getAccountInfos() {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        Map<String, Object> body = AppIdParams.getJranParams();
        body.put(userIdKey, AuthManager.getUid());
        body.put(lcKey, AuthManager.getLc());
        return RxHelper.wrap(service.getAccountInfos(AppConfig.authApi, body).map(new Func1<AccountInfos, AccountInfos>() {
            @Override
            public AccountInfos call(AccountInfos accountInfos) {
                Log.d("", "getAccountInfos call");
                // Dereferences getFf() and getFe() without checks; a response lacking either fails
                // the Observable with NullPointerException.
                AuthManager.setAids(accountInfos.getFf().getAid(), accountInfos.getFe().getData());
                return accountInfos;
            }
        }));
    }

    public static Observable<OpenAccountResult> openAccount(List<OpenAccountRequest.OpenAccountBean> list) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        // Sends the bean list with AppConfig.Client.platform, not the platformName field that
        // realNameAuth uses.
        OpenAccountRequest body = new OpenAccountRequest((int) AuthManager.getUid(), AuthManager.getLc(),
                AppConfig.Client.platform, list);

        return RxHelper.wrap(service.openAccount(AppConfig.authApi, body).map(new Func1<OpenAccountResult, OpenAccountResult>() {
            @Override
            public OpenAccountResult call(OpenAccountResult openAccountResult) {
                Log.d("", "openAccount ");
                // The account refresh is fired and forgotten. openAccountResult is returned at
                // once, so subscribers may see it before AuthManager.setAids has run.
                AuthCloudDs.getAccountInfos().subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object data) {
                        AccountInfos infos = (AccountInfos) data;
                        Log.d("AuthCloudDs", "getAccountInfos onNext: " + infos.toString());
                    }
                });
                return openAccountResult;
            }
        }));
    }

    public static Observable<PayTypeResult> queryPayType() {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        QueryPayTypeRequest body = new QueryPayTypeRequest((int) AuthManager.getUid(),
                AuthManager.getLc());

        return RxHelper.wrap(service.queryPayType(AppConfig.authApi, body).map(new Func1<PayTypeResult, PayTypeResult>() {
            @Override
            public PayTypeResult call(PayTypeResult payTypeResult) {
                // updatePayType writes nothing to AuthManager, so the stored status changes only
                // when this query runs.
                AuthManager.setVerifyStatus(payTypeResult.getPay_type());
                return payTypeResult;
            }
        }));
    }

    public static Observable<PayTypeResult> updatePayType(int payType) {
        AuthService service = RetrofitConnection.getRetrofitClient().create(AuthService.class);
        UpdatePayTypeRequest body = new UpdatePayTypeRequest((int) AuthManager.getUid(),
                AuthManager.getLc(), payType);

        return RxHelper.wrap(service.updatePayType(AppConfig.authApi, body));
    }

    /**
     * Each sign helper appends its arguments after fixed leading segments in a set order and
     * digests the text with DigestUtil.digest, so reordering the appends changes the digest. Here
     * the order is factor, then timestamp.
     */
    private static String signCodeScan(String factor, String timeStamp) {
        StringBuilder sb = new StringBuilder();
        sb.append("").append("").append(factor).append(timeStamp);
        return DigestUtil.digest(sb.toString());
    }

    /**
     * Order: factor, codeUrl, timestamp. The timestamp string must come from the same long that is
     * placed in the request body.
     */
    private static String signScanLogin(String factor, String codeUrl, String timeStamp) {
        StringBuilder sb = new StringBuilder();
        sb.append("").append("").append(factor).append(codeUrl).append(timeStamp);
        return DigestUtil.digest(sb.toString());
    }

    /**
     * Order: password, timestamp, username, the same sequence signPassword uses; signRegister puts
     * the username first instead.
     */
    private static String signLogin(String username, String pwd, String ts) {
        StringBuilder sb = new StringBuilder();
        sb.append("").append("").append(pwd).append(ts).append(username);
        return DigestUtil.digest(sb.toString());
    }

    /**
     * Digests the whole JSON text of the request data, so every field Gson serialises, userid
     * included, is part of the signature.
     */
    private static String signUpdateUser(String data) {
        String signStr = "" + data + "";
        Log.d("AuthCloudDs", "signForUpdateUser: " + signStr);
        return DigestUtil.digest("" + data + "");
    }

    /**
     * Order: timestamp, then username; no password takes part.
     */
    private static String signMobile(String username, String ts) {
        StringBuilder sb = new StringBuilder();

        sb.append("").append("").append(ts).append(username);
        return DigestUtil.digest(sb.toString());
    }

    /**
     * Order: openId, then partnerName. With no timestamp, repeated calls with the same pair digest
     * the same text.
     */
    private static String signThirdLogin(String partnerName, String openId) {
        StringBuilder sb = new StringBuilder();
        sb.append("").append(openId).append(partnerName);
        return DigestUtil.digest(sb.toString());
    }

    /**
     * Order: username, password, timestamp, unlike signLogin and signPassword, which put the
     * password first.
     */
    private static String signRegister(String username, String password, String timeStamp) {
        StringBuilder sb = new StringBuilder();
        sb.append("").append("").append(username).append(password).append(timeStamp);
        return DigestUtil.digest(sb.toString());
    }

    /**
     * Order: password, timestamp, username; verifyPwd passes the account name stored in
     * AuthManager as the username.
     */
    private static String signPassword(String username, String password, String timeStamp) {
        return DigestUtil.digest("" + password + timeStamp + username);
    }

    private static String signAvatarUpload(String nickname, String time, String clientId, long expectedSize, String name) {
        StringBuilder sb = new StringBuilder();

        // Order: nickname, time, clientId, size in thousands of bytes, then the URL-encoded name.
        // The one-argument URLEncoder.encode turns a space into '+', so "my pic.jpg" is signed as
        // "my+pic.jpg".
        sb.append(nickname).append(time).append(clientId).append(expectedSize).append(URLEncoder.encode(name));
        return DigestUtil.digest(sb.toString());
    }
}
