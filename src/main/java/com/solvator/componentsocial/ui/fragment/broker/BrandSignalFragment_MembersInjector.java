/*
 * Sets the presenter on a BrandSignalFragment for Dagger. The Provider<BrandSignalPresenter> is
 * fixed at construction, and each injectMembers call takes one presenter from it and passes it,
 * with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandSignalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandSignalFragment_MembersInjector implements MembersInjector<BrandSignalFragment> {
  private final Provider<BrandSignalPresenter> presenterProvider;

  public BrandSignalFragment_MembersInjector(Provider<BrandSignalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandSignalFragment> create(
      Provider<BrandSignalPresenter> presenterProvider) {
    return new BrandSignalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandSignalFragment instance) {
    // The provider's scope decides whether each fragment gets its own presenter.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
