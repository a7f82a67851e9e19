/*
 * Puts a presenter into an MFragment for Dagger. The constructor or create keeps the provider it
 * is given. Each injectMembers call asks that provider for a presenter and hands it to
 * injectPresenter, which stores it on the fragment.
 */
package com.solvator.componentuser.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MFragment<P, B>> {
  /**
   * Held for the injector's lifetime and asked again on every injectMembers call.
   */
  private final Provider<P> presenterProvider;

  public MFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MFragment<P, B>> create(
      Provider<P> presenterProvider) {
    return new MFragment_MembersInjector<P, B>(presenterProvider);
  }

  /**
   * Assigns the field directly, so MFragment.mPresenter must stay non-private. Being static, it
   * lets a caller inject an existing presenter.
   */
  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(
      MFragment<P, B> instance, P presenter) {
    instance.mPresenter = presenter;
  }

  @Override
  public void injectMembers(MFragment<P, B> instance) {
    // get() runs once per injection, so whether two fragments share a presenter is up to the
    // provider given to create.
    injectPresenter(instance, presenterProvider.get());
  }
}
