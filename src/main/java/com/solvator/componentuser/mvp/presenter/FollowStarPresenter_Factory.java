/*
 * Builds FollowStarPresenter objects for Dagger. create keeps the Gson provider it is given. Each
 * get() call asks it for a Gson and returns a new presenter built with it.
 */
package com.solvator.componentuser.mvp.presenter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowStarPresenter_Factory implements Factory<FollowStarPresenter> {
  private final Provider<Gson> gsonProvider;

  public FollowStarPresenter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FollowStarPresenter get() {
    return new FollowStarPresenter(gsonProvider.get());
  }

  public static FollowStarPresenter_Factory create(Provider<Gson> gsonProvider) {
    return new FollowStarPresenter_Factory(gsonProvider);
  }
}
