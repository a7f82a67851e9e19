/*
 * Dagger members injector for BrandTraderFragment: it holds a provider of BrandTraderPresenter
 * and, on each injectMembers call, passes a fresh get() result to
 * MFragment_MembersInjector.injectPresenter, which sets the inherited presenter field.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandTraderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandTraderFragment_MembersInjector
    implements MembersInjector<BrandTraderFragment> {
  private final Provider<BrandTraderPresenter> presenter;

  public BrandTraderFragment_MembersInjector(Provider<BrandTraderPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<BrandTraderFragment> create(
      Provider<BrandTraderPresenter> presenter) {
    return new BrandTraderFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(BrandTraderFragment instance) {
    // The provider is asked anew per injection; one shared instance results only if its binding is
    // scoped.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
