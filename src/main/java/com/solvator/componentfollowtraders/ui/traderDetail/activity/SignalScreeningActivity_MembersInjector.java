/*
 * Injects a SignalScreeningActivity with a GroupManagementPresenter taken from the stored
 * provider, passing both to MActivity_MembersInjector.injectPresenter; this is the same presenter
 * type LeaderboardFragment receives.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalScreeningActivity_MembersInjector implements MembersInjector<SignalScreeningActivity> {
  private final Provider<GroupManagementPresenter> groupManagementPresenterProvider;

  public SignalScreeningActivity_MembersInjector(
      Provider<GroupManagementPresenter> groupManagementPresenterProvider) {
    this.groupManagementPresenterProvider = groupManagementPresenterProvider;
  }

  public static MembersInjector<SignalScreeningActivity> create(
      Provider<GroupManagementPresenter> groupManagementPresenterProvider) {
    return new SignalScreeningActivity_MembersInjector(groupManagementPresenterProvider);
  }

  @Override
  public void injectMembers(SignalScreeningActivity instance) {
    // The injected value is whatever the GroupManagementPresenter provider returns; changing the
    // presenter this activity receives means changing the provider type in the field, constructor
    // and create together.
    MActivity_MembersInjector.injectPresenter(instance, groupManagementPresenterProvider.get());
  }
}
