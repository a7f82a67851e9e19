/*
 * Assigns a presenter to an MActivity, either through injectMembers, which asks the stored
 * Provider for one, or through the static injectPresenter with a ready-made presenter.
 */
package com.solvator.componentchat.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets an activity's mPresenter field by direct assignment, so that field must stay visible within
 * this package.
 */
public final class MActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MActivity<P, B>> {
  /**
   * Supplies presenters for injectMembers; fixed at construction.
   */
  private final Provider<P> presenter3Provider;

  public MActivity_MembersInjector(Provider<P> log3Provider) {
    this.presenter3Provider = log3Provider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(Provider<P> log3Provider) {
    return new MActivity_MembersInjector<P, B>(log3Provider);
  }

  @Override
  public void injectMembers(MActivity<P, B> instance) {
    // get() is called on each injection, so whether instances are shared depends on the Provider.
    injectPresenter(instance, presenter3Provider.get());
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(MActivity<P, B> instance, P presenter) {
    instance.mPresenter = presenter;
  }
}
