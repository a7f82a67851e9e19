/*
 * Sets the presenter on a BrandActivityFragment for Dagger. The Provider<BrandActivityPresenter>
 * is fixed at construction, and each injectMembers call takes one presenter from it and passes it,
 * together with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandActivityFragment_MembersInjector implements MembersInjector<BrandActivityFragment> {
  private final Provider<BrandActivityPresenter> presenterProvider;

  public BrandActivityFragment_MembersInjector(Provider<BrandActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandActivityFragment> create(
      Provider<BrandActivityPresenter> presenterProvider) {
    return new BrandActivityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandActivityFragment instance) {
    // One get() per call, so the provider's scope decides whether instances are shared.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
