/*
 * Sets the presenter on a ThemeAndAttentionFragment for Dagger. The Provider<EPresenter> is fixed
 * at construction, and each injectMembers call takes one presenter from it and hands it, with the
 * fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeAndAttentionFragment_MembersInjector implements MembersInjector<ThemeAndAttentionFragment> {
  private final Provider<EPresenter> presenterProvider;

  public ThemeAndAttentionFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThemeAndAttentionFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new ThemeAndAttentionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThemeAndAttentionFragment instance) {
    // Calls get() once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
