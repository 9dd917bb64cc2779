package com.zlw.superbroker.data.setting;

import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.auth.model.FfFTResult;
import com.zlw.superbroker.data.setting.model.FEKlineSettingModel;
import com.zlw.superbroker.data.setting.model.FFKlineSettingModel;
import com.zlw.superbroker.data.setting.model.ResetFESettingResult;
import com.zlw.superbroker.data.setting.request.UpdateFESettingRequest;
import com.zlw.superbroker.data.setting.request.UpdateFFLightRequest;
import com.zlw.superbroker.data.setting.request.UpdateFFSettingRequest;
import com.zlw.superbroker.data.setting.request.UpdateFeLightRequest;
import com.zlw.superbroker.data.setting.request.UpdateFeOffsetRequest;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit interface for the K-line and flash trade settings. Every path starts with "/", so it
 * resolves from the host root and ignores any path in the base URL; the version segment follows
 * the fe or ff prefix. FE and FF endpoints mirror each other: GET reads, PUT sends a request body,
 * and the reset calls are GETs that return the full settings model, so callers can store the reply
 * as the new state. The query maps carry the common params plus uid and lc added by the caller,
 * and the request bodies carry the same fields. Only FE has an offset endpoint, and it returns
 * ResetFESettingResult rather than a settings model.
 */
public interface KlineSettingService {

    /**
     * 外汇K线参数设置
     *
     * @param version  版本号
     * @param map      接口公共参数
     */
    @GET("/fe/{version}/setting/fe-setting")
    Observable<FEKlineSettingModel> getFESetting(@Path("version") String version,
                                                    @QueryMap Map<String, Object> map);

    /**
     * 恢复外汇K线默认设置
     *
     * @param version  版本号
     * @param map      接口公共参数
     */
    @GET("/fe/{version}/setting/fe-reset")
    Observable<FEKlineSettingModel> resetFESetting(@Path("version") String version,
                                                      @QueryMap Map<String, Object> map);

    /**
     * 确认修改K线参数
     *  @param version  版本号
     * @param request  请求参数
     */
    @PUT("/fe/{version}/setting/fe-setting")
    Observable<FEKlineSettingModel> updateFESetting(@Path("version") String version,
                                                       @Body UpdateFESettingRequest request);

    /**
     * 外汇闪电交易设置
     *
     * @param version  版本号
     * @param map      接口公共参数
     */
    @GET("/fe/{version}/setting/flash-trade-fe")
    Observable<FeFTResult> loadFELight(@Path("version") String version,
                                                @QueryMap Map<String, Object> map);


    /**
     * 修改外汇闪电交易设置
     *
     * @param version  版本号
     * @param request  请求参数
     */
    @PUT("/fe/{version}/setting/flash-trade-fe")
    Observable<FeFTResult> updateFELight(@Path("version") String version,
                                      @Body UpdateFeLightRequest request);


    /**
     * 外汇 offset 设置
     *
     * @param version  版本号
     * @param request  请求参数
     */
    @PUT("/fe/{version}/setting/update-fe-offset")
    Observable<ResetFESettingResult> updateFEOffSet(@Path("version") String version,
                                              @Body UpdateFeOffsetRequest request);


    /**
     * 期货K线参数设置
     *
     * @param version  版本号
     * @param map      接口公共参数
     */
    @GET("/ff/{version}/setting/ff-setting")
    Observable<FFKlineSettingModel> getFFSetting(@Path("version") String version,
                                                    @QueryMap Map<String, Object> map);

    /**
     * 恢复期货K线默认设置
     *
     * @param version  版本号
     * @param map      接口公共参数
     */
    @GET("/ff/{version}/setting/ff-reset")
    Observable<FFKlineSettingModel> resetFFSetting(@Path("version") String version,
                                                      @QueryMap Map<String, Object> map);

    /**
     * 确认修改K线参数
     *  @param version  版本号
     * @param request  请求参数
     */
    @PUT("/ff/{version}/setting/ff-setting")
    Observable<FFKlineSettingModel> updateFFSetting(@Path("version") String version,
                                                       @Body UpdateFFSettingRequest request);

    /**
     * 期货闪电交易设置
     *
     * @param version  版本号
     * @param map      接口公共参数
     */
    @GET("/ff/{version}/setting/flash-trade-ff")
    Observable<FfFTResult> loadFFLight(@Path("version") String version,
                                                @QueryMap Map<String, Object> map);


    /**
     * 修改期货闪电交易设置
     *
     * @param version  版本号
     * @param request  请求参数
     */
    @PUT("/ff/{version}/setting/flash-trade-ff")
    Observable<FfFTResult> updateFFLight(@Path("version") String version,
                                      @Body UpdateFFLightRequest request);
}
