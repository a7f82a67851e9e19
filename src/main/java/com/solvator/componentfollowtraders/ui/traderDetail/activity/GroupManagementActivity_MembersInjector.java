/*
 * Injects a GroupManagementActivity with a SignalScreeningPresenter: the stored provider is read
 * once per injectMembers call and the result goes with the activity to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManagementActivity_MembersInjector implements MembersInjector<GroupManagementActivity> {
  private final Provider<SignalScreeningPresenter> signalScreeningPresenterProvider;

  public GroupManagementActivity_MembersInjector(
      Provider<SignalScreeningPresenter> signalScreeningPresenterProvider) {
    this.signalScreeningPresenterProvider = signalScreeningPresenterProvider;
  }

  /**
   * Wraps the provider without calling it, so creating the injector does not build a presenter and
   * cannot fail on the presenter's dependencies.
   */
  public static MembersInjector<GroupManagementActivity> create(
      Provider<SignalScreeningPresenter> signalScreeningPresenterProvider) {
    return new GroupManagementActivity_MembersInjector(signalScreeningPresenterProvider);
  }

  @Override
  public void injectMembers(GroupManagementActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, signalScreeningPresenterProvider.get());
  }
}
