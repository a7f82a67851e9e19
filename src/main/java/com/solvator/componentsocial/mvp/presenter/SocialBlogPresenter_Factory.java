/*
 * Implements a Dagger Factory that builds a SocialBlogPresenter from a SocialApi obtained through
 * an injected Provider.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialBlogPresenter_Factory implements Factory<SocialBlogPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialBlogPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SocialBlogPresenter get() {
    // Asks the provider for a SocialApi on each call and constructs a new presenter, so every
    // get() returns a fresh instance.
    return new SocialBlogPresenter(socialApiProvider.get());
  }

  public static SocialBlogPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialBlogPresenter_Factory(socialApiProvider);
  }
}
