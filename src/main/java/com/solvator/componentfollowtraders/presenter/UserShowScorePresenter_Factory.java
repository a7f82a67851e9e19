/*
 * Creates UserShowScorePresenter, which has no dependencies, so create returns the same stateless
 * factory each time while get builds a new presenter.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class UserShowScorePresenter_Factory implements Factory<UserShowScorePresenter> {
  private static final UserShowScorePresenter_Factory INSTANCE = new UserShowScorePresenter_Factory();

  @Override
  public UserShowScorePresenter get() {
    return new UserShowScorePresenter();
  }

  public static UserShowScorePresenter_Factory create() {
    return INSTANCE;
  }
}
