/*
 * Gives a UserShowChartFragment its UserShowChartPresenter. It stores a Provider at construction
 * and, whenever injectMembers runs, takes one presenter from it and passes it with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowChartFragment_MembersInjector implements MembersInjector<UserShowChartFragment> {
  /**
   * Never reassigned after the constructor; a null Provider would fail only later, when
   * injectMembers calls get().
   */
  private final Provider<UserShowChartPresenter> presenterProvider;

  public UserShowChartFragment_MembersInjector(Provider<UserShowChartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserShowChartFragment> create(
      Provider<UserShowChartPresenter> presenterProvider) {
    return new UserShowChartFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserShowChartFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
