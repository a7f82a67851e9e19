/*
 * Supplies BriefHistoryPresenter instances through one shared factory object, since the presenter
 * takes no constructor arguments.
 */
package com.solvator.componentsocial.mvp.presenter;

import dagger.internal.Factory;

public final class BriefHistoryPresenter_Factory implements Factory<BriefHistoryPresenter> {
  /**
   * The factory holds no state, so create() can return this single object to all callers.
   */
  private static final BriefHistoryPresenter_Factory INSTANCE =
      new BriefHistoryPresenter_Factory();

  @Override
  public BriefHistoryPresenter get() {
    return new BriefHistoryPresenter();
  }

  public static BriefHistoryPresenter_Factory create() {
    return INSTANCE;
  }
}
