/*
 * Builds BrokerBrandPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrokerBrandPresenter_Factory implements Factory<BrokerBrandPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrokerBrandPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public BrokerBrandPresenter get() {
    return new BrokerBrandPresenter(socialApiProvider.get());
  }

  public static BrokerBrandPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrokerBrandPresenter_Factory(socialApiProvider);
  }
}
