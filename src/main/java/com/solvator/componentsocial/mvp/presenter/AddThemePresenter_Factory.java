/*
 * Builds AddThemePresenter instances for Dagger, taking the SocialApi each one needs from a
 * provider supplied when the factory is created.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddThemePresenter_Factory implements Factory<AddThemePresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public AddThemePresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Each call asks the provider again and constructs a fresh presenter, so nothing is cached in
   * the factory.
   */
  @Override
  public AddThemePresenter get() {
    return new AddThemePresenter(socialApiProvider.get());
  }

  public static AddThemePresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new AddThemePresenter_Factory(socialApiProvider);
  }
}
