/*
 * Sets the tradeBusiness field of an existing UserShowAccountPresenter from a
 * Provider<TradeBusiness>. UserShowAccountPresenter_Factory calls the static injectTradeBusiness
 * right after construction, and injectMembers serves instances created some other way.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowAccountPresenter_MembersInjector implements MembersInjector<UserShowAccountPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public UserShowAccountPresenter_MembersInjector(Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  public static MembersInjector<UserShowAccountPresenter> create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new UserShowAccountPresenter_MembersInjector(tradeBusinessProvider);
  }

  @Override
  public void injectMembers(UserShowAccountPresenter instance) {
    injectTradeBusiness(instance, tradeBusinessProvider.get());
  }

  public static void injectTradeBusiness(UserShowAccountPresenter instance,
      TradeBusiness tradeBusiness) {
    // This replaces any earlier value, and it only works while tradeBusiness stays reachable from
    // this package.
    instance.tradeBusiness = tradeBusiness;
  }
}
