/*
 * Sets RouterBrowserActivity's mPresenter field. injectMembers takes a presenter from the provider
 * on each call and passes it to the static injectPresenter, which callers can also use directly
 * with a presenter they already hold.
 */
package com.solvator.basiclib.activity;

import com.solvator.basiclib.mvp.base.EPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterBrowserActivity_MembersInjector implements MembersInjector<RouterBrowserActivity> {
  private final Provider<EPresenter> presenterProvider;

  public RouterBrowserActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory doing the same as the constructor.
   */
  public static MembersInjector<RouterBrowserActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new RouterBrowserActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouterBrowserActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RouterBrowserActivity instance, EPresenter presenter) {
    // Writes the field directly, so it must be reachable from this package.
    instance.mPresenter = presenter;
  }
}
