/*
 * Sets a BrandHomeNewPresenter on a BrandHomeNewFragment for Dagger. The provider is fixed at
 * construction, and each injectMembers call takes one presenter from it and passes it, together
 * with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandHomeNewFragment_MembersInjector implements MembersInjector<BrandHomeNewFragment> {
  private final Provider<BrandHomeNewPresenter> presenterProvider;

  public BrandHomeNewFragment_MembersInjector(Provider<BrandHomeNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandHomeNewFragment> create(
      Provider<BrandHomeNewPresenter> presenterProvider) {
    // Static factory; equivalent to the public constructor.
    return new BrandHomeNewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandHomeNewFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
