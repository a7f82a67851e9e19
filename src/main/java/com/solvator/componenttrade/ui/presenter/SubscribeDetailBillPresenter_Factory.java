/*
 * Builds SubscribeDetailBillPresenter objects for Dagger by field injection rather than by
 * constructor arguments. get() creates a bare presenter through newInstance. It then fills the
 * socialApi and userBusiness fields through the static helpers on
 * SubscribeDetailBillPresenter_MembersInjector.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeDetailBillPresenter_Factory implements Factory<SubscribeDetailBillPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  private final Provider<UserBusiness> userBusinessProvider;

  public SubscribeDetailBillPresenter_Factory(Provider<SocialApi> socialApiProvider,
      Provider<UserBusiness> userBusinessProvider) {
    this.socialApiProvider = socialApiProvider;
    this.userBusinessProvider = userBusinessProvider;
  }

  @Override
  public SubscribeDetailBillPresenter get() {
    // The no-argument constructor runs first, so both injected fields are still unset while it
    // executes and become usable only after the next two lines.
    SubscribeDetailBillPresenter instance = newInstance();
    // Each helper assigns a single field, so the order of these two injections does not affect the
    // result.
    SubscribeDetailBillPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    SubscribeDetailBillPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static SubscribeDetailBillPresenter_Factory create(
      Provider<SocialApi> socialApiProvider, Provider<UserBusiness> userBusinessProvider) {
    return new SubscribeDetailBillPresenter_Factory(socialApiProvider, userBusinessProvider);
  }

  /**
   * Plain construction without injection; callers that use it directly must set both fields
   * themselves.
   */
  public static SubscribeDetailBillPresenter newInstance() {
    return new SubscribeDetailBillPresenter();
  }
}
