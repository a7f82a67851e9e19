/*
 * Supplies BrandCommentPresenter instances through one shared factory object, since the presenter
 * takes no constructor arguments.
 */
package com.solvator.componentsocial.mvp.presenter;

import dagger.internal.Factory;

public final class BrandCommentPresenter_Factory implements Factory<BrandCommentPresenter> {
  /**
   * The factory holds no state, so create() can return this single object to all callers.
   */
  private static final BrandCommentPresenter_Factory INSTANCE =
      new BrandCommentPresenter_Factory();

  @Override
  public BrandCommentPresenter get() {
    return new BrandCommentPresenter();
  }

  public static BrandCommentPresenter_Factory create() {
    return INSTANCE;
  }
}
