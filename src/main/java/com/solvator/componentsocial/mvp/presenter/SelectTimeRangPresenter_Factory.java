/*
 * Builds SelectTimeRangPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTimeRangPresenter_Factory implements Factory<SelectTimeRangPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SelectTimeRangPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; the factory keeps no
   * presenter between calls.
   */
  @Override
  public SelectTimeRangPresenter get() {
    return new SelectTimeRangPresenter(socialApiProvider.get());
  }

  public static SelectTimeRangPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SelectTimeRangPresenter_Factory(socialApiProvider);
  }
}
