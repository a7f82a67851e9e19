/*
 * Fills the mPresenter field of an MActivity for Dagger. injectMembers takes one presenter from
 * the provider stored at construction and passes it to the static injectPresenter, which the
 * per-activity injectors in this module also call directly.
 */
package com.solvator.componenttrade.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MActivity<P, B>> {
  private final Provider<P> presenterProvider;

  public MActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(
      Provider<P> presenterProvider) {
    return new MActivity_MembersInjector<P, B>(presenterProvider);
  }

  @Override
  public void injectMembers(MActivity<P, B> instance) {
    // The provider is asked again on every call; whether callers share one presenter depends on
    // how it is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(
      MActivity<P, B> instance, P presenter) {
    // This is a direct field write, so mPresenter must stay visible to this package for the code
    // to compile.
    instance.mPresenter = presenter;
  }
}
