/*
 * Builds BrandTopListPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandTopListPresenter_Factory implements Factory<BrandTopListPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandTopListPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public BrandTopListPresenter get() {
    return new BrandTopListPresenter(socialApiProvider.get());
  }

  public static BrandTopListPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandTopListPresenter_Factory(socialApiProvider);
  }
}
