/*
 * Sets a BrandHomeNewPresenter on a BrandReviewsFragment for Dagger, the same presenter type used
 * by the BrandHomeFragment and BrandHomeNewFragment injectors. Each injectMembers call takes one
 * presenter from the provider held since construction and passes it to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandReviewsFragment_MembersInjector implements MembersInjector<BrandReviewsFragment> {
  private final Provider<BrandHomeNewPresenter> presenterProvider;

  public BrandReviewsFragment_MembersInjector(Provider<BrandHomeNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandReviewsFragment> create(
      Provider<BrandHomeNewPresenter> presenterProvider) {
    return new BrandReviewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandReviewsFragment instance) {
    // One get() per injection.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
