/*
 * Sets the userBusiness field of an existing SubscribeDetailOrderPresenter. injectMembers takes a
 * value from the provider and delegates to the static injectUserBusiness, which the presenter's
 * factory also calls directly.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeDetailOrderPresenter_MembersInjector implements MembersInjector<SubscribeDetailOrderPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public SubscribeDetailOrderPresenter_MembersInjector(
      Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<SubscribeDetailOrderPresenter> create(
      Provider<UserBusiness> userBusinessProvider) {
    return new SubscribeDetailOrderPresenter_MembersInjector(userBusinessProvider);
  }

  @Override
  public void injectMembers(SubscribeDetailOrderPresenter instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  /**
   * Static so callers that already hold a UserBusiness can assign it without an injector instance.
   */
  public static void injectUserBusiness(SubscribeDetailOrderPresenter instance,
      UserBusiness userBusiness) {
    // The field is written directly, so it must not be private; null is stored unchanged.
    instance.userBusiness = userBusiness;
  }
}
