/*
 * Creates UserShowSubscribePresenter, which needs no dependencies, so create returns one shared
 * stateless factory while get builds a new presenter on every call.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class UserShowSubscribePresenter_Factory implements Factory<UserShowSubscribePresenter> {
  private static final UserShowSubscribePresenter_Factory INSTANCE = new UserShowSubscribePresenter_Factory();

  @Override
  public UserShowSubscribePresenter get() {
    return new UserShowSubscribePresenter();
  }

  public static UserShowSubscribePresenter_Factory create() {
    return INSTANCE;
  }
}
