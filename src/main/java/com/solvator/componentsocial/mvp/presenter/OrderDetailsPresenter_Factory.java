/*
 * Builds OrderDetailsPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public OrderDetailsPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public OrderDetailsPresenter get() {
    return new OrderDetailsPresenter(socialApiProvider.get());
  }

  public static OrderDetailsPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new OrderDetailsPresenter_Factory(socialApiProvider);
  }
}
