/*
 * Dagger member injector that sets a NormalWebActivity's mPresenter field from the supplied
 * provider, taking a new provider result on each injectMembers call.
 */
package com.solvator.basiclib.webview;

import com.solvator.basiclib.mvp.base.NormalWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalWebActivity_MembersInjector implements MembersInjector<NormalWebActivity> {
  private final Provider<NormalWebPresenter> presenterProvider;

  public NormalWebActivity_MembersInjector(Provider<NormalWebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NormalWebActivity> create(
      Provider<NormalWebPresenter> presenterProvider) {
    return new NormalWebActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NormalWebActivity instance) {
    // The provider is queried here, not in the constructor, so each injection gets whatever the
    // provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, replacing any presenter already set.
   */
  public static void injectPresenter(NormalWebActivity instance, NormalWebPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
