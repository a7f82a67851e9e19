/*
 * Dagger members injector that sets a fragment's presenter field, either from a stored provider or
 * from a presenter handed to the static method.
 */
package com.solvator.followme.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MFragment<P, B>> {
  private final Provider<P> provider;

  public MFragment_MembersInjector(Provider<P> provider) {
    this.provider = provider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MFragment<P, B>> create(
      Provider<P> provider) {
    return new MFragment_MembersInjector<P, B>(provider);
  }

  @Override
  public void injectMembers(MFragment<P, B> instance) {
    // Each injection asks the provider for a value once and passes it to the same static setter.
    injectPresenter(instance, provider.get());
  }

  public static <P extends IPresenter,B extends ViewDataBinding> void injectPresenter(
      MFragment<P, B> instance, P presenter) {
    // Direct field access requires mPresenter in MFragment, which lives in this package, to be
    // non-private.
    instance.mPresenter = presenter;
  }
}
