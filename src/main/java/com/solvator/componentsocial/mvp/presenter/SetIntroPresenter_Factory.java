/*
 * Builds SetIntroPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetIntroPresenter_Factory implements Factory<SetIntroPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SetIntroPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused
   * here.
   */
  @Override
  public SetIntroPresenter get() {
    return new SetIntroPresenter(socialApiProvider.get());
  }

  public static SetIntroPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SetIntroPresenter_Factory(socialApiProvider);
  }
}
