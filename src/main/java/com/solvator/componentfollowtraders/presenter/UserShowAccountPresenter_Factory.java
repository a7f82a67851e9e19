/*
 * Builds UserShowAccountPresenter by field injection. newInstance calls the no-argument
 * constructor, then get assigns tradeBusiness through UserShowAccountPresenter_MembersInjector's
 * static helper before returning the presenter.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserShowAccountPresenter_Factory implements Factory<UserShowAccountPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public UserShowAccountPresenter_Factory(Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  @Override
  public UserShowAccountPresenter get() {
    UserShowAccountPresenter instance = newInstance();
    // This runs after construction, so the presenter's constructor cannot read tradeBusiness,
    // which is still unset at that point.
    UserShowAccountPresenter_MembersInjector.injectTradeBusiness(instance, tradeBusinessProvider.get());
    return instance;
  }

  public static UserShowAccountPresenter_Factory create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new UserShowAccountPresenter_Factory(tradeBusinessProvider);
  }

  public static UserShowAccountPresenter newInstance() {
    return new UserShowAccountPresenter();
  }
}
