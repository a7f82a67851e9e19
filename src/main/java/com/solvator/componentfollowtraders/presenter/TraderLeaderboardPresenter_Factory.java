/*
 * Builds TraderLeaderboardPresenter through its constructor, handing it one LeaderboardNetService
 * obtained from the stored provider on each get call.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.componentfollowtraders.services.LeaderboardNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraderLeaderboardPresenter_Factory implements Factory<TraderLeaderboardPresenter> {
  private final Provider<LeaderboardNetService> leaderboardNetServiceProvider;

  public TraderLeaderboardPresenter_Factory(
      Provider<LeaderboardNetService> leaderboardNetServiceProvider) {
    this.leaderboardNetServiceProvider = leaderboardNetServiceProvider;
  }

  @Override
  public TraderLeaderboardPresenter get() {
    // No instance is retained, so every call yields a new presenter, and whether they share a
    // service depends on the provider's scope.
    return new TraderLeaderboardPresenter(leaderboardNetServiceProvider.get());
  }

  public static TraderLeaderboardPresenter_Factory create(
      Provider<LeaderboardNetService> leaderboardNetServiceProvider) {
    return new TraderLeaderboardPresenter_Factory(leaderboardNetServiceProvider);
  }
}
