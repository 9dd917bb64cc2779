/*
 * Declares the HTTP endpoints for account and user operations for Retrofit to turn into calls.
 * These cover visitor, password, third-party, H5 and QR-code login, registration, login and trade
 * passwords, real-name and ID-card data, account opening, pay types, avatars and coupons. Most
 * paths carry a {version} segment filled from the version argument, and bodies are serialized by
 * whatever converter the Retrofit instance is built with. Each method returns an RxJava 1
 * Observable, so no request is sent until something subscribes. Every path starts with "/", so
 * Retrofit resolves it from the host root of the base URL rather than appending it to a base path.
 */
package com.zlw.superbroker.data.auth;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import com.zlw.superbroker.data.auth.model.AccountInfos;
import com.zlw.superbroker.data.auth.model.CheckPhoneResult;
import com.zlw.superbroker.data.auth.model.CouponResult;
import com.zlw.superbroker.data.auth.model.GetCodeScanResult;
import com.zlw.superbroker.data.auth.model.GetIdCardImgInfoResult;
import com.zlw.superbroker.data.auth.model.GetMobileResult;
import com.zlw.superbroker.data.auth.model.H5LoginResult;
import com.zlw.superbroker.data.auth.model.IdCardResult;
import com.zlw.superbroker.data.auth.model.LoginResult;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.auth.model.OpenAccountResult;
import com.zlw.superbroker.data.auth.model.PayTypeResult;
import com.zlw.superbroker.data.auth.model.QueryTradePwdResult;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.auth.model.RegisterResult;
import com.zlw.superbroker.data.auth.model.ScanLoginResult;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.data.auth.model.UpdatePwdResult;
import com.zlw.superbroker.data.auth.model.UpdateUserInfoResult;
import com.zlw.superbroker.data.auth.model.UploadAvatarResult;
import com.zlw.superbroker.data.auth.model.UserInfoResult;
import com.zlw.superbroker.data.auth.model.VerifyPwdResult;
import com.zlw.superbroker.data.auth.model.VisitorLoginResult;
import com.zlw.superbroker.data.auth.request.AddTradePwdRequest;
import com.zlw.superbroker.data.auth.request.AuthRequest;
import com.zlw.superbroker.data.auth.request.BindPhoneRequest;
import com.zlw.superbroker.data.auth.request.CheckPwdRequest;
import com.zlw.superbroker.data.auth.request.CheckTradePwdRequest;
import com.zlw.superbroker.data.auth.request.GetCodeScanRequest;
import com.zlw.superbroker.data.auth.request.GetIdCardImgInfoRequest;
import com.zlw.superbroker.data.auth.request.GetMobileRequest;
import com.zlw.superbroker.data.auth.request.GetRealUserInfoRequest;
import com.zlw.superbroker.data.auth.request.H5LoginRequest;
import com.zlw.superbroker.data.auth.request.LoadUserInfoRequest;
import com.zlw.superbroker.data.auth.request.LoginRequest;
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

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Methods whose result type is Object or HashMap receive the reply without a dedicated model, so
 * callers must read its fields themselves.
 */
public interface AuthService {

    /**
     * 访客登录
     *
     * @param version 版本
     * @param request 请求
     */
    @POST("/all/{version}/user/visitorLogin")
    Observable<VisitorLoginResult> visitorLogin(@Path("version") String version, @Body
            VisitorLoginRequest request);

    /**
     * 访客登录-新
     */
    @POST("/all/{version}/user/visitorLogin")
    Observable<LoginResultV2> visitorLoginV2(@Path("version") String version, @Body
            VisitorLoginRequest request);

    /**
     * Call login api
     */
    @POST("/all/{version}/user/login")
    Observable<LoginResult> login(@Path("version") String version, @Body
            LoginRequest request);

    /**
     * Same endpoint and request type as login. The only difference is that the response body is
     * deserialized into LoginResultV2.
     */
    @POST("/all/{version}/user/login")
    Observable<LoginResultV2> loginV2(@Path("version") String version, @Body
            LoginRequest request);

    /**
     * Same path and LoginResultV2 reply as loginV2, but the body is built from LoginRequestV3, so
     * the fields sent can differ.
     */
    @POST("/all/{version}/user/login")
    Observable<LoginResultV2> loginV3(@Path("version") String version, @Body
            LoginRequestV3 request);

