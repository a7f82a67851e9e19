/*
 * Sets the userBusiness field of an existing OrderFragmentPresenter from a Provider<UserBusiness>.
 * OrderFragmentPresenter_Factory calls the static injectUserBusiness right after construction,
 * while injectMembers handles instances created elsewhere.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragmentPresenter_MembersInjector implements MembersInjector<OrderFragmentPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public OrderFragmentPresenter_MembersInjector(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<OrderFragmentPresenter> create(
      Provider<UserBusiness> userBusinessProvider) {
    return new OrderFragmentPresenter_MembersInjector(userBusinessProvider);
  }

  @Override
  public void injectMembers(OrderFragmentPresenter instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  public static void injectUserBusiness(OrderFragmentPresenter instance,
      UserBusiness userBusiness) {
    // This replaces any earlier value, and both paths depend on this field staying reachable from
    // this package.
    instance.userBusiness = userBusiness;
  }
}
