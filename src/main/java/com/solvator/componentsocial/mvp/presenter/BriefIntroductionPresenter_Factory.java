/*
 * Builds BriefIntroductionPresenter instances for Dagger, handing each a SocialApi obtained from
 * the provider given when the factory is created.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriefIntroductionPresenter_Factory implements Factory<BriefIntroductionPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BriefIntroductionPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public BriefIntroductionPresenter get() {
    return new BriefIntroductionPresenter(socialApiProvider.get());
  }

  public static BriefIntroductionPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BriefIntroductionPresenter_Factory(socialApiProvider);
  }
}
