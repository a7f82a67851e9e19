/*
 * Builds OrderFragmentPresenter by field injection. get first constructs the presenter through
 * newInstance with no arguments, then sets userBusiness through
 * OrderFragmentPresenter_MembersInjector's static helper before returning it.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFragmentPresenter_Factory implements Factory<OrderFragmentPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public OrderFragmentPresenter_Factory(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  @Override
  public OrderFragmentPresenter get() {
    OrderFragmentPresenter instance = newInstance();
    // The field is set only after the constructor has finished, so the presenter's constructor
    // cannot rely on userBusiness, which is still unset there.
    OrderFragmentPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static OrderFragmentPresenter_Factory create(
      Provider<UserBusiness> userBusinessProvider) {
    return new OrderFragmentPresenter_Factory(userBusinessProvider);
  }

  public static OrderFragmentPresenter newInstance() {
    return new OrderFragmentPresenter();
  }
}
