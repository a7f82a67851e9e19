package com.solvator.basiclib.net.api;

import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.UrlModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * H5 页面地址 (hybrid host)
 */
public interface JsApi {

    /**
     * 获取 H5 url 配置表, saved by UrlManager.Url.syncJsUrls into the UrlEntity box
     *
     * @param lang     当前语言
     * @param app      应用标识, "fmApp"
     * @param platform "android"
     * @param channel  渠道
     * @param version  版本名
     */
    @GET("api/v1/hybrid/urls")
    Observable<Response<List<UrlModel>>> getJsUrl(@Query("lang") String lang,
                                                  @Query("app") String app,
                                                  @Query("platform") String platform,
                                                  @Query("channel") String channel,
                                                  @Query("version") String version);
}
