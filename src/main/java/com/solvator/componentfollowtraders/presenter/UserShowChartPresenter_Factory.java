/*
 * Creates UserShowChartPresenter, which needs no dependencies, so one stateless factory instance
 * is shared while get builds a new presenter per call.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class UserShowChartPresenter_Factory implements Factory<UserShowChartPresenter> {
  private static final UserShowChartPresenter_Factory INSTANCE = new UserShowChartPresenter_Factory();

  @Override
  public UserShowChartPresenter get() {
    return new UserShowChartPresenter();
  }

  public static UserShowChartPresenter_Factory create() {
    return INSTANCE;
  }
}
