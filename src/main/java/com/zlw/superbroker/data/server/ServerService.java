/*
 * Declares the Retrofit endpoint that fetches service status as an RxJava Observable, with the API
 * version filled into the URL path and each map entry sent as a query parameter.
 */
package com.zlw.superbroker.data.server;

import com.zlw.superbroker.data.server.model.ServerStatus;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ServerService {
    /**
     * 服务器状态
     *
     * @param version 版本号
     * @param map     接口参数
     */
    @GET("/{version}/service-status")
    Observable<ServerStatus> getServerStatus(@Path("version") String version,
                                                @QueryMap Map<String, Object> map);
}
