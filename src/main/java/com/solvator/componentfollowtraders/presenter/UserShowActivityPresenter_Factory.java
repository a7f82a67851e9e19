/*
 * Creates UserShowActivityPresenter, which needs no dependencies, so create returns one shared
 * stateless factory while each get call builds a new presenter.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class UserShowActivityPresenter_Factory implements Factory<UserShowActivityPresenter> {
  private static final UserShowActivityPresenter_Factory INSTANCE = new UserShowActivityPresenter_Factory();

  @Override
  public UserShowActivityPresenter get() {
    return new UserShowActivityPresenter();
  }

  public static UserShowActivityPresenter_Factory create() {
    return INSTANCE;
  }
}
