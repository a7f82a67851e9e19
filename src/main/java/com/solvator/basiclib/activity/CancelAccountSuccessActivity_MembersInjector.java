/*
 * Sets CancelAccountSuccessActivity's presenter field. injectMembers takes one value from the
 * provider on each call and hands it to the static injectPresenter. Code that already has a
 * presenter can call injectPresenter directly.
 */
package com.solvator.basiclib.activity;

import com.solvator.basiclib.mvp.base.EPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelAccountSuccessActivity_MembersInjector implements MembersInjector<CancelAccountSuccessActivity> {
  private final Provider<EPresenter> presenterProvider;

  public CancelAccountSuccessActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CancelAccountSuccessActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new CancelAccountSuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CancelAccountSuccessActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CancelAccountSuccessActivity instance,
      EPresenter presenter) {
    // Writes the field directly, so it must be visible from this package.
    instance.presenter = presenter;
  }
}
