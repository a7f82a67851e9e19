/*
 * Sets the presenter on a BrandQuoteFragment for Dagger. The Provider<BrandQuotePresenter> is
 * fixed at construction, and each injectMembers call takes one presenter from it and passes it,
 * with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandQuotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandQuoteFragment_MembersInjector implements MembersInjector<BrandQuoteFragment> {
  private final Provider<BrandQuotePresenter> presenterProvider;

  public BrandQuoteFragment_MembersInjector(Provider<BrandQuotePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandQuoteFragment> create(
      Provider<BrandQuotePresenter> presenterProvider) {
    return new BrandQuoteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandQuoteFragment instance) {
    // A fresh get() on every call to injectMembers.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
