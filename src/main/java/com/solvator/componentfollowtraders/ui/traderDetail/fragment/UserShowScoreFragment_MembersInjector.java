/*
 * Provides a UserShowScoreFragment with a UserShowScorePresenter. The injector holds the Provider
 * it was built with, and injectMembers resolves a presenter and hands it, together with the
 * fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowScorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowScoreFragment_MembersInjector implements MembersInjector<UserShowScoreFragment> {
  private final Provider<UserShowScorePresenter> presenterProvider;

  public UserShowScoreFragment_MembersInjector(Provider<UserShowScorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserShowScoreFragment> create(
      Provider<UserShowScorePresenter> presenterProvider) {
    return new UserShowScoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserShowScoreFragment instance) {
    // Each injection asks the provider anew; whether repeated calls yield the same presenter
    // depends on its binding.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
