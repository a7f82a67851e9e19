/*
 * Supplies a UserShowSubscribeListFragment with a UserShowSubscribeListPresenter, which is a
 * separate type from the UserShowSubscribePresenter used by the follower and trader fragments. The
 * Provider is kept from construction and resolved on each injectMembers call before the work is
 * delegated to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowSubscribeListFragment_MembersInjector implements MembersInjector<UserShowSubscribeListFragment> {
  /**
   * Final, so the provider cannot be swapped after construction.
   */
  private final Provider<UserShowSubscribeListPresenter> presenterProvider;

  public UserShowSubscribeListFragment_MembersInjector(
      Provider<UserShowSubscribeListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserShowSubscribeListFragment> create(
      Provider<UserShowSubscribeListPresenter> presenterProvider) {
    return new UserShowSubscribeListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserShowSubscribeListFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
