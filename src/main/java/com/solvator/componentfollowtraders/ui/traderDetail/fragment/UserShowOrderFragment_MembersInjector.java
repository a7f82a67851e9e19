/*
 * Sets up a UserShowOrderFragment's presenter from a Provider of EPresenter, resolved at injection
 * time rather than at construction, with the write delegated to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowOrderFragment_MembersInjector implements MembersInjector<UserShowOrderFragment> {
  private final Provider<EPresenter> presenterProvider;

  public UserShowOrderFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserShowOrderFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new UserShowOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserShowOrderFragment instance) {
    // No concrete presenter type is fixed here; the fragment gets whatever EPresenter the provider
    // yields, as UserDetailFragment and UserShowHomeFragment do.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
