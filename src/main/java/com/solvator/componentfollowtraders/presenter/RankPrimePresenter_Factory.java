/*
 * Creates RankPrimePresenter, which has no dependencies, so one stateless factory instance is
 * shared while get builds a new presenter each time.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class RankPrimePresenter_Factory implements Factory<RankPrimePresenter> {
  private static final RankPrimePresenter_Factory INSTANCE = new RankPrimePresenter_Factory();

  @Override
  public RankPrimePresenter get() {
    return new RankPrimePresenter();
  }

  public static RankPrimePresenter_Factory create() {
    return INSTANCE;
  }
}
