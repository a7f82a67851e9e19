/*
 * Dagger members injector that sets an activity's presenter field, either from a stored provider
 * or from a value passed in directly.
 */
package com.solvator.followme.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MActivity<P, B>> {
  private final Provider<P> provider;

  public MActivity_MembersInjector(Provider<P> provider) {
    this.provider = provider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(
      Provider<P> provider) {
    return new MActivity_MembersInjector<P, B>(provider);
  }

  @Override
  public void injectMembers(MActivity<P, B> instance) {
    // Calls provider.get once per injected instance; whether that yields a new presenter depends
    // on the provider.
    injectPresenter(instance, provider.get());
  }

  public static <P extends IPresenter,B extends ViewDataBinding> void injectPresenter(
      MActivity<P, B> instance, P presenter) {
    // Writes the field directly, so mPresenter must not be private in MActivity, which shares this
    // package.
    instance.mPresenter = presenter;
  }
}
