/*
 * Builds FeedHomePresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedHomePresenter_Factory implements Factory<FeedHomePresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public FeedHomePresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused
   * here.
   */
  @Override
  public FeedHomePresenter get() {
    return new FeedHomePresenter(socialApiProvider.get());
  }

  public static FeedHomePresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new FeedHomePresenter_Factory(socialApiProvider);
  }
}
