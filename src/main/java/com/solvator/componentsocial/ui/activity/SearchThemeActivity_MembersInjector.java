/*
 * Injects a SearchThemeActivity by taking an EPresenter from its provider and handing it to the
 * shared MActivity_MembersInjector.injectPresenter. create wraps the provider for use by a
 * component.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchThemeActivity_MembersInjector implements MembersInjector<SearchThemeActivity> {
  private final Provider<EPresenter> presenterProvider;

  public SearchThemeActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchThemeActivity> create(Provider<EPresenter> presenterProvider) {
    return new SearchThemeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchThemeActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // how the provider is scoped.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
