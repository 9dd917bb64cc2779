/*
 * Calls the K-line settings and flash-trade endpoints of KlineSettingService in FF and FE
 * variants, and caches each reply locally before passing it on. Every call builds a service from
 * the shared Retrofit client and stamps the current uid and lc from AuthManager onto the request
 * body or query map. The result is then wrapped with RxHelper.applySchedulers. Settings replies go
 * to KlineSettingManager2, and FF ones also go to FfKlineHolder; flash-trade replies go to
 * TradeCache.FtLightState. The fallback loaders read that cache first and only use the network
 * when it holds null.
 */
package com.zlw.superbroker.data.setting;

import android.content.Context;
import android.util.Log;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.comm.common.RxHelper;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.auth.model.FfFTResult;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.foreign.AppIdParams;
import com.zlw.superbroker.data.setting.model.FEKlineSettingModel;
import com.zlw.superbroker.data.setting.model.FFKlineSettingModel;
import com.zlw.superbroker.data.setting.request.UpdateFESettingRequest;
import com.zlw.superbroker.data.setting.request.UpdateFFLightRequest;
import com.zlw.superbroker.data.setting.request.UpdateFFSettingRequest;
import com.zlw.superbroker.data.setting.request.UpdateFeLightRequest;
import com.zlw.superbroker.data.trade.cache.TradeCache;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class KlineSettingCloudDs {
    /**
     * These are the query keys for the user id and lc values added to each GET parameter map built
     * here.
     */
    private static String uidKey = "uid";
    private static String lcKey = "lc";

    /**
     * uid and lc are written into the caller's own request object, so the caller's instance is
     * modified before it is sent.
     */
    public static Observable<FFKlineSettingModel> updateFFSetting(UpdateFFSettingRequest request) {
        KlineSettingService klineSettingService = RetrofitConnection.getRetrofitClient()
                .create(KlineSettingService.class);
        request.setUid(AuthManager.getUid());
        request.setLc(AuthManager.getLc());

        return RxHelper.applySchedulers(klineSettingService
                .updateFFSetting(AppConfig.apiVersion, request)
                .map(new Func1<FFKlineSettingModel, FFKlineSettingModel>() {
                    @Override
                    public FFKlineSettingModel call(FFKlineSettingModel ffKlineSettingModel) {
                        // The reply replaces the model held by FfKlineHolder and is stored through
                        // KlineSettingManager2 before subscribers see it. Because this runs inside
                        // map, it happens only on subscription and only for a successful reply.
                        FfKlineHolder.setFfModel(ffKlineSettingModel);
                        KlineSettingManager2.storeModel(ffKlineSettingModel);
                        return ffKlineSettingModel;
                    }
                }));

    }

    public static Observable<FFKlineSettingModel> resetFFSetting() {
        KlineSettingService klineSettingService = RetrofitConnection.getRetrofitClient()
                .create(KlineSettingService.class);

        // The parameter map from AppIdParams.getJranParams is extended with uid and lc; the reset
        // is a GET whose reply is the restored model, cached exactly like an update.
        Map<String, Object> map = AppIdParams.getJranParams();
        map.put(uidKey, AuthManager.getUid());
        map.put(lcKey, AuthManager.getLc());

        return RxHelper.applySchedulers(klineSettingService
                .resetFFSetting(AppConfig.apiVersion, map)
                .map(new Func1<FFKlineSettingModel, FFKlineSettingModel>() {
                    @Override
                    public FFKlineSettingModel call(FFKlineSettingModel ffKlineSettingModel) {
                        FfKlineHolder.setFfModel(ffKlineSettingModel);
                        KlineSettingManager2.storeModel(ffKlineSettingModel);
                        return ffKlineSettingModel;
                    }
                }));
    }

    /**
     * Unlike the FF update, the reply here is stored only through KlineSettingManager2, and
     * FfKlineHolder is left untouched.
     */
    public static Observable<FEKlineSettingModel> updateFESetting(UpdateFESettingRequest request) {
        KlineSettingService klineSettingService = RetrofitConnection.getRetrofitClient()
                .create(KlineSettingService.class);
        request.setUid(AuthManager.getUid());
        request.setLc(AuthManager.getLc());
        Log.d("KlineSettingCloudDs", "updateKLineSetting: " + request.toString());

        return RxHelper.applySchedulers(klineSettingService
                .updateFESetting(AppConfig.apiVersion, request)
                .map(new Func1<FEKlineSettingModel, FEKlineSettingModel>() {
                    @Override
                    public FEKlineSettingModel call(FEKlineSettingModel klineSettingModel) {
                        Log.d("KlineSettingCloudDs", "updateFESetting: " + klineSettingModel.toString());
                        KlineSettingManager2.storeModel(klineSettingModel);
                        return klineSettingModel;
                    }
                }));
    }

    /**
     * Same flow as resetFFSetting, but the reply goes only to KlineSettingManager2.
     */
    public static Observable<FEKlineSettingModel> resetFESetting() {
        KlineSettingService klineSettingService = RetrofitConnection.getRetrofitClient()
                .create(KlineSettingService.class);
        Map<String, Object> map = AppIdParams.getJranParams();
        map.put(uidKey, AuthManager.getUid());
        map.put(lcKey, AuthManager.getLc());
        return RxHelper.applySchedulers(klineSettingService
                .resetFESetting(AppConfig.apiVersion, map)
                .map(new Func1<FEKlineSettingModel, FEKlineSettingModel>() {
                    @Override
                    public FEKlineSettingModel call(FEKlineSettingModel klineSettingModel) {
                        KlineSettingManager2.storeModel(klineSettingModel);
                        return klineSettingModel;
                    }
                }));
    }

    /**
     * concat subscribes to the server source only after the memory source completes, and first
     * stops at the first non-null item. With a cached result the server is never called; with null
     * cached, the server reply is used. If the server also yields null, first signals
     * NoSuchElementException. loadFFLightFromServer() is invoked while the chain is built, so its
     * parameters are read eagerly even when the cache hits.
     */
    public static Observable<FfFTResult> loadFFLightWithFallback() {
        return Observable.concat(loadFFLightFromMemory(), loadFFLightFromServer())
                .first(new Func1<FfFTResult, Boolean>() {
                    @Override
                    public Boolean call(FfFTResult ffLightResult) {
                        return ffLightResult != null;
                    }
                });
    }

    /**
     * Emits whatever TradeCache holds, null included, then completes; the null is what lets the
     * fallback move on to the server.
     */
    public static Observable<FfFTResult> loadFFLightFromMemory() {
        return Observable.create(new Observable.OnSubscribe<FfFTResult>() {
            @Override
            public void call(Subscriber<? super FfFTResult> li) {
                Log.d("superbroker", "loadFfLightnFromMemory");
                li.onNext(TradeCache.FtLightState.getFfResult());
                li.onCompleted();
            }
        });
    }

    /**
     * A non-null reply is written back to TradeCache, so the next fallback load is served from
     * memory; a null reply passes through without touching the cache.
     */
    public static Observable<FfFTResult> loadFFLightFromServer() {
        KlineSettingService klineSettingService = RetrofitConnection.getRetrofitClient()
                .create(KlineSettingService.class);
        Map<String, Object> map = AppIdParams.getJranParams();
        map.put(uidKey, AuthManager.getUid());
        map.put(lcKey, AuthManager.getLc());
        return RxHelper.applySchedulers(klineSettingService
                .loadFFLight(AppConfig.apiVersion, map)
                .map(new Func1<FfFTResult, FfFTResult>() {
                    @Override
                    public FfFTResult call(FfFTResult FfFTResult) {
                        if (FfFTResult != null) {
                            TradeCache.FtLightState.setFfResult(FfFTResult);
                        }
                        return FfFTResult;
                    }
                }));
    }

    /**
     * Besides uid (cast to int) and lc, the request gets the device id from AuthManager and the
     * MAC address from DeviceUtils.
     */
    public static Observable<FfFTResult> updateFFLight(Context context, UpdateFFLightRequest request) {
        KlineSettingService klineSettingService = RetrofitConnection.getRetrofitClient()
                .create(KlineSettingService.class);
        request.setUid((int) AuthManager.getUid());
        request.setLc(AuthManager.getLc());
        request.setImei(AuthManager.getDeviceId(context));
        request.setMac(DeviceUtils.getMacAddress());
        return RxHelper.applySchedulers(klineSettingService
                .updateFFLight(AppConfig.apiVersion, request)
                .map(new Func1<FfFTResult, FfFTResult>() {
                    @Override
                    public FfFTResult call(FfFTResult FfFTResult) {
                        // The returned state overwrites the cached FF flash-trade result, so
                        // memory matches what the server just confirmed.
                        if (FfFTResult != null) {
                            TradeCache.FtLightState.setFfResult(FfFTResult);
                        }
                        return FfFTResult;
                    }
                }));
    }

    /**
     * Works like loadFFLightWithFallback but reads getFeResult: the server is asked only when the
     * cached result is null, and NoSuchElementException is signalled if both are null.
     */
    public static Observable<FeFTResult> loadFELightWithFallback() {
        return Observable.concat(loadFELightFromMemory(), loadFELightFromServer())
                .first(new Func1<FeFTResult, Boolean>() {
                    @Override
                    public Boolean call(FeFTResult feLightResult) {
                        return feLightResult != null;
                    }
                });
    }

    public static Observable<FeFTResult> loadFELightFromMemory() {
        return Observable.create(new Observable.OnSubscribe<FeFTResult>() {
            @Override
            public void call(Subscriber<? super FeFTResult> li) {
                Log.d("superbroker", "loadFeLightnFromMemory");
                li.onNext(TradeCache.FtLightState.getFeResult());
                li.onCompleted();
            }
        });
    }

    public static Observable<FeFTResult> loadFELightFromServer() {
        KlineSettingService klineSettingService = RetrofitConnection.getRetrofitClient()
                .create(KlineSettingService.class);
        Map<String, Object> map = AppIdParams.getJranParams();
        map.put(uidKey, AuthManager.getUid());
        map.put(lcKey, AuthManager.getLc());
        return RxHelper.applySchedulers(klineSettingService
                .loadFELight(AppConfig.apiVersion, map)
                .map(new Func1<FeFTResult, FeFTResult>() {
                    @Override
                    public FeFTResult call(FeFTResult feFTResult) {
                        if (feFTResult != null) {
                            TradeCache.FtLightState.setFeResult(feFTResult);
                        }
                        return feFTResult;
                    }
                }));
    }

    /**
     * Mirrors updateFFLight: it fills uid, lc, device id and MAC, and caches a non-null reply as
     * the FE flash-trade state.
     */
    public static Observable<FeFTResult> updateFELight(Context context, UpdateFeLightRequest request) {
        KlineSettingService klineSettingService = RetrofitConnection.getRetrofitClient()
                .create(KlineSettingService.class);
        request.setUid((int) AuthManager.getUid());
        request.setLc(AuthManager.getLc());
        request.setImei(AuthManager.getDeviceId(context));
        request.setMac(DeviceUtils.getMacAddress());
        return RxHelper.applySchedulers(klineSettingService
                .updateFELight(AppConfig.apiVersion, request)
                .map(new Func1<FeFTResult, FeFTResult>() {
                    @Override
                    public FeFTResult call(FeFTResult feFTResult) {
                        if (feFTResult != null) {
                            TradeCache.FtLightState.setFeResult(feFTResult);
                        }
                        return feFTResult;
                    }
                }));
    }
}
