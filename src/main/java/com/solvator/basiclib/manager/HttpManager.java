/*
 * Holds the API service objects and the HTTP client that are passed to the constructor. The shared
 * instance is the one stored on the application object, so getInstance returns whatever
 * FollowMeApp holds. Only the trade API can be swapped after construction.
 */
package com.solvator.basiclib.manager;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.TradeApi;

import okhttp3.OkHttpClient;

/**
 * Http请求管理
 */

public class HttpManager {

	private SocialApi socialApi;
	private FollowStarApi followStarApi;
	private JsApi jsApi;
	private TradeApi tradeApi;
	private OkHttpClient okHttpClient;

	public HttpManager(SocialApi socialApi, JsApi jsApi, FollowStarApi followStarApi, TradeApi tradeApi,
					   OkHttpClient okHttpClient) {
		this.socialApi = socialApi;
		this.jsApi = jsApi;
		this.followStarApi = followStarApi;
		this.tradeApi = tradeApi;
		this.okHttpClient = okHttpClient;
	}


	public static HttpManager getInstance() {
		return FollowMeApp.getInstance().httpManager;
	}

	public FollowStarApi getFollowStarApi() {
		return followStarApi;
	}

	public JsApi getJsApi() {
		return jsApi;
	}

	public OkHttpClient getOkHttpClient() {
		return okHttpClient;
	}

	public SocialApi getSocialApi() {
		return socialApi;
	}

	public TradeApi getTradeApi() {
		return tradeApi;
	}

	/**
	 * Affects every later caller of getTradeApi, because they all reach the same application-held
	 * instance.
	 */
	public void setTradeApi(TradeApi tradeApi) {
		this.tradeApi = tradeApi;
	}
}
