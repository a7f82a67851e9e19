/*
 * Implements a Dagger Factory that builds a SocialThemePresenter from a SocialApi obtained through
 * an injected Provider.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialThemePresenter_Factory implements Factory<SocialThemePresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialThemePresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SocialThemePresenter get() {
    // Asks the provider for a SocialApi on every call and constructs a new presenter, so separate
    // get() calls never share a presenter instance.
    return new SocialThemePresenter(socialApiProvider.get());
  }

  public static SocialThemePresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialThemePresenter_Factory(socialApiProvider);
  }
}
