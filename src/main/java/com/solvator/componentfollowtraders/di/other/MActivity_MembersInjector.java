/*
 * Injects a presenter into an already constructed MActivity by writing its mPresenter field.
 * Dagger can use an instance built by create and call injectMembers, or callers can use the static
 * injectPresenter with a presenter they already hold.
 */
package com.solvator.componentfollowtraders.di.other;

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

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(
      Provider<P> presenterProvider) {
    return new MActivity_MembersInjector<P, B>(presenterProvider);
  }

  @Override
  public void injectMembers(MActivity<P, B> instance) {
    // Each injection calls get on the provider once, so whether activities share a presenter
    // depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(
      MActivity<P, B> instance, P presenter) {
    // This assigns the field directly, replacing any earlier value, so mPresenter must stay
    // visible to this package.
    instance.mPresenter = presenter;
  }
}
