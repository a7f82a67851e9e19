/*
 * Gives a UserShowSubscribeTraderFragment a UserShowSubscribePresenter. The injector stores the
 * Provider passed to create or its constructor, and injectMembers resolves a presenter and hands
 * it with the fragment to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowSubscribeTraderFragment_MembersInjector implements MembersInjector<UserShowSubscribeTraderFragment> {
  private final Provider<UserShowSubscribePresenter> presenterProvider;

  public UserShowSubscribeTraderFragment_MembersInjector(
      Provider<UserShowSubscribePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserShowSubscribeTraderFragment> create(
      Provider<UserShowSubscribePresenter> presenterProvider) {
    return new UserShowSubscribeTraderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserShowSubscribeTraderFragment instance) {
    // Each call makes its own get() request, so every fragment injected through this injector
    // triggers exactly one request to its provider.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
