/*
 * Dagger members injector for CommonThemeListFragment: it keeps a provider of
 * CommonThemeListPresenter and, whenever injectMembers runs, passes the provider's result to
 * MFragment_MembersInjector.injectPresenter, which sets the fragment's inherited presenter field.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.CommonThemeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonThemeListFragment_MembersInjector
    implements MembersInjector<CommonThemeListFragment> {
  private final Provider<CommonThemeListPresenter> presenter;

  public CommonThemeListFragment_MembersInjector(Provider<CommonThemeListPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<CommonThemeListFragment> create(
      Provider<CommonThemeListPresenter> presenter) {
    return new CommonThemeListFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(CommonThemeListFragment instance) {
    // The provider is asked on every call, so reuse of one presenter depends on how its binding is
    // scoped.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
