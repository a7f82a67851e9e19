/*
 * Builds BrandActivitiesPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandActivitiesPresenter_Factory implements Factory<BrandActivitiesPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandActivitiesPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; the factory itself keeps
   * no presenter between calls.
   */
  @Override
  public BrandActivitiesPresenter get() {
    return new BrandActivitiesPresenter(socialApiProvider.get());
  }

  public static BrandActivitiesPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandActivitiesPresenter_Factory(socialApiProvider);
  }
}
