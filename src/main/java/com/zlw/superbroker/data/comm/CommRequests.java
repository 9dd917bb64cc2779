/*
 * Wraps the CommService endpoints as static calls that return RxJava Observables ready for the UI.
 * Each method builds its query map or body model and takes a Retrofit client from
 * RetrofitConnection. It then creates a CommService proxy and calls one endpoint, passing
 * AppConfig.version as the path version where the endpoint has one. Every returned Observable runs
 * its request on the IO scheduler and delivers results on the Android main thread. Nothing is sent
 * until a caller subscribes. The class keeps no state of its own.
 */
package com.zlw.superbroker.data.comm;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.comm.model.AdImageUrlModel;
import com.zlw.superbroker.data.comm.model.FFProductModel;
import com.zlw.superbroker.data.comm.model.H5ApiModel;
import com.zlw.superbroker.data.comm.model.SetRelationModel;
import com.zlw.superbroker.data.comm.model.SettingPhoneModel;
import com.zlw.superbroker.data.comm.model.ShareWordModel;
import com.zlw.superbroker.data.comm.model.VersionModel;
import com.zlw.superbroker.data.comm.model.body.SetPhoneSettingBodyModel;
import com.zlw.superbroker.data.comm.model.body.SetRelationPostBodyModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommRequests {

    /**
     * The code is sent unchanged as the productCode query parameter; no suffix is stripped here,
     * unlike the lookups in CommCache.
     */
    public static Observable<FFProductModel> fetchFfProduct(String productCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("productCode", productCode);

        Retrofit retrofit = RetrofitConnection.getRetrofitClient();
        // A fresh CommService proxy is created on every call, and none of the methods here keeps
        // one between calls.
        CommService services = retrofit.create(CommService.class);
        return services.getProductInfo(AppConfig.version, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取版本信息
     *
     * @param version 版本号
     * @param market  市场类型
     * @return Observable 版本数据模型
     */
    public static Observable<VersionModel> fetchVersion(int version, String market) {
        Map<String, Object> params = new HashMap<>();
        // Both values go out as text query parameters of the version-check request; an int version
        // of 12, for example, is sent as version=12.
        params.put("version", version);
        params.put("market", market);

        Retrofit retrofit = RetrofitConnection.getRetrofitClient();
        CommService services = retrofit.create(CommService.class);
        return services.getVersion(AppConfig.version, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs no input beyond AppConfig.version, which fills the path of the h5-api request.
     */
    public static Observable<H5ApiModel> fetchH5ServerPath() {
        Retrofit retrofit = RetrofitConnection.getRetrofitClient();
        CommService services = retrofit.create(CommService.class);
        return services.getH5ServerPath(AppConfig.version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public static Observable<SettingPhoneModel> updatePhoneSetting(
            int tradeMode,
            String language,
            boolean iosNightModel,
            boolean iosEnhancedSetting,
            boolean androidNightModel,
            boolean isAllowGesture,
            boolean isShowGesturePath,
            boolean androidEnhancedSetting
    ) {
        // The eight values are passed positionally to SetPhoneSettingBodyModel, so their order
        // here must match that constructor. Swapping two of the booleans would still compile but
        // would send the wrong settings in the PUT body.
        SetPhoneSettingBodyModel bodyModel
                = new SetPhoneSettingBodyModel(tradeMode, language,
                iosNightModel, iosEnhancedSetting,
                androidNightModel, isAllowGesture,
                isShowGesturePath, androidEnhancedSetting);
        Retrofit retrofit = RetrofitConnection.getRetrofitClient();
        CommService services = retrofit.create(CommService.class);
        return services.setPhoneSetting(AppConfig.version, bodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取广告图片地址
     */
    public static Observable<List<AdImageUrlModel>> fetchAdUrls() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        // Uses the separate advertising Retrofit client and an endpoint with no version segment,
        // so AppConfig.version plays no part. The type is always 1.
        Retrofit retrofit = RetrofitConnection.getAdvRetrofitClient();
        CommService services = retrofit.create(CommService.class);
        return services.getAdUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取分享的文字内容
     */
    public static Observable<ShareWordModel> fetchShareWords() {
        Map<String, Object> params = new HashMap<>();
        // uid and lc are read from AuthManager when this method runs, not when the Observable is
        // later subscribed, so a login change in between is not picked up.
        params.put("uid", AuthManager.getUid());
        params.put("lc", AuthManager.getLc());
        Retrofit retrofit = RetrofitConnection.getRetrofitClient();
        CommService services = retrofit.create(CommService.class);
        return services.getShareWord(AppConfig.version, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike fetchShareWords, the caller supplies uid and lc directly instead of reading them from
     * AuthManager.
     */
    public static Observable<SetRelationModel> postJPushInfo2(int uid, String lc, String registrationId) {
        SetRelationPostBodyModel bodyModel = new SetRelationPostBodyModel(uid, lc, registrationId);
        Retrofit retrofit = RetrofitConnection.getRetrofitClient();
        CommService services = retrofit.create(CommService.class);
        return services.postJPushInfo(AppConfig.version, bodyModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
