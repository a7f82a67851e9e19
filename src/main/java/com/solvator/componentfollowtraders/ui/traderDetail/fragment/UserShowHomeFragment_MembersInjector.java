/*
 * Injects a UserShowHomeFragment with a presenter of the base EPresenter type. The stored Provider
 * is asked for one presenter per injectMembers call, and the fragment and that presenter go to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowHomeFragment_MembersInjector implements MembersInjector<UserShowHomeFragment> {
  private final Provider<EPresenter> presenterProvider;

  public UserShowHomeFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserShowHomeFragment> create(
      Provider<EPresenter> presenterProvider) {
    // Static factory that returns the injector as the MembersInjector interface rather than as the
    // concrete class.
    return new UserShowHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserShowHomeFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
