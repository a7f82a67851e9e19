/*
 * Supplies PositionTraderPresenter instances through one shared factory object, since the
 * presenter takes no constructor arguments.
 */
package com.solvator.componentsocial.mvp.presenter;

import dagger.internal.Factory;

public final class PositionTraderPresenter_Factory implements Factory<PositionTraderPresenter> {
  /**
   * The factory holds no state, so create() can return this single object to every caller.
   */
  private static final PositionTraderPresenter_Factory INSTANCE =
      new PositionTraderPresenter_Factory();

  @Override
  public PositionTraderPresenter get() {
    return new PositionTraderPresenter();
  }

  public static PositionTraderPresenter_Factory create() {
    return INSTANCE;
  }
}
