/*
 * Builds BrokerBrandNewPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given when the factory is created.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrokerBrandNewPresenter_Factory implements Factory<BrokerBrandNewPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrokerBrandNewPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused
   * here.
   */
  @Override
  public BrokerBrandNewPresenter get() {
    return new BrokerBrandNewPresenter(socialApiProvider.get());
  }

  public static BrokerBrandNewPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrokerBrandNewPresenter_Factory(socialApiProvider);
  }
}
