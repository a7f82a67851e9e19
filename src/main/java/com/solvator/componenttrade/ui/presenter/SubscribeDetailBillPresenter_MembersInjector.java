/*
 * Fills the socialApi and userBusiness fields of a SubscribeDetailBillPresenter that already
 * exists. injectMembers takes one value from each provider and routes it through two static
 * setters. The presenter's factory calls those same setters directly, so both ways of building the
 * presenter share one assignment path.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeDetailBillPresenter_MembersInjector implements MembersInjector<SubscribeDetailBillPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  private final Provider<UserBusiness> userBusinessProvider;

  public SubscribeDetailBillPresenter_MembersInjector(Provider<SocialApi> socialApiProvider,
      Provider<UserBusiness> userBusinessProvider) {
    this.socialApiProvider = socialApiProvider;
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<SubscribeDetailBillPresenter> create(
      Provider<SocialApi> socialApiProvider, Provider<UserBusiness> userBusinessProvider) {
    return new SubscribeDetailBillPresenter_MembersInjector(socialApiProvider, userBusinessProvider);
  }

  @Override
  public void injectMembers(SubscribeDetailBillPresenter instance) {
    // Each call draws new values from both providers, so injecting the same presenter twice may
    // replace its fields with different objects.
    injectSocialApi(instance, socialApiProvider.get());
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  /**
   * Static so that a caller already holding a SocialApi, such as
   * SubscribeDetailBillPresenter_Factory, can assign it without building an injector.
   */
  public static void injectSocialApi(SubscribeDetailBillPresenter instance,
      SocialApi socialApi) {
    // The field is written directly, so it must stay visible to this package; a null argument is
    // stored as it is.
    instance.socialApi = socialApi;
  }

  public static void injectUserBusiness(SubscribeDetailBillPresenter instance,
      UserBusiness userBusiness) {
    instance.userBusiness = userBusiness;
  }
}
