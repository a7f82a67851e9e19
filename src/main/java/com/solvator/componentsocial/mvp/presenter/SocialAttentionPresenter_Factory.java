/*
 * Builds SocialAttentionPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialAttentionPresenter_Factory implements Factory<SocialAttentionPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialAttentionPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; the factory keeps no
   * presenter between calls.
   */
  @Override
  public SocialAttentionPresenter get() {
    return new SocialAttentionPresenter(socialApiProvider.get());
  }

  public static SocialAttentionPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialAttentionPresenter_Factory(socialApiProvider);
  }
}
