/*
 * Fills NormalWebFragment's mPresenter field from a Provider<EPresenter>. injectMembers asks the
 * provider for an instance and passes it to injectPresenter, which assigns the field directly; the
 * static injectPresenter can also be called with a presenter at hand.
 */
package com.solvator.basiclib.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalWebFragment_MembersInjector implements MembersInjector<NormalWebFragment> {
  private final Provider<EPresenter> presenterProvider;

  public NormalWebFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NormalWebFragment> create(Provider<EPresenter> presenterProvider) {
    return new NormalWebFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(NormalWebFragment instance, EPresenter presenter) {
    instance.mPresenter = presenter;
  }

  @Override
  public void injectMembers(NormalWebFragment instance) {
    // get is called on every injection. Whether that returns a new presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }
}
