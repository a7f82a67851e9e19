/*
 * Implements a Dagger Factory that builds a TopicGatherPresenter from a SocialApi obtained through
 * an injected Provider.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicGatherPresenter_Factory implements Factory<TopicGatherPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public TopicGatherPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public TopicGatherPresenter get() {
    // Asks the provider for a SocialApi on every call and constructs a new presenter, so separate
    // get() calls never share a presenter instance.
    return new TopicGatherPresenter(socialApiProvider.get());
  }

  public static TopicGatherPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new TopicGatherPresenter_Factory(socialApiProvider);
  }
}
