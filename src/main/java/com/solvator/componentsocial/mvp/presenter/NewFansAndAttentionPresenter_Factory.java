/*
 * Builds NewFansAndAttentionPresenter instances for Dagger, handing each a SocialApi obtained from
 * the provider given when the factory is created.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFansAndAttentionPresenter_Factory implements Factory<NewFansAndAttentionPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public NewFansAndAttentionPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public NewFansAndAttentionPresenter get() {
    return new NewFansAndAttentionPresenter(socialApiProvider.get());
  }

  public static NewFansAndAttentionPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new NewFansAndAttentionPresenter_Factory(socialApiProvider);
  }
}
