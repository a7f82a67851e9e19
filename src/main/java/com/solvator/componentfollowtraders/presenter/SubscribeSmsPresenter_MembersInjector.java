/*
 * Sets the socialApi field of a SubscribeSmsPresenter from a stored Provider<SocialApi>.
 * SubscribeSmsPresenter_Factory uses the static injectSocialApi after construction, and
 * injectMembers covers presenters built elsewhere.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeSmsPresenter_MembersInjector implements MembersInjector<SubscribeSmsPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubscribeSmsPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<SubscribeSmsPresenter> create(
      Provider<SocialApi> socialApiProvider) {
    return new SubscribeSmsPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(SubscribeSmsPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  public static void injectSocialApi(SubscribeSmsPresenter instance, SocialApi socialApi) {
    // This overwrites any earlier value, and both injection paths depend on socialApi staying
    // accessible from this package.
    instance.socialApi = socialApi;
  }
}
