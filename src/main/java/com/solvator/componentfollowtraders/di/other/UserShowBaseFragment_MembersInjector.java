/*
 * Fills the presenter field of a UserShowBaseFragment by pulling one presenter from the stored
 * provider on each injectMembers call. This class has no field-writing helper of its own.
 */
package com.solvator.componentfollowtraders.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowBaseFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding>
    implements MembersInjector<UserShowBaseFragment<P, B>> {
  private final Provider<P> presenterProvider;

  public UserShowBaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<UserShowBaseFragment<P, B>> create(
      Provider<P> presenterProvider) {
    return new UserShowBaseFragment_MembersInjector<P, B>(presenterProvider);
  }

  @Override
  public void injectMembers(UserShowBaseFragment<P, B> instance) {
    // This reuses the MFragment helper, which compiles because UserShowBaseFragment<P, B> is
    // accepted as an MFragment<P, B>, so the field being set is the mPresenter that
    // MFragment_MembersInjector writes.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
