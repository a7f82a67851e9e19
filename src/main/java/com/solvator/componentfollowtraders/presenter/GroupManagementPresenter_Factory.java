/*
 * Creates GroupManagementPresenter, which takes no dependencies, so create returns one shared
 * stateless factory while get still builds a new presenter each call.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class GroupManagementPresenter_Factory implements Factory<GroupManagementPresenter> {
  private static final GroupManagementPresenter_Factory INSTANCE = new GroupManagementPresenter_Factory();

  @Override
  public GroupManagementPresenter get() {
    return new GroupManagementPresenter();
  }

  public static GroupManagementPresenter_Factory create() {
    return INSTANCE;
  }
}
