/*
 * Creates UserShowSubscribeListPresenter, which takes no constructor dependencies, so every create
 * call returns one shared stateless factory while each get call still builds a separate presenter.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class UserShowSubscribeListPresenter_Factory implements Factory<UserShowSubscribeListPresenter> {
  private static final UserShowSubscribeListPresenter_Factory INSTANCE = new UserShowSubscribeListPresenter_Factory();

  @Override
  public UserShowSubscribeListPresenter get() {
    return new UserShowSubscribeListPresenter();
  }

  public static UserShowSubscribeListPresenter_Factory create() {
    return INSTANCE;
  }
}
