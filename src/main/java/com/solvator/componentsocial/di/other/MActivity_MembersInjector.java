/*
 * Supplies the presenter to an MActivity through Dagger's MembersInjector contract. injectMembers
 * asks the held Provider for a presenter and passes it to the static injectPresenter, which
 * assigns mPresenter directly.
 */
package com.solvator.componentsocial.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding>
    implements MembersInjector<MActivity<P, B>> {
  private final Provider<P> presenterProvider;

  public MActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that matches the constructor; B is fixed by the assignment target, since the
   * Provider only carries P.
   */
  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(
      Provider<P> presenterProvider) {
    return new MActivity_MembersInjector<P, B>(presenterProvider);
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(
      MActivity<P, B> instance, P presenter) {
    // This is a plain field assignment, so mPresenter must stay non-private and visible from this
    // package.
    instance.mPresenter = presenter;
  }

  @Override
  public void injectMembers(MActivity<P, B> instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
