/*
 * Sets the presenter on a BrandRankFragment for Dagger. The Provider<BrandRankPresenter> is fixed
 * at construction, and each injectMembers call takes one presenter from it and passes it, with the
 * fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandRankFragment_MembersInjector implements MembersInjector<BrandRankFragment> {
  private final Provider<BrandRankPresenter> presenterProvider;

  public BrandRankFragment_MembersInjector(Provider<BrandRankPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandRankFragment> create(
      Provider<BrandRankPresenter> presenterProvider) {
    return new BrandRankFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandRankFragment instance) {
    // Whether fragments share this presenter depends on the provider's scope.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
