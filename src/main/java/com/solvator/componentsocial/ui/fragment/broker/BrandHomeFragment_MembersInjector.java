/*
 * Sets a BrandHomeNewPresenter on a BrandHomeFragment for Dagger. The provider is fixed at
 * construction, and each injectMembers call takes one presenter from it and passes it, together
 * with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandHomeFragment_MembersInjector implements MembersInjector<BrandHomeFragment> {
  private final Provider<BrandHomeNewPresenter> presenterProvider;

  public BrandHomeFragment_MembersInjector(Provider<BrandHomeNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandHomeFragment> create(
      Provider<BrandHomeNewPresenter> presenterProvider) {
    return new BrandHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandHomeFragment instance) {
    // One get() per injection; sharing across fragments depends on the provider's scope.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
