/*
 * Builds SearchThemePresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchThemePresenter_Factory implements Factory<SearchThemePresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SearchThemePresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public SearchThemePresenter get() {
    return new SearchThemePresenter(socialApiProvider.get());
  }

  public static SearchThemePresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SearchThemePresenter_Factory(socialApiProvider);
  }
}
