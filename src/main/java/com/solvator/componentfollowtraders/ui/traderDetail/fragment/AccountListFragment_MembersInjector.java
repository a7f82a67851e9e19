/*
 * Fills in the presenter of an AccountListFragment: the constructor stores a Provider of
 * EPresenter, and each injectMembers call takes one presenter from it and passes it, with the
 * fragment, to the shared MFragment_MembersInjector.injectPresenter helper.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListFragment_MembersInjector implements MembersInjector<AccountListFragment> {
  private final Provider<EPresenter> presenterProvider;

  public AccountListFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountListFragment> create(Provider<EPresenter> presenterProvider) {
    return new AccountListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountListFragment instance) {
    // get() runs on every call, so injecting the same fragment twice asks the provider twice.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
