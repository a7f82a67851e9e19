/*
 * Injects a LeaderboardFragment with a GroupManagementPresenter, taken from the stored provider at
 * injection time and passed along with the fragment to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardFragment_MembersInjector implements MembersInjector<LeaderboardFragment> {
  private final Provider<GroupManagementPresenter> groupManagementPresenterProvider;

  public LeaderboardFragment_MembersInjector(
      Provider<GroupManagementPresenter> groupManagementPresenterProvider) {
    this.groupManagementPresenterProvider = groupManagementPresenterProvider;
  }

  /**
   * Only wraps the given provider; nothing is fetched from it until injectMembers runs, so
   * building this injector never builds a presenter.
   */
  public static MembersInjector<LeaderboardFragment> create(
      Provider<GroupManagementPresenter> groupManagementPresenterProvider) {
    return new LeaderboardFragment_MembersInjector(groupManagementPresenterProvider);
  }

  @Override
  public void injectMembers(LeaderboardFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, groupManagementPresenterProvider.get());
  }
}
