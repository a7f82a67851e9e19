/*
 * Dagger members injector for FireNewsFragment: each injectMembers call gets a FireNewsPresenter
 * from the provider and hands it to MFragment_MembersInjector.injectPresenter, which sets the
 * presenter field the fragment inherits.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.FireNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireNewsFragment_MembersInjector
    implements MembersInjector<FireNewsFragment> {
  private final Provider<FireNewsPresenter> presenter;

  public FireNewsFragment_MembersInjector(Provider<FireNewsPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<FireNewsFragment> create(Provider<FireNewsPresenter> presenter) {
    return new FireNewsFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(FireNewsFragment instance) {
    // get() is called on each injection, so instance reuse follows the provider's binding scope.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
