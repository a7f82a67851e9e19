/*
 * Builds SubscribeDetailOrderPresenter objects for Dagger by field injection. get() constructs an
 * empty presenter through newInstance, then sets its userBusiness field through
 * SubscribeDetailOrderPresenter_MembersInjector.injectUserBusiness, using a value from the stored
 * provider.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeDetailOrderPresenter_Factory implements Factory<SubscribeDetailOrderPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public SubscribeDetailOrderPresenter_Factory(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  @Override
  public SubscribeDetailOrderPresenter get() {
    // The constructor finishes before userBusiness is assigned, so the field is unset during
    // construction.
    SubscribeDetailOrderPresenter instance = newInstance();
    SubscribeDetailOrderPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static SubscribeDetailOrderPresenter_Factory create(
      Provider<UserBusiness> userBusinessProvider) {
    return new SubscribeDetailOrderPresenter_Factory(userBusinessProvider);
  }

  /**
   * Returns a presenter with userBusiness still unset.
   */
  public static SubscribeDetailOrderPresenter newInstance() {
    return new SubscribeDetailOrderPresenter();
  }
}
