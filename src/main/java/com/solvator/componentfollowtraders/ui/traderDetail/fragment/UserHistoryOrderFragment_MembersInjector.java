/*
 * Supplies a UserHistoryOrderFragment with an OrderFragmentPresenter. create wraps the
 * constructor, and the Provider stays unresolved until injectMembers, where one get() result and
 * the fragment go to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.OrderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHistoryOrderFragment_MembersInjector implements MembersInjector<UserHistoryOrderFragment> {
  private final Provider<OrderFragmentPresenter> presenterProvider;

  public UserHistoryOrderFragment_MembersInjector(
      Provider<OrderFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserHistoryOrderFragment> create(
      Provider<OrderFragmentPresenter> presenterProvider) {
    return new UserHistoryOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserHistoryOrderFragment instance) {
    // UserPositionOrderFragment uses the same presenter type; whether both fragments share one
    // instance depends on how the Provider is bound.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