    /**
     * 第三方登录
     *
     * @param version 版本
     */
    @POST("/all/{version}/user/appThirdLogin")
    Observable<LoginResultV2> thirdogin(@Path("version") String version, @Body
            ThridLoginRequest request);

    /**
     * 验证密码
     */
    @POST("/all/{version}/user/checkPassword")
    Observable<VerifyPwdResult> verifyPwd(@Path("version") String version, @Body
            CheckPwdRequest request);

    /**
     * 检测交易密码
     */
    @POST("/all/{version}/user/checkTraderPwd")
    Observable<Object> checkTradePwd(@Path("version") String version, @Body
            CheckTradePwdRequest request);

    /**
     * H5登录
     */
    @POST("/api/webapi/user_login")
    Observable<H5LoginResult> h5_login(@Body H5LoginRequest request);

    /**
     * 发送信息
     */
    @POST("/all/{version}/user/sendMessage")
    Observable<SendMessageResult> sendMessage(@Path("version") String version, @Body
            SendMessageRequest request);

    /**
     * Reads user info through a POST whose body is a LoadUserInfoRequest, not through query
     * parameters.
     */
    @POST("/all/{version}/user/getUserInfo")
    Observable<UserInfoResult> loadUserInfo(@Path("version") String version, @Body
            LoadUserInfoRequest request);

    /**
     * PUT whose body is the UpdateUserInfoRequest wrapped in an AuthRequest. The other methods
     * here send their request object directly, so the wrapper must be kept when changing this
     * call.
     */
    @PUT("/all/{version}/user/updateUserInfo")
    Observable<UpdateUserInfoResult> updateUserInfo(@Path("version") String version,
                                                   @Body AuthRequest<UpdateUserInfoRequest> request);

    /**
     * Sends the UpdatePwdRequest as a PUT to the resetPassword path. The method name and the path
     * use different words for this one call.
     */
    @PUT("/all/{version}/user/resetPassword")
    Observable<UpdatePwdResult> updatePwd(@Path("version") String version, @Body
            UpdatePwdRequest request);

    /**
     * GET with no body. Each map entry becomes a query-string parameter, so each value is sent as
     * its string form.
     */
    @GET("/all/{version}/user/queryTraderPwd")
    Observable<QueryTradePwdResult> queryTradePwd(@Path("version") String version,
                                                 @QueryMap Map<String, Object> map);

    /**
     * The reply is exposed only as a string-to-string map rather than a model class.
     */
    @POST("/all/{version}/user/addTraderPwd")
    Observable<HashMap<String, String>> addTradePwd(@Path("version") String version, @Body
            AddTradePwdRequest request);

    /**
     * Posts a GetCodeScanRequest to the qrCodeScan path and maps the reply into GetCodeScanResult.
     */
    @POST("/all/{version}/user/qrCodeScan")
    Observable<GetCodeScanResult> getCodeScan(@Path("version") String version, @Body
            GetCodeScanRequest request);

    /**
     * Posts a ScanLoginRequest to the qrCodeLogin path. This is a separate endpoint from
     * getCodeScan, with its own result type.
     */
    @POST("/all/{version}/user/qrCodeLogin")
    Observable<ScanLoginResult> scanLogin(@Path("version") String version, @Body
            ScanLoginRequest request);

    /**
     * PUT that returns an untyped Object, so typed callers can only react to success or error.
     */
    @PUT("/all/{version}/user/resetTraderPwd")
    Observable<Object> resetTradePwd(@Path("version") String version, @Body
            ResetTradePwdRequest request);

    /**
     * PUT to updateTraderPwd. The request class name is spelled UpdateTradePwdReuqest and must be
     * imported under that exact name.
     */
    @PUT("/all/{version}/user/updateTraderPwd")
    Observable<Object> updateTradePwd(@Path("version") String version, @Body
            UpdateTradePwdReuqest request);

    /**
     * Submits a RealNameAuthRequest. The reply is untyped, so only the completion or error signal
     * is meaningful to callers.
     */
    @POST("/all/{version}/user/realnameAuth")
    Observable<Object> realNameAuth(@Path("version") String version, @Body
            RealNameAuthRequest request);

