/*
 * Sets the presenter on any BrandBaseFragment<P, B> for Dagger. Each injectMembers call takes one
 * P from the provider held since construction and passes it to
 * MFragment_MembersInjector.injectPresenter. B appears only in the fragment type; the binding
 * itself is never touched here.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;
import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandBaseFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<BrandBaseFragment<P, B>> {
  private final Provider<P> presenterProvider;

  public BrandBaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Type arguments are given at the call site, so one factory serves every BrandBaseFragment
   * subtype.
   */
  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<BrandBaseFragment<P, B>> create(
      Provider<P> presenterProvider) {
    return new BrandBaseFragment_MembersInjector<P, B>(presenterProvider);
  }

  @Override
  public void injectMembers(BrandBaseFragment<P, B> instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
