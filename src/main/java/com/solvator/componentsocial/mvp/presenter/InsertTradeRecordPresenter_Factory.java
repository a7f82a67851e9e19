/*
 * Builds InsertTradeRecordPresenter instances for Dagger, handing each a SocialApi obtained from
 * the provider given when the factory is created.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertTradeRecordPresenter_Factory implements Factory<InsertTradeRecordPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public InsertTradeRecordPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public InsertTradeRecordPresenter get() {
    return new InsertTradeRecordPresenter(socialApiProvider.get());
  }

  public static InsertTradeRecordPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new InsertTradeRecordPresenter_Factory(socialApiProvider);
  }
}
