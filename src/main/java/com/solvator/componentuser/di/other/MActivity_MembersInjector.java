/*
 * Puts a presenter into an MActivity for Dagger. The constructor or create keeps the provider it
 * is given. Each injectMembers call asks that provider for a presenter and hands it to
 * injectPresenter, which stores it on the instance.
 */
package com.solvator.componentuser.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MActivity<P, B>> {
  /**
   * Held for the injector's lifetime and asked again on every injectMembers call.
   */
  private final Provider<P> presenterProvider;

  public MActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(
      Provider<P> presenterProvider) {
    return new MActivity_MembersInjector<P, B>(presenterProvider);
  }

  /**
   * Static so a caller can assign a presenter it already holds. It writes the field directly, so
   * mPresenter must stay non-private.
   */
  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(
      MActivity<P, B> instance, P presenter) {
    instance.mPresenter = presenter;
  }

  @Override
  public void injectMembers(MActivity<P, B> instance) {
    // get() runs once per injection, so whether two activities share a presenter is up to the
    // provider given to create.
    injectPresenter(instance, presenterProvider.get());
  }
}
