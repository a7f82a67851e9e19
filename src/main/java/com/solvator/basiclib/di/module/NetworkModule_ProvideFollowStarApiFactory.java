/*
 * Creates a FollowStarApi from a Retrofit.Builder. get() asks the stored builder provider for a
 * builder, passes it to NetworkModule.provideFollowStarApi, and returns the result after a null
 * check in the static proxy method. A null from the module becomes a NullPointerException with the
 * quoted message.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.FollowStarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFollowStarApiFactory implements Factory<FollowStarApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvideFollowStarApiFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FollowStarApi get() {
    // A builder is requested from the provider on every call. This class keeps neither the builder
    // nor the resulting API object.
    return proxyProvideFollowStarApi(module, retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvideFollowStarApiFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideFollowStarApiFactory(module, retrofitBuilderProvider);
  }

  public static FollowStarApi proxyProvideFollowStarApi(NetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(instance.provideFollowStarApi(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
