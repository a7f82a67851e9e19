/*
 * Supplies a ThemeAndAttentionActivity with an EPresenter drawn from the stored provider. The
 * actual assignment is delegated to MActivity_MembersInjector.injectPresenter, and create wraps a
 * provider into a new injector.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeAndAttentionActivity_MembersInjector implements MembersInjector<ThemeAndAttentionActivity> {
  private final Provider<EPresenter> presenterProvider;

  public ThemeAndAttentionActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThemeAndAttentionActivity> create(Provider<EPresenter> presenterProvider) {
    return new ThemeAndAttentionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThemeAndAttentionActivity instance) {
    // The provider is asked each time an activity is injected, so presenter reuse depends on that
    // provider's scope.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
