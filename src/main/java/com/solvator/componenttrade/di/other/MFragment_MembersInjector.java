/*
 * Mirrors the activity injector for MFragment. injectMembers fetches a presenter from the provider
 * supplied at construction and routes it through the static injectPresenter, which a
 * fragment-specific injector can call without building an instance of this class.
 */
package com.solvator.componenttrade.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the mPresenter field of an MFragment; the binding type B gets nothing injected.
 */
public final class MFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MFragment<P, B>> {
  private final Provider<P> presenterProvider;

  public MFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MFragment<P, B>> create(
      Provider<P> presenterProvider) {
    return new MFragment_MembersInjector<P, B>(presenterProvider);
  }

  @Override
  public void injectMembers(MFragment<P, B> instance) {
    // There is one provider lookup per injection, so injecting the same fragment twice replaces
    // its presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(
      MFragment<P, B> instance, P presenter) {
    // This is a plain field assignment; mPresenter must remain accessible from this package.
    instance.mPresenter = presenter;
  }
}
