/*
 * Supplies Dagger's member injection for TraderToolsFragment. Each injectMembers call takes a
 * value from the EPresenter provider and passes it, with the fragment, to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderToolsFragment_MembersInjector implements MembersInjector<TraderToolsFragment> {
  private final Provider<EPresenter> presenterProvider;

  public TraderToolsFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TraderToolsFragment> create(Provider<EPresenter> presenterProvider
      ) {
    return new TraderToolsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TraderToolsFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on how
    // the provider is scoped.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
