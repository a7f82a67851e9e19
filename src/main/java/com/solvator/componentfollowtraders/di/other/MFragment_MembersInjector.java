/*
 * Injects a presenter into an already constructed MFragment by assigning its mPresenter field.
 * Dagger can use an instance built by create and call injectMembers, or other injectors can call
 * the static injectPresenter with a presenter they already hold.
 */
package com.solvator.componentfollowtraders.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding>
    implements MembersInjector<MFragment<P, B>> {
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
    // Each injection asks the provider for one presenter, so whether fragments share it depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(
      MFragment<P, B> instance, P presenter) {
    // UserShowBaseFragment_MembersInjector also reuses this helper, so renaming or hiding
    // mPresenter breaks both injectors.
    instance.mPresenter = presenter;
  }
}
