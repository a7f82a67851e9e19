/*
 * Assigns a presenter to an MFragment, either through injectMembers, which asks the stored
 * Provider for one, or through the static injectPresenter with a ready-made presenter.
 */
package com.solvator.componentchat.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a fragment's mPresenter field by direct assignment, so that field must stay visible within
 * this package.
 */
public final class MFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MFragment<P, B>> {
  /**
   * Supplies presenters for injectMembers; fixed at construction.
   */
  private final Provider<P> presenter4Provider;

  public MFragment_MembersInjector(Provider<P> log4Provider) {
    this.presenter4Provider = log4Provider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MFragment<P, B>> create(Provider<P> log4Provider) {
    return new MFragment_MembersInjector<P, B>(log4Provider);
  }

  @Override
  public void injectMembers(MFragment<P, B> instance) {
    // get() is called on each injection, so whether instances are shared depends on the Provider.
    injectPresenter(instance, presenter4Provider.get());
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(MFragment<P, B> instance, P presenter) {
    instance.mPresenter = presenter;
  }
}
