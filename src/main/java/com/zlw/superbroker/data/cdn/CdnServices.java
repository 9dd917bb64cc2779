/*
 * Declares Retrofit requests for CDN data as RxJava Observables. One is a root GET driven by a
 * query map. The other two are forms of the node-list GET that differ only in how the request
 * headers are supplied.
 */
package com.zlw.superbroker.data.cdn;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * describe:获取cdn节点的请求;
 */
public interface CdnServices {

    @GET("/")
    Observable<Object> getCdnData(@QueryMap Map<String, String> params);

    @GET("/{version}/cdn/nodes")
    Observable<Object> getCdnList(@Path("version") String version, @Header("Date") String date, @Header("Authorization") String auth);

    @GET("/{version}/cdn/nodes")
    Observable<Object> getCdnList(@Path("version") String version, @HeaderMap Map<String, String> header);

}