    /**
     * Reads real-name information back with a POST carrying a GetRealUserInfoRequest body.
     */
    @POST("/all/{version}/user/realnameAuthInfo")
    Observable<RealNameAuthInfoResult> getRealNameInfo(@Path("version") String version,
                                                      @Body GetRealUserInfoRequest request);

    /**
     * 开户
     */
    @POST("/all/{version}/user/openAccount")
    Observable<OpenAccountResult> openAccount(@Path("version") String version, @Body
            OpenAccountRequest request);

    /**
     * 查询绑定的支付方式
     */
    @POST("/all/{version}/user/queryPayType")
    Observable<PayTypeResult> queryPayType(@Path("version") String version, @Body
            QueryPayTypeRequest request);

    /**
     * 修改绑定的支付方式
     */
    @POST("/all/{version}/user/changePayType")
    Observable<PayTypeResult> updatePayType(@Path("version") String version, @Body
            UpdatePayTypeRequest request);


    /**
     * 注册
     */
    @POST("/all/{version}/user/userRegister")
    Observable<RegisterResult> register(@Path("version") String version, @Body
            RegisterRequest request);

    /**
     * 验证手机号
     */
    @GET("/all/{version}/user/checkPhoneNumber")
    Observable<CheckPhoneResult> checkPhoneNumber(@Path("version") String version,
                                                 @QueryMap Map<String, Object> params);

    /**
     * 上传头像
     */
    @Multipart
    @POST("/webapi/avatar/avatar_file_up")
    Observable<UploadAvatarResult> updateAvatar(@PartMap Map<String, RequestBody> params);

    /**
     * GET on the hyphenated cash-coupon path, with the query map supplying the parameters. The
     * hyphenated form differs from the camel case of the other user paths and must be kept as
     * written.
     */
    @GET("/all/{version}/user/cash-coupon")
    Observable<CouponResult> queryCoupon(@Path("version") String version, @QueryMap
            Map<String, Object> map);

    /**
     * Posts a UserCouponRequest to use-cash-coupon. The reply is an untyped Object.
     */
    @POST("/all/{version}/user/use-cash-coupon")
    Observable<Object> useCoupon(@Path("version") String version, @Body
            UserCouponRequest request);

    /******************************** 开户流程  ******************************************/

    @POST("/upload/upload_ids")
    @Multipart
    Observable<IdCardResult> uploadIdCard(@Part("uid") RequestBody uid, @Part("lc") RequestBody lc,
                                         @Part MultipartBody.Part positiveImg, @Part MultipartBody.Part negativeImg, @Part MultipartBody.Part handImg);

    /**
     * Posts a BindPhoneRequest. Only success or error is visible to callers, since the reply is an
     * Object.
     */
    @POST("/all/{version}/user/bindPhone")
    Observable<Object> bindPhone(@Path("version") String version, @Body
            BindPhoneRequest request);

    /**
     * Posts a GetMobileRequest and maps the reply into GetMobileResult.
     */
    @POST("/all/{version}/user/getMobile")
    Observable<GetMobileResult> getMobile(@Path("version") String version, @Body
            GetMobileRequest request);

    /**
     * Reads ID-card image data through a POST with a GetIdCardImgInfoRequest body.
     */
    @POST("/all/{version}/user/idcardImgInfo")
    Observable<GetIdCardImgInfoResult> getIdCardImgInfo(@Path("version") String version,
                                                       @Body GetIdCardImgInfoRequest request);

    /**
     * GET whose query map supplies the parameters. The reply is mapped directly into AccountInfos
     * rather than a Result wrapper class.
     */
    @GET("/all/{version}/user/accountInfos")
    Observable<AccountInfos> getAccountInfos(@Path("version") String version, @QueryMap
            Map<String, Object> map);

    /**
     * Posts a SaveIdCardImageInfoRequest to saveIdcardImgInfo, whose path uses a lower-case c. The
     * reply is untyped.
     */
    @POST("/all/{version}/user/saveIdcardImgInfo")
    Observable<Object> saveIdCardImageInfo(@Path("version") String version,
                                          @Body SaveIdCardImageInfoRequest request);
}
