/*
 * Builds a FeedPresenter on each get() call, passing it a SocialApi taken from the wrapped
 * provider. create is the static way to wrap that provider.
 */
package com.solvator.componentsocial.ui.activity.blog;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public FeedPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public FeedPresenter get() {
    // Nothing is cached here, so every get() constructs a new presenter.
    return new FeedPresenter(socialApiProvider.get());
  }

  public static FeedPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new FeedPresenter_Factory(socialApiProvider);
  }
}
