/*
 * Supplies BlogFragmentPresenter instances through one shared factory object, since the presenter
 * takes no constructor arguments.
 */
package com.solvator.componentsocial.mvp.presenter;

import dagger.internal.Factory;

public final class BlogFragmentPresenter_Factory implements Factory<BlogFragmentPresenter> {
  /**
   * The factory holds no state, so create() can hand every caller this same object.
   */
  private static final BlogFragmentPresenter_Factory INSTANCE =
      new BlogFragmentPresenter_Factory();

  @Override
  public BlogFragmentPresenter get() {
    return new BlogFragmentPresenter();
  }

  public static BlogFragmentPresenter_Factory create() {
    return INSTANCE;
  }
}
