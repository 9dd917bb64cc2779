/*
 * Declares the single Retrofit GET that fetches the outer advert images as a list, with the
 * version filling the {version} path segment.
 */
package com.zlw.superbroker.data.news;

import com.zlw.superbroker.data.news.model.ImageModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 新闻相关接口
 */
public interface NewsService {
    @GET("/all/{version}/advert/outer-img")
    Observable<List<ImageModel>> getImageInfo(@Path("version")String version);
}
