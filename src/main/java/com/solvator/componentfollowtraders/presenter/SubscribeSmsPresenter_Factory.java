/*
 * Builds SubscribeSmsPresenter by field injection. newInstance runs the no-argument constructor,
 * then get fills socialApi through SubscribeSmsPresenter_MembersInjector's static helper.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeSmsPresenter_Factory implements Factory<SubscribeSmsPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubscribeSmsPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SubscribeSmsPresenter get() {
    SubscribeSmsPresenter instance = newInstance();
    // socialApi is assigned after the constructor returns, so any constructor logic that reads it
    // would see it unset.
    SubscribeSmsPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    return instance;
  }

  public static SubscribeSmsPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SubscribeSmsPresenter_Factory(socialApiProvider);
  }

  public static SubscribeSmsPresenter newInstance() {
    return new SubscribeSmsPresenter();
  }
}
