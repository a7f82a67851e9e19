/*
 * Supplies an AccountMainFragment with its AccountMainPresenter. Either create or the constructor
 * keeps the Provider, and injectMembers later asks it for a presenter and hands fragment and
 * presenter to MFragment_MembersInjector.injectPresenter, so the provider is consulted only at
 * injection time, not at construction.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.AccountMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountMainFragment_MembersInjector implements MembersInjector<AccountMainFragment> {
  /**
   * Kept unresolved so that no presenter is requested until a fragment is actually injected.
   */
  private final Provider<AccountMainPresenter> presenterProvider;

  public AccountMainFragment_MembersInjector(Provider<AccountMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountMainFragment> create(
      Provider<AccountMainPresenter> presenterProvider) {
    return new AccountMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountMainFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
