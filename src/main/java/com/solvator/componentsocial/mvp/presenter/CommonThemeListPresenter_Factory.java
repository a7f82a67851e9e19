/*
 * Builds CommonThemeListPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonThemeListPresenter_Factory implements Factory<CommonThemeListPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public CommonThemeListPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; the factory keeps no
   * presenter between calls.
   */
  @Override
  public CommonThemeListPresenter get() {
    return new CommonThemeListPresenter(socialApiProvider.get());
  }

  public static CommonThemeListPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new CommonThemeListPresenter_Factory(socialApiProvider);
  }
}
