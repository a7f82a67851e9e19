/*
 * Injects a UserShowSubscribePresenter into a UserShowSubscribeFollowerFragment. The Provider
 * given to create or the constructor is stored, and each injectMembers call resolves one presenter
 * and lets MFragment_MembersInjector.injectPresenter assign it.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowSubscribeFollowerFragment_MembersInjector implements MembersInjector<UserShowSubscribeFollowerFragment> {
  private final Provider<UserShowSubscribePresenter> presenterProvider;

  public UserShowSubscribeFollowerFragment_MembersInjector(
      Provider<UserShowSubscribePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserShowSubscribeFollowerFragment> create(
      Provider<UserShowSubscribePresenter> presenterProvider) {
    return new UserShowSubscribeFollowerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserShowSubscribeFollowerFragment instance) {
    // UserShowSubscribeTraderFragment is injected with the same presenter type, so changing that
    // presenter's contract affects both fragments.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
