/*
 * Fills the presenter slot of a UserPositionOrderFragment with an OrderFragmentPresenter. It keeps
 * the Provider from construction and, on each injectMembers call, requests one presenter and
 * delegates the write to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.OrderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPositionOrderFragment_MembersInjector implements MembersInjector<UserPositionOrderFragment> {
  private final Provider<OrderFragmentPresenter> presenterProvider;

  public UserPositionOrderFragment_MembersInjector(
      Provider<OrderFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserPositionOrderFragment> create(
      Provider<OrderFragmentPresenter> presenterProvider) {
    return new UserPositionOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserPositionOrderFragment instance) {
    // Calling this again on the same fragment requests another presenter and passes it to the
    // helper a second time.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
