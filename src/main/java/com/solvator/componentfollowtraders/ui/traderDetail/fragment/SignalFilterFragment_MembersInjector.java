/*
 * Binds a SignalFilterPresenter into a SignalFilterFragment. The injector keeps the Provider from
 * construction, and on each injectMembers call it resolves one presenter and hands both objects to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.SignalFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalFilterFragment_MembersInjector implements MembersInjector<SignalFilterFragment> {
  /**
   * Final and set once, so a given injector always draws from the same Provider for every fragment
   * it injects.
   */
  private final Provider<SignalFilterPresenter> presenterProvider;

  public SignalFilterFragment_MembersInjector(Provider<SignalFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignalFilterFragment> create(
      Provider<SignalFilterPresenter> presenterProvider) {
    return new SignalFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignalFilterFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
