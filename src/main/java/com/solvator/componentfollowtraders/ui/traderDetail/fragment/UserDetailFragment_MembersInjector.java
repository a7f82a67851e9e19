/*
 * Injects a UserDetailFragment's presenter from a Provider of the base EPresenter type. The
 * presenter is requested from the provider at each injectMembers call and passed on to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailFragment_MembersInjector implements MembersInjector<UserDetailFragment> {
  /**
   * Typed as the base EPresenter, so any binding of that type satisfies this fragment.
   */
  private final Provider<EPresenter> presenterProvider;

  public UserDetailFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserDetailFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new UserDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserDetailFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
