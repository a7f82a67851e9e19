/*
 * Dagger factory that turns a SocialApi provider into LeaderboardNetService instances. create()
 * and the constructor only store the provider; all the work happens in get().
 */
package com.solvator.componentfollowtraders.services;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardNetService_Factory implements Factory<LeaderboardNetService> {

  private final Provider<SocialApi> socialApiProvider;

  public LeaderboardNetService_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static LeaderboardNetService_Factory create(Provider<SocialApi> socialApiProvider) {
    return new LeaderboardNetService_Factory(socialApiProvider);
  }

  /**
   * Each call asks the provider for a SocialApi and builds a new service around it.
   */
  @Override public LeaderboardNetService get() {
    return new LeaderboardNetService(socialApiProvider.get());
  }
}
