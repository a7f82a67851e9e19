/*
 * Builds SubscribeDetailPresenter objects for Dagger: the no-argument constructor creates the
 * presenter, then the SocialApi from the stored provider is written into it through
 * SubscribeDetailPresenter_MembersInjector.
 */
package com.solvator.componentfollowtraders.ui.mine.details;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeDetailPresenter_Factory implements Factory<SubscribeDetailPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubscribeDetailPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SubscribeDetailPresenter get() {
    // Construction must come before injection, and newInstance on its own returns a presenter
    // whose socialApi field is still unset.
    SubscribeDetailPresenter instance = newInstance();
    SubscribeDetailPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    return instance;
  }

  public static SubscribeDetailPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SubscribeDetailPresenter_Factory(socialApiProvider);
  }

  public static SubscribeDetailPresenter newInstance() {
    return new SubscribeDetailPresenter();
  }
}
