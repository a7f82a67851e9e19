/*
 * Builds BrandIntroPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandIntroPresenter_Factory implements Factory<BrandIntroPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandIntroPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused
   * here.
   */
  @Override
  public BrandIntroPresenter get() {
    return new BrandIntroPresenter(socialApiProvider.get());
  }

  public static BrandIntroPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandIntroPresenter_Factory(socialApiProvider);
  }
}
