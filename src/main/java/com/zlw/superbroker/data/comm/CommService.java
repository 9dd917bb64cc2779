/*
 * Declares the Retrofit endpoints for version checks, product data, user settings, network
 * addresses, advertising and share words, each returning an RxJava Observable of its response
 * model. Most paths carry a {version} segment filled from the version argument. @QueryMap entries
 * become query parameters, and @Body objects are serialised by the client's converter. Every path
 * starts with '/', so Retrofit resolves it against the host of the client's base URL and drops any
 * path part the base URL has. Several settings endpoints come in pairs on one path: system-setting
 * and kline-setting use GET and PUT, while system-config uses GET and POST.
 */
package com.zlw.superbroker.data.comm;

import com.zlw.superbroker.data.comm.model.AdImageUrlModel;
import com.zlw.superbroker.data.comm.model.FFProductModel;
import com.zlw.superbroker.data.comm.model.FFProductsModel;
import com.zlw.superbroker.data.comm.model.ForeignExchangeProductInfoListModel;
import com.zlw.superbroker.data.comm.model.H5ApiModel;
import com.zlw.superbroker.data.comm.model.MqAddressModel;
import com.zlw.superbroker.data.comm.model.SetRelationModel;
import com.zlw.superbroker.data.comm.model.SettingPhoneKLineModel;
import com.zlw.superbroker.data.comm.model.SettingPhoneModel;
import com.zlw.superbroker.data.comm.model.ShareWordModel;
import com.zlw.superbroker.data.comm.model.SystemSettingModel;
import com.zlw.superbroker.data.comm.model.VersionModel;
import com.zlw.superbroker.data.comm.model.body.SetPhoneKLineSettingBodyModel;
import com.zlw.superbroker.data.comm.model.body.SetPhoneSettingBodyModel;
import com.zlw.superbroker.data.comm.model.body.SetRelationPostBodyModel;
import com.zlw.superbroker.data.comm.model.body.SetSystemSettingBodyModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CommService {

    /**
     * CommRequests.fetchVersion fills the map with version and market.
     */
    @GET("/all/{version}/system_info/android/version_check")
    Observable<VersionModel>
    getVersion(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/all/{version}/h5-api")
    Observable<H5ApiModel>
    getH5ServerPath(@Path("version") String version);

    /**
     * Takes only the version, with no query parameters or body.
     */
    @GET("/fe/{version}/products")
    Observable<ForeignExchangeProductInfoListModel>
    getForeignProductInfo(@Path("version") String version);

    /**
     * CommRequests.fetchFfProduct fills the map with a single productCode entry.
     */
    @GET("/ff/{version}/product")
    Observable<FFProductModel>
    getProductInfo(@Path("version") String version, @QueryMap Map<String, Object> params);

    @GET("/ff/{version}/products")
    Observable<FFProductsModel>
    getProductsInfo(@Path("version") String version);

    @GET("/ff/{version}/system-config")
    Observable<SystemSettingModel>
    getSystemSetting(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * Shares its path with setPhoneSetting, which uses PUT on it; both return SettingPhoneModel.
     */
    @GET("/all/{version}/setting/system-setting")
    Observable<SettingPhoneModel>
    getPhoneSetting(@Path("version") String version, @QueryMap Map<String, Object> params);

    @PUT("/all/{version}/setting/system-setting")
    Observable<SettingPhoneModel>
    setPhoneSetting(@Path("version") String version, @Body SetPhoneSettingBodyModel bodyModel);

    /**
     * Shares its path with setPhoneKLineSetting, which uses PUT on it; both return
     * SettingPhoneKLineModel.
     */
    @GET("/all/{version}/setting/kline-setting")
    Observable<SettingPhoneKLineModel>
    getPhoneKLineSetting(@Path("version") String version, @QueryMap Map<String, Object> params);

    @PUT("/all/{version}/setting/kline-setting")
    Observable<SettingPhoneKLineModel>
    setPhoneKLineSetting(@Path("version") String version, @Body SetPhoneKLineSettingBodyModel bodyModel);

    /**
     * Uses POST on the same path that getSystemSetting reads with GET.
     */
    @POST("/ff/{version}/system-config")
    Observable<SystemSettingModel>
    setSystemSetting(@Path("version") String version, @Body SetSystemSettingBodyModel bodyModel);

    @GET("/all/{version}/config/net-infos")
    Observable<MqAddressModel>
    getPriceMqAddress(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * The only path without a version segment. CommRequests.fetchAdUrls calls it through
     * RetrofitConnection.getAdvRetrofitClient rather than the main client.
     */
    @GET("/api/outer/adv")
    Observable<List<AdImageUrlModel>>
    getAdUrl(@QueryMap Map<String, Object> params);

    /**
     * CommRequests.fetchShareWords fills the map with the uid and lc taken from AuthManager.
     */
    @GET("/all/{version}/share-words")
    Observable<ShareWordModel>
    getShareWord(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * The body carries uid, lc and the JPush registration id, as built by postJPushInfo2.
     */
    @POST("/all/{version}/notify/setrelation")
    Observable<SetRelationModel>
    postJPushInfo(@Path("version") String version, @Body SetRelationPostBodyModel body);
}
