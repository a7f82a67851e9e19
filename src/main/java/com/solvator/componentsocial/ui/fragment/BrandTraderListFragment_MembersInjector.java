/*
 * Dagger members injector for BrandTraderListFragment: each injectMembers call pulls an EPresenter
 * from the provider and passes it to MFragment_MembersInjector.injectPresenter, which assigns the
 * presenter field the fragment inherits.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandTraderListFragment_MembersInjector
    implements MembersInjector<BrandTraderListFragment> {
  private final Provider<EPresenter> presenter;

  public BrandTraderListFragment_MembersInjector(Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<BrandTraderListFragment> create(Provider<EPresenter> presenter) {
    return new BrandTraderListFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(BrandTraderListFragment instance) {
    // get() runs on every injection, so instance sharing follows the provider's binding scope.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
