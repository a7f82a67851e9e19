/*
 * Wires a UserShowAccountPresenter into a UserShowAccountFragment. The Provider is captured by
 * create or the constructor, and injectMembers resolves it and lets
 * MFragment_MembersInjector.injectPresenter perform the assignment.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowAccountFragment_MembersInjector implements MembersInjector<UserShowAccountFragment> {
  private final Provider<UserShowAccountPresenter> presenterProvider;

  public UserShowAccountFragment_MembersInjector(
      Provider<UserShowAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserShowAccountFragment> create(
      Provider<UserShowAccountPresenter> presenterProvider) {
    return new UserShowAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserShowAccountFragment instance) {
    // Resolution happens here rather than in the constructor, so the injector can be built before
    // any presenter is requested.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
