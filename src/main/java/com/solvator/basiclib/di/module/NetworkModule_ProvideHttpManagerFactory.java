/*
 * Builds an HttpManager by passing four API objects and an OkHttpClient to
 * NetworkModule.provideHttpManager. The constructor only stores the module and five providers, and
 * nothing is fetched until get() runs. Each get() asks every provider again, since this class
 * keeps no result. The static proxy method does the null check, so a null from the module surfaces
 * as a NullPointerException with the quoted message.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.TradeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpManagerFactory implements Factory<HttpManager> {
  private final NetworkModule module;

  private final Provider<JsApi> jsApiProvider;

  private final Provider<SocialApi> socialApiProvider;

  private final Provider<TradeApi> tradeApiProvider;

  private final Provider<FollowStarApi> followStarApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The provider types line up with what other factories here produce (JsApi, SocialApi, TradeApi,
   * FollowStarApi, OkHttpClient), but which providers are passed in is decided by the caller.
   */
  public NetworkModule_ProvideHttpManagerFactory(NetworkModule module,
      Provider<JsApi> jsApiProvider, Provider<SocialApi> socialApiProvider,
      Provider<TradeApi> tradeApiProvider, Provider<FollowStarApi> followStarApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.jsApiProvider = jsApiProvider;
    this.socialApiProvider = socialApiProvider;
    this.tradeApiProvider = tradeApiProvider;
    this.followStarApiProvider = followStarApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpManager get() {
    // Java evaluates these arguments left to right, so the providers run in the order jsApi,
    // socialApi, tradeApi, followStarApi, okHttpClient. If one of them throws, the later ones are
    // not called and provideHttpManager is never reached.
    return proxyProvideHttpManager(module, jsApiProvider.get(), socialApiProvider.get(), tradeApiProvider.get(), followStarApiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideHttpManagerFactory create(NetworkModule module,
      Provider<JsApi> jsApiProvider, Provider<SocialApi> socialApiProvider,
      Provider<TradeApi> tradeApiProvider, Provider<FollowStarApi> followStarApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideHttpManagerFactory(module, jsApiProvider, socialApiProvider, tradeApiProvider, followStarApiProvider, okHttpClientProvider);
  }

  public static HttpManager proxyProvideHttpManager(NetworkModule instance, JsApi jsApi,
      SocialApi socialApi, TradeApi tradeApi, FollowStarApi followStarApi,
      OkHttpClient okHttpClient) {
    // The static form can also be called directly with already built dependencies, bypassing the
    // providers entirely.
    return Preconditions.checkNotNull(instance.provideHttpManager(jsApi, socialApi, tradeApi, followStarApi, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
