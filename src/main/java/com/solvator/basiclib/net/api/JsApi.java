package com.solvator.basiclib.net.api;

import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.UrlModel;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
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

    /**
     * 通过 IP 定位所在地区. The body is a script such as
     * {@code var returnCitySN = {"cip": "1.2.3.4", "cid": "110000", "cname": "北京市"};}
     * and callers cut out the JSON object and read its "cid" (area code).
     */
    @GET("cityjson?ie=utf-8")
    Observable<ResponseBody> getLocationIp();
}
