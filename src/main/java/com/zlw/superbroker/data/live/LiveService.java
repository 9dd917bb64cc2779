/*
 * Declares the Retrofit GET endpoints for live broadcasts, with the version string filling the
 * {version} path segment. The channel and pull-stream calls append each map entry as a query
 * parameter, while the disclaimer call takes no query. Each call returns an RxJava Observable of
 * the parsed result type.
 */
package com.zlw.superbroker.data.live;

import com.zlw.superbroker.data.live.model.ChannelsResult;
import com.zlw.superbroker.data.live.model.DisclaimerResult;
import com.zlw.superbroker.data.live.model.PullStreamsResult;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LiveService {

    // 直播专位相关
    @GET("/all/{version}/broadcast/channels")
    Observable<ChannelsResult> getChannels(@Path("version") String version, @QueryMap Map<String, Object> param);

    // 直播拉流地址
    @GET("/all/{version}/broadcast/pullstreams")
    Observable<PullStreamsResult> pullStreams(@Path("version") String version, @QueryMap Map<String, Object> param);

    // 直播申明消息
    @GET("/all/{version}/broadcast/disclaimer")
    Observable<DisclaimerResult> getDisclaimer(@Path("version") String version);
}
