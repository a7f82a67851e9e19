/*
 * Builds SearchPresenter instances for Dagger, handing each a SocialApi obtained from the provider
 * given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SearchPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused
   * here.
   */
  @Override
  public SearchPresenter get() {
    return new SearchPresenter(socialApiProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SearchPresenter_Factory(socialApiProvider);
  }
}
